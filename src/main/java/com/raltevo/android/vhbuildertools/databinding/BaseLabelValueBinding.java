/*
 * Holds the seek bar and value text view of the base_label_value layout, plus two bindable strings
 * for a label and a value, and leaves both setters to subclasses. Callers get an instance from
 * inflate, which passes the layout id to ViewDataBinding.inflateInternal and casts the result, so
 * that layout must map to a subclass of this type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;

public abstract class BaseLabelValueBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatSeekBar discreteSeekBarSlider;
    @NonNull
    public final TextView discreteSeekBarValue;
    @Bindable
    protected String sliderLabel;
    @Bindable
    protected String sliderValue;

    /**
     * The views are assigned once here and the fields are final, so each reference stays fixed for
     * the life of the binding.
     */
    protected BaseLabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar discreteSeekBarSlider, TextView discreteSeekBarValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discreteSeekBarSlider = discreteSeekBarSlider;
        this.discreteSeekBarValue = discreteSeekBarValue;
    }

    public abstract void setSliderLabel(@Nullable String SliderLabel);

    public abstract void setSliderValue(@Nullable String SliderValue);

    @NonNull
    public static BaseLabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null unless one has been set, so
        // this behaves like the four-argument overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseLabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // BaseLabelValueBinding; with attachToRoot false, root only supplies layout parameters.
        return (BaseLabelValueBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.base_label_value, root, attachToRoot, component);
    }
}
