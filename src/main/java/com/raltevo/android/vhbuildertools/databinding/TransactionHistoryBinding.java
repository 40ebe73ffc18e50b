/*
 * Holds the views of a transaction history screen: a toolbar, a loading overlay with its
 * description text, a content layout, two header guidelines and a recycler view for the table. The
 * class binds no variables, and its constructor only stores the views a concrete subclass passes
 * in.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransactionHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout historyContent;
    @NonNull
    public final RelativeLayout historyLoading;
    @NonNull
    public final TextView historyLoadingDescription;
    @NonNull
    public final Guideline transactionHeaderLeftGuideline;
    @NonNull
    public final Guideline transactionHeaderRightGuideline;
    @NonNull
    public final LinearLayout transactionHistory;
    @NonNull
    public final RecyclerView transactionTable;
    @NonNull
    public final Toolbar velocityTransToolbar;

    /**
     * Argument order decides which view lands in which field: the first linear layout becomes
     * historyContent and the second transactionHistory, and the first guideline is the left one.
     */
    protected TransactionHistoryBinding(Object obj, View view, int i, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, Guideline guideline, Guideline guideline2, LinearLayout linearLayout2, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, i);
        this.historyContent = linearLayout;
        this.historyLoading = relativeLayout;
        this.historyLoadingDescription = textView;
        this.transactionHeaderLeftGuideline = guideline;
        this.transactionHeaderRightGuideline = guideline2;
        this.transactionHistory = linearLayout2;
        this.transactionTable = recyclerView;
        this.velocityTransToolbar = toolbar;
    }
}
