/*
 * Maps each alias to its component name and flags ORIGINAL as the only default.
 */
package com.raltevo.android.vhbuildertools.appicon

enum class AppIconAlias(val componentName: String, val isDefault: Boolean = false) {
    ORIGINAL(
        "com.telmebex.vaapp.StartingActivity",
        true
    ),
    PRIDE(
        "com.telmebex.vaapp.StartingActivity_PrideAlias"
    )
}
