/*
 * A bordered input variant that inflates its own binding, tracks focus through a listener set as
 * the binding is built, and shows an error flag instead of error text. Every override that casts
 * the binding expects BorderedInputTextNoErrorBinding, which matches what createBinding returns,
 * so the inherited touch delegate and text methods work on this layout's edit and container.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding

@StabilityInferred(parameters = 0)
class BorderedInputTextNoError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderedInputText(context, attrs, defStyleAttr) {
    
    /**
     * Runs from the base class's init and from setDisabledAttributes; focus is tracked by a
     * listener set here directly, without waiting for layout.
     */
    override fun createBinding(attributes: BorderedInputText.UIAttributes): ViewDataBinding {
        val bind = BorderedInputTextNoErrorBinding.inflate(inflater)
        bind.setLabel(inputLabel)
        bind.setHasFocus(false)
        bind.setLabelColor(attributes.labelColor)
        // Reads the errorColor field, which applyColors sets from the same attributes before
        // createBinding runs in both callers.
        bind.setErrorColor(errorColor)
        bind.setTextColor(attributes.textColor)
        bind.setMaxLength(attributes.maxLength)
        bind.inputView.setOnFocusChangeListener { _, b ->
            bind.setHasFocus(b)
        }
        
        // Applies the binding's hint color to the edit directly.
        bind.inputView.setHintTextColor(bind.getHintTextColor())
        
        addView(bind.root)
        return bind
    }
    
    override fun bindInputEnabled(inputEnabled: MutableLiveData<Boolean>) {
        (binding as BorderedInputTextNoErrorBinding).setInputEnabled(inputEnabled)
    }
    
    override fun bindInputText(inputText: MutableLiveData<String>) {
        (binding as BorderedInputTextNoErrorBinding).setInputText(inputText)
    }
    
    override fun setErrorText(errorText: String?) {
        val error = (binding as BorderedInputTextNoErrorBinding)
        // Any text that is not null, even an empty one, raises the error flag, while the border
        // takes the error color only for text that is not blank; so an empty string sets the flag
        // but keeps the normal border, and null clears both.
        error.setHasError(errorText != null)
        setStrokeColor(if (errorText.isNullOrBlank()) borderStrokeColor else errorColor)
    }
    
    fun setInputEditOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        getInputEdit().apply {
            setOnEditorActionListener(listener)
        }
    }
    
    override fun getInputEdit(): EditText = (binding as BorderedInputTextNoErrorBinding).inputView
    
    override fun getInputContainer(): ViewGroup = (binding as BorderedInputTextNoErrorBinding).container
    
    override fun getInputTextLiveData(): MutableLiveData<String>? = (binding as BorderedInputTextNoErrorBinding).getInputText()
}
