/*
 * Keeps the user-set screen name and a timestamped history of earlier screens, and drives screen
 * begin and end on the ScreenManager. scheduleStartScreen checks and debounces a name, then queues
 * startScreen on the task scheduler. startScreen records the outgoing name in history, ends it,
 * begins the new one and sends a StartScreenName event. Creating an activity clears the user name
 * unless the activity is excluded or native screens are disabled. ScreenNamesState takes a
 * snapshot of the user, fragment and activity names and decides which one names the screen.
 */
package com.soltefen.mobile.screen;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.capture.LifecycleCallbacks;
import com.soltefen.mobile.capture.ScreenManager;
import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.capture2.ObjectUtils;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.data.ConfigEntry;
import com.soltefen.mobile.dispatch.ConfigSource;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.events.EventSink;
import com.soltefen.mobile.events.ScreenVisit;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.tasks.TaskScheduler;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.viewelement.AppState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public class ScreenNameTracker implements LifecycleCallbacks.ActivityCallbacks, ConfigListener {

    public static final Logger logger = LogFactory.getLogger(ScreenNameTracker.class);

    public static final int maxScreenNameLength = 250;
    public static final long renderDelayOffsetMs = 50L;
    public static final long startScreenDebounceMs = 200; // minimal interval between startScreen calls for the same screen while native screens are disabled

    public final EventSink eventDispatcher;
    public final AppState appState;
    public final TaskScheduler scheduler;
    public final ScreenManager navigationListener;
    public String userScreenName;
    /**
     * findPreviousScreen replaces this list as a whole, so callers must read the field each time
     * rather than keep a reference; both the old and new lists are synchronized wrappers.
     */
    public List<ScreenVisit> screenHistory;
    /**
     * Used until the first onConfig, which sets the configured delay plus the 50 ms offset (700 +
     * 50 = 750 by default).
     */
    public long screenRenderTimeDelayMs = 750L;
    public long lastScreenLoadTimeMillis; // records the last time when startScreen was called
    public final boolean nativeScreensDisabled;
    /**
     * Not final: onConfig swaps in a new set whenever the config lists any screens.
     */
    public Collection<String> excludedScreens;
    public final boolean discardAllNativeScreens;
    public final boolean useMultipleFragmentsForExclusion;

    public ScreenNameTracker(EventSink dispatcher,
                             AppState appState,
                             TaskScheduler scheduler,
                             boolean disableNativeScreens,
                             ConfigSource config,
                             ScreenManager navigationListener) {
        this.eventDispatcher = dispatcher;
        this.appState = appState;
        this.scheduler = scheduler;
        this.navigationListener = navigationListener;
        screenHistory = Collections.synchronizedList(new ArrayList<>());
        nativeScreensDisabled = disableNativeScreens;
        // A null from config becomes an empty set, and the values are copied into a HashSet, so
        // lookups do not depend on the collection type the config returns.
        Collection<String> excluded = config.getOrDefault("screensToExclude", Collections.<String>emptyList());
        excluded = (excluded == null) ? Collections.<String>emptySet() : excluded;
        excludedScreens =  new HashSet<>(excluded);
        discardAllNativeScreens = config.getOrDefault("discardAllNativeScreens", Boolean.FALSE);
        useMultipleFragmentsForExclusion = config.getOrDefault("useMultipleFragmentsForExclusion", Boolean.FALSE);
    }

    @Override
    public void onActivityAppear(Object source, Activity activity, String activityKey) {
    }

    @Override
    public void onActivityResumed(Object source, Activity activity, String activityKey) {
    }

    public ScreenNamesState createState() {
        return new ScreenNamesState(getUserScreenName(), appState.getFragmentNodes(), appState.getActivityName());
    }

    public final String lastAppearedScreenName() {
        return !screenHistory.isEmpty() ? screenHistory.get(screenHistory.size() - 1).getName() : null;
    }

    @Override
    public void onActivityCreated(Object source, Activity activity, String name) {
        // When native screens are disabled or the app is paused, the user name is left as is;
        // otherwise a non-excluded activity clears it, so a fresh ScreenNamesState falls back to
        // fragment or activity names.
        if (isNativeScreenDiscarded()) return;
        if (appState.isPaused()) return;
        if (!isExcluded(name)) {
            resetUserScreenName();
        } else if (userScreenName != null) {
            logger.log('d', "Received activity load event for screen %s, avoid resetting user configured screen %s as activity discarded by exclusion configuration", name, userScreenName);
        }
    }

    @Override
    public void onActivityStarted(Object source, Activity activity, String activityKey) {
    }

    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.NAVIGATION_CONFIG_IDS;
    }

    /**
     * Walks history from newest to oldest, prepending each visit to a new list, and returns the
     * first visit older than screenRenderTimeDelayMs; history is then cut to that visit and
     * everything newer. With a 750 ms delay, visits A at t=0 and B at t=1000, and a call at
     * t=1200, B is 200 ms old (too recent) and A is 1200 ms old, so A is returned and anything
     * before A is dropped. If no visit is old enough, the method returns null and leaves history
     * unchanged.
     */
    public synchronized String findPreviousScreen() {
        final long currentTimeMillis = System.currentTimeMillis();
        //creating a new list to not destroy history prematurely in case of failure to find a previous screen.
        final List<ScreenVisit> tempHistory = Collections.synchronizedList(new ArrayList<ScreenVisit>());
        // A list iterator created at the size starts past the last element, so hasPrevious walks
        // backward.
        final ListIterator<ScreenVisit> iterator = screenHistory.listIterator(historySize());

        while (iterator.hasPrevious()) {
            ScreenVisit visit = iterator.previous();
            tempHistory.add(0, visit);
            if (exceededDelay(currentTimeMillis, visit.getTime())) {
                screenHistory = tempHistory;
                logger.log('d', "retrieving prevScreen %s", visit.getName());
                return visit.getName();
            }
        }
        return null;
    }

    public final int historySize() {
        return screenHistory.size();
    }


    public boolean hasUserScreenName() {
        return !TextUtils.isEmpty(userScreenName);
    }

    @Exposed
    public boolean isNativeScreenDiscarded() {
        return nativeScreensDisabled;
    }

    /**
     * With no current activity, the event is still sent, with a null view and a null source class.
     */
    public final void reportStartScreen() {
        final Activity currentActivity = appState.getCurrentActivity();
        Class<?> activityClazz = null;
        View rootView = null;
        if (currentActivity != null) {
            rootView = ViewUtils.getRootView(currentActivity.getWindow());
            activityClazz = currentActivity.getClass();
        }
        final Event event = new Event("View");
        event.view = rootView;
        event.sourceClass = activityClazz;
        eventDispatcher.send(EventSink.EventType.StartScreenName, event);
    }

     public static void invokeScreenStart(final ScreenNameTracker tracker, final String screenName) {
        tracker.startScreen(screenName);
    }

    /**
     * Ends the current user screen on the manager before clearing the name; unlike startScreen, it
     * does not add the name to history.
     */
    public void clearUserScreen() {
        logger.log('d',"Setting user configured screen %s to null as user called endScreen api explicitly", getUserScreenName());
        navigationListener.endScreen(getUserScreenName());
        resetUserScreenName();
    }

    /**
     * When discardAllNativeScreens is set, every name counts as excluded.
     */
    public final boolean isExcluded(String screenName) {
        return discardAllNativeScreens||excludedScreens.contains(screenName);
    }

    public String getUserScreenName() {
        return userScreenName;
    }

    public final void resetUserScreenName() {
        userScreenName = null;
    }

    /**
     * Names longer than 250 characters are cut to 250. The outgoing name is recorded (skipped if
     * empty) and ended before the field changes, so endScreen gets the previous name, which is
     * null on the first call, and beginScreen gets the new one. The timestamp set here feeds the
     * debounce in scheduleStartScreen.
     */
    public final void startScreen(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            logger.log('s',"Empty screen name is not permitted");
            return;
        }
        if (screenName.length() > maxScreenNameLength) {
            screenName = screenName.substring(0, maxScreenNameLength);
        }
        recordScreen(getUserScreenName());
        //Ends the previous screen
        navigationListener.endScreen(getUserScreenName());
        userScreenName = screenName;
        lastScreenLoadTimeMillis = System.currentTimeMillis();
        navigationListener.beginScreen(screenName); //Begin the current screen
        
        reportStartScreen();
    }

    public final boolean exceededDelay(long currentTimeMillis, long visitTime) {
        return currentTimeMillis - visitTime > screenRenderTimeDelayMs;
    }

    @Override
    public void onConfig(ConfigBundle configBundle) {
        // A missing value gives 700 + 50 = 750 ms, and a configured 1000 gives 1050.
        screenRenderTimeDelayMs = configBundle.getValue("screenRenderTimeDelayMs", 700L) + renderDelayOffsetMs;
        Collection<String> excluded = configBundle.getValue("screensToExclude", Collections.<String>emptySet());
        Collection<String> unmodifiable = new HashSet<>(excluded);
        // An empty or missing list keeps the current exclusions, so onConfig can replace them but
        // cannot clear them.
        if (!unmodifiable.isEmpty()) {
            if (!excludedScreens.isEmpty()) {
                logger.log('w',"Excluded screens %s from configuration are overriding excluded screens from startup settings %s", unmodifiable, excludedScreens);
            }
            excludedScreens = unmodifiable;
        }
    }

    /**
     * Repeating the newest name only refreshes its timestamp, so this method never appends the
     * same name twice in a row; empty names are skipped.
     */
    public synchronized void recordScreen(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            if (!screenName.equals(lastAppearedScreenName())) {
                screenHistory.add(new ScreenVisit(screenName, System.currentTimeMillis()));
            } else {
                screenHistory.get(screenHistory.size() - 1).setTime(System.currentTimeMillis());
            }
        }
    }

    public void scheduleStartScreen(final String screenName, int startDelayMs) {
        if (TextUtils.isEmpty(screenName)) {
            logger.log('s',"Empty screen name is not permitted");
            return;
        }

        // Applies only while native screens are disabled: a repeat of the current user name within
        // 200 ms of the last startScreen is dropped. For example, a repeat at 150 ms is ignored
        // and one at 250 ms is scheduled.
        boolean debounceStartScreen = isNativeScreenDiscarded() && screenName.equals(getUserScreenName()) && (System.currentTimeMillis() - lastScreenLoadTimeMillis < startScreenDebounceMs);
        if (debounceStartScreen) {
            return; //startScreen called within debounce period - so we will discard this call.
        }
        // The delay is checked after the debounce, so a debounced call with a negative delay
        // returns quietly instead of throwing.
        if (startDelayMs < 0) {
            throw new IllegalArgumentException("Start screen delay must be greater or equal to zero");
        }
        // Scheduling failures are logged and swallowed; startScreen then does not run for this
        // name.
        try {
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    invokeScreenStart(ScreenNameTracker.this, screenName);
                }
            }, TaskScheduler.TaskType.StartScreen, true, startDelayMs);
        } catch (Exception e) {
            logger.log('e',"Could not schedule task %s due to exception",e, TaskScheduler.TaskType.StartScreen);
        }
    }


    /**
     * Unlike isExcluded, this also checks the snapshot's user name, fragment stack and activity
     * name.
     */
    public boolean shouldExclude(ScreenNamesState currentState) {
        return discardAllNativeScreens || currentState.isExcluded(excludedScreens, useMultipleFragmentsForExclusion);
    }

    /**
     * Snapshot of the three naming sources; equals and hashCode cover all three, so two snapshots
     * match when the user name, fragment list and activity name all agree.
     */
    public static final class ScreenNamesState {
        /**
         * User configured screen name.
         */
        public final String screenName;

        /**
         * Stack of viewed fragments.
         */
        public List<String> fragmentNames;

        /**
         * Last viewed activity
         */
        public final String activityName;

        public ScreenNamesState(String screenName, List<ConfigEntry> fragments, String activity) {
            this.screenName = screenName;
            // With no fragments, fragmentNames stays null; null entries map to null names.
            if (!CollectionUtils.isEmpty(fragments)) {
                fragmentNames = (List<String>) CollectionUtils.mapValues(fragments, new Action<ConfigEntry, String>() {
                    @Override
                    public String apply(ConfigEntry configEntry) throws Exception {
                        if (configEntry == null) {
                            return null;
                        }
                        return configEntry.getName();
                    }
                });
            }
            activityName = activity;
        }

        public String getActivityName() {
            return activityName;
        }

        public List<String> getFragmentNames() {
            return fragmentNames;
        }

        /**
         * The user name comes first, then the last fragment, then the activity; for example, with
         * no user name and fragments [Home, Detail], the result is Detail.
         */
        public String resolveScreenName() {
            if (!TextUtils.isEmpty(screenName)) {
                return screenName;
            } else if (!CollectionUtils.isEmpty(fragmentNames)) {
                return CollectionUtils.last(fragmentNames);
            } else if (!TextUtils.isEmpty(activityName)) {
                return activityName;
            }
            return null;
        }

        public boolean isExcluded(Collection<String> excludedScreens,
                                  boolean useFragmentsForExclusion) {
            // An empty exclusion collection excludes nothing.
            if (CollectionUtils.isEmpty(excludedScreens)) { // nothing to exclude from
                return false;
            }
            return excludedScreens.contains(screenName) ||
                    matchesFragment(excludedScreens, useFragmentsForExclusion) ||
                    excludedScreens.contains(activityName);
        }

        public final boolean matchesFragment(Collection<String> excludedScreens,
                                        boolean useFragmentsForExclusion) {
            // With the flag set, any fragment on the stack can match; otherwise only the last one
            // can. For example, exclusions {Home} with the stack [Home, Detail] match only when
            // the flag is set.
            if (useFragmentsForExclusion) {
                return CollectionUtils.containsAny(excludedScreens, fragmentNames);
            } else {
                return excludedScreens.contains(CollectionUtils.last(fragmentNames));
            }
        }

        public String getScreenName() {
            return screenName;
        }

        public String getFragmentName() {
            return CollectionUtils.last(fragmentNames);
        }

        /**
         * @param o object to compare with.
         * @return true when both state objects are equal, otherwise false.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ScreenNamesState that = (ScreenNamesState) o;
            return ObjectUtils.areEqual(this.screenName, that.screenName)
                    && CollectionUtils.equalsCollections(this.fragmentNames, that.fragmentNames)
                    && ObjectUtils.areEqual(this.activityName, that.activityName);

        }

        @Override
        public int hashCode() {
            // Combines the fields with a multiplier of 31, each null field adding 0, and uses the
            // same three fields as equals so equal snapshots hash alike.
            int result = 31 + (screenName == null ? 0 : screenName.hashCode());
            result = 31 * result + (fragmentNames == null ? 0 : CollectionUtils.hashCodeOf(fragmentNames));
            result = 31 * result + (activityName != null ? activityName.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return ""
                    + "ScreenNamesState{"
                    + "screenName='" + screenName + '\''
                    + ", fragmentName='" + CollectionUtils.toString(fragmentNames) + '\''
                    + ", activityName='" + activityName + '\''
                    + '}'
                    ;
        }
    }


}
