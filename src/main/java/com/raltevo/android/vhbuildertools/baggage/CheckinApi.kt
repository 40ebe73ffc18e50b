package com.raltevo.android.vhbuildertools.baggage

/**
 * The check-in service's Retrofit API, built by ServiceModule.provideCheckinApi on the shared
 * Retrofit. No caller in the app runs an endpoint of it, so it declares none.
 */
interface CheckinApi
