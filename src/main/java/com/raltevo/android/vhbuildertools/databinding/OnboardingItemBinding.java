/*
 * Declares the abstract holder for one onboarding page, with a title, a description and an image,
 * and static helpers that bind an already inflated view to it. A concrete subclass is created
 * through ViewDataBinding.bind for the onboarding_item layout, and the cast assumes that layout
 * yields this type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.LayoutIds;

public abstract class OnboardingItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView onboardDescription;
    @NonNull
    public final ImageView onboardImg;
    @NonNull
    public final TextView onboardTitle;

    protected OnboardingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView onboardDescription, ImageView onboardImg, TextView onboardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onboardDescription = onboardDescription;
        this.onboardImg = onboardImg;
        this.onboardTitle = onboardTitle;
    }

    /**
     * Uses the app-wide default DataBindingComponent, so callers need not pass one.
     */
    public static OnboardingItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Fails with a ClassCastException if the layout id maps to a binding of another type.
        return (OnboardingItemBinding) ViewDataBinding.bind(component, view, LayoutIds.onboarding_item);
    }
}
