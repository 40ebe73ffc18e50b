/*
 * Supplies Boolean values for a Compose preview parameter.
 */
package com.raltevo.android.vhbuildertools.homebook

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** Both layouts of the Book section for previews: the book-flight entry, and the inline flight search. */
class IsRetrievePreviewProvider : PreviewParameterProvider<Boolean> {
    /**
     * One preview is drawn per value, false first and then true.
     */
    override val values: Sequence<Boolean> = sequenceOf(false, true)
}
