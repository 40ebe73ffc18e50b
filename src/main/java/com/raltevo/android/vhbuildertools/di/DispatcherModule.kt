/*
 * Hands out the shared Dispatchers.Default pool for CPU work and Dispatchers.IO for blocking
 * calls, returning the same objects on every call.
 */
package com.raltevo.android.vhbuildertools.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {

    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
