/*
 * Supplies Compose previews with an empty parameter sequence, so no preview variants are produced.
 */
package com.raltevo.android.vhbuildertools.homebook

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class HomeBookItemPreviewProvider : PreviewParameterProvider<Any> {
    override val values: Sequence<Any>
        get() = emptySequence()
}
