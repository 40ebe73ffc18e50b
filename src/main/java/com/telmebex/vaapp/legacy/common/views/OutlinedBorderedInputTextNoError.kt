/*
 * A bordered text input view that inflates its own data-binding layout and hands the base
 * BorderedInputText its text LiveData, container and edit field. inflateBinding creates the
 * binding, fills in label, hint, icons and error color, links focus changes to the binding's
 * isFocused flag and attaches the root view. Every getter and bind method then casts the stored
 * binding back to this layout's binding type, so they depend on that binding having come from
 * inflateBinding. In the error state only a flag and the stroke color change; the error text
 * itself never reaches the binding.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.databinding.OutlinedBorderedInputTextNoErrorBinding
import com.raltevo.android.vhbuildertools.util.inflater

@StabilityInferred(parameters = 1)
class OutlinedBorderedInputTextNoError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderedInputText(context, attrs, defStyleAttr) {

    override val inputTextLiveData: MutableLiveData<String>
        get() = (binding as OutlinedBorderedInputTextNoErrorBinding).inputText
    override val inputContainer: ViewGroup
        get() = (binding as OutlinedBorderedInputTextNoErrorBinding).inputContainer
    override val inputEdit: EditText
        get() = (binding as OutlinedBorderedInputTextNoErrorBinding).inputEdit

    override fun inflateBinding(attributes: Attributes): ViewDataBinding {
        val binding = OutlinedBorderedInputTextNoErrorBinding.inflate(inflater)
        binding.inputLabel = inputLabel
        // The field starts unfocused, and the focus listener below is the only thing that changes
        // it afterward.
        binding.isFocused = false
        binding.hint = attributes.hint
        binding.errorColor = errorColor
        binding.startIcon = attributes.startIcon
        binding.endIcon = attributes.endIcon
        binding.inputEdit.setOnFocusChangeListener { view, isFocused ->
            setFocusedState(binding, view, isFocused)
        }
        // The hint color is taken from the binding after its fields are set and is applied
        // straight to the edit field.
        binding.inputEdit.setHintTextColor(binding.hintColor())
        // The root is added as a child of this view group, and the binding is returned so the base
        // class can keep it.
        addView(binding.root)
        return binding
    }

    private fun setFocusedState(binding: OutlinedBorderedInputTextNoErrorBinding, view: View, isFocused: Boolean) {
        binding.isFocused = isFocused
    }

    override fun bindInputEnabled(inputEnabled: MutableLiveData<Boolean>) {
        (binding as OutlinedBorderedInputTextNoErrorBinding).inputEnabled = inputEnabled
    }

    override fun bindInputText(inputText: MutableLiveData<String>) {
        (binding as OutlinedBorderedInputTextNoErrorBinding).inputText = inputText
    }

    /**
     * isError is true for any non-null text, but the stroke falls back to the border color for
     * null or blank text. For example, "" sets isError to true yet keeps borderStrokeColor.
     */
    override fun setErrorText(errorText: String?) {
        (binding as OutlinedBorderedInputTextNoErrorBinding).isError = errorText != null
        strokeColor =
            if (errorText.isNullOrBlank()) borderStrokeColor else errorColor
    }

    fun setInputEditOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        inputEdit.setOnEditorActionListener(listener)
    }
}
