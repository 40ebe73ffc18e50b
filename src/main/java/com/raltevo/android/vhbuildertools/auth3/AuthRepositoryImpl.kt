package com.raltevo.android.vhbuildertools.auth3

import com.raltevo.android.vhbuildertools.network.CallMapper
import com.raltevo.android.vhbuildertools.di.RetrofitBuilder
import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth.UnknownError
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.authentication.getMediaType
import com.raltevo.android.vhbuildertools.request.DeviceProfileRequest
import com.raltevo.android.vhbuildertools.request.SelectMFADeviceRequest
import com.raltevo.android.vhbuildertools.request.OtpRequest

/**
 * Here clientAuthenticationConfig supplies only baseUrl and enableLogging. Client ids and scopes
 * arrive as method arguments.
 */
class AuthRepositoryImpl(
    private val clientAuthenticationConfig: ClientAuthenticationConfig
) : AuthRepository {

    /**
     * Null until the first getApi call. After that it is replaced only when getApi is called with
     * resetRetrofit true.
     */
    private var cachedApi: AuthApi? = null

    private fun getApi(resetRetrofit: Boolean): AuthApi {
        // Rebuilds the API when none is cached or a reset is requested;
        // otherwise the cached instance is reused.
        if (cachedApi == null || resetRetrofit) {
            cachedApi = RetrofitBuilder.build(
                clientAuthenticationConfig.baseUrl,
                enableLogging = clientAuthenticationConfig.enableLogging
            ).create(AuthApi::class.java)
        }
        // Non-null here because the branch above assigns it whenever it was null.
        return cachedApi!!
    }

    /**
     * The empty lambda discards the body, since revocation yields Unit.
     */
    override suspend fun revokeToken(
        clientId: String,
        refreshToken: String
    ): Either<ApiError, Unit> = CallMapper.map(
        getApi(false).revokeToken(
            clientId = clientId,
            refreshToken = refreshToken
        )
    ) { }.let {
        // An UnknownError from revocation is reported as success, while every other result is
        // returned unchanged. For example, Left(UnknownError) becomes Right(Unit), but a Left
        // holding any other ApiError stays Left.
        if (it is Either.Left && it.value is UnknownError) {
            Either.Right(Unit)
        } else {
            it
        }
    }

    /**
     * There is no request body. The media type from authenticationStatus becomes the Content-Type
     * header that names the action on flowId.
     */
    override suspend fun updateFlowStatus(
        flowId: String,
        authenticationStatus: AuthenticationStatus
    ): Either<ApiError, AuthenticationInfo> = CallMapper.map(
        getApi(false).getFlow(flowId, authenticationStatus.getMediaType())
    ) { it.toDomainModel() }

    /**
     * The token body is returned as is, with no domain mapping, and the same holds for
     * refreshToken.
     */
    override suspend fun exchangeCodeForToken(
        clientId: String,
        authorizeCode: String,
        requestedScopeGroup: String
    ): Either<ApiError, AccessToken> = CallMapper.map(
        getApi(false).getJwtToken(
            clientId = clientId,
            authorizeCode = authorizeCode,
            scope = requestedScopeGroup
        )
    ) { it }

    override suspend fun submitDeviceProfile(
        flowId: String,
        deviceProfileRequest: DeviceProfileRequest
    ): Either<ApiError, AuthenticationInfo> = CallMapper.map(
        getApi(false).submitDeviceProfile(
            flowId = flowId,
            deviceProfileRequest = deviceProfileRequest
        )
    ) { it.toDomainModel() }

    override suspend fun refreshToken(
        clientId: String,
        requestedScopeGroup: String,
        refreshToken: String
    ): Either<ApiError, AccessToken> = CallMapper.map(
        getApi(false).refreshJwtToken(
            clientId = clientId,
            refreshToken = refreshToken,
            scope = requestedScopeGroup,
        )
    ) { it }

    /**
     * Unlike the other flow steps, AuthApi fixes no header for this call, so the media type comes
     * from the status the caller passes.
     */
    override suspend fun submitCredentials(
        userCredentials: UserCredentials,
        flowId: String,
        authenticationStatus: AuthenticationStatus
    ): Either<ApiError, AuthenticationInfo> = CallMapper.map(
        getApi(false).submitUserCredentials(
            flowId = flowId,
            userCredentials = userCredentials,
            action = authenticationStatus.getMediaType()
        )
    ) { it.toDomainModel() }

    override suspend fun submitOtp(
        flowId: String,
        otpRequest: OtpRequest
    ): Either<ApiError, AuthenticationInfo> = CallMapper.map(
        getApi(false).submitOtp(
            flowId = flowId,
            otpRequest = otpRequest
        )
    ) { it.toDomainModel() }

    /**
     * This is the only method that forwards its reset flag. Calling it with resetRetrofit true
     * therefore rebuilds the shared AuthApi for every later call as well.
     */
    override suspend fun getFlowId(
        clientId: String,
        scope: String,
        resetRetrofit: Boolean
    ): Either<ApiError, AuthenticationInfo> = CallMapper.map(
        getApi(resetRetrofit).getFlowId(
            clientId = clientId,
            scope = scope
        )
    ) { it.toDomainModel() }

    override suspend fun selectDevice(
        flowId: String,
        selectMFADeviceRequest: SelectMFADeviceRequest
    ): Either<ApiError, AuthenticationInfo> = CallMapper.map(
        getApi(false).selectDevice(
            flowId = flowId,
            selectMFADeviceRequest = selectMFADeviceRequest
        )
    ) { it.toDomainModel() }

    override suspend fun getHeadlessMfaFlowId(
        clientId: String,
        scope: String
    ): Either<ApiError, AuthenticationInfo> {
        // Uses the cached API instance rather than rebuilding it.
        val api = getApi(resetRetrofit = false)
        // Runs after the cached API is fetched and before the request Call is created, so any
        // preparation it does comes before the request.
        RetrofitBuilder.prepareHeadlessMfaFlow()
        return CallMapper.map(
            result = api.getHeadlessMfaFlowId(
                clientId = clientId,
                scope = scope
            )
        ) { it.toDomainModel() }
    }

    /**
     * Uses the same SelectMFADeviceRequest body as selectDevice. AuthApi's default header is what
     * makes this a set-default request.
     */
    override suspend fun setDefaultDevice(
        flowId: String,
        selectMFADeviceRequest: SelectMFADeviceRequest
    ): Either<ApiError, AuthenticationInfo> = CallMapper.map(
        getApi(false).setDefaultDevice(
            flowId = flowId,
            selectMFADeviceRequest = selectMFADeviceRequest
        )
    ) { it.toDomainModel() }
}
