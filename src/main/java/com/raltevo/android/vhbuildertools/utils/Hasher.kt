/*
 * Adds a String extension returning Sha256Hasher's lowercase hex SHA-256 digest of the receiver.
 */
package com.raltevo.android.vhbuildertools.utils

fun String.sha256(): String = Sha256Hasher.hash(this)
