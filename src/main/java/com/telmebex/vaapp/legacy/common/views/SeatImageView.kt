/*
 * An image view that exposes three boolean flags, available, economyX and preferred, as custom
 * drawable states, so a state-list drawable can style each seat. The flags are read from XML
 * attributes at construction and default to false. They are stored as state ids in activeStates,
 * which onCreateDrawableState appends to the view's usual states.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.injection.SeatStyleable
import com.raltevo.android.vhbuildertools.injection.StyleIds

@StabilityInferred(parameters = 0)
class SeatImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * Declared before init, so the set exists when init assigns the flags.
     */
    private val activeStates = mutableSetOf<Int>()

    init {
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, SeatStyleable.seatImageView, 0, 0)
        styledAttributes.apply {
            try {
                available = getBoolean(SeatStyleable.availableAttr, false)
                economyX = getBoolean(SeatStyleable.economyXAttr, false)
                preferred = getBoolean(SeatStyleable.preferredAttr, false)
            } finally {
                // Recycles the typed array even if reading an attribute fails.
                recycle()
            }
        }
    }

    /**
     * value is the result of add or remove, which is true only when the set changed, so giving a
     * flag its current value skips the refresh.
     */
    private fun refreshOnChange(value: Boolean) {
        if (value) refreshDrawableState()
    }

    var available: Boolean
        get() = activeStates.contains(StyleIds.stateAvailable)
        set(value) = refreshOnChange(
            if (value)
                activeStates.add(StyleIds.stateAvailable)
            else
                activeStates.remove(StyleIds.stateAvailable)
        )

    var economyX: Boolean
        get() = activeStates.contains(StyleIds.stateEconomyX)
        set(value) = refreshOnChange(
            if (value)
                activeStates.add(StyleIds.stateEconomyX)
            else
                activeStates.remove(StyleIds.stateEconomyX)
        )

    var preferred: Boolean
        get() = activeStates.contains(StyleIds.statePreferred)
        set(value) = refreshOnChange(
            if (value)
                activeStates.add(StyleIds.statePreferred)
            else
                activeStates.remove(StyleIds.statePreferred)
        )

    /**
     * Asks the superclass for extra slots sized to the active states, then merges the state ids
     * into them.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        mergeDrawableStates(
            super.onCreateDrawableState(extraSpace + activeStates.size),
            activeStates.toIntArray()
        )
}
