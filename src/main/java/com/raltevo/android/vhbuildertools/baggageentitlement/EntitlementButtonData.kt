package com.raltevo.android.vhbuildertools.baggageentitlement

/**
 * A button or link of the bag entitlement screen: its label, whether it shows as a hyperlink and
 * what a tap does.
 */
data class EntitlementButtonData(
    val label: String,
    val isHyperlink: Boolean? = null,
    val onClick: () -> Unit
)
