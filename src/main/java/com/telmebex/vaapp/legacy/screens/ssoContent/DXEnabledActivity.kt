/*
 * Hosts a web page in the screen's WebView and exposes an "Android" JavaScript bridge; when the
 * page calls onDXReady with a token, the bridge opens a message channel and posts the token plus
 * the remote port to the page. Messages the page sends back on that channel go to the view model's
 * submitPayload. The view model's result LiveData drives a progress dialog, then a success or
 * error dialog. Its data later supplies the booking fields passed to JourneyDetailsActivity. Back
 * navigation is blocked while the progress dialog is showing.
 */
package com.telmebex.vaapp.legacy.screens.ssoContent

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.showErrorDialog
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.createProgressDialog
import androidx.core.net.toUri
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity

class DXEnabledActivity : SsoContentsActivityBase(), GlassboxDisplayable {

    private val viewModel: SsoContentViewModel by viewModels()
    private val webMessageCallback = DXWebMessageCallback()
    private var progressDialog: ProgressDialog? = null

    // Back navigation target handed over by the launching screen
    private val backNavigation: Int by lazy {
        // Falls back to 0 when the extra is missing or the intent is null.
        intent?.getIntExtra("BACK_NAVIGATION", 0) ?: 0
    }

    lateinit var bagTrackingGate: BagTrackingGate

    override fun setWebClient(webViewClient: WebViewClient) {
        super.setWebClient(webViewClient)
        Glassbox.setViewAsSensitive(binding.webView)
        binding.webView.addJavascriptInterface(JavascriptBridge(binding.webView, webMessageCallback, "${intentUri?.scheme}://${intentUri?.encodedAuthority}".toUri()), "Android")
    }

    override fun displayName(): String = "DX Enables Screen"

    override fun isAppUrl(uri: Uri?): Boolean {
        return if (uri?.scheme == "com.telmebex.vaapp") {
            // App-scheme links first try journey details and only reach the base handling when no
            // result data exists yet.
            openJourneyDetails() || super.isAppUrl(uri)
        } else super.isAppUrl(uri)
    }

    override fun onBackPressed() {
        if (canNavigateBack()) {
            // WebView history is used up before the activity itself handles back.
            if (binding.webView.canGoBack() == true) {
                binding.webView.goBack()
                return
            }
            super.onBackPressed()
        }
    }

    // Back stays on this screen while the payload submission's progress dialog shows.
    private fun canNavigateBack(): Boolean = progressDialog?.isShowing != true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emission first dismisses any open dialog, so at most one progress dialog is held
        // and canNavigateBack reflects the latest state.
        viewModel.resultLiveData.observe(this) { resource ->
            progressDialog?.dismiss()
            progressDialog = null

            when (resource?.status) {
                Resource.Status.LOADING -> {
                    progressDialog = createProgressDialog(messageId = ResourceIds.progressMessage).apply {
                        show()
                    }
                }
                Resource.Status.SUCCESS -> {
                    // Clear title and message; we'll use a generic dialog instead
                    setAlertTitle("")
                    setAlertMessage("")

                    // The success dialog only appears when the result carries data.
                    resource.data?.run {
                        val text = getString(ResourceIds.successMessage)
                        createMessageDialog(message = text).show()
                    }
                }
                Resource.Status.ERROR -> {
                    // A result with no attached error still shows a dialog, built from a bare
                    // Throwable.
                    showErrorDialog(error = resource.error ?: Throwable())
                }
                else -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation returns to the journey details
        return if (item.itemId == android.R.id.home) {
            openJourneyDetails()
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    private fun openJourneyDetails(): Boolean {
        // Returns false without navigating until a result with data has arrived, which lets
        // callers fall back to other handling.
        return viewModel.resultLiveData.value?.data?.let {
            startActivity(
                Intent(this@DXEnabledActivity, JourneyDetailsActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing journey details instance
                    // instead of stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("BACK_NAVIGATION", backNavigation)
                    putExtra("passengerNameRecord", it.pnr)
                    putExtra("destinationIdentifier", it.destinationCode)
                    putExtra("passengerSurname", it.surname)
                }
            )
            true
        } ?: false
    }

    // Inner classes

    // Opens a message channel to the page once it reports ready and posts the token with the remote port,
    // only to a page of the origin that the screen was opened on
    class JavascriptBridge(
        private val webView: WebView,
        private val webMessageCallback: WebMessagePort.WebMessageCallback,
        private val targetOrigin: Uri,
    ) {
        /**
         * Holds the latest channel; each onDXReady call replaces it.
         */
        private var ports: Array<WebMessagePort>? = null

        @JavascriptInterface
        fun onDXReady(token: String) {
            // JavascriptInterface methods run off the UI thread, while WebView calls belong on its
            // UI thread, hence the post.
            webView.post { postTokenToWeb(token) }
        }

        private fun postTokenToWeb(token: String) {
            webView.createWebMessageChannel().also {
                // Port 0 stays in the app and receives the page's replies, while port 1 is
                // transferred to the page with the token.
                it[0].setWebMessageCallback(webMessageCallback)
                webView.postWebMessage(WebMessage(token, arrayOf(it[1])), targetOrigin)
            }.also { ports = it }
        }
    }

    inner class DXWebMessageCallback : WebMessagePort.WebMessageCallback() {
        override fun onMessage(port: WebMessagePort?, message: WebMessage?) {
            AppLogger.d(DXWebMessageCallback::class.java.simpleName, "===== Webmessage received ${message?.data}")
            // Messages that are null or carry no data are logged but never submitted.
            message?.data?.let { payload ->
                viewModel.submitPayload(payload = payload)
            }
        }
    }
}
