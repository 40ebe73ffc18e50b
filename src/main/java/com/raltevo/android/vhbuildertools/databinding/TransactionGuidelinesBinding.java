/*
 * Declares a bindable TransactionDetails view model for a layout with left and right guidelines,
 * and inflates that layout through ViewDataBinding.inflateInternal with
 * LayoutIds.transactionGuidelines. Subclasses implement setViewModel; the constructor stores the
 * two guidelines and forwards the rest to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.history.TransactionDetails;
import com.raltevo.android.vhbuildertools.LayoutIds;

public abstract class TransactionGuidelinesBinding extends ViewDataBinding {
    @NonNull
    public final Guideline transactionLeftGuideline;
    @NonNull
    public final Guideline transactionRightGuideline;
    /**
     * Null until a subclass assigns it; protected so subclasses can read it.
     */
    @Bindable
    protected TransactionDetails viewModel;

    public abstract void setViewModel(@Nullable TransactionDetails historyTransactionDetailsViewModel);

    protected TransactionGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline transactionLeftGuideline, Guideline transactionRightGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionLeftGuideline = transactionLeftGuideline;
        this.transactionRightGuideline = transactionRightGuideline;
    }

    /**
     * Uses DataBindingUtil's default binding component; root may be null.
     */
    @NonNull
    public static TransactionGuidelinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that casts the inflated binding to this class, so the binding that
     * belongs to the layout must be this class or a subclass of it.
     */
    @Deprecated
    @NonNull
    public static TransactionGuidelinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TransactionGuidelinesBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.transactionGuidelines, root, attachToRoot, component);
    }
}
