/*
 * Reads a JavaScript asset and Base64-encodes it. It then loads a javascript: URL into a WebView
 * that decodes the text with window.atob, appends it as a script element to the page head, and
 * sets window._config. The one-argument inject uses the default detector asset. The two-argument
 * form accepts any asset path, yet its config object still names the default path.
 */
package com.soltefen.mobile.view.adapters.internals;

import android.util.Base64;
import android.webkit.WebView;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;
import java.io.InputStream;

public final class ScriptInjector {

    public static final Logger logger = LogFactory.getLogger(ScriptInjector.class);
    private static final String SOLTEFEN_DETECTION_SCRIPT = "js/detector-android.js";

    public void inject(WebView webView) {
        inject(webView, SOLTEFEN_DETECTION_SCRIPT);
    }

    public void inject(WebView webView, String script) {
        try {
            logger.log('d', "About to Inject detector script");
            int length = -1;
            InputStream instream = webView.getContext().getAssets().open(script);
            // The buffer is sized from available(); a read returning -1 means nothing was read and
            // stops before loadUrl.
            byte[] buffer = new byte[instream.available()];
            length = instream.read(buffer);
            instream.close();
            if (length == -1) {
                logger.log('w', "Failed reading the content of detector script");
                return;
            }
            // NO_WRAP keeps the output on one line, so it fits inside the single-quoted JavaScript
            // string below.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            // if we reached here, then we've read the script successfully.
            // do the injection.
            String injectedScript = "javascript:(function() {" +
                    "var config={" + "detectionScriptURI:\"" + SOLTEFEN_DETECTION_SCRIPT + "\"," + "reportURI:" + "\"" + "dummy?dummy" + "\"" + "};" +
                    "var parent = document.getElementsByTagName('head').item(0);" + "var script = document.createElement('script');" + "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into the script
                    "script.innerHTML = window.atob('" + encoded + "');" + "parent.appendChild(script);" + "window._config = config;" + "})()";
            // A javascript: URL runs the snippet in the page currently loaded in the WebView. An
            // IOException from open or read is only logged.
            webView.loadUrl(injectedScript);
            logger.log('d', "successfully Injected soltefen script");
        } catch (IOException e) {
            // so basically, this means we just won't do anything.
            logger.log('e', String.format("Exception %s while trying to inject java script", e.getMessage()));
        }
    }
}
