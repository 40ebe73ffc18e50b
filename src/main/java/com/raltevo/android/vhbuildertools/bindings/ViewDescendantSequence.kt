/*
 * Yields every view below a start view, not the view itself. All children of one group come out
 * before any grandchild. The pending child sequence pushed last is then drained first. For a root
 * with children A and B, where A holds a1 and B holds b1, the order is A, B, b1, a1.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.view.View
import android.view.ViewGroup

// Depth-first traversal of all descendant views, using a stack of child sequences.
internal class ViewDescendantSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> =
        if (view is ViewGroup) {
            ViewDescendantIterator(view)
        } else {
            emptyList<View>().iterator()
        }

    private class ViewDescendantIterator(view: View) :
        Iterator<View> {

        private val stack: ArrayList<Sequence<View>> = arrayListOf(view.childViews())

        /**
         * The start view's child sequence is taken off the stack at once, leaving the stack empty
         * until a group with children is returned.
         */
        private var currentIterator: Iterator<View> = run {
            if (stack.isEmpty()) throw NoSuchElementException()
            stack.removeAt(stack.size - 1)
        }.iterator()

        override fun next(): View {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val v = currentIterator.next()
            (v as? ViewGroup)?.let {
                if (it.childCount != 0) {
                    // Groups without children are never pushed, so every stacked sequence had
                    // children when it was added.
                    stack.add(it.childViews())

                }
            }
            return v
        }

        override fun hasNext(): Boolean {
            // Once the current iterator runs dry, the most recently pushed child sequence takes
            // its place.
            if (!currentIterator.hasNext() && stack.isNotEmpty()) {
                currentIterator = run {
                    if (stack.isEmpty()) throw NoSuchElementException()
                    stack.removeAt(stack.size - 1)
                }.iterator()
            }
            return currentIterator.hasNext()
        }
    }
}
