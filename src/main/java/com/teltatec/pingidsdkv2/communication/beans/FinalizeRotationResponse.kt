/*
 * Response subclass that adds no fields of its own.
 */
package com.teltatec.pingidsdkv2.communication.beans

class FinalizeRotationResponse : Response()
