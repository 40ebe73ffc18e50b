package com.raltevo.android.vhbuildertools.Q9

import com.raltevo.android.vhbuildertools.Xg.G
import com.raltevo.android.vhbuildertools.Xg.b0

object DispatcherModule {
    /**
     * Returns the dispatcher from b0.b() on each call; suspend work that needs a different
     * dispatcher must not use this.
     */
    fun getDispatcher(): G{
        return b0.b()
    }

}
