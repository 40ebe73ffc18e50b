/*
 * A code and name pair that Gson serializes and Room stores as two nullable columns.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

data class CodeNamePair(
    @SerializedName("code")
    @ColumnInfo(name = "code")
    val code: String?,
    @SerializedName("name")
    @ColumnInfo(name = "name")
    val name: String?
)
