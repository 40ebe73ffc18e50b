/*
 * Abstract binding that holds the layout's NotificationOnboardingPageView as a public final field,
 * supplied by the concrete subclass through the constructor.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.screen.notificationOnboarding.view.NotificationOnboardingPageView;

public abstract class NotificationPageBinding extends ViewDataBinding {

    @NonNull
    public final NotificationOnboardingPageView pageView;

    protected NotificationPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NotificationOnboardingPageView pageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageView = pageView;
    }

}
