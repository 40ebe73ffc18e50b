/*
 * Turns NFS screen events into Android navigation: the app settings screen, the dialer, or web
 * pages opened in WebContentsActivity. The callback object is the entry point. onAlert goes
 * through openUrl. onNfsView and onOpenUri first ask AuthLinkViewModel to launch with a callback,
 * then open the URI it returns, and results go to the given ActivityResultLauncher.
 */
package com.raltevo.android.vhbuildertools.injection2

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.launchWebPageForResult
import androidx.core.net.toUri
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.injection.Id
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.callbacks.NfsCallbacks
import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.tracking.SearchAppId
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

@StabilityInferred(parameters = 0)
class ExternalLinkHandler(
    private val activity: FragmentActivity,
    private val ssoRefreshTokenViewModel: AuthLinkViewModel,
    private val urlConfig: NavigationLinks,
    private val activityResultLauncher : ActivityResultLauncher<Intent>,
) {

    /**
     * The handler passed to NFS code; each method reacts to one user action.
     */
    val callback = object : NfsCallbacks {

        override fun onBack() {
            // Opens the system app-details settings screen for the package named in the URI built
            // below.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", "com.example.mobileapp", null)
            intent.setData(uri)
            activity.startActivity(intent)
        }

        override fun onAlert(type: NFSPassenger.PassengerType) {
            // Adds a cctp query parameter to the redeem URL based on passenger type. CHILD and
            // INFANT each map to their own tracking key.
            val uri = urlConfig.redeemUrl.buildUpon().appendQueryParameter(
                "cctp",
                when (type) {
                    NFSPassenger.PassengerType.CHILD -> TrackingKey.NFS_CHILDREN_CCTP.trackingValue
                    NFSPassenger.PassengerType.INFANT -> TrackingKey.NFS_INFANTS_CCTP.trackingValue
                    else -> ""
                }
            )
                .build()

            // Passes an empty title. openUrl shows its no-network dialog only for a null URI, and
            // Uri.Builder.build() here returns a non-null one.
            openUrl(uri, activity, "")
        }

        override fun onCall(number: String, function: () -> Unit) {
            val intent = Intent(Intent.ACTION_DIAL)
            // For example, the number 123456 becomes the URI tel:123456.
            val uri = "tel:$number".toUri()

            intent.setData(uri)
            // Checks that some activity can handle the dial intent before starting it. If none
            // can, the caller's fallback runs instead.
            if (activity.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(intent)
            } else {
                function()
            }
        }

        override fun onNfsView(nfsViewType: NfsViewType) {
            // Builds the earn URL with a channel chosen by view type, preauth and embedded flags,
            // and the domestic multi-city cctp value. The when has no else, so it covers every
            // NfsViewType and must be extended when a new type is added.
            val uri = urlConfig.earnUrl.buildUpon()
                .appendQueryParameter(
                    "channel",
                    when (nfsViewType) {
                        NfsViewType.NFS_WIDGET -> SearchAppId.SEARCH_MLP_NFS.getValue()
                        NfsViewType.FLIGHTS -> SearchAppId.SEARCH_NFS.getValue()
                        NfsViewType.NFS_SCREEN -> SearchAppId.SEARCH_NAV_NFS.getValue()
                    }
                )
                .appendQueryParameter("enable_preauth", "true")
                .appendQueryParameter("embedded", "true")
                .appendQueryParameter("cctp", TrackingKey.NFS_DOMESTIC_MULTI_CITY_CCTP.trackingValue)
                .build()

            // Passes the login label and the built URI to the auth view model. The lambda runs
            // later with a result whose data pair gives the alert title (first) and the URI to
            // open (second). The title is empty when data is absent.
            ssoRefreshTokenViewModel.launchWithCallback(activity.getString(ResourceIds.login_screen_log), uri) {
                launchWebPageForResult(
                    activity,
                    uri = it.data?.second,
                    title = activity.resources.getString(ResourceIds.nav_earn_flying_returns),
                    backNavigation = Id.REQUEST_CODE,
                    alertTitle = it.data?.first ?: "",
                    alertMessage = activity.resources.getString(ResourceIds.error_network_active),
                    hideRedirection = false,
                    activityResultLauncher = activityResultLauncher,
                    glassBoxAllSensitive = false
                )
            }
        }

        override fun onOpenUri(uri: Uri) {
            uri?.let {
                ssoRefreshTokenViewModel.launchWithCallback(activity.getString(ResourceIds.login_screen_log), it) {
                    // Same launch as in onNfsView, except that hideRedirection is true. Inside
                    // this lambda, it refers to the callback result, not the outer uri.
                    launchWebPageForResult(
                        activity,
                        uri = it.data?.second,
                        title = activity.resources.getString(ResourceIds.nav_earn_flying_returns),
                        backNavigation = Id.REQUEST_CODE,
                        alertTitle = it.data?.first ?: "",
                        alertMessage = activity.resources.getString(ResourceIds.error_network_active),
                        hideRedirection = true,
                        activityResultLauncher = activityResultLauncher,
                        glassBoxAllSensitive = false
                    )
                }
            }
        }
    }

    /**
     * Appends Adobe tracking parameters and opens the result. A null URI shows the no-network
     * message dialog and launches nothing.
     */
    private fun openUrl(url: Uri?, fragmentActivity: FragmentActivity, title: String) {
        if (url != null) {
            url.appendAdobeParams { params ->
                // A non-zero request code opens the web page for a result.
                val requestCode = 0
                if (requestCode != 0) {
                    ActivityLauncher.startActivityForResult(
                        fragmentActivity,
                        WebContentsActivity::class.java,
                        requestCode,
                        *arrayOf<Pair<String, Any?>>(
                            "EXTRA_WEB_URI" to params,
                            "EXTRA_WEB_TITLE" to title,
                            "EXTRA_ALERT_TITLE" to "",
                            "EXTRA_ALERT_MESSAGE" to "",
                            "EXTRA_WEB_SCREEN_START_FROM" to null,
                            "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to false,
                        )
                    )
                } else {
                    // Launches WebContentsActivity with no request code, passing the tagged URI,
                    // the caller's title and empty alert texts.
                    ActivityLauncher.startActivity(
                        fragmentActivity,
                        WebContentsActivity::class.java,
                        *arrayOf<Pair<String, Any?>>(
                            "EXTRA_WEB_URI" to params,
                            "EXTRA_WEB_TITLE" to title,
                            "EXTRA_ALERT_TITLE" to "",
                            "EXTRA_ALERT_MESSAGE" to "",
                            "EXTRA_WEB_SCREEN_START_FROM" to null,
                            "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to false,
                        )
                    )
                }
            }
        } else {
            fragmentActivity.createMessageDialog(fragmentActivity.getString(ResourceIds.error_no_network_connection)).show()
        }
    }
}
