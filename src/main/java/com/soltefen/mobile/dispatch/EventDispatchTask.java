/*
 * Periodically pulls pending events from the event store, hands them to the dispatch service and
 * feeds the service's answer back to the store. onConfig is the entry point. It returns early
 * unless the bundle marks the session as monitored. Otherwise it picks the dispatch mode from the
 * uploadByIds flag, sets the period from reportEventIntervalSec and schedules this object as a
 * repeating Service task. Each run first checks that the service is up, configuration is not
 * processing and the service is not in the mode's state; the service later calls onResponse or
 * onError, both of which report completion to the store.
 */
package com.soltefen.mobile.dispatch;

import android.util.Pair;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigurationManager;
import com.soltefen.mobile.config.FeatureFlags;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.exceptions.TaskException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.storage.EventStore;
import com.soltefen.mobile.tasks.TaskScheduler;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatchTask implements ConfigListener,
                                          Runnable,
                                          DispatchService.ResponseCallback {

    public static final Logger LOGGER = LogFactory.getLogger(EventDispatchTask.class);
    public static final String DURATION_KEY = "duration";
    public static final String SIZE_KEY = "size";
    /**
     * Set when the task is scheduled and again at the end of every run, even one that returned
     * early or threw, so the logged gap is the time between run starts.
     */
    public long lastDispatchTime;
    /**
     * Not final because setReportIntervalSec overwrites it; only the value present when
     * scheduleTask runs reaches the scheduler.
     */
    public long periodMs;
    public final long initialDelayMs;
    public final DispatchService dispatchService;
    public final EventStore eventStore;
    public final ConfigurationManager configurationManager;
    public final FeatureFlags featureFlags;
    public final TaskScheduler taskScheduler;
    public int dispatchCount;
    // 0 dispatches the stored events, 1 dispatches event ids together with their token
    public int dispatchMode = 0;
    /**
     * Copy-on-write lets listeners be added while run is iterating them without a
     * ConcurrentModificationException.
     */
    public final Collection<DispatchListener> listeners = new CopyOnWriteArrayList();

    public EventDispatchTask(TaskScheduler executor,
                             EventStore eventStore,
                             DispatchService dispatchService,
                             ConfigurationManager configurationManager,
                             FeatureFlags flags) {
        // Defaults: first run after 4000 ms, then every 10000 ms until onConfig changes the
        // period.
        this(executor, eventStore, dispatchService, configurationManager, flags, 4000L, 10000L);
    }

    @Exposed
    public EventDispatchTask(TaskScheduler executor,
                      EventStore eventStore,
                      DispatchService dispatchService,
                      ConfigurationManager configurationManager,
                      FeatureFlags flags,
                      long delay, long period) {
        this.eventStore = eventStore;
        this.dispatchService = dispatchService;
        this.configurationManager = configurationManager;
        this.taskScheduler = executor;
        this.featureFlags = flags;
        this.initialDelayMs = delay;
        this.periodMs = period;
    }

    public void addListener(DispatchListener listener) {
        listeners.add(listener);
    }

    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.EVENT_TYPES;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        LOGGER.log('d', "Starting task, time since last time %d", start - lastDispatchTime);
        try {
            // Each guard ends the run without dispatching; the finally block still records the
            // start time.
            if (!dispatchService.isRunning()) {
                LOGGER.log('d', "task suspended as Service is still initializing!");
                return;
            } else if (configurationManager.isProcessing()) {
                LOGGER.log('d', "task suspended as service Configuration is processing");
                return;
            } else if (dispatchService.isInState(dispatchMode)) {
                LOGGER.log('d', "task suspended as service processing another 1");
                return;
            }
            // This local hides the field of the same name, which the run leaves unchanged.
            int dispatchCount = dispatchPendingEvents();
            if (dispatchCount > 0) {
                LOGGER.log('d', "starting service");
            } else if (!listeners.isEmpty()) {
                for (DispatchListener listener : listeners) {
                    listener.onDispatch();
                }
            }
        } catch (Exception e) {
            LOGGER.log('e', "Dispatch Task failed with exception %s", e.getMessage());
        } finally {
            lastDispatchTime = start;
        }
    }

    /**
     * Returns how many items were handed to the service, or 0 when nothing was sent; the result of
     * the send arrives later through this object's callbacks. Mode 0 sends whole events and mode 1
     * sends ids with a token; for example a pair of token t and ids [3, 4, 5] calls
     * dispatchEventsWithToken([3, 4, 5], t, this) and returns 3.
     */
    public final int dispatchPendingEvents() {
        if (dispatchMode == 0) {
            List<Event> events = eventStore.getEventsToDispatch();
            if (events == null) {
                LOGGER.log('w', "unexpected state : events to dispatch is null ");
                return 0;
            }
            // An empty list falls through to the final return 0 after logging, while a null list
            // returns 0 with a warning.
            if (!events.isEmpty()) {
                dispatchService.dispatchEvents(events, this);
                return events.size();
            }
            LOGGER.log('d', "No events in queue, aborting task.");
        } else {
            Pair<String, List<Integer>> dispatchIds = eventStore.getEventIdsToDispatch();
            // The pair holds the token first and the id list second; a null pair or empty id list
            // sends nothing.
            if (dispatchIds == null || dispatchIds.second.isEmpty()) {
                LOGGER.log('w', "unexpected state : events to dispatch is null");
                return 0;
            }
            LOGGER.log('d', "starting service");
            dispatchService.dispatchEventsWithToken(dispatchIds.second, dispatchIds.first, this);
            return dispatchIds.second.size();
        }
        return 0;
    }

    public final void scheduleTask() {
        LOGGER.log('d', "scheduling Event Dispatch Task [ delay %d; period %d ]", initialDelayMs, periodMs);
        try {
            // start of the interval measured until the first run
            lastDispatchTime = System.currentTimeMillis();
            // Registered under TaskType.Service, the same key cancelTask uses, so cancelling stops
            // this task by type rather than by instance.
            taskScheduler.schedule(this, TaskScheduler.TaskType.Service, initialDelayMs, periodMs);
        } catch (TaskException e) {
            LOGGER.log('w', "Failed starting task for task token %s", e, e.getToken());
        }
    }

    public void cancelTask() {
        taskScheduler.cancel(TaskScheduler.TaskType.Service);
    }

    @Override
    public void onConfig(ConfigBundle bundle) {
        // A bundle without monitorSession reads as false, so scheduling then never happens.
        if (!bundle.getValue(DispatchService.ConfigSettings.MONITOR_SESSION_KEY, false).booleanValue()) {
            LOGGER.log('i', "Reporting thread won't start as session is excluded from monitoring");
            return;
        }
        if (featureFlags.isEnabled(FeatureFlag.uploadByIds)) {
            dispatchMode = 1;
        } else {
            dispatchMode = 0;
        }
        // The interval is set before scheduleTask so the new period is the one scheduled. A
        // missing key gives 10 seconds and 30 gives a 30000 ms period. A non-Integer value throws
        // ClassCastException out of onConfig.
        setReportIntervalSec(((Integer) bundle.getValue("reportEventIntervalSec", (Object) 10)).intValue());
        scheduleTask();
    }

    @Override
    public void onResponse(DispatchService.ResultBundle bundle) {
        try {
            boolean success = bundle.getBoolean(DispatchService.RESULT_KEY);
            LOGGER.log('d', "Received response from service %b", success);
            // If a getter throws, the catch below logs it and the store is not told that the
            // dispatch completed.
            int completedEvents = bundle.getInt(DispatchService.COMPLETED_EVENTS_KEY);
            int duration = bundle.getInt(DURATION_KEY);
            int size = bundle.getInt(SIZE_KEY);
            // Integer division: size 5000 over duration 200 gives 25, and a duration of 0 or less
            // gives 0 instead of dividing by zero.
            int speed = duration > 0 ? size / duration : 0;
            eventStore.onDispatchCompleted(success, completedEvents, speed);
        } catch (Exception e) {
            LOGGER.log('e', "exception %s when reading bundle %s", e.getMessage(), bundle.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        LOGGER.log('e', "Could not start event dispatch task due to error %s", e.getMessage());
        // Reports a failed dispatch with zero completed events and zero speed, the same call shape
        // as a failed response.
        eventStore.onDispatchCompleted(false, 0, 0);
    }

    public interface DispatchListener {
        void onDispatch();
    }

    public final void setReportIntervalSec(int seconds) {
        // The product is computed in int before widening to long; 10 gives 10000 ms, and values
        // above 2147483 seconds overflow.
        this.periodMs = seconds * 1000;
    }
}
