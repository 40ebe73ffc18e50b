/*
 * Shows text inside a round, tinted badge of a given square size. The drawable is loaded once at
 * construction. Each updateLabel call then resizes the view, sets the text and its size, and picks
 * a text colour and background tint from the optional explicit colour or the tier.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.resources.DrawableIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tiers.VelocityTier

class GuestRoundLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val roundBackground: Drawable

    init {
        gravity = Gravity.CENTER
        roundBackground = resources.requireDrawable(DrawableIds.round_background)
    }

    fun updateLabel(
        size: Int,
        text: String,
        textSize: Float,
        tier: VelocityTier?,
        backgroundColour: Int?
    ) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        this.text = text

        // The params are rebuilt to match the parent's type so the parent accepts them, and size
        // is applied to both width and height to keep the badge square.
        layoutParams = when {
            (parent is LinearLayout) -> LinearLayout.LayoutParams(size, size)
            (parent is RelativeLayout) -> RelativeLayout.LayoutParams(size, size)
            (parent is FrameLayout) -> FrameLayout.LayoutParams(size, size)
            else -> ViewGroup.LayoutParams(size, size)
        }

        val tierColour = tier?.colorRes

        // An explicit backgroundColour wins over the tier's colour; the fallback text and
        // background pair is used only when both are null.
        val layoutColours = when {
            backgroundColour != null -> ColorIds.colorRef62 to backgroundColour
            tierColour == null -> ColorIds.colorRef36 to ColorIds.colorRef34
            else -> ColorIds.colorRef62 to tierColour
        }

        this.setTextColor(resources.resolveColor(layoutColours.first))

        // Mutated so that the tint does not reach other drawables loaded from the same resource.
        val background = roundBackground.mutate()
        background.setTint(resources.resolveColor(layoutColours.second))

        this.background = background

        this.invalidate()
    }
}
