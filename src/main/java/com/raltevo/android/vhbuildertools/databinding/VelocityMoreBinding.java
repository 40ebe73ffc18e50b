/*
 * Abstract binding that holds three included FlightCardActionsBinding sections and a bindable
 * SinglesList named profile, which subclasses set through setProfile. The static inflate methods
 * build it from the velocity_singles layout and can attach it to a parent.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VelocityMoreBinding extends ViewDataBinding {
	@NonNull
	public final FlightCardActionsBinding claimView;
	@NonNull
	public final FlightCardActionsBinding profileView;
	@NonNull
	public final FlightCardActionsBinding transactionView;
	@Bindable
	protected com.raltevo.android.vhbuildertools.login4.SinglesList profile;

	/**
	 * The three included bindings arrive in claim, profile, transaction order and are stored as
	 * claimView, profileView and transactionView.
	 */
	protected VelocityMoreBinding(Object _bindingComponent,
								  View _root,
								  int _localFieldCount,
								  FlightCardActionsBinding velocityMoreClaim,
								  FlightCardActionsBinding velocityMoreProfile,
								  FlightCardActionsBinding velocityMoreTransaction) {
		super(_bindingComponent, _root, _localFieldCount);
		this.claimView = velocityMoreClaim;
		this.profileView = velocityMoreProfile;
		this.transactionView = velocityMoreTransaction;
	}

	public abstract void setProfile(@Nullable com.raltevo.android.vhbuildertools.login4.SinglesList Profile);

	@NonNull
	public static VelocityMoreBinding inflate(@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup root,
											  boolean attachToRoot) {
		// Fills in the default DataBindingComponent, which may be null, and forwards to the
		// deprecated four-argument overload.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static VelocityMoreBinding inflate(@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup root,
											  boolean attachToRoot,
											  @Nullable Object bindingComponent) {
		// With attachToRoot true the inflated view is added to root; with false, root only
		// supplies layout parameters.
		return (VelocityMoreBinding) ViewDataBinding
				.<VelocityMoreBinding>inflateInternal(inflater
						, com.raltevo.android.vhbuildertools.injection.LayoutIds.velocity_singles, root, attachToRoot, bindingComponent);
	}

}
