/*
 * Defines the suspend operations the login flow uses, each returning Either with ApiError on the
 * left and the result on the right. Flow steps take a flowId from an earlier getFlowId or
 * getHeadlessMfaFlowId result and return the next AuthenticationInfo. Token calls return an
 * AccessToken. AuthRepositoryImpl implements it on top of AuthApi.
 */
package com.raltevo.android.vhbuildertools.auth3

import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.request.DeviceProfileRequest
import com.raltevo.android.vhbuildertools.request.SelectMFADeviceRequest
import com.raltevo.android.vhbuildertools.request.OtpRequest

interface AuthRepository {
    /**
     * authenticationStatus sets the media type the credentials are posted under.
     */
    suspend fun submitCredentials(
        userCredentials: UserCredentials,
        flowId: String,
        authenticationStatus: AuthenticationStatus
    ): Either<ApiError, AuthenticationInfo>

    suspend fun submitOtp(
        flowId: String,
        otpRequest: OtpRequest
    ): Either<ApiError, AuthenticationInfo>

    suspend fun setDefaultDevice(
        flowId: String,
        selectMFADeviceRequest: SelectMFADeviceRequest
    ): Either<ApiError, AuthenticationInfo>

    suspend fun selectDevice(
        flowId: String,
        selectMFADeviceRequest: SelectMFADeviceRequest
    ): Either<ApiError, AuthenticationInfo>

    /**
     * requestedScopeGroup is sent as the scope form field.
     */
    suspend fun refreshToken(
        clientId: String,
        requestedScopeGroup: String,
        refreshToken: String
    ): Either<ApiError, AccessToken>

    suspend fun exchangeCodeForToken(
        clientId: String,
        authorizeCode: String,
        requestedScopeGroup: String
    ): Either<ApiError, AccessToken>

    /**
     * When resetRetrofit is true, the implementation builds a new Retrofit client before the call
     * rather than reusing the cached one.
     */
    suspend fun getFlowId(
        clientId: String,
        scope: String,
        resetRetrofit: Boolean
    ): Either<ApiError, AuthenticationInfo>

    suspend fun getHeadlessMfaFlowId(
        clientId: String,
        scope: String,
    ): Either<ApiError, AuthenticationInfo>

    /**
     * Sends no body. The status's media type alone tells the server which action to apply to the
     * flow.
     */
    suspend fun updateFlowStatus(
        flowId: String,
        authenticationStatus: AuthenticationStatus
    ): Either<ApiError, AuthenticationInfo>

    suspend fun submitDeviceProfile(
        flowId: String,
        deviceProfileRequest: DeviceProfileRequest
    ): Either<ApiError, AuthenticationInfo>

    /**
     * The implementation also returns Right when the call maps to an UnknownError.
     */
    suspend fun revokeToken(
        clientId: String,
        refreshToken: String
    ): Either<ApiError, Unit>
}
