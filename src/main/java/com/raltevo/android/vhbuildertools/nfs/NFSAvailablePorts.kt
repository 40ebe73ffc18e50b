/*
 * Bundles a port list with a flag telling whether an error should show.
 */
package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NFSPort

data class NfsAvailablePorts(
    val ports: List<NFSPort>,
    val showError: Boolean
)
