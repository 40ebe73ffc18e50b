/*
 * Declares the bound views of an in-flight network modal layout as public final fields, which a
 * concrete subclass supplies through the protected constructor. bind attaches a binding to an
 * already inflated view using the default component. bindWithComponent passes
 * LayoutIds.inflightNetworkModal to ViewDataBinding.bind and casts the result, so the view must
 * yield a binding of this class.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public abstract class InflightNetworkModalBinding extends ViewDataBinding {
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final MaterialButton buttonNotNow;
    @NonNull
    public final MaterialButton buttonSettings;
    @NonNull
    public final TextView instructionsText;
    @NonNull
    public final FrameLayout standardBottomSheet;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ImageView wifiSymbol;
    
    /**
     * The parameter order differs from the field order (standardBottomSheet comes last), so
     * subclasses must follow this signature. localFieldCount goes to the parent as the number of
     * observed fields.
     */
    protected InflightNetworkModalBinding(final Object obj, final View view, final int localFieldCount, final View bottomSpacer, final ImageView buttonClose, final MaterialButton buttonNotNow, final MaterialButton buttonSettings, final TextView instructionsText, final TextView textTitle, final ImageView wifiSymbol, final FrameLayout standardBottomSheet) {
        super(obj, view, localFieldCount);
        this.bottomSpacer = bottomSpacer;
        this.buttonClose = buttonClose;
        this.buttonNotNow = buttonNotNow;
        this.buttonSettings = buttonSettings;
        this.instructionsText = instructionsText;
        this.textTitle = textTitle;
        this.wifiSymbol = wifiSymbol;
        this.standardBottomSheet = standardBottomSheet;
    }
    
    public static InflightNetworkModalBinding bind(@NonNull final View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static InflightNetworkModalBinding bindWithComponent(@NonNull final View view, @Nullable final Object component) {
        // The cast needs the binding created for this layout id to extend this class.
        return (InflightNetworkModalBinding)ViewDataBinding.bind(component, view, LayoutIds.inflightNetworkModal);
    }
}
