/*
 * Declares the Retrofit endpoints for an OAuth2 authorization-code login driven through a flow
 * resource. An authorization request opens a flow, later steps POST to that flow by id, and the
 * token endpoint exchanges or refreshes codes and tokens. Posts to the same flow path differ only
 * in body and Content-Type header, and the header's media type tells the server which action to
 * run. Each method returns an unexecuted Call, which AuthRepositoryImpl hands to CallMapper.
 */
package com.raltevo.android.vhbuildertools.auth3

import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.getMediaType
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.authentication.models.response.AuthenticationResponse
import com.raltevo.android.vhbuildertools.request.DeviceProfileRequest
import com.raltevo.android.vhbuildertools.request.SelectMFADeviceRequest
import com.raltevo.android.vhbuildertools.request.OtpRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AuthApi {

    /**
     * Same request as getFlowId plus an acr_values query parameter, which defaults to
     * "HighlyProtected".
     */
    @GET("/as/authorization.oauth2")
    fun getHeadlessMfaFlowId(
        @Query("client_id") clientId: String,
        @Query("scope") scope: String,
        @Query("acr_values") acrValues: String = "HighlyProtected",
        @Query("response_mode") responseMode: String = "pi.flow",
        @Query("response_type") responseType: String = "code",
    ): Call<AuthenticationResponse>

    /**
     * Opens a new flow. The flow id in the mapped response is what every later flow call puts in
     * its path.
     */
    @GET("/as/authorization.oauth2")
    fun getFlowId(
        @Query("client_id") clientId: String,
        @Query("scope") scope: String,
        @Query("response_mode") responseMode: String = "pi.flow",
        @Query("response_type") responseType: String = "code",
    ): Call<AuthenticationResponse>

    /**
     * Form-encoded exchange of the authorization code from a finished flow for an AccessToken.
     * grant_type defaults to authorization_code, so callers pass only client, code and scope.
     */
    @FormUrlEncoded
    @POST("/as/token.oauth2")
    fun getJwtToken(
        @Field("client_id") clientId: String,
        @Field("code") authorizeCode: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String = "authorization_code",
    ): Call<AccessToken>

    /**
     * The Content-Type defaults to the OTP_REQUIRED media type, so callers normally pass only
     * flowId and the body.
     */
    @POST("/pf-ws/authn/flows/{flowId}")
    fun submitOtp(
        @Path("flowId") flowId: String,
        @Body otpRequest: OtpRequest,
        @Header("Content-Type") action: String = AuthenticationStatus.OTP_REQUIRED.getMediaType()
    ): Call<AuthenticationResponse>

    /**
     * Uses the same token endpoint as getJwtToken, but the refresh_token grant type sends a
     * refresh token in place of a code.
     */
    @FormUrlEncoded
    @POST("/as/token.oauth2")
    fun refreshJwtToken(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): Call<AccessToken>

    /**
     * Returns Call<Unit>, so no response body is read into a model.
     */
    @FormUrlEncoded
    @POST("/as/revoke_token.oauth2")
    fun revokeToken(
        @Field("client_id") clientId: String,
        @Field("token") refreshToken: String,
    ): Call<Unit>

    /**
     * The header defaults to the DEVICE_SELECTION_REQUIRED media type.
     */
    @POST("/pf-ws/authn/flows/{flowId}")
    fun selectDevice(
        @Path("flowId") flowId: String,
        @Body selectMFADeviceRequest: SelectMFADeviceRequest,
        @Header("Content-Type") action: String = AuthenticationStatus.DEVICE_SELECTION_REQUIRED.getMediaType(),
    ): Call<AuthenticationResponse>

    /**
     * The header defaults to the DEVICE_PROFILE_REQUIRED media type.
     */
    @POST("/pf-ws/authn/flows/{flowId}")
    fun submitDeviceProfile(
        @Path("flowId") flowId: String,
        @Body deviceProfileRequest: DeviceProfileRequest,
        @Header("Content-Type") action: String = AuthenticationStatus.DEVICE_PROFILE_REQUIRED.getMediaType()
    ): Call<AuthenticationResponse>

    /**
     * This call has no body and no default header, so the caller's media type alone decides what
     * the server does with the flow.
     */
    @POST("/pf-ws/authn/flows/{flowId}")
    fun getFlow(
        @Path("flowId") flowId: String,
        @Header("Content-Type") action: String
    ): Call<AuthenticationResponse>

    /**
     * The header has no default because credentials can be posted under different statuses.
     * AuthRepositoryImpl derives it from the status passed in.
     */
    @POST("/pf-ws/authn/flows/{flowId}")
    fun submitUserCredentials(
        @Path("flowId") flowId: String,
        @Body userCredentials: UserCredentials,
        @Header("Content-Type") action: String
    ): Call<AuthenticationResponse>

    /**
     * Uses the same body type as selectDevice. Only this fixed custom media type separates the two
     * requests.
     */
    @POST("/pf-ws/authn/flows/{flowId}")
    fun setDefaultDevice(
        @Path("flowId") flowId: String,
        @Body selectMFADeviceRequest: SelectMFADeviceRequest,
        @Header("Content-Type") action: String = "application/vnd.teltatec.setDefaultDevice+json",
    ): Call<AuthenticationResponse>
}
