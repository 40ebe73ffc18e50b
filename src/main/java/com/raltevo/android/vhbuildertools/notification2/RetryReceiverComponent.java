/*
 * Declares the single injection entry point that fills a RetrySubscriptionReceiver's dependencies.
 */
package com.raltevo.android.vhbuildertools.notification2;

import com.telmebex.vaapp.common.services.notification.RetrySubscriptionReceiver;

public interface RetryReceiverComponent {
    void injectRetrySubscriptionReceiver(RetrySubscriptionReceiver retrySubscriptionReceiver);
}
