package com.telmebex.stubs.backend;

import java.io.IOException;

/** The endpoints of one of the app's Retrofit API interfaces. */
abstract class Handler {
    final Store store;

    Handler(Store store) {
        this.store = store;
    }

    /** Answers the call when it is one of this API's endpoints. */
    abstract void serve(Call call) throws IOException;
}
