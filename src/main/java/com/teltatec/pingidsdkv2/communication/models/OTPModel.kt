/*
 * Carries an OTP secret and its windowStepSize, both unset initially.
 */
package com.teltatec.pingidsdkv2.communication.models

class OTPModel {
    var secret: String? = null
    var windowStepSize: Int = 0
}
