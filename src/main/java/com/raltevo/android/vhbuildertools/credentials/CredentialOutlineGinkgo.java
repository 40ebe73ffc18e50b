/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.raltevo.android.vhbuildertools.credentials;

public final class CredentialOutlineGinkgo {
}
