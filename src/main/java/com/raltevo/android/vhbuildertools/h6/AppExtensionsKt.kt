package com.raltevo.android.vhbuildertools.h6

/**
 * Returns the instance of the FirebaseApp instance
 * @see [FirebaseApp.getInstance]
 */
fun AppNamespace.getDefaultApp(): FirebaseApp = FirebaseApp.getInstance()
