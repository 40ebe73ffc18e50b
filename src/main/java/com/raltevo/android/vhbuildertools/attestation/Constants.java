/*
 * Final class that declares no members, so it holds no constants.
 */
package com.raltevo.android.vhbuildertools.attestation;

public final class Constants {
}
