/*
 * Lazily yields the direct children of a view in index order, or nothing when the view is not a
 * ViewGroup. Each iterator() call builds a fresh iterator, so the sequence can be walked more than
 * once.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.view.View
import android.view.ViewGroup
import java.util.ConcurrentModificationException

internal class ChildViewSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> =
        if (view is ViewGroup) {
            ChildViewIterator(view)
        } else {
            emptyList<View>().iterator()
        }

    private class ChildViewIterator(private val parent: ViewGroup) :
        Iterator<View> {

        private var index = 0
        /**
         * The child count is captured when the iterator is created. From then on, hasNext and next
         * throw ConcurrentModificationException once the group's child count differs from it, for
         * example after a child is added mid-iteration.
         */
        private val expectedChildCount = parent.childCount

        private fun checkUnmodified() {
            if (expectedChildCount != parent.childCount) throw ConcurrentModificationException()
        }

        override fun next(): View {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            return parent.getChildAt(index++)
        }

        override fun hasNext(): Boolean {
            checkUnmodified()
            return (index < expectedChildCount)
        }
    }
}
