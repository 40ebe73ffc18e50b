/*
 * Wraps a lambda as a lifecycle Observer and ties equality and hashing to the wrapped function, so
 * two adapters around one function count as equal observers.
 */
package com.raltevo.android.vhbuildertools.entryform

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer], comparing by the wrapped function
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches only Observers that also expose a function delegate.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
