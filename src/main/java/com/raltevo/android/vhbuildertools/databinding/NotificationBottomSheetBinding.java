/*
 * Holds typed references to the views of the notification bottom sheet layout and inflates that
 * layout into a binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * LayoutIds.notificationBottomSheet. The result is cast to this class, so the binding that belongs
 * to that layout must be this class or a subclass of it. The constructor only stores the views it
 * is handed and forwards the rest to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.LayoutIds;
import com.google.android.material.button.MaterialButton;

public abstract class NotificationBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final AppCompatImageButton dismissButton;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView labelHint;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final ConstraintLayout notificationBottomSheet;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter names follow the layout ids, not the field names: bottom goes to bottomContainer,
     * linear goes to linearContainer, and each notificationBottomSheetX parameter goes to the
     * field for X; the local field count passes to the parent unchanged.
     */
    protected NotificationBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottom, LinearLayout linear, ConstraintLayout notificationBottomSheet, AppCompatImageButton notificationBottomSheetDismiss, ImageView notificationBottomSheetHeroImage, TextView notificationBottomSheetLabel, TextView notificationBottomSheetLabelHint, MaterialButton notificationBottomSheetPrimaryButton, MaterialButton notificationBottomSheetSecondaryButton, View notificationBottomSheetSpacer, TextView notificationBottomSheetTitleText, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottom;
        this.linearContainer = linear;
        this.notificationBottomSheet = notificationBottomSheet;
        this.dismissButton = notificationBottomSheetDismiss;
        this.heroImage = notificationBottomSheetHeroImage;
        this.label = notificationBottomSheetLabel;
        this.labelHint = notificationBottomSheetLabelHint;
        this.primaryButton = notificationBottomSheetPrimaryButton;
        this.secondaryButton = notificationBottomSheetSecondaryButton;
        this.spacer = notificationBottomSheetSpacer;
        this.titleText = notificationBottomSheetTitleText;
        this.scrollView = scrollView;
    }

    /**
     * Uses DataBindingUtil's default binding component; root may be null.
     */
    @NonNull
    public static NotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload: the component is passed on as a plain Object with no type check here,
     * and the inflated binding is cast to this class.
     */
    @Deprecated
    @NonNull
    public static NotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.notificationBottomSheet, root, attachToRoot, component);
    }
}
