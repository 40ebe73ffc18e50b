/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

public class CollectionController {
    @NonNull
    private final TokenFetcher tokenFetcher;

    public CollectionController(@NonNull TokenFetcher tokenFetcher) {
        this.tokenFetcher = tokenFetcher;
    }

    /** No pong service is reached: the token stays the fetcher's cached or fallback one. */
    public void start(boolean firstActivity) {
    }

    @NonNull
    public String getTokens() {
        return tokenFetcher.getToken();
    }
}
