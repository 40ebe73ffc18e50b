/*
 * List row holding points text and credits text under the fixed ListItem argument
 * "pointsAndCredits".
 */
package com.raltevo.android.vhbuildertools.login4

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

@StabilityInferred(parameters = 1)
data class PointsAndCredits(val pointsText: String, val creditsText: String) : ListItem("pointsAndCredits")
