// Stand-in (session-recording SDK core, not served): the activity callbacks that the recorder hands to its
// parts, with the activity's screen key.
package com.soltefen.mobile.capture;

import android.app.Activity;

public interface LifecycleCallbacks {
    interface ActivityCallbacks {
        void onActivityCreated(Object source, Activity activity, String activityKey);

        void onActivityStarted(Object source, Activity activity, String activityKey);

        void onActivityResumed(Object source, Activity activity, String activityKey);

        void onActivityAppear(Object source, Activity activity, String activityKey);
    }
}
