/*
 * Builds the flight-search screen's booking URL model and callbacks from its arguments and an
 * optional deeplink, and takes its count and feature flag from a fragment-scoped CountViewModel.
 * onViewCreated creates the ExternalLinkHandler from the activity-scoped AuthLinkViewModel,
 * urlConfig and a result launcher. callbacks() then returns that handler's callback, so the
 * handler must exist before callbacks() is first called.
 */
package com.telmebex.vaapp.screen.nativeFlightSearch

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.StateFlow as L
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel
import com.raltevo.android.vhbuildertools.callbacks.NfsCallbacks
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection2.CountViewModel
import com.raltevo.android.vhbuildertools.injection2.ExternalLinkHandler
import com.raltevo.android.vhbuildertools.injection2.HiltFragment
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey

class NativeFlightSearchFragment : HiltFragment() {
    /**
     * Assigned only in onViewCreated; calling callbacks() before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegatedNativeFlightSearchRouter: ExternalLinkHandler

    /**
     * Must be set before onViewCreated, which passes it to the handler.
     */
    lateinit var urlConfig: NavigationLinks

    private val viewModel: AuthLinkViewModel by activityViewModels()
    private val searchViewModel: CountViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated, so the handler already exists while the base class
        // handles the view.
        delegatedNativeFlightSearchRouter = ExternalLinkHandler(requireActivity(), viewModel, urlConfig, resultLauncher())
        super.onViewCreated(view, savedInstanceState)
    }

    override fun buildBookFlightUrlModel(deeplinkUrl: String?): BookFlightUrlModel {
        // The icmpid argument takes precedence over the one in the deeplink
        val icmpid = arguments?.getString("icmpid")
            ?: Uri.parse(Uri.decode(deeplinkUrl.toString())).getQueryParameter("icmpid")
        // A null deeplinkUrl becomes the string "null", which has no query, so cmpId and sourceApp
        // come out null. For "x?cmpid=a&icmpid=b" with an icmpid argument of "c", cmpId is "a" and
        // icmpId is "c".
        val deeplinkUri = Uri.parse(Uri.decode(deeplinkUrl.toString()))
        return BookFlightUrlModel(
            nfsUrl = getString(ResourceIds.NATIVE_FLIGHT_SEARCH_CCTP_URL),
            tabId = TrackingKey.NATIVE_FLIGHT_SEARCH_CCTP.trackingValue,
            cmpId = deeplinkUri.getQueryParameter("cmpid"),
            icmpId = icmpid,
            sourceApp = deeplinkUri.getQueryParameter("sourceapp")
        )
    }

    override fun callbacks(): NfsCallbacks {
        return delegatedNativeFlightSearchRouter.callback
    }

    override fun countFlow(): L<Long?> = searchViewModel.count
    override fun isFeatureEnabled(): Boolean =
        searchViewModel.featureEnabled == true

    companion object {
        fun newInstance(
            showBackButton: Boolean,
            nfsViewType: NfsViewType,
            deeplinkUrl: String?,
            icmpid: String?
        ) = NativeFlightSearchFragment().apply {
            arguments = Bundle().apply {
                putBoolean("showBackButton", showBackButton)
                putParcelable("viewType", nfsViewType)
                // The key is left out entirely when there is no deeplink.
                if (deeplinkUrl != null) {
                    putString("deeplinkOriginUrl", deeplinkUrl)
                }
                // Stored even when null, and a null here makes buildBookFlightUrlModel read icmpid
                // from the deeplink instead.
                putString("icmpid", icmpid)
            }
        }
    }
}
