/*
 * Process-wide MutableLiveData holding the latest message string for observers.
 */
package app.util

import androidx.lifecycle.MutableLiveData

object MessageHolder {
    val messageLiveData: MutableLiveData<String> = MutableLiveData<String>()
}
