/*
 * Shows a web page in a WebView and sends app-scheme links back into the app. onCreate binds the
 * layout and reads the title, alert texts and Glassbox sensitivity from the intent. It restores
 * currentUri from saved state or the intent, then calls setUpContent, which configures the
 * WebView, installs both clients and loads the first request. configureWebView wipes cookies and
 * web data, applies settings and starts cookie setup in a lifecycle coroutine. isAppUrl either
 * finishes the screen for app-scheme urls or records each other url as currentUri, which
 * onSaveInstanceState keeps and onCreate reads back.
 */
package com.telmebex.vaapp.legacy.screens.webContent

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.bindings.getStringExtraOrEmpty
import com.raltevo.android.vhbuildertools.databinding.ActivityWebContentsBinding
import com.raltevo.android.vhbuildertools.injection.Id
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.MenuIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mapping.withSsoParameter
import com.raltevo.android.vhbuildertools.strings.formatTitle
import com.raltevo.android.vhbuildertools.webview.PageWebViewClient
import com.raltevo.android.vhbuildertools.webview.WebNavigationListener
import com.raltevo.android.vhbuildertools.webview.WindowWebChromeClient
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * **WebContentsActivity** displays web content in a WebView and handles
 * navigation back into the app for app scheme urls.
 */
open class WebContentsActivity : WebContentsHiltBase(), WebNavigationListener, GlassboxDisplayable {

    /**
     * Assigned at the start of onCreate, so any member that touches binding must run after that
     * point.
     */
    open lateinit var binding: ActivityWebContentsBinding
    /**
     * Written from outside only by onCreate and isAppUrl, because the setter is private.
     */
    protected var currentUri: Uri? = null
        private set
    protected val intentUri by lazy { intent?.getParcelableExtra<Uri>("EXTRA_WEB_URI") }
    private var alertTitle: String? = ""
    private var alertMessage: String? = ""
    /**
     * Defaults to masking the whole WebView; onCreate overwrites it from the intent, keeping true
     * when the extra is absent.
     */
    private var glassboxAllContentSensitive = true
    /**
     * Read by showToolbar, which shows the app bar only when this extra is true, so the false
     * default keeps the bar hidden.
     */
    private val hideRedirection by lazy {
        intent?.getBooleanExtra("EXTRA_WEB_HIDE_REDIRECTION", false) ?: false
    }

    protected fun setAlertMessage(alertMessage: String?) {
        this.alertMessage = alertMessage
    }

    protected fun setAlertTitle(alertTitle: String?) {
        this.alertTitle = alertTitle
    }

    /**
     * Removes every cookie and flushes the store; configureWebView calls it before the coroutine
     * puts the configured cookies back.
     */
    protected open fun clearCookies(){
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
    }

    /**
     * Clears the cache including disk files and the history, and deletes web storage for all
     * origins.
     */
    protected fun clearWebData() {
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        WebStorage.getInstance().deleteAllData()
    }

    protected open fun setChromeClient(webChromeClient: WebChromeClient) {
        binding.webView.webChromeClient = webChromeClient
    }

    /**
     * Settings and clients are in place before the first load, so the opening page already runs
     * with JavaScript and the page client attached.
     */
    protected open fun setUpContent(){
        configureWebView()
        setWebClient(PageWebViewClient(this))
        setChromeClient(WindowWebChromeClient(this))
        loadInitialRequest(currentUri)
    }

    /** The first page load; screens that sign the request in first override it. */
    protected open fun loadInitialRequest(uri: Uri?) = initiateFirstRequest(uri)

    protected open fun setWebClient(webViewClient: WebViewClient) {
        binding.webView.webViewClient = webViewClient
    }

