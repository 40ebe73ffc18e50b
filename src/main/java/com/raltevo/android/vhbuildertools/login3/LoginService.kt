package com.raltevo.android.vhbuildertools.login3

import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.hg.h

interface LoginService {

    /**
     * Blank defaults allow a retry call without credentials; results also arrive through the
     * callbacks.
     */
    @Throws(Exception::class)
    fun login(
        username: String = "",
        password: String = "",
        retryTimeout: Boolean = false,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ): h<Resource>
}
