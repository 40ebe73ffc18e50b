package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.VirginApp;

import okhttp3.OkHttpClient;

/**
 * The application component as BaseApplication sees it: it fills VirginApp's fields once at start, and hands out the
 * app-wide OkHttpClient (the image-loading client) to code that reaches the component from outside the graph.
 */
public interface AppComponent {
    void inject(VirginApp virginApp);

    OkHttpClient okHttpClient();
}
