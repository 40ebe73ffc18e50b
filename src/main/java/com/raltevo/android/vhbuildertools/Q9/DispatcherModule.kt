package com.raltevo.android.vhbuildertools.Q9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {
    /**
     * Returns the dispatcher from Dispatchers.IO on each call; suspend work that needs a different
     * dispatcher must not use this.
     */
    fun getDispatcher(): CoroutineDispatcher{
        return Dispatchers.IO
    }

}
