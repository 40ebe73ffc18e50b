/*
 * Keeps the masking configuration for captured screens as a concurrent map from screen name to
 * ViewDescriptor, and answers whether and how a given view must be masked. onConfig reads the
 * sensitive-data android bundle, sets the default level and rebuilds the global and per-screen
 * descriptors through applyScreenConfigs, parseViewRules and parseViewRule. hideView, unmaskView
 * and setScreenMaskingMode add entries at runtime. Lookups merge the default, global, activity,
 * fragment and current-screen descriptors into one. resolveMaskedView applies that merged result
 * to a view, walking its subtree with MaskingVisitor when the view alone decides nothing. The
 * default entry is created in the constructor, and later calls depend on it being there.
 */
package com.soltefen.mobile.capture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.GlassboxDisplayable;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.VisibilityFlagsUtils;
import com.soltefen.mobile.capture2.ClassNames;
import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.ConfigurationLoader;
import com.soltefen.mobile.capture2.ContextUtils;
import com.soltefen.mobile.capture2.Exposed;
import androidx.annotation.Nullable;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.descriptor.ViewDescriptorBuilder;
import com.soltefen.mobile.masking.ViewDescriptorMerger;
import com.soltefen.mobile.screen.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.selectors.Selectors;
import com.soltefen.mobile.traversal.ViewTreeWalker;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves masking queries and receives config callbacks, so the same map is read by lookups while
 * onConfig and runtime calls rewrite it.
 */
public class MaskingRules implements MaskingConfig, ConfigListener {

    /**
     * Keys read from the configuration bundles and from each rule map: sensitiveData holds
     * android, which holds the global bundle and the screens list, and each of those holds rule
     * lists under the view keys.
     */
    public static final String SENSITIVE_DATA = "sensitiveData";
    public static final String INCLUDE_VISIBLE_BOUNDS_FALLBACK = "includeVisibleBoundsFallback";
    public static final String GLOBAL = "global";
    public static final String SCREENS = "screens";
    public static final String ANDROID = "android";
    public static final String MODE = "mode";
    public static final String NAME = "name";
    public static final String UNMASK_VIEWS = "unmask_views";
    public static final String MASK_VIEWS = "mask_views";
    public static final String ENCRYPT_VIEWS = "encrypt_views";
    public static final String MASK_STRATEGY = "mask_strategy";
    public static final String ID = "id";
    public static final String GROUP = "group";
    public static final String ACC_LABEL = "accLabel";
    public static final String SELECTOR = "selector";
    public static final String CLASS_NAME = "className";
    public static final String TAG = "tag";
    public static final String PATH = "path";
    public static final String RULES = "rules";
    public static final String EXCLUDE_ON_SWIPE = "excludeOnSwipe";
    public static final String EXCLUDE_SNAPSHOT_ON_ACTIONS = "excludeSnapshotOnActions";
    public static final String OMIT_ANALYTICS = "omitAnalytics";
    public static final String TOUCH_MODE = "touchMode";

    /**
     * Passed to ContextUtils.findActivity as the search depth when locating the activity behind a
     * view's context.
     */
    public static final int MAX_ACTIVITY_DEPTH = 10;
    public static final String DEFAULT_SCREEN = "defaultScreen";
    /**
     * Map key for the descriptor built by applyGlobalConfig, which mergeRules merges right after
     * the default entry.
     */
    public static final String GLOBAL_SCREEN_NAME = "GLBX_digital_globalScreen";
    public static final String HAS_BACKGROUND_BITMAP_DRAWABLE = "hasBackgroundBitmapDrawable";
    public static final String TEXT = "text";
    public static final String HINT = "hint";
    public static final String INPUT_TYPE = "inputType";
    public static final String TOOL_TIP_TEXT = "toolTipText";
    public static final String RESOLVE_OVER_MASKING = "resolveOverMasking";
    public static final String REDUCE_OVER_MASKING_RATIO = "reduceOverMaskingRatio";
    /**
     * Fallback for reduceOverMaskingRatio when the global bundle lacks it, and the fallback handed
     * to optDouble for each screen.
     */
    public static final double DEFAULT_REDUCE_RATIO = 0.3;

    public static final Logger LOG = LogFactory.getLogger(MaskingRules.class);

