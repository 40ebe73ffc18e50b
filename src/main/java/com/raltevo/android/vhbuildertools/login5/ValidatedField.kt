/*
 * Checks a LiveData source against an ordered list of failure predicates, each with its own
 * message. validate runs them in insertion order against the source's current value. It publishes
 * the first matching message, or null when every predicate passes.
 */
package com.raltevo.android.vhbuildertools.login5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ValidatedField<T>(private val source: LiveData<T>) {
    /**
     * Predicates and messages are parallel lists that share an index, and addValidator fills both
     * together.
     */
    private val validators: ArrayList<(T?) -> Boolean> = ArrayList()
    private val errorMessages = ArrayList<String>()
    var errorMessage: MutableLiveData<String?> = MutableLiveData()
        private set

    private fun postError(messageRes: String?) {
        // Assigns the value directly, so validate must be called on the main thread.
        errorMessage.value = messageRes
    }

    fun addValidator(errorMsg: String, predicate: (T?) -> Boolean) {
        validators.add(predicate)
        errorMessages.add(errorMsg)
    }

    fun validate(): Boolean {
        for (i in validators.indices) {
            // A predicate returning true means failure; with validators A then B both failing,
            // only A's message is shown.
            val validatorFail = validators[i](source.value)
            if (validatorFail) {
                postError(errorMessages[i])
                return false
            }
        }
        postError(null)
        return true
    }
}
