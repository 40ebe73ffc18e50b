/*
 * Builds a CallingAppInfo from the caller's package name, signing info and origin string, passed
 * to the constructor in that order.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.content.pm.SigningInfo;
import android.service.credentials.CallingAppInfo;

public final class CallingAppInfoFactory {
    public static CallingAppInfo createCallingAppInfo(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }
}
