package com.raltevo.android.vhbuildertools.attestation;

import android.net.Uri;

/**
 * Stand-in for the MFA sign-in SDK's data-center white-list, which the tree names and does not hold: the
 * hosts of the tree's DataCenter base URLs.
 */
public final class DCWhitelist {

    public boolean contains(String host) {
        for (DataCenter dataCenter : DataCenter.values()) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(dataCenter.getBaseUrl()).getHost())) {
                return true;
            }
        }
        return false;
    }
}
