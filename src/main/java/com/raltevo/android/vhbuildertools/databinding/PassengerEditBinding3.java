/*
 * Abstract base that exposes the passenger-edit screen's views as public final, non-null fields:
 * container frame, view pager, progress bar, save button, tab layout and toolbar. It declares no
 * bindable variables. The concrete binding finds the views and passes them into the constructor in
 * parameter order, and callers then reach them directly through these fields.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telmebex.vaapp.legacy.common.views.CardButton;

public abstract class PassengerEditBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout passengerEditContainer;

    @NonNull
    public final ViewPager passengerEditPager;

    @NonNull
    public final ProgressBar passengerEditProgress;

    @NonNull
    public final CardButton passengerEditSave;

    @NonNull
    public final TabLayout passengerEditTabs;

    @NonNull
    public final Toolbar passengerEditToolbar;

    /**
     * Arguments are stored as given and paired with fields by position, so a caller that swaps two
     * same-typed arguments silently swaps the fields; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected PassengerEditBinding3(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, ViewPager viewPager, ProgressBar progressBar, CardButton cardButton, TabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.passengerEditContainer = frameLayout;
        this.passengerEditPager = viewPager;
        this.passengerEditProgress = progressBar;
        this.passengerEditSave = cardButton;
        this.passengerEditTabs = tabLayout;
        this.passengerEditToolbar = toolbar;
    }
}
