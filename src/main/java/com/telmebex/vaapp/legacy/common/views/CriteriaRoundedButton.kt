/*
 * A text view that switches between a default look (default text, background and text color) and a
 * selected look (the given text, the selected background and white text). setBackgrounds stores
 * both looks and resets to the default one, and setNewText switches between them. The init block
 * sets this up from XML only when criteriaDefaultText is present.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.raltevo.android.vhbuildertools.resources.R

class CriteriaRoundedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(
    context, attrs, defStyleAttr) {

    private var selectedBackground: Drawable? = null
    private var defaultBackground: Drawable? = null
    @ColorInt
    private var defaultTextColor: Int = Color.BLACK
    var defaultText: String = ""
        private set

    /**
     * The drawables are mutated so later changes to them stay local to this view. Until this runs
     * both backgrounds are null, so setNewText would clear the background.
     */
    fun setBackgrounds(selectedBackground: Drawable, defaultBackground: Drawable, defaultTextColor: Int, defaultText: String) {
        this.selectedBackground = selectedBackground.mutate()
        this.defaultBackground = defaultBackground.mutate()
        this.defaultTextColor = defaultTextColor
        this.defaultText = defaultText
        setNewText(null)
    }

    fun setNewText(newText: String? = null) {
        // Null, empty and whitespace-only text all show the default look.
        if (newText.isNullOrBlank()) {
            text = defaultText
            background = defaultBackground
            setTextColor(defaultTextColor)
        } else {
            text = newText
            background = selectedBackground
            setTextColor(Color.WHITE)
        }
    }

    /**
     * This block must stay below the property declarations because their initializers run first;
     * above them, defaultText = "" would overwrite the value set here.
     */
    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CriteriaRoundedButton, 0, 0)
        try {
            val defaultText = array.getString(R.styleable.CriteriaRoundedButton_criteriaDefaultText)
            if (defaultText != null) {
                // When criteriaDefaultText is present, both background attributes are required,
                // and a missing one throws.
                val selectedBackground = array.getDrawable(R.styleable.CriteriaRoundedButton_criteriaSelectedBackground)!!
                val defaultBackground = array.getDrawable(R.styleable.CriteriaRoundedButton_criteriaDefaultBackground)!!
                val defaultTextColor = array.getColor(R.styleable.CriteriaRoundedButton_criteriaDefaultTextColor, Color.BLACK)
                setBackgrounds(selectedBackground, defaultBackground, defaultTextColor, defaultText)
            }
        } finally {
            array.recycle()
        }
    }
}
