/*
 * Screens each interaction event in an interceptor chain and returns Processed or Discard. Before
 * any checks, processEvent adds data to the event: an orientation fallback, dialog or activity
 * flags from the plugin name, a fresh screen-names state, framework descriptors, the plugin type,
 * a masking descriptor and the screen name. Because this happens first, discarded events are still
 * changed. The event is then dropped for any of these: a paused session, an excluded screen, a
 * blocked swipe, a shake-level touch or tilt, an excluded action, or a touch gesture that loses
 * the sampling draw. The public settings start at defaults, and each applyConfig call replaces all
 * of them.
 */
package com.soltefen.mobile.interceptors;

import com.soltefen.mobile.capture.CrashHandler;
import com.soltefen.mobile.capture.MaskingConfig;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.capture2.ConfigurationLoader;
import com.soltefen.mobile.capture2.OrientationUtils;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigurationManager;
import com.soltefen.mobile.dispatch.ConfigSource;
import com.soltefen.mobile.dispatch.DispatchService.ConfigSettings;
import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.triggers.TriggerMethod;
import com.soltefen.mobile.gestures.GestureType2;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.ConfigNode;
import com.soltefen.mobile.screen.ScreenNameTracker;
import com.soltefen.mobile.screen.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.viewelement.AppState;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;

public class EventFilter extends EventInterceptor implements ConfigListener {

    public static final Logger LOGGER = LogFactory.getLogger(EventFilter.class);
    /**
     * Triggers for which the exclude-screen configuration is checked in processEvent.
     */
    public static final Collection<TriggerMethod> SCREEN_EVENT_TYPES =
            Arrays.asList(TriggerMethod.Activity, TriggerMethod.Fragment, TriggerMethod.PageUnload);
    /**
     * Gesture types discarded outright; stays empty until applyConfig replaces it.
     */
    public Collection<GestureType2> excludedActions = Collections.emptyList();
    /**
     * Percentage compared against a random percent for touch gestures. With the default of 100, a
     * gesture is kept whenever the drawn percent is at most 100.
     */
    public Integer screenshotOnSwipeRatio = 100;
    public boolean recoverFromOverwrite;
    public boolean enforceFragmentCheck;

    /**
     * Defaults to true, so Flutter swipes are dropped until configuration says otherwise.
     */
    public boolean disableSwipeOnFlutter = true;

    public final ConfigNode sessionInfo;
    /**
     * An insertion-ordered set that ignores duplicates and is passed to setFrameworks for every
     * event. Anything added once, such as "Flutter", remains for all later events.
     */
    public final Collection<String> pluginDescriptors;
    public final ConfigurationLoader actionParser = ConfigurationLoader.getInstance();

    public final MaskingConfig viewTracker;
    public final ConfigSettings idGenerator;
    public final AppState appState;
    public final ScreenNameTracker screenConfig;
    public final CrashHandler crashHandler;

    /**
     * Collaborators come from the registry by numeric key. loadPluginInfo runs last because it
     * adds into pluginDescriptors, which must already be assigned.
     */
    public EventFilter(ServiceRegistry registry) {
        super(registry);
        pluginDescriptors = new LinkedHashSet<>();
        sessionInfo = (ConfigNode) services.getService(13);
        idGenerator = (ConfigSettings) services.getService(26);
        viewTracker = (MaskingConfig) services.getService(7);
        appState = (AppState) services.getService(2);
        crashHandler = (CrashHandler) services.getService(27);
        screenConfig = (ScreenNameTracker) services.getService(28);
        loadPluginInfo(registry);
    }

    /**
     * "Dialog" and "C-Plugin_Dialog" mark the event as a dialog, and "F-Plugin_Activity" marks it
     * as an activity. Any other name, including null, leaves both flags untouched, because equals
     * is called on the literal.
     */
    public final void applyPluginFlags(InteractionEvent event) {
        String pluginName = appState.getState().getPluginName();
        if ("Dialog".equals(pluginName) || "C-Plugin_Dialog".equals(pluginName)) {
            event.setDialog(true);
        }
        if ("F-Plugin_Activity".equals(pluginName)) {
            event.setActivity(true);
        }
    }

