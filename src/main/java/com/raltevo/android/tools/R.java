package com.raltevo.android.tools;

public final class R {
    private R() {
    }
}
