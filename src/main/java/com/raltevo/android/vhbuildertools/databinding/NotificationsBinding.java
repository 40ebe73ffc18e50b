/*
 * Abstract binding base for a notifications layout that keeps one ViewPager2, supplied by a
 * subclass constructor as notificationsViewPager and exposed as the public final
 * notificationsPager field.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class NotificationsBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 notificationsPager;

    protected NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 notificationsViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsPager = notificationsViewPager;
    }
}
