/*
 * A multi-select form of FilterLayout: each non-empty value toggles its place in selectedOptions,
 * an empty value clears them all, and every button is then redrawn so each listed option shows its
 * selected look.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children

class FilterListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FilterLayout(context, attrs, defStyleAttr) {

    private var selectedOptions = ArrayList<String>()

    override fun setSelectedOption(newValue: String) {
        if (newValue.isNotEmpty()) {
            val index = selectedOptions.indexOf(newValue)
            if (index >= 0) {
                selectedOptions.removeAt(index)
            } else {
                selectedOptions.add(newValue)
            }
        } else {
            selectedOptions.clear()
        }
        binding.specialsFilterLayoutItems
            .children
            .filter { isCriteriaButtonChild(it) }
            .forEach {
                val button = it as CriteriaRoundedButton
                val isSelected = selectedOptions.contains(button.defaultText)
                button.setNewText(if (isSelected) button.defaultText else null)
            }

        // The handler gets the toggled value, not the whole list; read value for the current
        // selections.
        newValueHandler?.invoke(newValue)
    }

    /**
     * This returns the live list, not a copy.
     */
    override val value: Any
        get() = selectedOptions

    companion object {
        private fun isCriteriaButtonChild(view: View) = view is CriteriaRoundedButton
    }
}
