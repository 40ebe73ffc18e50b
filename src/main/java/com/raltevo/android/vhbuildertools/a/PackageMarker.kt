package com.raltevo.android.vhbuildertools.a

/**
 * Empty marker class for this package.
 */
internal class PackageMarker
