package com.raltevo.android.vhbuildertools.bindings

import androidx.core.text.HtmlCompat

/** The text with its HTML markup read and dropped: tags go, entities become their characters. */
fun String.removeHTMLTags(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
