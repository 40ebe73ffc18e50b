/*
 * Contract for a callback that receives one string per accept call.
 */
package com.raltevo.android.tools.listener;

public interface TextConsumer {
    void accept(String text);
}