    /**
     * Shared flag templates: UNMASK_RESULT_FLAGS is built with sensitive(false) and returned as
     * the not-masked answer; the mask, unmask and encrypt templates seed parsed rules per list;
     * TRAVERSAL_FLAGS makes buildViewRule capture every attribute during a subtree walk.
     */
    public static final VisibilityFlags UNMASK_RESULT_FLAGS = VisibilityFlags.builder().sensitive(false).build();
    public static final VisibilityFlags MASK_FLAGS = VisibilityFlags.builder().build();
    public static final VisibilityFlags SENSITIVE_BY_DEFAULT_FLAGS = VisibilityFlags.builder().sensitiveByDefault().build();
    public static final VisibilityFlags UNMASK_FLAGS = VisibilityFlags.builder().unmask().build();
    public static final VisibilityFlags ENCRYPT_FLAGS = VisibilityFlags.builder().encrypt().build();
    public static final VisibilityFlags TRAVERSAL_FLAGS = VisibilityFlags.builder().allAttributes().build();
    /**
     * Set on every onConfig call, before the empty-bundle check, so a bundle without the key
     * resets it to false.
     */
    public boolean includeVisibleBoundsFallback;

    /**
     * Weak, so the rules do not keep the context alive; applyScreenConfigs gives up once it has
     * been cleared.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Keys are names passed through ClassNames.stripPackageName on both store and lookup, so
     * stored and queried names match. The map is concurrent because lookups can run while config
     * or runtime calls put entries.
     */
    public final Map<String, ViewDescriptor> screenRules;
    public final ViewTreeWalker<View> viewTraverser;
    public final ConfigurationLoader configParser;
    /**
     * Names a rule's RULES list may contain; parseViewRule drops the whole list if any other name
     * appears.
     */
    public final Set<String> allowedRuleNames;


    @SuppressWarnings("Unchecked")
    public MaskingRules(Context context, ViewTreeWalker<View> viewTraverser, Integer maskingMode) {
        this.contextRef = new WeakReference<>(context);
        screenRules = new ConcurrentHashMap<>();
        ViewDescriptorBuilder builder = new ViewDescriptorBuilder(DEFAULT_SCREEN);
        // A missing or out-of-range mode falls back to 2. For example, null or 7 gives 2, while 3
        // is kept.
        builder.maskingMode = isValidMaskingMode(maskingMode) ? maskingMode : 2;
        screenRules.put(DEFAULT_SCREEN, builder.build());
        this.viewTraverser = viewTraverser;
        configParser = ConfigurationLoader.getInstance();
		allowedRuleNames = new HashSet<>(Collections.singletonList(HAS_BACKGROUND_BITMAP_DRAWABLE));
    }

    /**
     * Accepts only 1 through 5; null is rejected before the comparisons unbox it.
     */
    public static boolean isValidMaskingMode(Integer maskingMode) {
        return maskingMode != null &&
                maskingMode >= 1 &&
                maskingMode <= 5;
    }

    @Exposed
    public String getActivityScreenName(Activity activity) {
        return ClassNames.getActivityName(activity);
    }


    /**
     * Builds one descriptor for rules that apply to every screen. Missing lists default to empty,
     * and parseViewRules turns an empty list into null.
     */
    public final void applyGlobalConfig(Context context, ConfigBundle configBundle) {
        ConfigBundle globalDataBundle = configBundle.getBundle(GLOBAL);
        Collection<Map<String, Object>> maskRules = globalDataBundle.getValue(MASK_VIEWS, Collections.emptyList());
        Collection<Map<String, Object>> unmaskRules = globalDataBundle.getValue(UNMASK_VIEWS, Collections.emptyList());

        // get global rules
        Collection<ViewAttributes> unmaskGlobalRules = parseViewRules(context, unmaskRules, false, UNMASK_FLAGS);
        Collection<ViewAttributes> maskGlobalRules = parseViewRules(context, maskRules, false, MASK_FLAGS);
        boolean excludeOnSwipeGlobal = globalDataBundle.getValue(EXCLUDE_ON_SWIPE, Boolean.FALSE);
        Object actionsObject = globalDataBundle.getRaw(EXCLUDE_SNAPSHOT_ON_ACTIONS);
        Set<String> excludeSnapshotOnActions = configParser.toStringSet(actionsObject);
        // toStringSet may yield null; substituting an empty set keeps the emptiness check and the
        // builder input uniform.
        if (null == excludeSnapshotOnActions) {
            excludeSnapshotOnActions = Collections.emptySet();
        }
        boolean resolveOverMasking = globalDataBundle.getValue(RESOLVE_OVER_MASKING, Boolean.FALSE);
        double reduceOverMaskingRatio = globalDataBundle.getValue(REDUCE_OVER_MASKING_RATIO, DEFAULT_REDUCE_RATIO);
        // The ratio is not part of this check. When nothing is active, no descriptor is stored,
        // and any global entry from an earlier config stays in the map as applyScreenConfigs left
        // it after clearing.
        if (CollectionUtils.isEmpty(maskGlobalRules) && CollectionUtils.isEmpty(unmaskGlobalRules) && !excludeOnSwipeGlobal && !resolveOverMasking && CollectionUtils.isEmpty(excludeSnapshotOnActions)) {
            //nothing to track globally
            return;
        }
        ViewDescriptorBuilder builder = new ViewDescriptorBuilder(GLOBAL_SCREEN_NAME);
        // Mode 0 and mask strategy 0 are both set here; mode 0 lies outside the 1 to 5 range that
        // isValidMaskingMode accepts.
        builder.maskingMode = 0;
        ViewDescriptor viewDescriptor = builder.unmaskRules(unmaskGlobalRules)
                .maskRules(maskGlobalRules)
                .excludeOnSwipe(excludeOnSwipeGlobal)
                .excludeSnapshotOnActions(excludeSnapshotOnActions)
                .maskStrategy(0)
                .resolveOverMasking(resolveOverMasking)
                .reduceOverMaskingRatio(reduceOverMaskingRatio)
                .build();
        screenRules.put(GLOBAL_SCREEN_NAME, viewDescriptor);
    }

