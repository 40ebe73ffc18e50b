/*
 * Immutable login form state. Validation flags and field values are stored separately, so each
 * check reads only its own side.
 */
package com.raltevo.android.vhbuildertools.login2

import com.raltevo.android.vhbuildertools.ciam.LoginError

data class LoginScreenState(
        val isVaState: Boolean = false,
        val loadingState: LoadState = LoadState.NONE,
        val velocityNumberEmpty: Boolean = false,
        val velocityNumberIncorrect:Boolean = false,
        val passwordEmpty: Boolean = false,
        val velocityNumber:String = "",
        val velocityPassword: String ="",
        val hasShownPasswordManager: Boolean = false,
        val error: LoginError? = null
){
    /**
     * True if either velocity flag is set. It is computed once per instance, but since the class
     * is immutable and copy() creates a new instance, it stays in step with the flags.
     */
    val hasVelocityError = velocityNumberEmpty || velocityNumberIncorrect
    val isInputIncomplete: Boolean
        get() = velocityNumber.isEmpty() || velocityPassword.isEmpty()
}
