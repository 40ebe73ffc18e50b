/*
 * Empty base class for parsed replies; PairingResponse extends it.
 */
package com.teltatec.pingidsdkv2.communication.beans;

public abstract class Response {
}
