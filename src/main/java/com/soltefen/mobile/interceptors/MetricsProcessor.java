/*
 * Samples process CPU and memory on scheduled background tasks and attaches the latest readings,
 * plus battery level and trigger-specific timings, to each interaction event as a MetricsEvent.
 * onConfig reads the "monitorMetrics" switches and calls profile. profile cancels both profiling
 * task types, resets the shared memory snapshot to -1 values and schedules the enabled samplers
 * again. The memory task writes the snapshot into the AtomicReference and processEvent only reads
 * it, so events handled before the first sample carry -1 in every memory field. Debug triggers
 * pass through without metrics.
 */
package com.soltefen.mobile.interceptors;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import androidx.annotation.RequiresApi;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture2.BatteryMonitor;
import com.soltefen.mobile.capture2.JsonUtils;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.FeatureFlags;
import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.trigger.TriggerMethod;
import com.soltefen.mobile.exceptions.TaskException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.MetricsEvent;
import com.soltefen.mobile.profiling.CpuProfiler;
import com.soltefen.mobile.screen.PageMetrics;
import com.soltefen.mobile.tasks.TaskScheduler;
import com.soltefen.mobile.events.GestureType2;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class MetricsProcessor extends EventInterceptor implements ConfigListener {

    /**
     * Used by getTotalPssBytes only when debug logging is on; its eight %d slots take the eight
     * Debug.MemoryInfo fields passed there, in order.
     */
    public static final String MEMORY_FORMAT = "[dalvikPss : %d; dalvikPrivateDirty : %d; dalvikSharedDirty : %d; nativePss : %d nativePrivateDirty : %d; nativeSharedDirty : %d; nativePrivateDirty : %d; nativeSharedDirty : %d ]";

    public static final int ZERO = 0;

    /**
     * Immutable memory snapshot: level holds total device memory from readTotalMemory, free the
     * native heap free size, and used the total PSS in bytes. -1 in every field means no sample
     * has been taken since the last profile call.
     */
    public static class MemoryState {
        public final long level;
        public final long free;
        public final int used;

        public MemoryState(long level, long free, int used) {
            this.level = level;
            this.free = free;
            this.used = used;
        }

        public static long getLevel(MemoryState state) {
            return state.level;
        }

        public static int getUsed(MemoryState state) {
            return state.used;
        }

        public static long getFree(MemoryState state) {
            return state.free;
        }

        @Override
        public String toString() {
            return "MemoryState{" +
                    "level=" + level +
                    ", free=" + free +
                    ", used=" + used +
                    '}';
        }
    }

    public static final Logger LOG = LogFactory.getLogger(MetricsProcessor.class);
    public static final Locale LOCALE = Locale.US;
    public static final String TAG = MetricsProcessor.class.getSimpleName();

    /**
     * The memory task swaps the whole snapshot and processEvent reads it, so a reader gets one
     * complete sample, never fields mixed from two samples.
     */
    public final AtomicReference<MemoryState> state;
    public final TaskScheduler profiler;

    public final Context context;
    public ActivityManager activityManager;
    public BatteryMonitor batteryMonitor;

    public Boolean cpuEnabled;
    public Boolean memoryEnabled;
    public Boolean batteryEnabled;
    public final CpuProfiler settings;
    public final FeatureFlags config;

    public MetricsProcessor(ServiceRegistry reg, CpuProfiler settings) {
        super(reg);
        // All three switches start on, so a profile call before any config schedules both samplers
        // and processEvent adds CPU and battery data.
        cpuEnabled = memoryEnabled = batteryEnabled = Boolean.TRUE;
        this.state = new AtomicReference<>(new MemoryState(-1, -1, -1));
        this.settings = settings;
        this.batteryMonitor = (BatteryMonitor) reg.getService(23);
        this.context = (Context) reg.getService(6);
        // profile checks this for null and then skips the memory sampler, which leaves the
        // snapshot at -1.
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        config = (FeatureFlags) reg.getService(12);
        this.profiler = (TaskScheduler) reg.getService(10);
    }

    /**
     * Debug.MemoryInfo.getTotalPss reports kilobytes, so the result is scaled by 1024 to bytes;
     * for example 40,000 KB becomes 40,960,000.
     */
    public final int getTotalPssBytes() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        if (LOG.isDebugEnabled()) {
            LOG.log('d', "Process Metrics for application %s is %s", context.getPackageName(),
                    String.format(LOCALE, MEMORY_FORMAT, memoryInfo.dalvikPss, memoryInfo.dalvikPrivateDirty, memoryInfo.dalvikSharedDirty
                            , memoryInfo.nativePss, memoryInfo.nativePrivateDirty, memoryInfo.nativeSharedDirty
                            , memoryInfo.nativePrivateDirty, memoryInfo.nativeSharedDirty));
        }
        return memoryInfo.getTotalPss() * 1024;
    }

    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.METRICS_CONFIG;
    }

    public final void profile() {
        // Both task types are cancelled before anything is scheduled, so each call starts again
        // from the current switches instead of adding samplers on top of earlier ones.
        profiler.cancel(TaskScheduler.TaskType.ProfileCpu);
        profiler.cancel(TaskScheduler.TaskType.ProfileMemory);
        state.set(new MemoryState(-1, -1, -1));
        // CPU sampling also needs CpuProfiler.isSupported. The value passed after ZERO works out
        // to 1000 / 4 = 250, a quarter of a second in milliseconds.
        if (cpuEnabled && settings.isSupported() ) {
            try {
                profiler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        settings.sample();
                    }
                }, TaskScheduler.TaskType.ProfileCpu, ZERO,
                        TimeUnit.SECONDS.toMillis(1) / 4);
            } catch (TaskException e) {
                LOG.log('e', "Could not schedule cpu profiling task due to exception", e);
            }
        }
        if (memoryEnabled && activityManager != null) {
            try {
                profiler.schedule(new Runnable() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void run() {
                        // Argument order follows the MemoryState fields: total device memory,
                        // native heap free size, then total PSS bytes.
                        final MemoryState s = new MemoryState(readTotalMemory(), Debug.getNativeHeapFreeSize(), getTotalPssBytes());
                        state.set(s);
                        LOG.log('d', "calc state=%s", s);
                    }
                }, TaskScheduler.TaskType.ProfileMemory, 5, 3000);
            } catch (TaskException e) {
                LOG.log('e', "Could not schedule memory profiling task due to exception", e);
            }
        }
    }


    @Override
    public String toString() {
        return TAG;
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public void onConfig(ConfigBundle bundle) {
        ConfigBundle metricsBundle = bundle.getSection("monitorMetrics");

        // The cpu switch needs both the config value and the cpuProfiling feature flag. Memory and
        // battery default to on when their keys are absent.
        cpuEnabled = metricsBundle.getValue("cpu", Boolean.TRUE);
        cpuEnabled = cpuEnabled && config.isEnabled(FeatureFlag.cpuProfiling);

        memoryEnabled = metricsBundle.getValue("memory", Boolean.TRUE);
        // Battery has no sampler; this flag only decides whether processEvent reads the battery
        // monitor.
        batteryEnabled = metricsBundle.getValue("battery", Boolean.TRUE);
        // Reschedules the samplers so the new switches take effect at once.
        profile();
    }


    @Override
    public ProcessingResult processEvent(TriggerMethod trigger, InteractionEvent event, EventContext context) {
        if (TriggerMethod.Debug == trigger) {
            return ProcessingResult.Processed;
        }

        // Reads the last snapshot without waiting. MetricsEvent takes level, used, free in that
        // order, which differs from the MemoryState field order.
        final MemoryState result = state.get();
        final MetricsEvent metricsEvent = new MetricsEvent(result.level, result.used, result.free);
        if (cpuEnabled) {
            metricsEvent.setCpuUsage(settings.getCpuUsage());
            // cpuTime is added only when positive, so events with no recorded CPU time carry no
            // such key.
            if (event.getCpuTime() > ZERO) {
                final long cpuTime = event.getCpuTime();
                JsonUtils.putSafe(metricsEvent.data, "cpuTime", Long.valueOf(cpuTime));
            }
        }

        if (batteryEnabled) {
            Float batteryLevel = batteryMonitor.getBatteryLevel();
            JsonUtils.putSafe(metricsEvent.data, "batteryLevel", batteryLevel);
        }

        // Only View and PageUnload add extra fields; every other trigger keeps just the common
        // memory, CPU and battery data.
        switch (trigger) {
            case View:
                if (event.getGestureType() == GestureType2.SetText) {
                    final Long focusTime = event.getFocusTime();
                    JsonUtils.putSafe(metricsEvent.data, "focusTime", focusTime);
                }
                break;
            case PageUnload:
                final PageMetrics pageMetrics = event.getPageMetrics();
                if (pageMetrics != null) {
                    long renderTime = pageMetrics.getRenderTimer().getElapsed();
                    // Zero or negative timers are left out, here and for dwellTime below.
                    if (renderTime > 0) {
                        JsonUtils.putSafe(metricsEvent.data, "renderTime", Long.valueOf(renderTime));
                    }
                    long dwellTime = pageMetrics.getDwellTimer().getElapsed();
                    if (dwellTime > 0) {
                        JsonUtils.putSafe(metricsEvent.data, "dwellTime", Long.valueOf(dwellTime));
                    }
                }
                // Added for every PageUnload, even when pageMetrics is null.
                metricsEvent.addMetric("fragmentsMetrics", event.getFragmentsMetrics());
                break;
        }

        event.setMetricsEvent(metricsEvent);

        return ProcessingResult.Processed;
    }

    /**
     * The totalMem field exists from API 16 (Jelly Bean) on, which the annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final long readTotalMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info.totalMem;
    }
}
