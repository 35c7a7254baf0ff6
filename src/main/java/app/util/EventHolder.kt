/*
 * Process-wide MutableLiveData holding the latest event string for observers.
 */
package app.util

import androidx.lifecycle.MutableLiveData

object EventHolder {
    val eventLiveData: MutableLiveData<String> = MutableLiveData<String>()
}
