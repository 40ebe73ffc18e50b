/*
 * Ties a passenger id to an optional Uri and an optional error.
 */
package com.raltevo.android.vhbuildertools.boardingpass

import android.net.Uri

data class GoogleResponse(
    val passengerId: Long,
    val uri: Uri? = null,
    val throwable: Throwable? = null,
)
