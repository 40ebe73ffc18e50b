// Stand-in (session-recording SDK core, not served): the activity, fragment and screen callbacks that the
// recorder hands to its parts, with the activity's screen key. A part takes the ones it needs.
package com.soltefen.mobile.capture;

import android.app.Activity;

import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.viewelement.ServiceRegistry;

public interface LifecycleCallbacks {
    interface ActivityCallbacks {
        void onActivityCreated(Object source, Activity activity, String activityKey);

        void onActivityStarted(Object source, Activity activity, String activityKey);

        void onActivityResumed(Object source, Activity activity, String activityKey);

        void onActivityAppear(Object source, Activity activity, String activityKey);

        default void onActivityPaused(Object source, Activity activity, String activityKey) {
        }

        default void onActivityStopped(Object source, Activity activity, String activityKey) {
        }

        default void onActivityDestroyed(Object source, Activity activity, String activityKey) {
        }
    }

    interface FragmentCallbacks {
        void onFragmentCreated(String fragmentName);

        void onFragmentStart(String fragmentName);

        void onFragmentAppear(String fragmentName, Event e);

        void onFragmentPaused(String fragmentName, Event e);
    }

    interface ScreenCallbacks {
        void onScreenLoaded(String screenName);

        void onScreenEvent(String screenName, Event e);

        void onScreenUnload(String screenName);
    }

    interface ScreenLoadCallbacks {
        void onScreenLoadBegin(String screenName);
    }

    interface ServiceCallbacks {
        void onServiceRegistered(ServiceRegistry serviceRegistry);

        void onReset();

        void onDisabled();
    }
}
