/*
 * Request with no fields of its own, with type finalize_rotation and postfix /finalizeRotation;
 * isDatabaseUpdatedOnSuccess returns false.
 */
package com.teltatec.pingidsdkv2.communication.beans

import android.content.Context

class FinalizeRotationRequest(context: Context) : Request(context) {
    override fun getRequestType(): String = "finalize_rotation"

    override fun getServicePostfix(): String = "/finalizeRotation"

    override fun isDatabaseUpdatedOnSuccess(): Boolean = false
}
