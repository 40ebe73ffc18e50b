/*
 * Holds optional purchased-ancillary text; when it is null, AncillaryItem.details() falls back to
 * the included text.
 */
package com.raltevo.android.vhbuildertools.ancillary

class AncillaryDetail(
    val text: String? = null
)
