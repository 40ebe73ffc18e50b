/*
 * Declares the single injection entry point that fills a VAFirebaseMessagingService's
 * dependencies.
 */
package com.raltevo.android.vhbuildertools.notification2;

import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;

public interface FirebaseServiceComponent {
    void injectVAFirebaseMessagingService(VAFirebaseMessagingService vAFirebaseMessagingService);
}
