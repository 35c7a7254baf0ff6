/*
 * Inline helper that invokes the given finish callback once.
 */
package app.util

inline fun countDownFinishAction(onFinished: () -> Unit) {
    onFinished()
}
