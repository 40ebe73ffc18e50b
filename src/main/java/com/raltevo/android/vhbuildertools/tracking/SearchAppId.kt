/*
 * Holds three fixed app identifier strings, one per search variant, exposed through getValue.
 */
package com.raltevo.android.vhbuildertools.tracking

enum class SearchAppId(private val value: String) {
    SEARCH_NFS("vaa-searchNFS-app-android"),
    SEARCH_NAV_NFS("vaa-searchNFSnav-app-android"),
    SEARCH_MLP_NFS("vaa-searchNFSMlp-app-android");

    fun getValue(): String {
        return value
    }
}
