/*
 * A titled flexbox of CriteriaRoundedButton options with a single selection. bindOptions sets the
 * title and handler and replaces the buttons, one per value. A click reads the button's text and
 * calls setSelectedOption, which marks the button whose defaultText matches, restores the others
 * and passes the value to newValueHandler. Subclasses can override createButton, setSelectedOption
 * and value to change how options look or how many can be selected.
 */
package com.telmebex.vaapp.legacy.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.raltevo.android.vhbuildertools.Xa.LayoutIds
import com.raltevo.android.vhbuildertools.databinding.SpecialsFilterLayoutBinding2
import com.raltevo.android.vhbuildertools.resources.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout

open class FilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    open lateinit var binding: SpecialsFilterLayoutBinding2

    /**
     * 4dp converted to pixels, e.g. 8px at density 2. It is declared before itemLayoutParams
     * because property initializers run in order.
     */
    private val itemMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.displayMetrics
    )

    private val defaultTextColor = context.getColor(R.color.filter_option_text)

    /**
     * One LayoutParams instance is shared by every button this view creates.
     */
    @SuppressLint("WrongConstant")
    private val itemLayoutParams = FlexboxLayout.LayoutParams(
        FlexboxLayout.LayoutParams.WRAP_CONTENT,
        FlexboxLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = itemMargin.toInt()
        leftMargin = itemMargin.toInt()
        rightMargin = itemMargin.toInt()
        bottomMargin = itemMargin.toInt()
        alignSelf = AlignItems.FLEX_START
    }

    private var selectedOption: String = ""

    protected var newValueHandler: ((String) -> Unit)? = null

    /**
     * Only buttons made in createButton get this listener, and those are CriteriaRoundedButton, so
     * the cast holds.
     */
    private val optionClickListener = OnClickListener { onOptionClicked(this, it as CriteriaRoundedButton) }

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        inflate(context, LayoutIds.specials_filter_layout, this)
        binding = SpecialsFilterLayoutBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    protected open fun createButton(value: String): CriteriaRoundedButton {
        val button = CriteriaRoundedButton(context)
        val selectedDrawable = ContextCompat.getDrawable(context, R.drawable.filter_option_selected)!!
        val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.filter_option_default)!!
        button.setBackgrounds(selectedDrawable, defaultDrawable, defaultTextColor, value)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        button.setOnClickListener(optionClickListener)
        button.layoutParams = itemLayoutParams
        return button
    }

    fun bindOptions(title: String, values: List<String>, wrapBefore: Boolean, newValueHandler: (String) -> Unit) {
        binding.specialsFilterLayoutTitle.text = title
        this.newValueHandler = newValueHandler
        binding.specialsFilterLayoutItems.removeAllViews()
        // Because the params are shared, this wrap flag applies to every button added below.
        itemLayoutParams.isWrapBefore = wrapBefore
        for (value in values) {
            binding.specialsFilterLayoutItems.addView(createButton(value))
        }
    }

    open fun setSelectedOption(newValue: String) {
        selectedOption = newValue
        binding.specialsFilterLayoutItems
            .children
            .filter { isCriteriaButton(it) }
            .forEach {
                it as CriteriaRoundedButton
                // Matching is on defaultText, so clicking a button that is already selected
                // selects it again instead of clearing it.
                val isSelected = newValue == it.defaultText
                it.setNewText(if (isSelected) newValue else null)
            }
        // The handler receives the value even when it equals the previous one.
        newValueHandler?.invoke(selectedOption)
    }

    open val value: Any
        get() = selectedOption

    companion object {
        private fun isCriteriaButton(button: View) = button is CriteriaRoundedButton

        private fun onOptionClicked(layout: FilterLayout, view: CriteriaRoundedButton) {
            // The button's current text is used; for a selected button it equals defaultText,
            // since setSelectedOption shows exactly the value passed in.
            val option = view.text.toString()
            layout.setSelectedOption(option)
        }
    }
}
