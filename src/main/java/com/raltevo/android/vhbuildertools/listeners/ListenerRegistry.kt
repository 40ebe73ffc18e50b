/*
 * Keeps one process-wide list of weakly held listeners, calls each live one on notification, then
 * prunes collected entries. All access locks on the shared list.
 */
package com.raltevo.android.vhbuildertools.listeners

import java.lang.ref.WeakReference

open class ListenerRegistry {
    class WeakListener(
        val listener: WeakReference<Any>
    ) {
        constructor(any: Any) : this(WeakReference(any))

        /**
         * Two wrappers match when their referents are equal, and a wrapper also matches the raw
         * object it holds. A cleared wrapper matches nothing.
         */
        override fun equals(other: Any?): Boolean {
            if (other is WeakListener) {
                val current = listener.get() ?: return false
                return current == other.listener.get()
            }

            val current = listener.get() ?: return false
            return current == other
        }

        override fun hashCode(): Int {
            return listener.get()?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "WeakListener(listener=$listener)"
        }
    }

    companion object {
        /**
         * Held in the companion, so every registry instance shares one list.
         */
        @JvmField
        val listeners = mutableListOf<WeakListener>()
    }

    fun addListener(listener: Any) {
        synchronized(listeners) {
            val weakListener = WeakListener(listener)
            // Duplicates by referent are skipped.
            listeners.takeUnless { it.contains(weakListener) }?.add(weakListener)
        }
    }

    fun notifyListeners(handler: (Any) -> Unit) {
        synchronized(listeners) {
            listeners.forEach { weakListener ->
                weakListener.listener.get()?.also(handler)
            }

            // Drop entries whose listener has been garbage collected
            listeners.removeIf { it.listener.get() == null }
        }
    }
}
