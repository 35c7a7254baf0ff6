package app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits initialSeconds down to 0, pausing one second after each value.
suspend inline fun FlowCollector<Int>.countDownCoroutines(initialSeconds: Int) {
    var seconds = initialSeconds
    while (seconds >= 0) {
        // A start of 3 emits 3, 2, 1, 0 over four seconds; a negative start emits nothing.
        emit(seconds--)
        delay(1000)
    }
}
