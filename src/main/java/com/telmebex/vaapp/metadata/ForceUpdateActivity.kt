/*
 * Shows a non-cancelable update prompt once injection has filled the URL and analytics fields.
 * Showing the prompt records a screen view. OK records a click and opens the configured URI. Back
 * closes the screen.
 */
package com.telmebex.vaapp.metadata

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import javax.inject.Inject
import o.AnalyticsManager
import o.DialogFactory
import o.UrlConfig

class ForceUpdateActivity : AppCompatActivity() {

    @Inject
    lateinit var urlConfig: UrlConfig

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as VirginApp).component.value
        // Injection runs before super.onCreate so both lateinit fields are set first; reading
        // either unset would throw.
        component.inject(this@ForceUpdateActivity)
        super.onCreate(savedInstanceState)

        val dialog = DialogFactory.createBuilder(this)
            .setTitle(R.string.version_check_title)
            .setMessage(R.string.version_check_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_button_text, null)
            .create()

        dialog.setOnShowListener {
            analyticsManager.trackScreen(R.string.games_and_feedback_screen)
        }

        // Back closes the whole screen; every key is consumed so the dialog stays up otherwise
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                finish()
            }

            return@setOnKeyListener true
        }

        dialog.show()
        // getButton gives the button only after show(); replacing its click listener skips the
        // default dismiss, so the prompt stays up after OK.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            analyticsManager.trackEvent(R.string.games_and_feedback_screen, R.string.global_click)
            startActivity(Intent(Intent.ACTION_VIEW, urlConfig.uri.value))
        }
    }

}
