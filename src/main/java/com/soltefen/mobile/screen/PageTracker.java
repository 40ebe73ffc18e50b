/*
 * Tracks per-page metric holders across activity, fragment and screen lifecycle callbacks, and
 * emits PageUnload events when pages go away. Activities are keyed by their hashCode, while
 * fragments and screens are keyed by name; each holder is a PageMetrics created when the page is
 * first seen. When an activity stops, its holder and every fragment holder gathered since the
 * previous stop are packed into one event. A screen's holder is sent and dropped on
 * onScreenUnload. After onDisabled, every tracking callback returns at once.
 */
package com.soltefen.mobile.screen;

import android.app.Activity;
import android.text.TextUtils;

import com.soltefen.mobile.capture.LifecycleCallbacks;
import com.soltefen.mobile.capture2.ClassNames;
import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventSink;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

public class PageTracker implements LifecycleCallbacks.ActivityCallbacks, LifecycleCallbacks.ScreenCallbacks, LifecycleCallbacks.FragmentCallbacks, LifecycleCallbacks.ScreenLoadCallbacks, LifecycleCallbacks.ServiceCallbacks {
        public static final Logger logger = LogFactory.getLogger(PageTracker.class);

        /**
         * Keyed by Activity.hashCode, so the same instance must reach created or started and then
         * stopped for its holder to be found and removed.
         */
        public final Map<Integer, PageMetrics> activityStates = new HashMap<>();
        /**
         * Not per activity: this map collects every fragment tracked since the last
         * onActivityStopped, which hands the whole map to that activity's event.
         */
        public Map<String, PageMetrics> fragmentStates = new HashMap<>();
        public Map<String, PageMetrics> screenStates = new HashMap<>();
        public final EventSink eventDispatcher;

        /**
         * Cleared by onDisabled and checked first by each tracking callback; volatile makes the
         * change visible to callbacks running on other threads.
         */
        public volatile boolean enabled = true;

        public PageTracker(EventSink eds) {
            eventDispatcher = eds;
        }

        @Override
        public void onServiceRegistered(ServiceRegistry serviceRegistry) {

        }

        @Override
        public void onReset() {

        }

        @Override
        public void onActivityDestroyed(Object source, Activity activity, String activityName) {

        }

