/*
 * Declares one method that sets TransactionHistoryActivity's injected fields.
 */
package com.raltevo.android.vhbuildertools.history;

import com.telmebex.vaapp.legacy.screens.transactionHistory.TransactionHistoryActivity;

/**
 * Injection contract for TransactionHistoryActivity, which the activity component implements.
 */
public interface TransactionHistoryComponent {
    /**
     * The activity's injected fields hold values only after this has run.
     */
    void inject(TransactionHistoryActivity transactionHistoryActivity);
}
