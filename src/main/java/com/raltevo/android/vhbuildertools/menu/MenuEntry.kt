/*
 * Menu entries expose a title and a nullable DisruptionLink click target; Other and Qatar both add
 * a three-string message and differ only by their type.
 */
package com.raltevo.android.vhbuildertools.menu

import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink

interface MenuEntry {
    val title: String
    val onClick: DisruptionLink?

    data class Other(
        override val title: String,
        val message: Triple<String, String, String>,
        override val onClick: DisruptionLink?
    ) : MenuEntry

    data class Qatar(
        override val title: String,
        val message: Triple<String, String, String>,
        override val onClick: DisruptionLink?
    ) : MenuEntry
}
