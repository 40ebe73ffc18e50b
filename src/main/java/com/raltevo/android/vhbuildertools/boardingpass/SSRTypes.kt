/*
 * Two independent flags, isLove and isStar, held per boarding pass.
 */
package com.raltevo.android.vhbuildertools.boardingpass

data class SSRTypes(
    val isLove: Boolean,
    val isStar: Boolean
)
