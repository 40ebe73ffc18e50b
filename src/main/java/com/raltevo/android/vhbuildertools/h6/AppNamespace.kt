package com.raltevo.android.vhbuildertools.h6

// Receiver for app-level extension functions such as getDefaultApp
object AppNamespace