    @Override
    public ProcessingResult processEvent(TriggerMethod trigger, InteractionEvent event, EventContext ctx) {
        final int orientation = event.getOrientation();
        // An orientation of -1 means unset, so the session's orientation name is converted into a
        // code instead.
        if (-1 == orientation) {
            event.setOrientation(OrientationUtils.toOrientationCode(sessionInfo.getOrientationName()));
        }
        applyPluginFlags(event);
        // A new state is built for each event before the pause check, so even discarded events
        // carry one.
        final ScreenNamesState screenState = screenConfig.createState();
        event.setScreenState(screenState);
        addFrameworks(event);
        // Crash events get through a paused session so that crashes are still reported.
        if (TriggerMethod.Crash != trigger && appState.isSessionPaused()) {
            LOGGER.log('d', "Session is paused, EVENT %s is discarded!", event);
            return ProcessingResult.Discard;
        }
        // Only screen triggers on events marked excludable are tested against the exclude-screen
        // configuration.
        if (SCREEN_EVENT_TYPES.contains(trigger) && event.isExcludable() && screenConfig.shouldExclude(event.getScreenState())) {
            LOGGER.log('d', "Discarding event %s on screen %s as it's discarded due to exclude screen configuration",
                    event.getEventType(), event.getScreenState());
            return ProcessingResult.Discard;
        }

        // Must follow setScreenState, because the masking descriptor is looked up from
        // event.getScreenState().
        final ViewDescriptor viewDescriptor = attachMetaData(event, screenState);

        // && binds tighter than ||, so a swipe is dropped when it is Flutter with
        // disableSwipeOnFlutter set, or when the descriptor reports isRecorded. For example, a
        // Flutter swipe with the flag false on an unrecorded screen passes.
        if (GestureType2.Swipe == event.getEventType() &&
                (event.isFlutter() && disableSwipeOnFlutter ||
                        viewDescriptor.isRecorded())) {
            LOGGER.log('d', "Discarding event on screen %s as swipe events excluded", event.getScreenState());
            return ProcessingResult.Discard;
        }
        // Reinstalls the crash handler on any event reaching this point while the process-wide
        // default handler is something else; a null crashHandler skips this.
        if (recoverFromOverwrite && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            if (null != crashHandler) {
                crashHandler.install();
            }
        }
        // Level 5 combined with a Touch or Tilt trigger is discarded.
        if (isShakeGesture(viewDescriptor.getLevel(), trigger)) {
            return ProcessingResult.Discard;
        }
        GestureType2 eventType = event.getEventType();
        // Events without a type skip the excluded-action and sampling checks.
        if (null == eventType) {
            return ProcessingResult.Processed;
        }
        if (excludedActions.contains(eventType)) {
            return ProcessingResult.Discard;
        }
        if (shouldCheckFragmentTransition(trigger, event)) {
            ctx.attach(appState.getEventRecorder());
        }

        // Sampling applies only to Touch triggers; every other trigger is processed from here.
        if (trigger != TriggerMethod.Touch) {
            return ProcessingResult.Processed;
        }
        // Example: with a ratio of 30, a draw of 45 gives 30 >= 45, which is false, so the event
        // is discarded; a draw of 20 keeps it.
        if (GestureType2.isTouchGesture(eventType) && !meetsSwipeScreenshotRatio()) {
            return ProcessingResult.Discard;
        }
        return ProcessingResult.Processed;
    }

    /**
     * Sets the plugin type, the masking descriptor for the current screen and the resolved screen
     * name. Activity gestures also get the previous screen. Returns the descriptor for the swipe
     * and shake checks.
     */
    private ViewDescriptor attachMetaData(InteractionEvent event, ScreenNamesState screenState) {
        event.setPluginType(idGenerator.getPluginType());
        ViewDescriptor viewDescriptor = viewTracker.forScreen(event.getScreenState());
        event.setViewDescriptor(viewDescriptor);
        event.setScreenName(screenState.resolveScreenName());
        if (event.getEventType() == GestureType2.Activity){
            event.setPreviousScreen(screenConfig.findPreviousScreen());
        }
        return viewDescriptor;
    }

    public final boolean meetsSwipeScreenshotRatio() {
        return screenshotOnSwipeRatio >= ConfigurationManager.randomPercent();
    }

    public final void addFrameworks(InteractionEvent event) {
        if (event.isFlutter()) {
            pluginDescriptors.add("Flutter");
        }
        event.setFrameworks(pluginDescriptors);
    }

    @Override
    public Collection<Integer> getSupportedEventTypes() {
        return ConfigBundle.SUPPORTED_EVENT_TYPES;
    }

    /**
     * Example: a pluginType of "P" with pluginVersions {"lib" -> "2.0"} yields "P" and "lib :
     * 2.0". A missing pluginType adds only "Native", and pluginVersions is not read.
     */
    public final void loadPluginInfo(ServiceRegistry registry) {
        final ConfigSource devicesInfo = (ConfigSource) registry.getService(3);
        final String pluginType = (String) devicesInfo.getValue("pluginType");
        if (pluginType == null) {
            // default to native
            pluginDescriptors.add("Native");
        } else {
            pluginDescriptors.add(pluginType);
            final Map<String, String> map = devicesInfo.getValueOrDefault("pluginVersions", Collections.emptyMap());
            for (final String key : map.keySet()) {
                pluginDescriptors.add(key + " : " + map.get(key));
            }
        }
    }

    /**
     * Attaching the recorder requires the setting to be on, a non-hybrid app, a non-Flutter event
     * and a touch or screen trigger.
     */
    public final boolean shouldCheckFragmentTransition(TriggerMethod trigger, InteractionEvent event) {
        return enforceFragmentCheck && !appState.getState().isHybrid() && !event.isFlutter() && isTouchOrScreenEvent(trigger);
    }

    public final boolean isTouchOrScreenEvent(TriggerMethod trigger) {
        return trigger == TriggerMethod.Touch ||
                trigger == TriggerMethod.Activity ||
                trigger == TriggerMethod.Fragment ||
                trigger == TriggerMethod.StartScreenName;
    }

    @Override
    public void applyConfig(ConfigBundle configBundle) {
        excludedActions = actionParser.toMaskTypes(configBundle.getValueOrDefault("excludedActions", Collections.emptyList()));
        screenshotOnSwipeRatio = configBundle.getValueOrDefault("screenshotOnSwipeRatio", 100);
        disableSwipeOnFlutter = configBundle.getValueOrDefault("disableSwipeOnFlutter", true);
        final ConfigBundle crashRecordingConfiguration = configBundle.getSection("crashRecording");
        recoverFromOverwrite = crashRecordingConfiguration.getValueOrDefault("recoverFromOverwrite", false);
        enforceFragmentCheck = configBundle.getValueOrDefault("enforceFragmentTransitionCheck", false);
    }

    public final boolean isShakeGesture(int level, TriggerMethod trigger) {
        return level == 5 && (trigger == TriggerMethod.Touch || trigger == TriggerMethod.Tilt);
    }
}
