/*
 * Inline helper that forwards the seconds value to the tick callback.
 */
package app.util

inline fun countDownTickListener(seconds: Int, onTick: (Int) -> Unit) {
    onTick(seconds)
}
