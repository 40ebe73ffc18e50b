/*
 * A pager page: its elements, presentation callback and page type.
 */
package com.raltevo.android.vhbuildertools.pager

data class Page(
    val elements: List<HorizontalPagerElement>,
    val onPagePresented: (suspend () -> Unit)? = null,
    val type: PageType = PageType.Default,

)
