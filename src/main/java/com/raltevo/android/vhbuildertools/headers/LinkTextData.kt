/*
 * One text segment, which becomes a tappable link only when both tag and annotation are set.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.ui.text.AnnotatedString

data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)
