/*
 * Public singleton ShowFailure whose reason is the plain string Conflict.
 */
package com.raltevo.android.vhbuildertools.presentation2

object ConflictFailure : ShowFailure("Conflict")
