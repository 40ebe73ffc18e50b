/*
 * Interface through which NFS screens hand user actions (calls, navigation, alerts, links, view
 * switches) back to whatever host implements it.
 */
package com.raltevo.android.vhbuildertools.callbacks

import android.net.Uri
import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.nfs.NfsViewType

interface NfsCallbacks {
    fun onCall(number: String, onCompletion: () -> Unit)
    fun onBack()
    fun onAlert(type: NFSPassenger.PassengerType)
    fun onOpenUri(uri: Uri)
    fun onNfsView(nfsViewType: NfsViewType)
}
