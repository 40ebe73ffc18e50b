/*
 * Provides a card-styled text input whose label, colors and maximum length come from styled XML
 * attributes, and whose text and enabled state are tied to MutableLiveData through a data binding.
 * Construction reads the attributes into a UIAttributes value, copies the label and colors into
 * fields, builds and adds the binding's root, and then posts a touch delegate on the input
 * container. The binding field is the only way to reach the edit, container and text live data,
 * and subclasses swap in their own binding by overriding createBinding and the accessors.
 * setDisabledAttributes rebuilds the binding in disabled colors, and setErrorText switches the
 * border between the normal and error colors.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.databinding.BorderedInputTextBinding
import com.raltevo.android.vhbuildertools.injection.Styleable
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.google.android.material.card.MaterialCardView

@StabilityInferred(parameters = 0)
open class BorderedInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {
    
    /**
     * Values read from styled attributes, or from theme defaults for the disabled look, that are
     * handed to one createBinding call; maxLength is 60 unless the attribute overrides it.
     */
    protected data class UIAttributes(
        val labelColor: Int,
        val errorColor: Int,
        val textColor: Int,
        val borderStrokeColor: Int,
        val inputLabel: String,
        val maxLength: Int
    )
    
    /**
     * createBinding reads this field, not the label in the attributes, so applyInputLabel must run
     * before each binding is built.
     */
    protected var inputLabel = ""
    /**
     * Only setDisabledAttributes sets this, and only to true; createBinding passes it to the
     * binding as its disabled flag.
     */
    protected var disabled = false
    
    /**
     * These colors are kept after applyColors so that setErrorText can switch the card border
     * between the normal and error colors at any later time.
     */
    protected var borderStrokeColor = 0
    protected var errorColor = 0
    
    /**
     * setDisabledAttributes replaces the whole binding, and every accessor reads the current one,
     * so views taken from an earlier binding are no longer shown.
     */
    protected var binding: ViewDataBinding
    
    /**
     * The order matters: the label and color fields must be set before createBinding reads them,
     * and the touch delegate needs the container of the binding just built.
     */
    init {
        val attributes = parseAttributes(context, attrs)
        applyInputLabel(attributes)
        applyColors(attributes)
        binding = createBinding(attributes)
        installTouchDelegate()
    }
    
    private fun parseAttributes(context: Context, attrs: AttributeSet?): UIAttributes {
        var inputLabel = ""
        var labelColor = 0
        var errorColor = 0
        var textColor = 0
        var borderStrokeColor = 0
        var maxLength = 0
        
        // Each getColor falls back to a color resolved from the app's color ids when the attribute
        // is absent; recycle in finally releases the typed array even if a lookup throws.
        context.theme.obtainStyledAttributes(attrs, Styleable.borderedInputText, 0, 0).apply {
            try {
                getString(Styleable.borderedInputTextInputLabel).let {
                    inputLabel = it ?: ""
                }
                labelColor = getColor(
                    Styleable.borderedInputTextLabelColor,
                    this@BorderedInputText.resources.resolveColor(ColorIds.defaultLabel)
                )
                errorColor = getColor(
                    Styleable.borderedInputTextErrorColor,
                    this@BorderedInputText.resources.resolveColor(ColorIds.defaultError)
                )
                textColor = getColor(
                    Styleable.borderedInputTextTextColor,
                    this@BorderedInputText.resources.resolveColor(ColorIds.defaultText)
                )
                borderStrokeColor = getColor(
                    Styleable.borderedInputTextBorderStrokeColor,this@BorderedInputText.resources.resolveColor(ColorIds.defaultBorderStroke)
                )
                maxLength = getInteger(Styleable.borderedInputTextMaxLength, 60)
            } finally {
                recycle()
            }
        }
        
        return UIAttributes(
            labelColor = labelColor,
            errorColor = errorColor,
            textColor = textColor,
            borderStrokeColor = borderStrokeColor,
            inputLabel = inputLabel,
            maxLength = maxLength
        )
    }
    
    private fun createDisabledAttributes(context: Context): UIAttributes {
        var inputLabel = ""
        var labelColor = 0
        var errorColor = 0
        var textColor = 0
        var borderStrokeColor = 0
        var maxLength = 0
        
        // No attribute set is passed, so values come only from the theme or from the fallbacks
        // given here, and those use the disabled color for the label, error and text.
        context.theme.obtainStyledAttributes(null, Styleable.borderedInputText, 0, 0).apply {
            try {
                getString(Styleable.borderedInputTextInputLabel).let {
                    inputLabel = it ?: ""
                }
                labelColor = getColor(
                    Styleable.borderedInputTextLabelColor,
                    this@BorderedInputText.resources.resolveColor(ColorIds.disabled)
                )
                errorColor = getColor(
                    Styleable.borderedInputTextLabelColor,
                    this@BorderedInputText.resources.resolveColor(ColorIds.disabled)
                )
                textColor = getColor(
                    Styleable.borderedInputTextTextColor,
                    this@BorderedInputText.resources.resolveColor(ColorIds.disabled)
                )
                borderStrokeColor = getColor(
                    Styleable.borderedInputTextBorderStrokeColor,this@BorderedInputText.resources.resolveColor(ColorIds.defaultBorderStroke)
                )
                maxLength = getInteger(Styleable.borderedInputTextMaxLength, 60)
            } finally {
                recycle()
            }
        }
        
        return UIAttributes(
            labelColor = labelColor,
            errorColor = errorColor,
            textColor = textColor,
            borderStrokeColor = borderStrokeColor,
            inputLabel = inputLabel,
            maxLength = maxLength
        )
    }
    
    /**
     * Stores the stroke and error colors for setErrorText and paints the border with the normal
     * stroke color right away.
     */
    private fun applyColors(attrs: UIAttributes) {
        borderStrokeColor = attrs.borderStrokeColor
        errorColor = attrs.errorColor
        setStrokeColor(borderStrokeColor)
    }
    
    // Once the container is laid out, the edit's touch area is stretched to the container's full height.
    private fun installTouchDelegate() {
        // Posting delays the work until after layout, when the container's top and bottom hold
        // real positions instead of zeros.
        getInputContainer().post {
            expandTouchArea(this@BorderedInputText)
        }
    }
    
    /**
     * Keeps the edit's own horizontal hit range and stretches it up and down to the container's
     * top and bottom, then lets the container pass touches in that rectangle to the edit; for
     * example, an edit hit rect of 16,20,300,60 in a container spanning 0 to 100 becomes
     * 16,0,300,100.
     */
    private fun expandTouchArea(bordedInputText: BorderedInputText) {
        val bounds = Rect()
        bordedInputText.getInputEdit().apply {
            isEnabled = true
            getHitRect(bounds)
            bounds.top = bordedInputText.getInputContainer().top
            bounds.bottom = bordedInputText.getInputContainer().bottom
            bordedInputText.getInputContainer().touchDelegate = TouchDelegate(
                bounds,
                bordedInputText.getInputEdit()
            )
        }
    }
    
    private fun applyInputLabel(attrs: UIAttributes) {
        inputLabel = attrs.inputLabel
    }
    
    /**
     * Inflates the default layout, gives it the label, disabled flag, colors and max length, and
     * adds its root as this card's child; the layout listener attaches the focus listener later,
     * once the root has a size.
     */
    protected open fun createBinding(attributes: UIAttributes): ViewDataBinding {
        val bind = BorderedInputTextBinding.inflate(inflater)
        bind.setLabel(inputLabel)
        bind.setIsDisabled(disabled)
        bind.setLabelColor(attributes.labelColor)
        bind.setErrorColor(attributes.errorColor)
        bind.setTextColor(attributes.textColor)
        bind.setMaxLength(attributes.maxLength)
        addView(bind.root)
        bind.root.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                LayoutReadyListener(this, bind)
            )
        }
        
        return bind
    }
    
    /**
     * Focus is requested first so that the soft keyboard is shown for the edit; no show flags are
     * passed.
     */
    fun focusAndShowKeyboard(inputMethodManager: InputMethodManager) {
        getInputEdit().apply {
            requestFocus()
            inputMethodManager.showSoftInput(this, 0)
        }
    }
    
    /**
     * Casts to the default binding type, so a subclass that builds another binding in
     * createBinding must override this and every other casting member, or the cast throws.
     */
    protected open fun bindInputEnabled(inputEnabled: MutableLiveData<Boolean>) {
        (binding as BorderedInputTextBinding).setInputEnabled(inputEnabled)
    }
    
    protected open fun bindInputText(inputText: MutableLiveData<String>) {
        (binding as BorderedInputTextBinding).setInputText(inputText)
    }
    
    /**
     * Hands both live data to the binding for the layout's expressions to use; the log shows the
     * current text value and the live data the binding reports back.
     */
    fun linkLiveData(inputEnabled: MutableLiveData<Boolean>, inputText: MutableLiveData<String>) {
        bindInputEnabled(inputEnabled)
        bindInputText(inputText)
        val value = inputText.value
        val liveData = getInputTextLiveData()

        AppLogger.d(
            BorderedInputText::class.java.simpleName,
            "===== linkLiveData = $value $liveData" )
    }
    
    /**
     * Builds a new binding in the disabled colors and puts its root in place of the earlier one,
     * which is removed; the field now points at the new binding only.
     */
    fun setDisabledAttributes(context: Context) {
        // Set before createBinding runs, because createBinding passes this flag to the new
        // binding.
        disabled = true
        val attrs = createDisabledAttributes(context)
        applyInputLabel(attrs)
        applyColors(attrs)
        // Removing the old root first leaves the new root as the card's only content child.
        removeView(binding.root)
        binding = createBinding(attrs)
    }
    
    fun setText(text: String) {
        AppLogger.d(
            BorderedInputText::class.java.simpleName,
            "===== setText = $text ${getInputTextLiveData()}" )

        getInputEdit().setText(text)
        
        // Keeps the bound live data in step with the text set here
        getInputTextLiveData()?.let { it.postedValue = text }
    }
    
    /**
     * Sets the error text. A null text counts as empty; a blank text gives the border
     * stroke its normal color, any other text gives it the error color.
     * **/
    open fun setErrorText(errorText: String?) {
        val errorText = errorText ?: ""
        (binding as BorderedInputTextBinding).setErrorText(errorText)
        setStrokeColor(if (errorText.isBlank()) borderStrokeColor else errorColor)
    }

    fun setKeyboardInputType(inputType: Int){
        getInputEdit().apply {
            setInputType(inputType)
            // All caps follows only the cap-characters flag: TYPE_CLASS_TEXT or
            // TYPE_TEXT_FLAG_CAP_CHARACTERS turns it on, and plain TYPE_CLASS_TEXT turns it off.
            isAllCaps = (inputType and InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0
        }
    }

    /**
     * Sets the action the soft keyboard offers for the edit, such as done or next.
     */
    fun setImeType(imeType: Int){
        getInputEdit().apply {
            imeOptions = imeType
        }
    }

    protected open fun getInputEdit(): EditText = (binding as BorderedInputTextBinding).inputEdit
    
    protected open fun getInputContainer(): ViewGroup = (binding as BorderedInputTextBinding).inputContainer
    
    /**
     * Returns the live data that linkLiveData last put into the binding, or null if none has been
     * linked.
     */
    protected open fun getInputTextLiveData(): MutableLiveData<String>? = (binding as BorderedInputTextBinding).getInputText()

    /**
     * Adds a listener without replacing earlier ones, so each call stacks another watcher on the
     * current edit.
     */
    fun setTextWatcher(textWatcher: TextWatcher) {
        getInputEdit().addTextChangedListener(textWatcher)
    }
}
