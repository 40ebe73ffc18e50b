// Stand-in (session-recording SDK core, not served): asks for and checks a runtime permission; its
// implementations log through the factory's logger.
package com.soltefen.mobile.viewelement;

import com.soltefen.mobile.logging.Logger;

public interface PermissionChecker {
    boolean requestPermission(String permission);

    boolean isPermissionGranted(String permission);

    default Logger getLogger() {
        return PermissionCheckerFactory.LOG;
    }
}
