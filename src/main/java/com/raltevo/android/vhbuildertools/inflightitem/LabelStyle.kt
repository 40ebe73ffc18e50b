package com.raltevo.android.vhbuildertools.inflightitem

import androidx.annotation.ColorRes

/**
 * The colour of an in-flight segment row's label (InFlightSegmentItem.setLabelStyle resolves it through the row's
 * context).
 */
data class LabelStyle(@ColorRes val colorRes: Int)
