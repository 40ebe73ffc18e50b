/*
 * Holds the views of a tabbed screen layout: a toolbar, a tab strip, a pager, content and
 * container areas, and two text views. It also declares bindable variables for a state item,
 * loading and selected flags, a title, an icon and a click listener. The constructor only stores
 * views passed in by a subclass; binding logic is left to subclasses.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView ancillaryAddedText;
    /**
     * The bindable variables are only declared here; no code in this class reads or writes them.
     */
    @Bindable
    protected ListItem.ParentSizeMessageItem viewState;
    @Bindable
    protected boolean isLoading;
    @Bindable
    protected boolean isSelected;
    @NonNull
    public final TextView tabBanner;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final LinearLayout tabContent;
    @NonNull
    public final ViewPager tabPager;
    @NonNull
    public final TabLayout tabTabs;
    @NonNull
    public final Toolbar tabToolbar;
    @Bindable
    protected String title;
    @Bindable
    protected Drawable icon;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The ancillaryAddedAnimation argument is stored in ancillaryAddedText. Every view field is
     * final and set only here.
     */
    protected TabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ancillaryAddedAnimation, TextView tabBanner, FrameLayout tabContainer, LinearLayout tabContent, ViewPager tabPager, TabLayout tabTabs, Toolbar tabToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ancillaryAddedText = ancillaryAddedAnimation;
        this.tabBanner = tabBanner;
        this.tabContainer = tabContainer;
        this.tabContent = tabContent;
        this.tabPager = tabPager;
        this.tabTabs = tabTabs;
        this.tabToolbar = tabToolbar;
    }
}
