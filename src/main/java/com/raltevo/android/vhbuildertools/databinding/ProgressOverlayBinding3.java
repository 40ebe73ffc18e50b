package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract base that holds the overlay's LottieAnimationView and a bindable in-progress flag.
 * ProgressOverlayBinding implements setInProgress by storing the flag and requesting a rebind.
 */
public abstract class ProgressOverlayBinding3 extends ViewDataBinding {

    @Bindable
    protected boolean mInProgress;
    @NonNull
    public final LottieAnimationView progressOverlay;

    protected ProgressOverlayBinding3(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView progressOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressOverlay = progressOverlay;
    }

    public abstract void setInProgress(boolean InProgress);

}