        @Override
        public void onActivityPaused(Object source, Activity activity, String activityName) {
            if (!enabled) {
                return;
            }
            // Found only if the same activity was created or started while tracking was enabled;
            // otherwise this only logs a warning.
            PageMetrics ps = activityStates.get(activity.hashCode());
            if (ps != null) {
                ps.getLoadAggregator().getNetCounter();
            } else {
                logger.log('w', "onActivityPaused: Activity '%s' not found", activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onActivityCreated(Object source, Activity activity, String activityName) {
            if (!enabled) {
                return;
            }
            trackActivity(activity);
        }

        @Override
        public void onActivityStopped(Object source, Activity activity, String activityName) {
            if (!enabled) {
                return;
            }
            // The activity's holder is removed and the fragment map is swapped for a fresh one
            // before the event is built, so later fragments start a new group even when no event
            // is sent.
            PageMetrics ps = activityStates.remove(activity.hashCode());
            Map<String, PageMetrics> fragmentsOfThisActivity = fragmentStates;
            fragmentStates = new HashMap<>();
            // A warning is logged only when there is neither an activity holder nor any fragment
            // holder; if either exists, one PageUnload event carries whatever was found.
            if (ps == null && CollectionUtils.isMapEmpty(fragmentsOfThisActivity)) {
                logger.log('w', "onActivityStopped: Activity '%s' not found", activity.getClass().getSimpleName());
            } else {
                final Class<?> sourceClass = activity.getClass();
                final String eventName = ClassNames.getDisplayName(activity);
                final Event e = new Event("PageUnload");
                e.sourceClass = sourceClass;
                e.displayName = eventName;
                if (ps != null) {
                    ps.getLoadAggregator().getNetCounter();
                    e.attributes.put("PageUnloadMetrics", ps);
                }
                if (!CollectionUtils.isMapEmpty(fragmentsOfThisActivity)) {
                    e.attributes.put("PageUnloadFragmentsMetrics", fragmentsOfThisActivity);
                }
                eventDispatcher.send(EventSink.EventType.PageUnload, e);
            }
        }

        @Override
        public void onActivityStarted(Object source, Activity activity, String activityName) {
            if (!enabled) {
                return;
            }
            PageMetrics ps = activityStates.get(activity.hashCode());
            // Re-creates the holder after onActivityStopped removed it, so an activity coming back
            // from stopped gets a fresh PageMetrics instead of its old counters.
            if (ps == null) {
                trackActivity(activity);
            }
        }

        /**
         * Replaces any holder already stored for the same hash code.
         */
        public final void trackActivity(Activity activity) {
            PageMetrics ps = new PageMetrics();
            ps.loadAggregator.avgFrame();
            final int activityHashCode = activity.hashCode();
            activityStates.put(activityHashCode, ps);
        }

        @Override
        public void onScreenLoaded(String screenName) {
            if (!enabled) {
                return;
            }
            if (!TextUtils.isEmpty(screenName)) {
                PageMetrics ps = screenStates.get(screenName);
                // A holder from onScreenLoadBegin is kept; a screen loaded without a begin gets a
                // new holder and a warning.
                if (ps != null) {
                    ps.getScreenAggregator().getNetCounter();
                    ps.getLoadAggregator().avgFrame();
                    logger.log('i', "onScreenLoaded: Screen '%s'", screenName);
                } else {
                    ps = new PageMetrics();
                    ps.screenAggregator.avgFrame();
                    screenStates.put(screenName, ps);
                    logger.log('w', "onScreenLoaded: Screen '%s' not found", screenName);
                }
            }
        }

        @Override
        public void onScreenEvent(String screenName, Event e) {

        }

        @Override
        public void onDisabled() {
            enabled = false;
        }

        @Override
        public void onScreenUnload(String screenName) {
            if (!enabled) {
                return;
            }
            // Empty or null names are ignored. An unknown name only logs, and a known one is sent
            // and then removed, so a second unload of the same name warns.
            if (!TextUtils.isEmpty(screenName)) {
                PageMetrics ps = screenStates.get(screenName);
                if (ps != null) {
                    ps.getLoadAggregator().getNetCounter();
                    eventDispatcher.send(EventSink.EventType.PageUnload, Event.forScreen(screenName, ps));
                    screenStates.remove(screenName);
                    logger.log('i', "onScreenUnload: Screen '%s'", screenName);
                } else {
                    logger.log('w', "onScreenUnload: Screen '%s' not found", screenName);
                }
            }
        }

        @Override
        public void onFragmentCreated(String fragmentName) {
            if (!enabled) {
                return;
            }
            PageMetrics ps = fragmentStates.get(fragmentName);
            // Creates a holder only when none exists, while onFragmentStart always replaces it, so
            // a start after a create resets the fragment's holder.
            if (ps == null) {
                trackFragment(fragmentName);
            }
        }

        @Override
        public void onScreenLoadBegin(String screenName) {
            if (!enabled) {
                return;
            }
            if (!TextUtils.isEmpty(screenName)) {
                // Starts a fresh holder even if the screen is already tracked, discarding its
                // earlier metrics.
                PageMetrics ps = new PageMetrics();
                ps.loadAggregator.avgFrame();
                screenStates.put(screenName, ps);
                logger.log('i', "onScreenLoadBegin: Screen '%s'", screenName);
            }
        }

        @Override
        public void onActivityAppear(Object source, Activity activity, String activityName) {
            // Unlike the tracking callbacks, this one ignores the enabled flag and only logs.
            logger.log('d', "onActivityAppear:'%s'", activityName);
        }

        @Override
        public void onFragmentStart(String fragmentName) {
            if (!enabled) {
                return;
            }
            trackFragment(fragmentName);
        }

        @Override
        public void onActivityResumed(Object source, Activity activity, String activityName) {
            if (!enabled) {
                return;
            }
            PageMetrics ps = activityStates.get(activity.hashCode());
            if (ps != null) {
                ps.getScreenAggregator().getNetCounter();
                ps.getLoadAggregator().avgFrame();
            } else {
                logger.log('w', "onActivityResumed: Activity '%s' not found", activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onFragmentPaused(String fragmentName, Event e) {
            if (!enabled) {
                return;
            }
            PageMetrics ps = fragmentStates.get(fragmentName);
            if (ps != null) {
                ps.getLoadAggregator().getNetCounter();
            } else {
                logger.log('w', "onFragmentPaused: Fragment '%s' not found", fragmentName);
            }
        }

        @Override
        public void onFragmentAppear(String fragmentName, Event e) {
            if (!enabled) {
                return;
            }
            final PageMetrics ps = fragmentStates.get(fragmentName);
            if (ps != null) {
                ps.getScreenAggregator().getNetCounter();
                ps.getLoadAggregator().avgFrame();
            } else {
                logger.log('w', "onFragmentAppear: Fragment '%s' not found", fragmentName);
            }
        }


        /**
         * Replaces any holder already stored under the same fragment name.
         */
        public final void trackFragment(String fragmentName) {
            PageMetrics ps = new PageMetrics();
            ps.loadAggregator.avgFrame();
            fragmentStates.put(fragmentName, ps);
        }
}
