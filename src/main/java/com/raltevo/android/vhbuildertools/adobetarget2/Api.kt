package com.raltevo.android.vhbuildertools.adobetarget2

import com.google.gson.annotations.SerializedName as c

/**
 * Api
 *
 * @property enabled Whether the api is enabled
 * @property apiName Api name
 * @property code Code
 * @property provider Provider
 */
data class Api(
    @c("enabled")
    val enabled: Boolean,
    @c("apiName")
    val apiName: String,
    @c("code")
    val code: String,
    @c("provider")
    val provider: String
)
