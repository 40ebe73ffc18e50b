/*
 * Holds the state for choosing an MFA device: the device list, the previously used target and its
 * cooldown flag, an optional error popup, and loading progress.
 */
package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.loading.LoadingState
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.ciam.PopupData

/**
 * The defaults give an empty, idle state: no devices, no previous target, no popup, and
 * LoadingState.None.
 */
data class MFAMethodState(
    val isVaState: Boolean = false,
    val devices: List<MFADevice> = listOf(),
    val previousTarget: String? = null,
    val isPreviousTargetCooldown: Boolean = false,
    val errorPopup: PopupData? = null,
    val loadingState: LoadingState = LoadingState.None
)
