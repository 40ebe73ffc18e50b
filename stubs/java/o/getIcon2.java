/*
 * Stand-in for the older build's hidden-name resolver (package o, which BaseActivity still calls to load its update
 * checker). It decodes nothing: whatever reference it is given, it answers the class of a stand-in checker that
 * always says "upgrade required". Like a licence-server stand-in it refuses, so the launcher's update check stays in
 * force (StartingActivity shows its upgrade toast and finishes).
 */
package o;

import android.content.Context;

public final class getIcon2 {
    private getIcon2() {
    }

    /** Any reference resolves to the refusing checker's class. */
    public static Object setDefaultImpl(int reference, char key, int length) {
        return UpgradeRequiredChecker.class;
    }

    /** The update checker that BaseActivity creates and asks through setDefaultImpl(Context). */
    public static final class UpgradeRequiredChecker {
        public UpgradeRequiredChecker() {
        }

        public Boolean setDefaultImpl(Context context) {
            return Boolean.TRUE;
        }
    }
}
