/*
 * Keeps a map from integer keys to masking rectangles. Rects whose view has no Activity context
 * are first converted to screen coordinates. put skips a null view or a null rect with a debug
 * log. remove logs an error for a key it doesn't hold. getRects hands out the live map only when
 * it has entries.
 */
package com.raltevo.android.tools.masking

import android.app.Activity
import android.graphics.Rect
import android.view.View
import com.soltefen.mobile.logging.LogFactory
import com.soltefen.mobile.logging.Logger
import java.util.HashMap

class MaskRectStore {
    private val rects = HashMap<Int, Rect?>()

    companion object {
        private val logger: Logger = LogFactory.getLogger(MaskRectStore::class.java)
    }

    /**
     * Returns null instead of an empty map, and otherwise the internal map itself, so later put or
     * remove calls show through to callers.
     */
    fun getRects(): HashMap<Int, Rect?>? {
        return if (rects.isNotEmpty()) rects else null
    }

    // Converts a rect relative to the given view into screen coordinates.
    fun toScreenRect(parent: View, panelRect: Rect): Rect {
        // getLocationOnScreen fills the array with the view's screen x, then its screen y.
        val loc = IntArray(2).also(parent::getLocationOnScreen)
        val left = loc[0] + panelRect.left
        val top = loc[1] + panelRect.top
        // For example, a view at (50, 200) with panelRect (10, 20, 110, 70) gives (60, 220, 160,
        // 270), which keeps the 100x50 size.
        return Rect(left, top, left + panelRect.width(), top + panelRect.height())
    }

    /**
     * True for any view whose context object is not itself an Activity, including a wrapper around
     * one.
     */
    fun isDialogView(parentView: View) = parentView.context !is Activity

    fun put(key: Int, parentView: View?, rect: Rect?) {
        when {
            parentView == null -> logger.log('d', "View parent of key %s is null!", key)

            rect == null -> logger.log(
                'd',
                "Rect of view $parentView is of key $key is NULL! put action is canceled",
                key
            )

            isDialogView(parentView) -> {
                val panelRect = toScreenRect(parentView, rect)
                logger.log(
                    'd',
                    "updating Dialogs LayoutInfo key: $key rect coordinates (original): $rect, Post converting: $panelRect",
                )
                rects[key] = panelRect
            }

            else -> {
                logger.log('d', "updating LayoutInfo key: $key rect coordinates: $rect")
                // A rect from an Activity-context view is stored unchanged and replaces any
                // earlier rect under the same key.
                rects[key] = rect
            }
        }

    }

    fun remove(key: Int) {
        if (rects.containsKey(key)) {
            logger.log('d', "removed ExternalPlugin key $key")
            rects.remove(key)
        } else logger.log('e', "Error key $key on activity map NOT registered")
    }
}
