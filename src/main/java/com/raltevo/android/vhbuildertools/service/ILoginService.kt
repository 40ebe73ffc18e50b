/*
 * A contract in which the sign-in steps are fire-and-forget calls whose outcome arrives only on
 * getState's flow. refreshAccessToken alone is suspending and returns its result directly.
 */
package com.raltevo.android.vhbuildertools.service

import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth3.AuthRepository
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthMode
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import kotlinx.coroutines.flow.SharedFlow

/**
 * The CIAM sign-in flow: credentials, MFA device choice and OTP in, AuthResult states out.
 */
interface ILoginService {
    /**
     * Being a SharedFlow, a state emitted before collection starts is seen only if the
     * implementation replays it, so collect before calling the step methods.
     */
    fun getState(): SharedFlow<AuthResult>
    fun getFlowId(): String?
    fun getStoredCredentials(): UserCredentials?
    fun initiateAuthentication(userCredentials: UserCredentials, isSilentLogin: Boolean = false)
    /**
     * Takes the same kind of device id as confirmDevice, but the two are separate steps of the
     * flow.
     */
    fun selectDevice(deviceId: String)
    fun submitOtp(otp: String)
    fun getDeviceList(): List<MFADevice>
    /**
     * Failure comes back as the ApiError side of the Either, not on the state flow.
     */
    suspend fun refreshAccessToken(refreshToken: String): Either<ApiError, AccessToken>
    fun confirmDevice(deviceId: String)
    fun startHeadlessMfa()
    fun getRepository(): AuthRepository
    fun getLoginMode(): AuthMode
}
