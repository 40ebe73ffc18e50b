// Stand-in (session-recording SDK core, not served): answers whether the app holds a permission.
package com.soltefen.mobile.permissions;

public interface PermissionManager {
    boolean hasPermission(String permission);
}
