/*
 * Empty final class with no fields, methods or behavior.
 */
package com.raltevo.android.vhbuildertools.attestation;

public final class MigrationStub {
}
