/*
 * Contract with two operations: registering a TextConsumer and clearing the store.
 */
package com.raltevo.android.tools.navhost;

import com.raltevo.android.tools.listener.TextConsumer;

public interface TextStore {
    void register(TextConsumer warp);
    void clear();
}
