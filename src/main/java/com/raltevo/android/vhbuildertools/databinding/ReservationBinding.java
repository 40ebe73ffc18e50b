/*
 * Declares the abstract holder for the reservation screen's views: an app bar, a toolbar, a
 * ViewPager2 for pages, a progress bar and the root container. A concrete subclass such as
 * MenuPdfActivityBinding resolves these views and passes them in; it declares no bindable
 * variables.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ReservationBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ViewPager2 pdfViewPager;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout reservationContainer;
    @NonNull
    public final Toolbar reservationToolbar;

    /**
     * The five views are set once here and are final; callers can use them directly as soon as
     * construction ends.
     */
    protected ReservationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ViewPager2 pdfViewPager, ProgressBar progressBar, LinearLayout reservationContainer, Toolbar reservationToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.pdfViewPager = pdfViewPager;
        this.progressBar = progressBar;
        this.reservationContainer = reservationContainer;
        this.reservationToolbar = reservationToolbar;
    }
}
