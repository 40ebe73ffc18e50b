/*
 * Abstract binding that fixes, at construction, four nested info bindings, three spacer views, a
 * card container, a data layout, an expandable header binding and an edit button as public final
 * fields. The static inflate methods build an instance from the passenger_details layout, and any
 * concrete subclass has to implement setViewModel.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.passenger.PassengerDetailsItem;
import com.raltevo.android.vhbuildertools.LayoutIds;
import com.google.android.material.card.MaterialCardView;
import com.telmebex.vaapp.legacy.common.views.CardButton;

public abstract class PassengerDetailsBinding extends ViewDataBinding {

    @NonNull
    public final PassengerDetailsInfoBinding contactEmail;
    @NonNull
    public final View contactEmailSpace;
    @NonNull
    public final PassengerDetailsInfoBinding contactPhone;
    @NonNull
    public final View contactPhoneSpace;
    @NonNull
    public final PassengerDetailsInfoBinding infantName;
    @NonNull
    public final View infantNameSpace;
    @NonNull
    public final PassengerDetailsInfoBinding loyaltyProgram;
    @NonNull
    public final MaterialCardView passengerDetailsContainer;
    @NonNull
    public final LinearLayout passengerDetailsData;
    @NonNull
    public final IconTitleRowBinding passengerDetailsExpandable;
    @NonNull
    public final CardButton passengerDetailsInfoEdit;
    @Bindable
    protected PassengerDetailsItem viewModel;

    /**
     * Receives every view and nested binding up front, so none of the public final fields can
     * change after construction.
     */
    protected PassengerDetailsBinding(Object bindingComponent, View view, int localFieldCount, PassengerDetailsInfoBinding contactEmail, View contactEmailSpace, PassengerDetailsInfoBinding contactPhone, View contactPhoneSpace, PassengerDetailsInfoBinding infantName, View infantNameSpace, PassengerDetailsInfoBinding loyaltyProgram, MaterialCardView passengerDetailsContainer, LinearLayout passengerDetailsData, IconTitleRowBinding passengerDetailsExpandable, CardButton passengerDetailsInfoEdit) {
        super(bindingComponent, view, localFieldCount);
        this.contactEmail = contactEmail;
        this.contactEmailSpace = contactEmailSpace;
        this.contactPhone = contactPhone;
        this.contactPhoneSpace = contactPhoneSpace;
        this.infantName = infantName;
        this.infantNameSpace = infantNameSpace;
        this.loyaltyProgram = loyaltyProgram;
        this.passengerDetailsContainer = passengerDetailsContainer;
        this.passengerDetailsData = passengerDetailsData;
        this.passengerDetailsExpandable = passengerDetailsExpandable;
        this.passengerDetailsInfoEdit = passengerDetailsInfoEdit;
    }

    @NonNull
    public static PassengerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component that DataBindingUtil
        // holds statically.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PassengerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates passenger_details and returns its binding; the cast assumes
        // that layout's binding is a PassengerDetailsBinding. As with LayoutInflater, attachToRoot
        // true adds the view to root.
        return (PassengerDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.passenger_details, root, attachToRoot, component);
    }

    /**
     * The parameter is annotated nullable, so implementations have to accept null.
     */
    public abstract void setViewModel(@Nullable PassengerDetailsItem viewModel);
}