    /**
     * Reads the level of the default entry, which the constructor creates and this class never
     * removes; getMaskingMode and applyMaskingFlags fall back to it.
     */
    public final int getDefaultScreenMode() {
        return screenRules.get(DEFAULT_SCREEN).getLevel();
    }

    @Override
    public void hideView(View view, VisibilityFlags flags) {
        // The caller's flags pass through unchanged and must not be null, because
        // applyMaskingFlags reads their screen name.
        LOG.log('s', "on hideView, view=%s, flags=%s", ViewUtils.toStringOnProd(view), flags);
        applyMaskingFlags(view, flags);
    }

    @Override
    public void unmaskView(View view, VisibilityFlags flags) {
        LOG.log('s', "on unMaskView, view=%s, flags=%s", ViewUtils.toStringOnProd(view), flags);
        // Non-null flags are changed in place by setUnmask, so the caller's object also becomes an
        // unmask marker; null gets a fresh unmask instance instead.
        if (null != flags) {
            flags.setUnmask();
        } else {
            flags = VisibilityFlags.builder().unmask().build();
        }
        applyMaskingFlags(view, flags);
    }

    /**
     * Records a rule for one view. If the flags name a screen, the entry for the stripped name is
     * used, or is created at the default level and stored. Otherwise the descriptor comes from the
     * view's activity or from the default entry. The rule is built with a null screen name, so its
     * selector comes from the flags or from Selectors.fromScreenName(null).
     */
    public final void applyMaskingFlags(View view, VisibilityFlags flags) {
        ViewDescriptor rules;
        if (!TextUtils.isEmpty(flags.getScreenName())) {
            rules = screenRules.get(ClassNames.stripPackageName(flags.getScreenName()));
            if (null == rules) {
                ViewDescriptorBuilder builder = new ViewDescriptorBuilder(flags.getScreenName());
                builder.maskingMode = getDefaultScreenMode();
                rules = builder.build();
                screenRules.put(ClassNames.stripPackageName(flags.getScreenName()), rules);
            }
        } else {
            rules = getRulesForView(view);
        }
        ViewAttributes rule = buildViewRule(view, null, flags, false);
        rules.addEntry(rule);
    }
    /**
     * Returns the live map, not a copy, so changes made through it affect every lookup here.
     */
    public Map<String, ViewDescriptor> getScreenRulesMap() {
        return screenRules;
    }

    public final ViewDescriptor getScreenRules(String screenName) {
        // Empty or null names return null without a lookup; other names are stripped so they match
        // the stored keys.
        if (TextUtils.isEmpty(screenName)) {
            LOG.log('i', "screen name is null, no screen rules to fetch.");
            return null;
        }
        return screenRules.get(ClassNames.stripPackageName(screenName));
    }

    @Override
    public boolean isUnmasked(ScreenNamesState screenNamesState) {
        ViewDescriptor rules = getRules(screenNamesState);
        return (rules != null) && rules.isUnmasked();
    }

    @Override
    public int getMaskingMode(ScreenNamesState screenNamesState) {
        // Falls back to the default level if merging yields no descriptor.
        ViewDescriptor rules = getRules(screenNamesState);
        return (rules != null) ? rules.getLevel() : getDefaultScreenMode();
    }

    @Override
    public ViewDescriptor getRules(ScreenNamesState screenNamesState) {
        // Merges by the activity, fragment and screen names tracked for the current screen.
        return mergeRules(screenNamesState.activityName,
                screenNamesState.fragmentNames,
                screenNamesState.screenName);
    }

    /**
     * Overload for callers that do not mask inner windows; it passes false for
     * shouldMaskInnerWindow.
     */
    public static ViewAttributes buildViewRule(View view, String screenName, VisibilityFlags flags, boolean isIncludeIdAsHash) {
        return buildViewRule(
                view,
                screenName,
                flags,
                isIncludeIdAsHash,
                false
        );
    }

