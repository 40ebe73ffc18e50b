package com.raltevo.android.vhbuildertools.customerprofile

/**
 * The customer profile service's Retrofit API, built by ServiceModule.provideCustomerProfileApi on
 * the shared Retrofit. No caller in the app runs an endpoint of it, so it declares none.
 */
interface CustomerProfileApi
