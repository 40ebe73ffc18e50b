/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each changed value to it. Equality and
 * hash follow the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)
    override fun equals(other: Any?): Boolean {
        // Only another function-backed observer can be equal; a plain Observer never is.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
