/*
 * Response envelope whose payload sits under "data"; null when absent.
 */
package com.raltevo.android.vhbuildertools.model2

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @field:SerializedName("data")
    val data: T? = null
)
