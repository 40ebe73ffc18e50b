/*
 * Gives typed access to the five views of the feedback card layout and inflates that layout
 * through data binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * LayoutIds.feedback_card, and the three-argument form supplies the default binding component. The
 * constructor does no view lookup; it only stores the view references that a binding subclass
 * hands in.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public abstract class FeedbackCardBinding extends ViewDataBinding {

    public final MaterialCardView feedbackCardView;

    public final ImageView image;

    public final TextView linkText;

    public final ConstraintLayout textContainer;

    public final TextView titleText;

    /**
     * Protected, so only a binding subclass for this layout builds it; the five views arrive
     * already found and are kept as they are.
     */
    protected FeedbackCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView feedbackCardView, ImageView image, TextView linkText, ConstraintLayout textContainer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackCardView = feedbackCardView;
        this.image = image;
        this.linkText = linkText;
        this.textContainer = textContainer;
        this.titleText = titleText;
    }

    @NonNull
    public static FeedbackCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing whatever component DataBindingUtil
        // holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeedbackCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates feedback_card into root, attaching it only when attachToRoot is true, and
        // returns the binding for it as this type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.feedback_card, root, attachToRoot, component);
    }
}
