/*
 * Declares a public final class with no fields, methods or explicit constructors.
 */
package com.raltevo.android.vhbuildertools.credentials2;

public final class CredentialStub12 {}
