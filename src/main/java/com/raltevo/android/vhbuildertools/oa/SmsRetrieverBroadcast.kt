package com.raltevo.android.vhbuildertools.oa

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Runs SMS user consent: once the client starts, it waits for the retrieved broadcast, shows the
 * consent prompt, and hands the first otpLength characters of the SMS to onOtpReceived.
 */
@Composable
fun SmsRetrieverBroadcast(
    otpLength: Int,
    onOtpReceived: (String) -> Unit,
    createClient: Boolean,
    updateCreateClient: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    var isSmsReceived by remember { mutableStateOf(false) }
    if (createClient) {
        SmsRetriever.getClient(context)
            .startSmsUserConsent(null)
            .addOnSuccessListener {
                // Clearing the flag stops later recompositions from starting the client again.
                // isSmsReceived then brings the receiver below into the composition.
                updateCreateClient(false)
                isSmsReceived = true
            }
    }
    val startSmsUserConsentActivity = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (
                result.resultCode == Activity.RESULT_OK &&
                result.data != null
            ) {
                val message = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                // Keeps the leading characters only. With otpLength 6, "123456 is your code" gives
                // "123456". A missing message gives "".
                val code = message.take(otpLength)
                onOtpReceived(code)
            }
        },
    )
    if (isSmsReceived) {
        SystemBroadcastReceiver(
            systemAction = SmsRetriever.SMS_RETRIEVED_ACTION,
            sendPermission = SmsRetriever.SEND_PERMISSION
        ) { intent: Intent ->
            val extras = intent.extras
            val smsRetrieverStatus: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            when (smsRetrieverStatus.statusCode) {
                // Only a SUCCESS status leads to the consent prompt; other status codes are
                // ignored.
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent: Intent? = extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    if (consentIntent != null) {
                        // If no activity can show the consent prompt, no code is delivered.
                        try {
                            startSmsUserConsentActivity.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            // Intentionally empty
                        }
                    }
                }
            }
        }
    }
}

/**
 * A wrapper for a broadcast receiver that provides a callback for the received [Intent]s.
 *
 * @param systemAction The action that will be intercepted by the receiver.
 * @param sendPermission The permission required by a broadcast sender in order
 * to send an intent to the receiver.
 * @param onSystemEvent A callback that will be invoked when an [Intent] is received.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    sendPermission: String,
    onSystemEvent: (intent: Intent) -> Unit,
) {
    // Grab the current context in this part of the UI tree
    val context = LocalContext.current

    // Safely use the latest onSystemEvent lambda passed to the function
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // If either context or systemAction changes, unregister and register again
    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                currentOnSystemEvent(intent)
            }
        }

        // From API 33 a receiver registered at runtime must say whether it is exported. EXPORTED
        // lets broadcasts from outside this app arrive, still gated by sendPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                broadcast,
                intentFilter,
                sendPermission,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                broadcast,
                intentFilter,
                sendPermission,
                null
            )
        }

        // When the effect leaves the Composition, remove the callback
        onDispose {
            // Unregistering on dispose keeps the receiver from outliving the composition and
            // holding the context.
            context.unregisterReceiver(broadcast)
        }
    }
}
