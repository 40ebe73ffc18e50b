/*
 * Holds a cards container and its tab strip, and inflates the velocity_cards_container layout into
 * this binding type. The short inflate supplies DataBindingUtil's default component and delegates
 * to the four-argument form. That form asks ViewDataBinding to inflate by layout id and casts the
 * result. Concrete subclasses fill in the two view fields through the protected constructor.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.google.android.material.tabs.TabLayout;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityCardsContainer;

public abstract class VelocityCardsBinding extends ViewDataBinding {

    @NonNull
    public final VelocityCardsContainer velocityCardsContainer;
    @NonNull
    public final TabLayout velocityCardsTab;

    protected VelocityCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VelocityCardsContainer velocityCardsContainer
        , TabLayout velocityCardsTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.velocityCardsContainer = velocityCardsContainer;
        this.velocityCardsTab = velocityCardsTab;
    }

    @NonNull
    public static VelocityCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. attachToRoot follows LayoutInflater rules, so with a null root nothing
        // is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VelocityCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This cast holds only if velocity_cards_container is bound to a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (VelocityCardsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.velocity_cards_container, root, attachToRoot, component);
    }
}
