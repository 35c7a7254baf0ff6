package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Runs the action only while the scope is still active.
inline fun countDownFailureHandler(scope: CoroutineScope, onFailure: () -> Unit) {
    // isActive is false once the scope is cancelled or completed, so onFailure is skipped then.
    if (scope.isActive) {
        onFailure()
    }
}
