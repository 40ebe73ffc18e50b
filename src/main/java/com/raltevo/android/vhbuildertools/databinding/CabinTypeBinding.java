/*
 * Abstract binding that exposes one LinearLayout as cabinTypeContainer and declares a bindable
 * FareStructure, which concrete subclasses set through setCabinType.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CabinTypeBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout cabinTypeContainer;
	@Bindable
	protected com.raltevo.android.vhbuildertools.fare.FareStructure cabinType;

	/**
	 * Subclasses pass in the container view they have already found, and the first three arguments
	 * go straight to ViewDataBinding.
	 */
	protected CabinTypeBinding(Object _bindingComponent,
							   View _root,
							   int _localFieldCount,
							   LinearLayout cardCabinType) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cabinTypeContainer = cardCabinType;
	}

	public abstract void setCabinType(@Nullable com.raltevo.android.vhbuildertools.fare.FareStructure CabinType);
}