    /**
     * Captures only the attributes that the flags name as criteria and leaves the rest null; with
     * TRAVERSAL_FLAGS every attribute is captured. Text, hint and input type are read only from a
     * TextView that is not an EditText. The id name is looked up only when requested and the view
     * has an id. The selector comes from the flags, else from the screen name. Path and rule names
     * are always empty, and view.hashCode() ties the rule to this view instance.
     */
    public static ViewAttributes buildViewRule(View view, String screenName, VisibilityFlags flags, boolean isIncludeIdAsHash, boolean shouldMaskInnerWindow) {
        String tooltipText = flags.isSensitiveByTooltip() ? ViewUtils.charSeqToString(view.getTooltipText()) : null;
        String textContent = null;
        String hintContent = null;
        String inputType = null;
        if (view instanceof TextView && !(view instanceof EditText)) {
            TextView textView = (TextView) view;
            if (flags.isSensitiveByTextContent()) {
                textContent = ViewUtils.charSeqToString(textView.getText());
            }
            if (flags.isSensitiveByHintContent()) {
                hintContent = ViewUtils.charSeqToString(textView.getHint());
            }
            if (flags.isSensitiveByInputType()) {
                inputType = ViewUtils.getInputTypeName(textView.getInputType());
            }
        }
        Object tag = view.getTag();

        int viewId = ViewUtils.getViewID(view);
        return new ViewAttributes(
                viewId,
                isIncludeIdAsHash && viewId != View.NO_ID ? ViewUtils.getViewIDName(view) : null,
                flags.isSensitiveByContentDescription() ? view.getContentDescription() : null,
                TextUtils.isEmpty(flags.getSelector()) ? Selectors.fromScreenName(screenName) : flags.getSelector(),
                Collections.<Integer>emptyList(),
                Collections.emptySet(),
                flags.isSensitiveByClassName() ? view.getClass().getSimpleName() : null,
                flags.isSensitiveByTag() ? tag : null,
                textContent,
                hintContent,
                inputType,
                tooltipText,
				view.hashCode(),
                flags,
                shouldMaskInnerWindow
        );
    }

    /**
     * Maps each fragment name, in order, to its descriptor, with null for unknown names. A null or
     * empty list returns null instead of a list.
     */
    public final List<ViewDescriptor> getFragmentRules(@Nullable List<String> fragments) {
        if (CollectionUtils.isEmpty(fragments)) {
            return null;
        }
        return (List) CollectionUtils.mapValues(fragments, new Action<String, ViewDescriptor>() {
            @Override
            public ViewDescriptor apply(String screenName) {
                return lookupScreenRules(MaskingRules.this, screenName);
            }
        });
    }
    /**
     * Static bridge that the anonymous Action above uses to reach getScreenRules.
     */
    public static ViewDescriptor lookupScreenRules(MaskingRules rules, String screenName) {
        return rules.getScreenRules(screenName);
    }

    /**
     * Finds the activity behind the context within MAX_ACTIVITY_DEPTH steps and looks up rules by
     * its display name. An activity implementing the displayable interface supplies its own name;
     * any other activity gives its simple class name. A null context, or no activity found,
     * returns null.
     */
    public final ViewDescriptor getActivityRules(Context context) {
        if (null == context) {
            return null;
        }
        Activity activity = ContextUtils.findActivity(context, MAX_ACTIVITY_DEPTH);
        if (null != activity) {
            String displayName = activity instanceof GlassboxDisplayable ? ((GlassboxDisplayable) activity).displayName() : activity.getClass().getSimpleName();
            return getScreenRules(displayName);
        }
        return null;
    }

