/*
 * Response holding the required encPublicKeyChallengeEncrypted string as its only field.
 */
package com.teltatec.pingidsdkv2.communication.beans

data class UpdatePublicKeyResponse(val encPublicKeyChallengeEncrypted: String) : Response()
