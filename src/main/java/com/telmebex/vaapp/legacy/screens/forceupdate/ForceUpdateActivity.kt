/*
 * Shows a non-cancellable upgrade dialog as soon as the screen is created, and tracks both its
 * display and its button tap. The button sends the user to an external listing. The dialog is
 * built and shown in onCreate, its button handler is attached only after show, and onDestroy
 * dismisses it.
 */
package com.telmebex.vaapp.legacy.screens.forceupdate

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker as AnalyticsTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import javax.inject.Inject

class ForceUpdateActivity : ForceUpdateActivityBase() {

    lateinit var alert: AlertDialog

    @Inject
    lateinit var analyticsManager: AnalyticsEventListener

    @Inject
    lateinit var urlConfig: NavigationLinks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The button is given a null listener here and a real one after show, so tapping it runs
        // only the custom handler and the dialog stays open.
        alert = createDialogBuilder().setTitle(ResourceIds.forceUpdateTitle).setMessage(ResourceIds.forceUpdateMessage).setCancelable(false).setPositiveButton(ResourceIds.forceUpdateButton, null).create()

        alert.setOnShowListener {
            with(AnalyticsTracker) { analyticsManager.trackState(TrackingScreen.ALERT_UPGRADE) }
        }

        // Returning true consumes every key; only back closes the dialog and the activity, since
        // the dialog is not cancelable.
        alert.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                alert.dismiss()
                finish()
            }
            true
        }

        alert.show()

        // getButton returns null until the dialog is shown, so this call must follow alert.show().
        alert.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            with(AnalyticsTracker) { analyticsManager.trackAction(TrackingScreen.ALERT_UPGRADE, AnalyticsEvent.FORCE_UPGRADE_CONTINUE) }
            try {
                startActivity(Intent(Intent.ACTION_VIEW, urlConfig.packageUrl))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, urlConfig.appStoreUrl))
            }
        }
    }

    override fun onDestroy() {
        alert.dismiss()
        super.onDestroy()
    }
}
