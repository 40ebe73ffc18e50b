/*
 * Empty interface that AncillaryOfferRepository implements; it declares no members.
 */
package com.raltevo.android.vhbuildertools.ancillaryoffer

interface AncillaryOfferSource {
}
