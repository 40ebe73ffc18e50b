/*
 * Describes one pager element: its kind, optional text, resource, suspend callbacks and test tag.
 */
package com.raltevo.android.vhbuildertools.pager

data class HorizontalPagerElement(
    val tag: ElementType2,
    val text: String? = null,
    val resourceId: Int? = null,
    val clickAction: (suspend () -> Unit)? = null,
    val onPagePresented: (suspend () -> Unit)? = null,
    val testTag: String? = null,
)
