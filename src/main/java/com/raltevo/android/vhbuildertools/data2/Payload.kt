package com.raltevo.android.vhbuildertools.data2

/**
 * Abstract class representing a payload.
 *
 * This class serves as a base for all payload types.
 */
abstract class Payload
