/*
 * Abstract binding base that exposes a web contents screen's views as public final, non-null
 * fields set once in the constructor: a LinearLayout, a progress bar, a toolbar and a WebView. It
 * has no bindable variables, so it gives the concrete binding and its callers typed access to
 * those views and nothing more.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout webBloke;

    @NonNull
    public final ProgressBar webContentsProgressbar;

    @NonNull
    public final Toolbar webContentsToolbar;

    @NonNull
    public final WebView webContentsWebview;

    /**
     * Each view is stored in the field that matches its parameter position; localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    protected WebContentsBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.webBloke = linearLayout;
        this.webContentsProgressbar = progressBar;
        this.webContentsToolbar = toolbar;
        this.webContentsWebview = webView;
    }
}
