package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.app.R;

/**
 * Binding for specials_filter_layout: a title TextView above a FlexboxLayout of items. It has no
 * variables.
 */
public abstract class SpecialsFilterLayoutBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout specialsFilterLayoutItems;
    @NonNull
    public final android.widget.TextView specialsFilterLayoutTitle;

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater  The LayoutInflater object.
     * @param container The parent view.
     * @param attachToRoot Whether the inflated view is attached to the parent.
     * @return The binding.
     */
    @NonNull
    public static SpecialsFilterLayoutBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflateWithComponent(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater  The LayoutInflater object.
     * @param container The parent view.
     * @param attachToRoot Whether the inflated view is attached to the parent.
     * @param component The DataBindingComponent.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static SpecialsFilterLayoutBinding2 inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final boolean attachToRoot
            , @Nullable final Object component) {
        // The cast holds only while R.layout.specials_filter_layout produces a
        // SpecialsFilterLayoutBinding2 subclass; otherwise it throws ClassCastException.
        return (SpecialsFilterLayoutBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.specials_filter_layout, container, attachToRoot
                , component);
    }

    /**
     * Subclasses pass in the views they found and the number of observables they track.
     */
    protected SpecialsFilterLayoutBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final com.google.android.flexbox.FlexboxLayout specialsFilterLayoutItems
            , final android.widget.TextView specialsFilterLayoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.specialsFilterLayoutItems= specialsFilterLayoutItems;
        this.specialsFilterLayoutTitle= specialsFilterLayoutTitle;
    }
}
