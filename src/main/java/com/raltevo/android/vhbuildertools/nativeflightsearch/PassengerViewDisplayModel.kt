/*
 * Holds one passenger type's counter row values: its count, plus and minus enablement, and an
 * optional link.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import com.raltevo.android.vhbuildertools.L9.NFSPassenger

data class PassengerViewDisplayModel(
    val type: NFSPassenger.PassengerType,
    val typeString: Int,
    val count: Int,
    val isMinusActive: Boolean,
    val isPlusActive: Boolean,
    val linkTitle: Int,
    val linkUrl: String? = null
)
