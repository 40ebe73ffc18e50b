/*
 * Maps a list index to mapper's result for the element there.
 */
package com.raltevo.android.vhbuildertools.lazylist

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
