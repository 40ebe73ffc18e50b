/*
 * Abstract binding for a labelled input row made of a container, a Material text field, an error
 * line and a label. It also holds bindable values for input type, length limit, value, hint, icon
 * and label resources, the required and enabled flags, and LiveData holders for the error state
 * and text. Concrete subclasses implement every setter, and the static inflate methods build an
 * instance from the input_field layout with no parent.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFieldBinding3 extends ViewDataBinding {
	@NonNull
	public final LinearLayout inputContainer;
	@NonNull
	public final TextInputEditText inputEdit;
	@NonNull
	public final TextView inputError;

	@NonNull
	public final TextView inputLabel;
	@Bindable
	protected int inputType;
	@Bindable
	protected int maxLength;
	@Bindable
	protected String inputValue;
	@Bindable
	protected int iconRes;
	@Bindable
	protected String inputHint;
	@Bindable
	protected androidx.lifecycle.MutableLiveData<Boolean> errorState;
	@Bindable
	protected androidx.lifecycle.MutableLiveData<String> errorText;
	@Bindable
	protected int labelRes;
	@Bindable
	protected boolean required;
	@Bindable
	protected boolean enabled;

	protected InputFieldBinding3(Object _bindingComponent,
								 View _root,
								 int _localFieldCount,
								 LinearLayout inputContainer,
								 TextInputEditText inputEdit,
								 TextView inputError,
								 TextView inputLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputContainer = inputContainer;
		this.inputEdit = inputEdit;
		this.inputError = inputError;
		this.inputLabel = inputLabel;
	}

	public abstract void setInputType(int inputType);
	public abstract void setHint(@Nullable String hint);

	public abstract void setEnabled(boolean enabled);

	public abstract void setErrorState(@Nullable androidx.lifecycle.MutableLiveData<Boolean> errorState);

	public abstract void setErrorText(@Nullable androidx.lifecycle.MutableLiveData<String> errorText);

	public abstract void setRequired(boolean required);

	public abstract void setInputValue(@Nullable String inputValue);

	public abstract void setMaxLength(int maxLength);

	public abstract void setLabelRes(int labelRes);
	public abstract void setIconRes(int iconRes);
	
	@Nullable
	public androidx.lifecycle.MutableLiveData<String> getErrorText() {
		return errorText;
	}

	@NonNull
	public static InputFieldBinding3 inflate(@NonNull LayoutInflater inflater) {
		// Supplies the app's default DataBindingComponent, which may be null, and delegates to the
		// deprecated overload.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InputFieldBinding3 inflate(@NonNull LayoutInflater inflater,
											 @Nullable Object bindingComponent) {
		// The layout is inflated with no parent and attachToRoot false, so the caller must add the
		// root view to a container itself.
		return (InputFieldBinding3) ViewDataBinding
				.<InputFieldBinding3>inflateInternal(inflater
						, com.raltevo.android.vhbuildertools.injection.Layouts.input_field, null, false, bindingComponent);
	}

}
