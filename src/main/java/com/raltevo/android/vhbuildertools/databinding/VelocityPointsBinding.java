/*
 * Abstract binding base for the velocity_points layout, with a name TextView, a value TextView and
 * a bindable VipAccount held in points. Callers inflate it with a parent and an attach flag, then
 * call setPoints, which a subclass implements.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;
import com.raltevo.android.vhbuildertools.login4.VipAccount;

public abstract class VelocityPointsBinding extends ViewDataBinding {

    @Bindable
    protected VipAccount points;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView valueView;

    protected VelocityPointsBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.nameView = textView;
        this.valueView = textView2;
    }

    @NonNull
    public static VelocityPointsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPoints(@Nullable VipAccount vipAccount);

    @Deprecated
    @NonNull
    public static VelocityPointsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent supplies layout parameters, and when z is true the root is also added to it,
        // as with LayoutInflater.inflate.
        return (VelocityPointsBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.velocity_points, viewGroup, z, obj);
    }
}
