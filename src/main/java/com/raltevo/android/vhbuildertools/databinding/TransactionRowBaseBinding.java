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
import com.raltevo.android.vhbuildertools.injection.LayoutIds;

/**
 * Base binding for the transaction_history_activity_row_trans layout, bound to a
 * TransactionDetails through setViewModel; TransactionHistoryActivityRowTransBinding binds its views.
 */
public abstract class TransactionRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final Guideline transactionRowStartGuideline;

    @NonNull
    public final Guideline transactionRowEndGuideline;

    @Bindable
    protected TransactionDetails item;

    protected TransactionRowBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                        Guideline transactionRowStartGuideline, Guideline transactionRowEndGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.transactionRowStartGuideline = transactionRowStartGuideline;
        this.transactionRowEndGuideline = transactionRowEndGuideline;
    }

    public abstract void setViewModel(@Nullable TransactionDetails viewModel);

    @NonNull
    public static TransactionRowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionRowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.transaction_history_activity_row_trans, root, attachToRoot, component);
    }
}
