/*
 * Submits a device profile as a suspend function of a CoroutineScope. The profile id is sent with
 * the authentication flow id, and the repository's Either result goes to the login service: errors
 * to its failure handler and a new AuthenticationInfo to its authentication handler.
 */
package com.raltevo.android.vhbuildertools.auth2

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.request.DeviceProfileRequest

internal class SaveCredentialsLambda(
    val loginService: LoginService,
    val authenticationInfo: AuthenticationInfo,
    val profileId: String
) : suspend (CoroutineScope) -> Unit {

    // Saves the device profile and passes the result on to the login service
    override suspend fun invoke(scope: CoroutineScope) {
         // Nothing is returned; the outcome reaches callers only through LoginService's handlers.
         loginService.getRepository().submitDeviceProfile(
            flowId = authenticationInfo.flowId,
            deviceProfileRequest = DeviceProfileRequest(signalsSdkDeviceProfile = profileId)
        ).fold({ apiError ->
            loginService.callHandleFailure(apiError)
        }, { authInfo ->
            loginService.callHandleAuthenticationInfo(authInfo)
        })
    }
}
