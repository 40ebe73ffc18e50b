/*
 * Empty interface that declares no members for implementers to provide.
 */
package com.raltevo.android.vhbuildertools.resources

interface ScaleListener {

}
