/*
 * Response subclass carrying only a nullable keyRotationStatus string.
 */
package com.teltatec.pingidsdkv2.communication.beans

class MobileConfirmationResponse(val keyRotationStatus:String? ) : Response()
