/*
 * Declares the abstract binding for a points-and-credits panel: five text views (labels, values
 * and a note) and a bindable PointsAndCredits that a concrete subclass turns into view text. The
 * static inflate helpers build it from the velocity_points layout and can attach it to a given
 * parent. Callers set the data with setVelocityPoints, which subclasses must implement to store
 * the value and request a rebind.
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

import com.raltevo.android.vhbuildertools.LayoutIds;
import com.raltevo.android.vhbuildertools.login4.PointsAndCredits;

public abstract class VelocityPointsBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView velocityPointsCreditsLabel;

    @NonNull
    public final TextView velocityPointsCreditsNote;

    @NonNull
    public final TextView velocityPointsCreditsText;

    @NonNull
    public final TextView velocityPointsPointsLabel;

    @NonNull
    public final TextView velocityPointsPointsText;

    /**
     * Holds the value last passed to setVelocityPoints; it is read during binding to fill the text
     * views.
     */
    @Bindable
    protected PointsAndCredits velocityPoints;

    protected VelocityPointsBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView velocityPointsCreditsLabel, TextView velocityPointsCreditsNote, TextView velocityPointsCreditsText, TextView velocityPointsPointsLabel, TextView velocityPointsPointsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.velocityPointsCreditsLabel = velocityPointsCreditsLabel;
        this.velocityPointsCreditsNote = velocityPointsCreditsNote;
        this.velocityPointsCreditsText = velocityPointsCreditsText;
        this.velocityPointsPointsLabel = velocityPointsPointsLabel;
        this.velocityPointsPointsText = velocityPointsPointsText;
    }

    /**
     * Accepts null, which subclasses handle when they bind the text views.
     */
    public abstract void setVelocityPoints(@Nullable PointsAndCredits velocityPoints);

    @NonNull
    public static VelocityPointsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VelocityPointsBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the velocity_points layout maps to a subclass of this type; a mismatch
        // throws ClassCastException.
        return (VelocityPointsBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.velocity_points, root, attachToRoot, component);
    }
}
