/*
 * Abstract binding base with seven bindable variables, two bound TextViews and an abstract setter
 * for each variable. The variables are four strings (body, header, hint and label), two drawables
 * and a nullable Integer badge count. A concrete subclass decides how these values reach the
 * views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PassengerDetailsInfoBinding extends ViewDataBinding {

    @Bindable
    protected String bodyText;

    @Bindable
    protected Drawable icon;

    @Bindable
    protected String headerText;

    @Bindable
    protected Drawable headerIcon;

    @Bindable
    protected String hint;

    /**
     * Boxed as an Integer so that null can be passed, which an int could not hold.
     */
    @Bindable
    protected Integer badgeCount;

    @Bindable
    protected String label;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView titleView;

    /**
     * The body view comes first and the title view second; the int goes to ViewDataBinding as the
     * observed field count.
     */
    protected PassengerDetailsInfoBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.bodyView = textView;
        this.titleView = textView2;
    }

    public abstract void setBadgeCount(@Nullable Integer num);

    public abstract void setBodyText(@Nullable String str);

    public abstract void setHeaderIcon(@Nullable Drawable drawable);

    public abstract void setHeaderText(@Nullable String str);

    public abstract void setHint(@Nullable String str);

    public abstract void setIcon(@Nullable Drawable drawable);

    public abstract void setLabel(@Nullable String str);
}
