/*
 * Holds the views of a specials section (a list, a see-all card button and a title) plus two
 * bindable values, a title string and a click listener, for a subclass to bind. The constructor
 * only passes the root and field count to ViewDataBinding and stores the three view references.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSpecialsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeSpecialsList;
    @NonNull
    public final com.telmebex.vaapp.legacy.common.views.CardButton homeSpecialsSeeAll;
    @NonNull
    public final android.widget.TextView homeSpecialsTitle;
    // variables
    @Bindable
    protected String mTitleText;
    @Bindable
    protected View.OnClickListener mSeeAllClickListener;

    protected HomeSpecialsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final androidx.recyclerview.widget.RecyclerView homeSpecialsList
            , final com.telmebex.vaapp.legacy.common.views.CardButton homeSpecialsSeeAll
            , final android.widget.TextView homeSpecialsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeSpecialsList= homeSpecialsList;
        this.homeSpecialsSeeAll= homeSpecialsSeeAll;
        this.homeSpecialsTitle= homeSpecialsTitle;
    }
}
