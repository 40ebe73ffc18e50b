package com.raltevo.android.vhbuildertools.h6

import com.google.firebase.FirebaseApp

/**
 * Returns the instance of the FirebaseApp instance
 * @see [FirebaseApp.getInstance]
 */
fun AppNamespace.getDefaultApp(): FirebaseApp = FirebaseApp.getInstance()
