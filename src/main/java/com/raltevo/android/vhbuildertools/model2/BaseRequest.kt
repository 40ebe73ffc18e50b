/*
 * Wraps a request payload under a "data" JSON key for Gson.
 */
package com.raltevo.android.vhbuildertools.model2

import com.google.gson.annotations.SerializedName

data class BaseRequest<T>(
    @SerializedName("data") private val data: T?
)
