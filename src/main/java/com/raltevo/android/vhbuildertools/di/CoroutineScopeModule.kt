/*
 * Wraps a given dispatcher in a scope with a SupervisorJob, so one failed child coroutine does not
 * cancel the others.
 */
package com.raltevo.android.vhbuildertools.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeModule {

    fun provideCoroutineScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + defaultDispatcher)
    }
}
