/*
 * One row per history entry, whose position within its date group forms the ListItem argument
 * "trans_$index".
 */
package com.raltevo.android.vhbuildertools.history

import com.raltevo.android.vhbuildertools.flightfilter.ListItem

data class TransactionDetails(
    val index: Int,
    val backgroundColor: Int,
    val description: String,
    val points: String,
    val credits: String,
): ListItem("trans_$index")
