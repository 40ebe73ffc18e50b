package com.raltevo.android.vhbuildertools.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Whether a runtime permission is held; a denied one tells whether the system would show a rationale. */
sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

val PermissionStatus.isGranted: Boolean get() = this == PermissionStatus.Granted

/** One permission and its status as last read. */
data class PermissionStatusEntry(val permission: String, val status: PermissionStatus)

/**
 * The statuses of a group of permissions, read again after each request answers; the request
 * asks the system for all of them at once.
 */
@Stable
class MultiplePermissionState internal constructor(
    private val context: Context,
    val names: List<String>,
) {
    internal var onLaunch: (() -> Unit)? = null

    var statuses: List<PermissionStatusEntry> by mutableStateOf(read())
        private set

    /** The same entries as statuses. */
    val permissions: List<PermissionStatusEntry> get() = statuses

    fun launchPermissionRequest() {
        onLaunch?.invoke()
    }

    internal fun refresh() {
        statuses = read()
    }

    private fun read(): List<PermissionStatusEntry> = names.map { name ->
        val granted = ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
        val activity = context.findActivity()
        PermissionStatusEntry(
            name,
            if (granted) PermissionStatus.Granted
            else PermissionStatus.Denied(activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, name))
        )
    }
}

private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
fun rememberPermissionState(permissions: List<String>): MultiplePermissionState {
    val context = LocalContext.current
    val state = remember(permissions) { MultiplePermissionState(context, permissions) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        state.refresh()
    }
    state.onLaunch = { launcher.launch(permissions.toTypedArray()) }
    return state
}
