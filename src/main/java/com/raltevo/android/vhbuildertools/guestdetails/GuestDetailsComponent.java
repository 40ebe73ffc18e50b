/*
 * Declares the single method that fills a GuestDetailsActivity's injected fields from its
 * implementer.
 */
package com.raltevo.android.vhbuildertools.guestdetails;

import com.telmebex.vaapp.screen.guestDetails.GuestDetailsActivity;

/**
 * Injection contract for GuestDetailsActivity (GuestDetailsHiltBase asks its component for it).
 */
public interface GuestDetailsComponent {
    void injectGuestDetails(GuestDetailsActivity activity);
}
