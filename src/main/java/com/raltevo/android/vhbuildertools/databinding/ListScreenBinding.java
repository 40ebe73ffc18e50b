/*
 * Abstract binding that exposes a screen's toolbar, list container and progress bar as public
 * final fields, set once by a subclass constructor.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout passengerList;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * The argument names differ from the field names: listToolbar becomes toolbar,
	 * passengerDetailsList becomes passengerList and passengerDetailsProgress becomes progressBar.
	 */
	protected ListScreenBinding(Object _bindingComponent,
								View _root,
								int _localFieldCount,
								Toolbar listToolbar,
								LinearLayout passengerDetailsList,
								ProgressBar passengerDetailsProgress) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = listToolbar;
		this.passengerList = passengerDetailsList;
		this.progressBar = passengerDetailsProgress;
	}
}