    /**
     * When logged in, the url gets the SSO parameter; a null url falls back to currentUri. For
     * example, url null, currentUri set and LOGGED_IN loads currentUri.withSsoParameter().
     */
    protected open fun initiateFirstRequest(url: Uri?) {
        val uri = if(loginManager.getLoginStatus() == AuthManager.LoginState.LOGGED_IN){
            (url ?: currentUri)?.withSsoParameter()
        } else {
            url ?: currentUri
        }

        val mUrl = uri.toString()
        AppLogger.debug(WebContentsActivity::class.java.simpleName, "===== initiateFirstRequest $mUrl")
        binding.webView.loadUrl(mUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_web_contents)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent?.getStringExtraOrEmpty("EXTRA_WEB_TITLE").formatTitle()
        alertTitle = intent?.getStringExtraOrEmpty("EXTRA_ALERT_TITLE")
        alertMessage = intent?.getStringExtraOrEmpty("EXTRA_ALERT_MESSAGE")
        glassboxAllContentSensitive = intent?.getBooleanExtra("EXTRA_WEB_GLASSBOX_ALL_CONTENT_SENSITIVE", true) ?: true
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // Saved state takes priority over the intent, so a recreated screen reopens the last url
        // recorded by isAppUrl rather than the launch url.
        currentUri = savedInstanceState?.getParcelable<Uri>("EXTRA_WEB_URI") ?: intentUri
        setUpContent()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_web_contents, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Reloads whatever page the WebView is showing now, not the initial request.
            Id.action_refresh -> {
                binding.webView.reload()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back from savedInstanceState.
        outState.putParcelable("EXTRA_WEB_URI", currentUri)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistent-state overload stores the same key, so either save path restores
        // currentUri.
        outState.putParcelable("EXTRA_WEB_URI", currentUri)
    }

    // Resumes once every cookie has been set, with true only if all of them succeeded
    private suspend fun persistCookiesSuspend(): Boolean =
        suspendCoroutine { continuation ->
            val cookieManager = CookieManager.getInstance()
            // Each entry is a url paired with its cookie string, and setCookie gets one call and
            // one callback per entry.
            val cookies = config.cookies

            // With no entries no callback would ever run, so the coroutine resumes true right
            // away.
            if (cookies.isEmpty()) {
                continuation.resume(true)
                return@suspendCoroutine
            }

            // The counters change only inside the callbacks; the continuation resumes once, when
            // completedCount reaches the entry count. For example, 3 entries with 2 successes
            // resumes false.
            var successCount = 0
            var completedCount = 0

            cookies.forEach { (url, cookieList) ->
                cookieManager.setCookie(url, cookieList) { success ->
                    if (success) successCount++
                    completedCount++

                    if (completedCount == cookies.size) {
                        continuation.resume(successCount == cookies.size)
                    }
                }
            }
        }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun configureWebView() {
        // Existing cookies and storage are removed before the settings are applied, so no earlier
        // session carries over.
        clearCookies()
        clearWebData()
        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                domStorageEnabled = true
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true

                // When sensitive, Glassbox masks the entire WebView; otherwise it tracks the view
                // normally.
                if (glassboxAllContentSensitive)
                    Glassbox.setViewAsSensitive(binding.webView)
                else
                    Glassbox.trackView(binding.webView)
            }
            // This is a static setting and affects every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false)
        }
        // Launch a coroutine to set cookies asynchronously
        lifecycle.coroutineScope.launch {
            // The Boolean result is ignored, and the coroutine is cancelled with the lifecycle
            // scope.
            persistCookiesSuspend()
        }
    }

    override fun displayName() = "Web Contents Screen"

    override fun showProgress(toShow: Boolean) {
        binding.progressBar.visibility = if (toShow) View.VISIBLE else View.GONE
    }

    override fun showToolbar(toShow: Boolean) {
        // For example, toShow true with hideRedirection false gives GONE.
        binding.appBar.visibility = if (toShow && hideRedirection) View.VISIBLE else View.GONE
    }

    override fun isAppUrl(uri: Uri?): Boolean {
        // Only the app's own scheme is handled here; any other url falls through to the else
        // branch.
        return if (uri?.scheme == "com.telmebex.vaapp") {
            if (!uri.host.isNullOrBlank()) {
                // Outside the journey details flow, the app link opens as a VIEW intent with
                // SINGLE_TOP and CLEAR_TOP, so an existing instance of the target screen is
                // reused.
                if (intent.getStringExtra("EXTRA_WEB_SCREEN_START_FROM") != "JOURNEY_DETAILS") {
                    Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).addCategory(
                        Intent.CATEGORY_DEFAULT
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .let { navIntent ->
                            startActivity(navIntent)
                        }
                } else {
                    // From journey details, only the departure check-in dashboard sets result 546;
                    // other hosts finish without setting a result.
                    if (uri.host == "departure" && uri.path == "/check-in/dashboard") setResult(
                        546, intent
                    )
                }
            }
            // Every app-scheme url finishes the screen, even one with a blank host, and returning
            // true reports the url as handled.
            finish()
            true
        } else {
            // Recording the url lets the saved state reopen this page; returning false lets the
            // WebView load it.
            currentUri = uri
            false
        }

    }

    private fun onNavigationClick(view: View) {
        // With no alert text, leaving sets result 111 at once.
        if (TextUtils.isEmpty(alertTitle) && TextUtils.isEmpty(alertMessage)) {
            setResult(111, intent)
            finish()
        } else {
            // The dialog cannot be dismissed by tapping outside it; OK finishes without setting a
            // result, and Cancel keeps the screen open.
            createDialogBuilder().setCancelable(false)
                .setPositiveButton(ResourceIds.ok) { di, _ ->
                    di.dismiss()
                    finish()
                }
                .setNegativeButton(ResourceIds.cancel) { di, _ ->
                    di.dismiss()
                }.apply {
                    // Only the non-empty parts are applied, so the dialog may have just a title or
                    // just a message.
                    if (!TextUtils.isEmpty(alertTitle)) setTitle(alertTitle)
                    if (!TextUtils.isEmpty(alertMessage)) setMessage(alertMessage)
                }.show()
        }
    }
}
