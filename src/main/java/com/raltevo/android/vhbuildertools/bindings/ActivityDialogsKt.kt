/*
 * Builds the app's alert, progress and choice dialogs as Activity extensions, and every alert
 * dialog is themed through createDialogBuilder. Most functions return a builder and leave showing
 * it to the caller, while showErrorDialog and showSingleChoiceDialog show their own dialogs.
 * showErrorDialog picks a message from the exception type. It may also add a neutral button that
 * opens system settings or an app link.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection.ThemeIds
import com.telmebex.vaapp.domain.repositories.reservations.GroupException
import com.telmebex.vaapp.domain.repositories.reservations.ReservationNotFoundException
import java.net.ConnectException

/**
 * This is the connection-failure dialog; its neutral button leading to system settings is added
 * only when showSettingsButton is true, which is the default.
 */
fun Activity.createSettingsDialog(showSettingsButton: Boolean = true): AlertDialog.Builder {
    return createDialogBuilder().apply {
        setPositiveButton(ResourceIds.ok, null)
        setMessage(ResourceIds.noConnectionMessage)
        if (showSettingsButton) {
            setNeutralButton(ResourceIds.settings) { _: DialogInterface, _: Int ->
                openSettings()
            }
        }
    }
}

private fun Activity.openSettings() {
    val intent = Intent(Settings.ACTION_SETTINGS)
    startActivity(intent)
}

fun Activity.createDialogBuilder(): AlertDialog.Builder {
    return AlertDialog.Builder(this, ThemeIds.dialogTheme)
}

/** A dialog with the message and an OK button; the caller shows it. */
fun Activity.showMessageDialog(message: String): AlertDialog.Builder =
    createDialogBuilder().setMessage(message).setPositiveButton(ResourceIds.ok, null)

/**
 * The first matching exception type wins, and any other Throwable gets the generic message;
 * appLink is only used for GroupException.
 */
fun Activity.showErrorDialog(error: Throwable, appLink: String? = null) {
    val builder = createDialogBuilder()
        .setPositiveButton(ResourceIds.ok, null)
    when (error) {
        is ReservationNotFoundException -> {
            builder.setMessage(ResourceIds.reservationNotFoundMessage)
        }
        is GroupException -> {
            builder.setMessage(ResourceIds.groupBookingMessage)
            appLink?.let {
                // The match ignores case, so a link containing "BoardingPass" gets the
                // boarding-pass caption and any other link gets the open-link caption.
                val caption = if (it.contains("boardingPass", true))
                    getString(ResourceIds.boardingPassButton)
                else
                    getString(ResourceIds.openLinkButton)
                builder.setNeutralButton(caption) { _, _ -> openAppLink(it) }
            }
        }
        is ConnectException -> {
            builder.setMessage(ResourceIds.noConnectionMessage)
            builder.setNeutralButton(ResourceIds.settings) { _, _ -> openSettings() }
        }
        else -> {
            builder.setMessage(ResourceIds.genericErrorMessage)
        }
    }
    builder.show()
}

private fun Activity.openAppLink(link: String) {
    // A link that UriParser cannot parse gives null, which leads to an invalid-link message
    // instead of a web page.
    val uri = UriParser.parse(link)
    if (uri != null) {
        uri.appendAdobeParams(shouldDoubleEncode = false, callbackString = WebUriOpenCallback(0, this, "", "", "", null, false))
    } else {
        val errorMessage = getString(ResourceIds.invalidLinkMessage)
        createMessageDialog(errorMessage).show()
    }
    // This runs whether or not the link parsed, so the current activity closes in both cases.
    finish()
}

fun Activity.createPromptDialog(showSettingsButton: Boolean = false): AlertDialog.Builder {
    return createDialogBuilder().apply {
        setPositiveButton(ResourceIds.ok, null)
        setMessage(ResourceIds.promptMessage)
    }
}

/**
 * Resolves the string id through resources and then reuses createMessageDialog for the message and
 * OK button.
 */
fun Activity.createDialogFromResource(@StringRes messageId: Int): AlertDialog.Builder {
    return createMessageDialog(resources.getStringFormatted(messageId))
}

fun Activity.createMessageDialog(message: String): AlertDialog.Builder {
    return createDialogBuilder().apply {
        setPositiveButton(getString(ResourceIds.ok), null)
        setMessage(message)
    }
}

/**
 * The progress dialog uses the same dialog theme, and the caller must show and dismiss it.
 */
fun Activity.createProgressDialog(@StringRes messageId: Int): ProgressDialog {
    return ProgressDialog(this, ThemeIds.dialogTheme).apply {
        setMessage(getString(messageId))
    }
}

/**
 * let returns the result of setMessage, which is the same builder, so the caller gets the
 * configured builder.
 */
fun Activity.createGenericErrorDialog(): AlertDialog.Builder {
    return createDialogBuilder().let {
        it.setPositiveButton(ResourceIds.ok, null)
        it.setMessage(ResourceIds.genericErrorMessage)
    }
}

fun Activity.showSingleChoiceDialog(
    title: String,
    items: List<String?>,
    current: Int,
    onOk: (Int) -> Unit,
    onCancel: (() -> Unit)?
) {
    // selected starts at current and follows each tap, so OK reports the last tapped index; for
    // example, with current 2 and taps on 0 then 3, onOk receives 3, and with no taps it receives
    // 2.
    var selected = current
    val dialog = createDialogBuilder()
        .setTitle(title)
        .setSingleChoiceItems(items.toTypedArray(), current) { _, which -> selected = which }
        .setPositiveButton(ResourceIds.ok) { dialogInterface, _ ->
            onOk(selected)
            dialogInterface.dismiss()
        }
    // When onCancel is null, no Cancel button is added.
    if (onCancel != null) {
        dialog.setNegativeButton(ResourceIds.cancel) { dialogInterface, _ ->
            onCancel()
            dialogInterface.dismiss()
        }
    }
    dialog.show()
}
