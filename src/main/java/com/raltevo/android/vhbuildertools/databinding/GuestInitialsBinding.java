/*
 * Abstract binding whose one exposed view, a GuestRoundLabelView, comes from the subclass
 * constructor and is kept in the final guestInitials field.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.GuestRoundLabelView;

public abstract class GuestInitialsBinding extends ViewDataBinding {

    @NonNull
    public final GuestRoundLabelView guestInitials;

    protected GuestInitialsBinding(Object _bindingComponent, View _root, int _localFieldCount, GuestRoundLabelView ssrGuestInitials) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guestInitials = ssrGuestInitials;
    }
}
