/*
 * Abstract binding base for a layout whose only exposed view is a FeedbackView, kept as a final
 * public field; it declares no bindable variables, leaving all binding logic to subclasses.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.views.feedback.FeedbackView;

public abstract class FeedbackCardBinding3 extends ViewDataBinding {
    @NonNull
    public final FeedbackView feedbackCardView;

    protected FeedbackCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , FeedbackView feedbackCardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackCardView = feedbackCardView;
    }
}