    /**
     * Tries the view's own context first, then, for a ViewGroup, its first child's context, which
     * can lead to a different activity. If neither resolves to rules, it falls back to the default
     * entry.
     */
    public final ViewDescriptor getRulesForView(View view) {
        if(null != view) {
            ViewDescriptor rules = getActivityRules(view.getContext());
            if (null != rules) {
                return rules;
            }
            if (view instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.getChildCount() > 0) {
                    rules = getActivityRules(viewGroup.getChildAt(0).getContext());
                    if (null != rules) {
                        return rules;
                    }
                }
            }
        }
        return screenRules.get(DEFAULT_SCREEN);
    }
    /**
     *  merge all rules by order
     *  1. screen rules = default
     *  2. global
     *  3. activity
     *  4. fragments
     *  5. current screen
     */
    public final ViewDescriptor mergeRules(String activityName, List<String> fragmentNames, String screenName) {
        // Any of these descriptors may be null: an unknown or empty name gives null, and
        // getFragmentRules gives null when there are no fragments. All of them are still handed to
        // the merger in the documented order.
        ViewDescriptor defaultRules = screenRules.get(DEFAULT_SCREEN);
        ViewDescriptor globalRules = screenRules.get(GLOBAL_SCREEN_NAME);
        LOG.log('d', "global rules was set = %s", (null != globalRules));
        ViewDescriptor activitiesRules = getScreenRules(activityName);
        LOG.log('d', "activity %s rules was set = %s", activityName, (null != activitiesRules));
        List<ViewDescriptor> fragmentRules = this.getFragmentRules(fragmentNames);
        LOG.log('d', "fragments %s rules was set = %s",CollectionUtils.toString(fragmentNames), (null != fragmentRules));
        ViewDescriptor currentScreenViewDescriptor = getScreenRules(screenName);
        LOG.log('d', "screen %s rules was set = %s", screenName, (null != currentScreenViewDescriptor));

        return new ViewDescriptorMerger(defaultRules)
                .merge(globalRules) //base
                .merge(activitiesRules)
                .mergeAll(fragmentRules)
                .merge(currentScreenViewDescriptor)
                .merged();
    }

    @Override
    public Pair<WeakReference<View>, VisibilityFlags> resolveMaskedView(View view, ViewDescriptor rules, String screenName) {
        VisibilityFlags flags = rules.resolveFlags(view, screenName, false);
        boolean isUnmasked = flags.isUnmasked();
        if (isUnmasked) {
            return new Pair<>(new WeakReference<>(view), UNMASK_RESULT_FLAGS);
        } else if (flags.isSensitive() && !flags.isSensitiveByDefault()) {
            return new Pair<>(new WeakReference<>(view), flags);
        }
        MaskingVisitor maskingVisitor = new MaskingVisitor(view, screenName, rules);
        viewTraverser.walk(view, maskingVisitor);
        return maskingVisitor.getResult();
    }

    /**
     * True when the pair exists and holds flags; UNMASK_RESULT_FLAGS counts as present here.
     */
    public static boolean hasVisibleFlags(Pair<WeakReference<View>, VisibilityFlags> result) {
        return result != null && result.second != null;
    }

    @Override
    public void onConfig(ConfigBundle configBundle) {
        // Reads sensitiveData and then android; an empty android bundle returns early and leaves
        // every screen rule as it was.
        ConfigBundle androidBundle = configBundle.getBundle(SENSITIVE_DATA).getBundle(ANDROID);
        includeVisibleBoundsFallback = androidBundle.getValue(INCLUDE_VISIBLE_BOUNDS_FALLBACK, Boolean.FALSE);
        if (0 == androidBundle.size()) {
            LOG.log('d', "android isn’t configured");
            return;
        }
        // Passes null as the parser's fallback; the result becomes the default level and then each
        // screen's fallback mode.
        Integer maskingMode = configParser.getDefaultMaskingMode(androidBundle, null);

        screenRules.get(DEFAULT_SCREEN).setLevel(maskingMode);
        // Reads the level back instead of reusing maskingMode, so screens inherit whatever
        // setLevel stored.
        applyScreenConfigs(androidBundle, screenRules.get(DEFAULT_SCREEN).getLevel());
    }
    
    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.DEFAULT_TYPES;
    }

    /**
     * Rebuilds all rules from the android bundle. Each existing descriptor is first cleared in
     * place. Then the global descriptor and one descriptor per configured screen are put,
     * replacing earlier entries of the same name. Screens that are no longer in the config keep
     * their cleared descriptors.
     */
    public final void applyScreenConfigs(ConfigBundle androidBundle, int defaultMode) {
        Context context = contextRef.get();
        // View ids cannot be resolved without a context, so the old rules are left untouched.
        if (null == context) {
            LOG.log('s', "cant parse config with null context");
            return;
        }
        // clear old configuration
        for (Map.Entry<String, ViewDescriptor> screenRule : screenRules.entrySet()) {
            screenRule.getValue().clear();
        }
        applyGlobalConfig(context, androidBundle);
        Collection<Map<String, Object>> screens = androidBundle.getValue(SCREENS, Collections.emptyList());
        LOG.log('d', "working on screens %s", screenRules);
        for (Map<String, Object> screenDataBundle : screens) {
            // A missing name becomes the string "null" through String.valueOf. An absent mode or
            // strategy likewise reaches the parser as "null", and getMaskingMode receives
            // defaultMode as its fallback.
            String screenName = ClassNames.stripPackageName(String.valueOf(screenDataBundle.get(NAME)));
            Object insensitiveObj = screenDataBundle.get(MODE);
            Object maskStrategyObj = screenDataBundle.get(MASK_STRATEGY);
            int maskStrategy = configParser.getMaskStrategy(String.valueOf(maskStrategyObj));

            int maskingMode = configParser.getMaskingMode(String.valueOf(insensitiveObj), defaultMode);
            // Rule lists are cast from the raw map values; a missing list is null, which
            // parseViewRules returns as null. Only encrypt rules keep the id name, and that switch
            // also turns each of them into an encrypt rule with a group.
            Collection<ViewAttributes> unmaskRules = parseViewRules(context, (Collection<java.util.Map<String, Object>>) screenDataBundle.get(UNMASK_VIEWS), false, UNMASK_FLAGS);
            Collection<ViewAttributes> forceMaskRules = parseViewRules(context, (Collection<java.util.Map<String, Object>>) screenDataBundle.get(MASK_VIEWS), false, MASK_FLAGS);
            Collection<ViewAttributes> encryptRules = parseViewRules(context, (Collection<java.util.Map<String, Object>>) screenDataBundle.get(ENCRYPT_VIEWS), true, ENCRYPT_FLAGS);

            Object excludeOnSwipeObj = screenDataBundle.get(EXCLUDE_ON_SWIPE);
            boolean excludeOnSwipe = configParser.isTrue(excludeOnSwipeObj);
            Object excludeSnapshotOnActions = screenDataBundle.get(EXCLUDE_SNAPSHOT_ON_ACTIONS);
            Set<String> excludeSnapshotActions = configParser.toStringSet(excludeSnapshotOnActions);
            if (null == excludeSnapshotActions) {
                excludeSnapshotActions = Collections.emptySet();
            }
			// Background-bitmap rules are not read from the config. Whatever the existing entry
			// for this screen still holds after the clear above is copied into the new descriptor.
			List<ViewAttributes> backgroundBitmapRules = new ArrayList<>();
            if (screenRules.containsKey(screenName)) {
               backgroundBitmapRules.addAll(screenRules.get(screenName).getBackgroundBitmapRules());
            }
            Object resolveOverMaskingObj = screenDataBundle.get(RESOLVE_OVER_MASKING);
            boolean resolveOverMasking = configParser.isTrue(resolveOverMaskingObj);
            Object reduceOverMaskingRatioObj = screenDataBundle.get(REDUCE_OVER_MASKING_RATIO);
            double reduceOverMaskingRatio = configParser.optDouble(reduceOverMaskingRatioObj, DEFAULT_REDUCE_RATIO);
            ViewDescriptorBuilder builder = new ViewDescriptorBuilder(screenName);
            builder.maskingMode = maskingMode;
            ViewDescriptor viewDescriptor = builder.unmaskRules(unmaskRules)
                    .maskRules(forceMaskRules)
                    .encryptRules(encryptRules)
                    .excludeOnSwipe(excludeOnSwipe)
                    .excludeSnapshotOnActions(excludeSnapshotActions)
                    .backgroundBitmapRules(backgroundBitmapRules)
                    .maskStrategy(maskStrategy)
                    .resolveOverMasking(resolveOverMasking)
                    .reduceOverMaskingRatio(reduceOverMaskingRatio)
                    .build();
            // Replaces any earlier descriptor under this name, including one created by
            // setScreenMaskingMode or applyMaskingFlags.
            screenRules.put(ClassNames.stripPackageName(screenName), viewDescriptor);
        }
    }

    /**
     * Returns null rather than an empty list for null or empty input. Entries rejected by
     * parseViewRule are skipped, so the result may be empty but never holds nulls.
     */
    public final Collection<ViewAttributes> parseViewRules(Context context, Collection<Map<String, Object>> rulesList, boolean isIncludeIdAsHash, VisibilityFlags testValidationFlags) {
        if (CollectionUtils.isEmpty(rulesList)) {
            return null;
        }
        Collection<ViewAttributes> viewRules = new ArrayList<>();
        ViewAttributes viewRule;
        for (Map<String, Object> view : rulesList) {
            viewRule = parseViewRule(context, view, isIncludeIdAsHash, testValidationFlags);
            if (null != viewRule) {
                viewRules.add(viewRule);
            }
        }
        return viewRules;
    }

    /**
     * Turns one rule map into ViewAttributes; every key is optional, but the rule must name at
     * least one criterion, otherwise null is returned.
     */
    public final ViewAttributes parseViewRule(Context context, Map<String, Object> ruleAsObj, boolean isIncludeIdAsHash, VisibilityFlags testValidationFlags) {
        String viewIdString = null;
        int viewId = View.NO_ID;
        // The id string is kept as given and also resolved to a numeric id using the context. If
        // resolution leaves NO_ID and no other criterion is set, the rule is dropped even though
        // an id string was given.
        if (ruleAsObj.containsKey(ID)) {
            viewIdString = String.valueOf(ruleAsObj.get(ID));
            viewId = ViewUtils.getViewID(context, viewIdString);
        }
        String accessibility = null;
        if (ruleAsObj.containsKey(ACC_LABEL)) {
            accessibility = String.valueOf(ruleAsObj.get(ACC_LABEL));
        }

        String selector = null;
        if (ruleAsObj.containsKey(SELECTOR)) {
            selector = String.valueOf(ruleAsObj.get(SELECTOR));
        }

        List<Integer> path = null;
        if (ruleAsObj.containsKey(PATH)) {
            // PATH and RULES must hold lists, because the unchecked casts assume it.
            path = (List<Integer>) ruleAsObj.get(PATH);
        }

        Set<String> rules = null;
        if (ruleAsObj.containsKey(RULES)) {
            rules = new HashSet<>((List<String>) ruleAsObj.get(RULES));
            // With only HAS_BACKGROUND_BITMAP_DRAWABLE allowed, [hasBackgroundBitmapDrawable] is
            // kept while [hasBackgroundBitmapDrawable, other] becomes null. An empty list passes
            // containsAll and is kept as an empty set.
            if(!allowedRuleNames.containsAll(rules)) {
            	rules = null;
            }
        }

        String className = null;
        if (ruleAsObj.containsKey(CLASS_NAME)) {
            className = String.valueOf(ruleAsObj.get(CLASS_NAME));
        }

        Object tag = null;
        if (ruleAsObj.containsKey(TAG)) {
            tag = ruleAsObj.get(TAG);
        }

        String textContent = null;
        if (ruleAsObj.containsKey(TEXT)) {
            textContent = String.valueOf(ruleAsObj.get(TEXT));
        }

        String hintContent = null;
        if (ruleAsObj.containsKey(HINT)) {
            hintContent = String.valueOf(ruleAsObj.get(HINT));
        }

        String inputType = null;
        if (ruleAsObj.containsKey(INPUT_TYPE)) {
            inputType = String.valueOf(ruleAsObj.get(INPUT_TYPE));
        }

        String tooltipText = null;
        if (ruleAsObj.containsKey(TOOL_TIP_TEXT)) {
            tooltipText = String.valueOf(ruleAsObj.get(TOOL_TIP_TEXT));
        }
        // Starts from the list's template flags, for example MASK_FLAGS for mask_views.
        VisibilityFlags.VisibilityFlagsBuilder visibilityFlagsBuilder = VisibilityFlagsUtils.toBuilder(testValidationFlags);
        // For encrypt rules, a fresh encrypt builder replaces the template: a non-empty group is
        // used as given, and a missing group becomes "default-enc". A group that is present but
        // empty keeps the template builder.
        if (isIncludeIdAsHash) {
            VisibilityFlags.VisibilityFlagsBuilder builder;
            if (ruleAsObj.containsKey(GROUP)) {
                String group = String.valueOf(ruleAsObj.get(GROUP));
                if (!TextUtils.isEmpty(group)) {
                    builder = VisibilityFlags.builder().group(group);
                    visibilityFlagsBuilder = builder.encrypt();
                }
            } else {
                builder = VisibilityFlags.builder().group("default-enc");
                visibilityFlagsBuilder = builder.encrypt();
            }
        }


        if (ruleAsObj.containsKey(OMIT_ANALYTICS)) {
            Object omitAnalytics = ruleAsObj.get(OMIT_ANALYTICS);
            Boolean booleanOmitAnalytics;

            // A Boolean is used directly, and a string counts as true only for "true" in any
            // letter case; any other type counts as false.
            if (omitAnalytics instanceof Boolean) {
                booleanOmitAnalytics = (Boolean) omitAnalytics;
            } else if (omitAnalytics instanceof String) {
               booleanOmitAnalytics = Boolean.parseBoolean(String.valueOf(omitAnalytics));
            }
            else {
                booleanOmitAnalytics = false;
            }

            if (booleanOmitAnalytics) {
                visibilityFlagsBuilder.omitAnalytics();
            }
        }

        if (ruleAsObj.containsKey(TOUCH_MODE)) {
            VisibilityFlags.TouchMode omitTouch = VisibilityFlags.TouchMode.NONE;
            try {
                // The value is upper-cased and matched to a TouchMode constant, so "none" gives
                // NONE; a name that matches no constant throws inside the try and leaves NONE.
                omitTouch = VisibilityFlags.TouchMode.valueOf(String.valueOf(ruleAsObj.get(TOUCH_MODE)).toUpperCase());
            } catch (Throwable ignore) {
            }
            visibilityFlagsBuilder.touchMode(omitTouch);
        }

        // Flags alone, such as omitAnalytics, do not keep a rule; at least one criterion must be
        // set, and an empty path or rules list does not count.
        if (View.NO_ID == viewId &&
                TextUtils.isEmpty(accessibility) &&
                TextUtils.isEmpty(selector) &&
                TextUtils.isEmpty(className) &&
                null == tag &&
                TextUtils.isEmpty(textContent) &&
                TextUtils.isEmpty(hintContent) &&
                TextUtils.isEmpty(inputType) &&
                TextUtils.isEmpty(tooltipText) && CollectionUtils.isEmpty(path) && CollectionUtils.isEmpty(rules)) {
            return null;
        }

        // No view hash is set here, unlike buildViewRule, and shouldMaskInnerWindow is true,
        // whereas the four-argument buildViewRule passes false.
        return new ViewAttributes(
                viewId,
                viewIdString,
                accessibility,
                selector,
                path,
                rules,
                className,
                tag,
                textContent,
                hintContent,
                inputType,
                tooltipText,
                null,
                visibilityFlagsBuilder.build(),
                true);
    }

    @Override
    @TargetApi(24)
    public void setScreenMaskingMode(String screenName) {
        // Uses mode 5, the top of the valid range.
        setScreenMaskingMode(screenName, 5);
    }

    @Override
    @TargetApi(24)
    public void setScreenMaskingMode(String screenName, Integer mode) {
        // An invalid mode is ignored without logging, and so is a name that strips to empty.
        if (isValidMaskingMode(mode)) {
            LOG.log('s', "on setScreenMaskingMode, screenName=%s", screenName);
            final String activityName = ClassNames.stripPackageName(screenName);
            LOG.log('d', "Activity %s added to activity sensitive data collection", activityName);
            if (TextUtils.isEmpty(activityName)) {
                LOG.log('d', "try to get activity with null");
                return;
            }
            // Map.getOrDefault needs API 24, which is why the TargetApi annotation is there. A new
            // descriptor starts with the builder's own mode, setLevel overrides it, and the put
            // stores it when it was new.
            ViewDescriptor viewDescriptor = screenRules.getOrDefault(activityName, new ViewDescriptorBuilder(activityName).build());
            viewDescriptor.setLevel(mode);
            screenRules.put(activityName, viewDescriptor);
        }
    }

    @Override
    public boolean isIncludeVisibleBoundsFallback() {
        return this.includeVisibleBoundsFallback;
    }

    /**
     * Walks the subtree of a view whose own flags decided nothing. It stops at the first
     * explicitly sensitive view and otherwise remembers the latest sensitive-by-default one.
     */
    public static class MaskingVisitor extends ViewTreeWalker.ViewVisitor {
        public final ViewDescriptor rules;
        public Pair<WeakReference<View>, VisibilityFlags> stopResult;
        public Pair<WeakReference<View>, VisibilityFlags> defaultResult;
        public final String screenName;

        public MaskingVisitor(View baseView, String screenName, ViewDescriptor rules) {
            // Both results start as the base view with UNMASK_RESULT_FLAGS, whose sensitive(false)
            // means nothing was found.
            stopResult = new Pair<>(new WeakReference<>(baseView), MaskingRules.UNMASK_RESULT_FLAGS);
            defaultResult = new Pair<>(new WeakReference<>(baseView), MaskingRules.UNMASK_RESULT_FLAGS);
            this.screenName = screenName;
            this.rules = rules;
        }

        @Override
        public ViewTreeWalker.VisitResult visit(View view, int level) {
            // Captures every attribute, as TRAVERSAL_FLAGS requests, and resolves them against the
            // merged rules together with the view's class.
            ViewAttributes viewAttributes = buildViewRule(view, screenName, TRAVERSAL_FLAGS, false);
            VisibilityFlags flags = rules.resolveFlagsFor(viewAttributes, view.getClass());
            boolean isUnmasked = flags.isUnmasked();
            // Unmasked views are passed over and the walk continues.
            if (isUnmasked) {
                return ViewTreeWalker.VisitResult.Continue;
            }
            if(flags.isSensitive()) {
                // A default-sensitive match overwrites defaultResult, so the last one visited
                // wins; an explicit match ends the walk at once.
                if (flags.isSensitiveByDefault()) {
                    defaultResult = new Pair<>(new WeakReference<>(view), flags);
                    return ViewTreeWalker.VisitResult.Continue;
                } else {
                    stopResult = new Pair<>(new WeakReference<>(view), flags);
                    return ViewTreeWalker.VisitResult.Stop;
                }
            }
            return ViewTreeWalker.VisitResult.Continue;
        }

        public Pair<WeakReference<View>, VisibilityFlags> getResult() {
            // An explicit match wins over any default match; with neither, defaultResult still
            // holds the base view with UNMASK_RESULT_FLAGS.
            if(stopResult.second.isSensitive()) {
                return stopResult;
            }
            return defaultResult;
        }
    }
}
