/*
 * Logs each incoming token and remote message through Type and forwards it to the injected
 * notificationsManager, which must be injected before either callback runs since it is lateinit;
 * onCreate first registers the service with the connectAndInitialize held by the application.
 */
package com.telmebex.vaapp.notification

import com.telmebex.vaapp.VirginApp
import o.`Dimension$Type` as Type
import o.`access$602` as Inject
import o.connectAndInitialize
import o.createIntent
import o.ensureNavButtonView
import o.getTab
import o.notifyMessageChannelReady

class VAFirebaseMessagingService : createIntent() {
    @Inject lateinit var notificationsManager: notifyMessageChannelReady

    override fun onCreate() {
        super.onCreate()
        ((application as VirginApp).getDefaultImpl_4.value as connectAndInitialize).setDefaultImpl(this)
    }

    override fun asInterface(token: String) {
        Type.setDefaultImpl("Got Firebase Token $token")
        // The token goes to onConnectionSuspended, keyed by the first element of
        // ensureNavButtonView.setDefaultImpl_3, before the manager's asInterface is called.
        notificationsManager.onTransact_4.onConnectionSuspended.setDefaultImpl(ensureNavButtonView.setDefaultImpl_3[0], token)
        notificationsManager.asInterface()
    }

    override fun onTransact(remoteMessage: getTab) {
        Type.setDefaultImpl("Received firebase remote message: ${remoteMessage.asInterface()}")
        notificationsManager.setDefaultImpl(remoteMessage)
    }
}
