/*
 * Holds an amount and its currency. It is stored as Room columns, and Gson reads the amount from
 * either a "value" or an "amount" key.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

data class Price(
    @ColumnInfo(name = "value") @SerializedName("value", alternate = ["amount"]) val value: Float,
    @ColumnInfo(name = "currency") @SerializedName("currency") val currency: String
)
