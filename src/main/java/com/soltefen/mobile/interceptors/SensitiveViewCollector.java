/*
 * Walks an Android view tree and collects snapshots of views whose resolved visibility flags mark
 * them as sensitive, encrypted or explicitly unmasked. Each public collect method builds a new
 * visitor, hands it to the ViewTreeWalker, reads the visitor's result set, then calls release to
 * drop its parent-flag map, so a visitor serves one walk. Flags are resolved per view from its
 * attributes through the ViewDescriptor, and views without their own sensitive flags inherit a
 * recorded parent's flags through flagsByView, which works only when a parent is visited before
 * its children. MaskingVisitor can also keep sensitive views across walks in a cache of weak
 * references and drop sensitive rects that a large opaque view fully contains.
 */
package com.soltefen.mobile.interceptors;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.traversal.ViewTreeWalker;
import com.soltefen.mobile.traversal.ViewTreeWalker.VisitResult;
import com.soltefen.mobile.traversal.ViewTreeWalker.ViewVisitor2;
import com.soltefen.mobile.traversal.ViewTreeWalker.WalkOptions;
import com.soltefen.mobile.traversal.ViewTreeWalker.WalkOptions.WalkOptionsBuilder;
import com.soltefen.mobile.EventReporter;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.MaskingConfig;
import com.soltefen.mobile.capture.ViewAttributes;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.JsonUtils;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.hybrid.SensitiveViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveViewCollector {
    public static final Logger LOG = LogFactory.getLogger(SensitiveViewCollector.class);
    public static final String VIEW_FORMAT = "view=%s";

    /**
     * Shared by all instances and overwritten by each constructor with the display's height times
     * width; stays -1 while metrics are unavailable, which turns off overlap detection in
     * shouldCollectOverlaps.
     */
    public static int screenArea = -1;

    public final ViewTreeWalker<View> walker;
    public final MaskingConfig config;
    public final EventReporter reporter;

    /**
     * Keyed first by the caller's handle, then by view hashCode; inner entries hold weak
     * references so cached views can still be garbage-collected, and entries whose view is gone
     * are pruned in collectCachedViews.
     */
    public final Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> pairCache;

    public SensitiveViewCollector(ViewTreeWalker<View> walker,
                                  MaskingConfig config,
                                  Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> cache,
                                  EventReporter reporter) {
        this.config = config;
        this.walker = walker;
        this.pairCache = cache;
        this.reporter = reporter;

        DisplayMetrics metrics = DeviceFactory.getDisplayMetrics(ContextHelper.getApplicationObject());

        if (metrics != null) {
            screenArea = metrics.heightPixels * metrics.widthPixels;
        }
    }

    public static Logger getLogger() {
        return LOG;
    }

    public static int getScreenArea() {
        return screenArea;
    }

    public Collection<MaskedViewInfo> collectTrackedViews(ViewDescriptor forTree, View view, boolean withGlobalBounds) {
        return walkTrackedViews(view, withGlobalBounds, forTree);
    }

    /**
     * A new empty map is passed as the cache, so recording and overlap pruning run with caching
     * but nothing survives this call; the result is copied into a new set before release.
     */
    public Collection<MaskedViewInfo> collectEncryptedViews(ViewDescriptor forTree, View view, boolean withGlobalBounds) {
        MaskingVisitor visitor = new MaskingVisitor(config, forTree,
                new HashMap<Integer, Pair<WeakReference<View>, VisibilityFlags>>(), withGlobalBounds, reporter);
        walker.walk(view, visitor);
        Set<MaskedViewInfo> resp = new HashSet<>(MaskingVisitor.encryptedViewsOf(visitor));
        visitor.release();
        return resp;
    }

    public Collection<MaskedViewInfo> collectSensitiveViews(ViewDescriptor forTree, View view, boolean withGlobalBounds) {
        Collection<MaskedViewInfo> resp = new HashSet<>();
        // A null cache means nothing is seeded from earlier walks and nothing is stored, so only
        // views found during this walk are returned.
        MaskingVisitor visitor = new MaskingVisitor(config, forTree, null, withGlobalBounds, reporter);
        walker.walk(view, visitor);
        resp.addAll(MaskingVisitor.sensitiveViewsOf(visitor));
        visitor.release();
        return resp;
    }

    public Collection<MaskedViewInfo> collectCachedSensitiveViews(ViewDescriptor forTree, View view, boolean withGlobalBounds, int handle) {
        // The inner map for a handle is created on first use and reused by later calls with the
        // same handle, so sensitive views found earlier are seeded into the result while still
        // alive and visible, even if this walk no longer reaches them.
        if(!pairCache.containsKey(handle)){
            pairCache.put(handle, new HashMap<Integer, Pair<WeakReference<View>, VisibilityFlags>>());
        }

        MaskingVisitor visitor = new MaskingVisitor(config, forTree, pairCache.get(handle), withGlobalBounds, reporter);
        walker.walk(view, visitor);
        // The visitor's own set is returned directly, not copied.
        Collection<MaskedViewInfo> resp = MaskingVisitor.sensitiveViewsOf(visitor);
        visitor.release();
        return resp;
    }

    // Walks the tree with a tracking visitor, which neither detects overlaps nor caches views
    public final Collection<MaskedViewInfo> walkTrackedViews(View view, boolean withGlobalBounds, ViewDescriptor forTree) {
        TrackingVisitor visitor = new TrackingVisitor(config, forTree, withGlobalBounds);
        walker.walk(view, visitor);
        Collection<MaskedViewInfo> resp = visitor.getSensitiveViews();
        visitor.release();
        return resp;
    }

    /**
     * Records views whose flags are encrypting or unmasked; unlike MaskingVisitor it keeps
     * descending below unmasked and sensitive views and stops only at invisible ones.
     */
    public static class TrackingVisitor extends ViewVisitor2 {

        public final ViewDescriptor sessionConfig;
        public final MaskingConfig viewConfig;
        public final boolean globalBounds;
        public final Set<MaskedViewInfo> sensitiveViews;

        public final ViewAttributes attributes;

        public final WalkOptions options;

        public static final VisibilityFlags DEFAULT_FLAGS = VisibilityFlags.builder().sensitive(false).build();

        /**
         * Holds only recorded views and their flags so children can inherit them; release sets it
         * to null, so visit must not run afterwards.
         */
        public Map<View, VisibilityFlags> flagsByView = new HashMap<>();

        public TrackingVisitor(MaskingConfig viewConfig, ViewDescriptor sessionConfig, boolean withGlobalBounds) {
            this.sessionConfig = sessionConfig;
            this.viewConfig = viewConfig;
            this.sensitiveViews = Collections.synchronizedSet(new HashSet<MaskedViewInfo>());
            this.globalBounds = withGlobalBounds;
            this.attributes = new ViewAttributes();
            WalkOptionsBuilder builder = new WalkOptionsBuilder();

            // Deep walks that skip hidden views are requested only when the descriptor has text or
            // child rules; otherwise the builder's defaults apply.
            if(sessionConfig.hasText() || sessionConfig.hasChildren()){
                builder.deep = true;
                builder.includeHidden = false;
            }

            this.options = builder.build();
        }

        @Override
        public VisitContext getVisitContext() {
            return null;
        }

        @Override
        public WalkOptions getWalkOptions() {
            return options;
        }

        public void release(){
            flagsByView.clear();
            flagsByView = null;
        }

        public Set<MaskedViewInfo> getSensitiveViews(){
            return this.sensitiveViews;
        }

        public final void recordFlags(View view, VisibilityFlags flags){
            sensitiveViews.add(MaskedViewInfo.create(view, flags, globalBounds, viewConfig.searchParent()));
        }

        @Override
        public VisitResult visit(String path, String name, View view, final int level) {
            getLogger().log('d', VIEW_FORMAT, ViewUtils.toString(view));

            boolean visible = ViewUtils.isVisible(view);

            // An invisible view ends its whole subtree here, so its children are never recorded.
            if(!visible ){
                return VisitResult.IgnoreChildren;
            }

            if(sessionConfig != null){
                VisibilityFlags flags = null;

                // attributes is one buffer reused for every view; the finally block resets it even
                // when resolution throws, so no value carries over into the next view's lookup.
                try {
                    attributes.setViewHash(view.hashCode());
                    attributes.setContentDescription(view.getContentDescription());
                    attributes.setViewId(ViewUtils.getViewID(view));
                    attributes.setPath(path);
                    attributes.setClassName(view.getClass().getSimpleName());
                    attributes.setTooltip(ViewUtils.charSeqToString(view.getTooltipText()));
                    if (view.getBackground() instanceof BitmapDrawable) {
                        attributes.addFeature("hasBackgroundBitmapDrawable");
                    }
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        attributes.setHint(ViewUtils.charSeqToString(textView.getHint()));
                        // EditText content is never put into the attributes, so rules cannot match
                        // on typed text, while hint and input type are still available.
                        if (!(view instanceof EditText)) {
                            attributes.setText(ViewUtils.charSeqToString(textView.getText()));
                        }
                        attributes.setInputType(ViewUtils.getInputTypeName(textView.getInputType()));
                    }

                    flags = sessionConfig.resolveFlagsFor(attributes, view.getClass());
                } finally {
                    attributes.reset();
                }


                // Views that are neither unmasked nor encrypted take the parent's flags,
                // or the default flags when the parent has none

                if(!flags.isUnmasked()) {
                    // An encrypting view is recorded with its own flags and stored so its children
                    // can inherit them.
                    if(flags.shouldEncrypt()){
                        recordFlags(view, flags);
                        flagsByView.put(view, flags);
                        return VisitResult.Continue;
                    }
                    View parent = ViewUtils.safeGetParent(view);
                    VisibilityFlags parentFlags = parent != null ? flagsByView.get(parent) : null;
                    flags = parentFlags != null ? parentFlags : DEFAULT_FLAGS;
                }

                // Example: a plain child of a recorded encrypting parent inherits the parent's
                // flags here and is recorded too; a child of an unrecorded parent gets
                // DEFAULT_FLAGS and is recorded only if those are unmasked or encrypting.
                if(flags.isUnmasked() || flags.shouldEncrypt()){
                    recordFlags(view, flags);
                    flagsByView.put(view, flags);
                }
            }

            return VisitResult.Continue;
        }
    }

    /**
     * Collects sensitive views for masking, keeping all of them in sensitiveViews and the
     * encrypting ones also in encryptedViews, optionally mirrored into a cache supplied by the
     * caller.
     */
    public static class MaskingVisitor extends ViewVisitor2 {

        public static final VisibilityFlags DEFAULT_FLAGS = VisibilityFlags.builder().sensitive(false).build();

        public final ViewDescriptor sessionConfig;
        public final MaskingConfig viewConfig;
        public final Set<MaskedViewInfo> sensitiveViews;
        public final Set<MaskedViewInfo> encryptedViews;
        public final Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> cachedViews;
        public final boolean globalBounds;
        /**
         * Minimum share of the screen area a rect or image must cover to count as large in
         * isLargeEnough.
         */
        public final double minRatio;
        /**
         * Read from the descriptor's scope once; when false, overlap detection never runs, while
         * flag resolution still does.
         */
        public final boolean enabled;
        public final ViewAttributes attributes;
        public final EventReporter reporter;
        public final WalkOptions options;

        public Map<View, VisibilityFlags> flagsByView;

        public MaskingVisitor(MaskingConfig viewConfig,
                              ViewDescriptor sessionConfig,
                              Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> cachedFlags,
                              boolean withGlobalBounds,
                              EventReporter reporter) {
            this.reporter = reporter;
            flagsByView = new HashMap<>();
            this.sessionConfig = sessionConfig;
            this.viewConfig = viewConfig;
            this.sensitiveViews = Collections.synchronizedSet(new HashSet<MaskedViewInfo>());
            this.encryptedViews = Collections.synchronizedSet(new HashSet<MaskedViewInfo>());
            this.cachedViews = cachedFlags;
            this.globalBounds = withGlobalBounds;
            this.attributes = new ViewAttributes();
            this.enabled = sessionConfig.isInScope();
            this.minRatio = sessionConfig.getScale();

            WalkOptionsBuilder builder = new WalkOptionsBuilder();

            if(sessionConfig.hasText() || sessionConfig.hasChildren()){
                builder.deep = true;
                builder.includeHidden = false;
            }

            // Seeding from the cache before the walk makes sensitiveViews non-empty from the first
            // visit, so overlap detection can already drop cached rects under an opaque view.
            Collection<MaskedViewInfo> cachedViewsInfo = collectCachedViews(withGlobalBounds);
            if (!cachedViewsInfo.isEmpty()) {
                sensitiveViews.addAll(cachedViewsInfo);
            }

            this.options = builder.build();
        }

        public static Set sensitiveViewsOf(MaskingVisitor visitor) {
            return visitor.getSensitiveViews();
        }

        public static Collection encryptedViewsOf(MaskingVisitor visitor) {
            return visitor.getEncryptedViews();
        }

        @Override
        public WalkOptions getWalkOptions() {
            return options;
        }

        @Override
        public VisitContext getVisitContext() {
            return null;
        }

        /**
         * Drops the parent-flag map; must be called only after the walk has finished.
         */
        public void release(){
            flagsByView.clear();
            flagsByView = null;
        }

        /**
         * Works in global bounds. When the view qualifies as a covering candidate, every sensitive
         * rect and every live cached view whose bounds lie inside it is removed from the results
         * and the cache, and the removed rects are reported as a JSON array, even when that array
         * is empty.
         */
        public final void maskOverlapped(View view) {
            Rect rect = ViewUtils.getGlobalBounds(view);
            if (isCandidate(view, rect)) {
                ArrayList<Rect> containedRects = new ArrayList<>();
                collectContained(rect, containedRects);
                collectGlobalBounds(rect, containedRects);

                reporter.report("overlapped_sensitive_rects", JsonUtils.rectsToJsonArray(containedRects));
            }
        }

        public final Set<MaskedViewInfo> getSensitiveViews(){
            return this.sensitiveViews;
        }

        @Override
        public VisitResult visit(String path, String name, View view, final int level) {
            getLogger().log('d', VIEW_FORMAT, ViewUtils.toString(view));

            boolean visible = ViewUtils.isVisible(view);

            if(!visible){
                return VisitResult.IgnoreChildren;
            }

            // A wrapper's whole subtree is skipped without resolving any flags, and only its first
            // child is named in the report.
            if(view instanceof SensitiveViewWrapper) {
                View child = ((SensitiveViewWrapper) view).getChildAt(0);
                reporter.report("SensitiveViewWrapper", "Ignored child in SensitiveViewDetector : " + ViewUtils.toStringOnProd(child));
                return VisitResult.IgnoreChildren;
            }

            // Runs before this view records itself, so a view only removes rects collected earlier
            // and never its own.
            if(shouldCollectOverlaps()){
                maskOverlapped(view);
            }

            if(sessionConfig != null){
                VisibilityFlags flags = null;

                try {
                    Object id = view.getTag();
                    attributes.setViewHash(view.hashCode());
                    attributes.setContentDescription(view.getContentDescription());
                    attributes.setViewId(ViewUtils.getViewID(view));
                    attributes.setPath(path);
                    attributes.setClassName(view.getClass().getSimpleName());
                    attributes.setTag(id);
                    if (view.getBackground() instanceof BitmapDrawable) {
                        attributes.addFeature("hasBackgroundBitmapDrawable");
                    }

                    attributes.setTooltip(ViewUtils.charSeqToString(view.getTooltipText()));
                    boolean isViewPager1 = ViewUtils.isViewPager1(view);
                    if(isViewPager1){ // View pager special handling
                        flags = viewPagerFlags(view);
                    }
                    // A TextView's text-aware result replaces any pager result, and the generic
                    // lookup runs only when neither special case produced flags.
                    if(view instanceof TextView) {
                        flags = readTextFlags(view);
                    }

                    if(flags == null) {
                        flags = sessionConfig.resolveFlagsFor(attributes, view.getClass());
                    }
                } finally {
                     attributes.reset();
                }

                // Unmasked views end the subtree here and are never recorded or stored for
                // inheritance.
                if(flags.isUnmasked()) {
                    return VisitResult.IgnoreChildren;
                }

                // Non-sensitive views take the parent's flags, or the default flags when the parent has none
                if(!flags.isSensitive()) {
                    View parent = ViewUtils.safeGetParent(view);
                    VisibilityFlags parentFlags = null;
                    if (parent != null) {
                        parentFlags = flagsByView.get(parent);
                    }
                    flags = parentFlags == null ? DEFAULT_FLAGS : parentFlags;
                } else if(flags.isSensitiveByDefault()) {
                    // A default sensitivity gives way to a stored parent decision; without a
                    // stored parent entry the view keeps its own flags.
                    View parent = ViewUtils.safeGetParent(view);
                    if (parent != null) {
                        VisibilityFlags parentFlags = flagsByView.get(parent);
                        flags = parentFlags == null ? flags : parentFlags;
                    }
                }

                if(flags.isSensitive()) {
                    // Example: a sensitive, non-encrypting view is always recorded and its
                    // children are skipped; an encrypting view is recorded only when it has text
                    // and is visible, yet it is stored and walked into either way so children
                    // inherit encryption.
                    boolean encrypted = flags.shouldEncrypt();
                    // added sensitive views
                    if(!encrypted || (!TextUtils.isEmpty(ViewUtils.getTextField(view))
                            && MaskedViewInfo.shouldMask(flags, view))) {
                        recordSensitiveView(view, flags);
                    }
                    flagsByView.put(view, flags);

                    return encrypted ? VisitResult.Continue : VisitResult.IgnoreChildren;
                } else {
                    // A view that resolves as not sensitive in this walk loses any cache entry
                    // under its hash, so later walks no longer seed it.
                    Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> tempCache = this.cachedViews;
                    if (tempCache != null) {
                        tempCache.remove(view.hashCode());
                    }
                }
            }

            return VisitResult.Continue;
        }

        /**
         * Called before the text attributes are filled, so resolution sees only the shared
         * attributes; a pager that is neither sensitive nor unmasked and not idle is forced
         * sensitive and reported.
         */
        public final VisibilityFlags viewPagerFlags(View view) {
            VisibilityFlags flags = sessionConfig.resolveFlagsFor(attributes, view.getClass());
            if( !flags.isSensitive() && !flags.isUnmasked() && !ViewUtils.isViewPager1Idle(view)){
                reporter.report("ViewPager", "Masking ViewPager, due to custom transformer in transition state");
                flags = VisibilityFlags.builder().sensitive(true).build();
            }
            return flags;
        }

        /**
         * True only for an ImageView whose drawable is fully opaque and either has no intrinsic
         * size in both dimensions or is large relative to the screen.
         */
        public final boolean hasValidImage(View view) {
            boolean hasImage = false;

            if (view instanceof ImageView) {
                Drawable drawable = ((ImageView) view).getDrawable();
                if(isOpaque(drawable)){
                    drawable.getBounds();
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    // When only one dimension is -1 the size goes through isLargeEnough, where the
                    // negative product fails any minRatio that is not negative.
                    hasImage = (width == -1 && height == -1) || isLargeEnough(width, height);

                    if(!hasImage){
                        getLogger().log('d', "Current ImageView: %s contains resource smaller than valid ratio ", ViewUtils.toString(view));
                    }
                }
            }

            return hasImage;
        }

        public final boolean hasOpaqueBackground(View view) {
            boolean hasBackground = isOpaque(view.getBackground());
            if(!hasBackground) {
                getLogger().log('d', "current view view=%s background is transparent or not set!", ViewUtils.toString(view));
            }
            return hasBackground;
        }

        /**
         * Adds the text-specific attributes on top of those set in visit, so it must run inside
         * visit's try block before attributes.reset.
         */
        public final VisibilityFlags readTextFlags(View view) {
            VisibilityFlags flags;
            TextView textView = (TextView) view;

            attributes.setHint(ViewUtils.charSeqToString(textView.getHint()));
            if (!(view instanceof EditText)) {
                attributes.setText(ViewUtils.charSeqToString(textView.getText()));
            }

            attributes.setInputType(ViewUtils.getInputTypeName(textView.getInputType()));

            flags = sessionConfig.resolveFlagsFor(attributes, view.getClass());
            return flags;
        }

        /**
         * Builds separate snapshots for the two sets; since snapshots compare by bounds and text,
         * re-recording a view already seeded from the cache adds no duplicate unless its bounds or
         * text changed. The cache key is hashCode, so a later view with the same hash replaces the
         * entry.
         */
        public final void recordSensitiveView(View view, VisibilityFlags flags) {
            sensitiveViews.add(MaskedViewInfo.create(view, flags, globalBounds, viewConfig.searchParent()));
            if (flags.shouldEncrypt()) {
                encryptedViews.add(MaskedViewInfo.create(view, flags, globalBounds, viewConfig.searchParent()));
            }

            if (cachedViews != null) {
                cachedViews.put(view.hashCode(), new Pair<>(new WeakReference<>(view), flags));
            }
        }

        public final Collection<MaskedViewInfo> getEncryptedViews() {
            return encryptedViews;
        }

        /**
         * Skips the check while nothing has been collected, since only collected rects can be
         * removed, and while the screen area is unknown, since isLargeEnough divides by it.
         */
        public final boolean shouldCollectOverlaps() {
            return enabled && getScreenArea() != -1 && !getSensitiveViews().isEmpty();
        }

        /**
         * Turns live, visible cached views into new snapshots with their stored flags; entries
         * whose view was garbage-collected are removed through the iterator, while invisible live
         * views stay cached but are left out. Without a cache the result is an empty set.
         */
        public final Collection<MaskedViewInfo> collectCachedViews(boolean isGlobalBounds) {
            if(cachedViews == null){
                return Collections.emptySet();
            }

            Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> iterator = cachedViews.entrySet().iterator();
            HashSet<MaskedViewInfo> result = new HashSet<>();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>> entry = iterator.next();
                View cachedView = entry.getValue().first.get();
                if (cachedView != null) {
                    if (ViewUtils.isViewVisible(cachedView)) {
                        MaskedViewInfo maskedViewWithBounds =
                                MaskedViewInfo.create(cachedView, entry.getValue().second, isGlobalBounds, viewConfig.searchParent());
                        result.add(maskedViewWithBounds);
                    }
                } else {
                    iterator.remove();
                }
            }
            return result;
        }

        /**
         * Removes through the iterator to avoid a ConcurrentModificationException, and each
         * removed entry also leaves the cache by viewHash so it is not seeded again.
         */
        public final void collectContained(Rect rect, Collection<Rect> containedRects) {
            Iterator<MaskedViewInfo> sensitiveViewsIterator = sensitiveViews.iterator();
            while(sensitiveViewsIterator.hasNext()){
                MaskedViewInfo next = sensitiveViewsIterator.next();
                Rect other = next.getBounds();
                // Rect.contains also accepts an equal rectangle, so a sensitive view exactly the
                // size of the covering view is removed as well.
                if (rect.contains(other)) {
                    containedRects.add(other);
                    Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> tempCache = this.cachedViews;
                    if (tempCache != null) {
                        tempCache.remove(next.getViewHash());
                    }
                    sensitiveViewsIterator.remove();
                }
            }
        }

        /**
         * Runs after collectContained, which has already dropped cache entries matching collected
         * rects; here cached views are checked by their current global bounds, and cleared
         * references are skipped but left in the map.
         */
        public final void collectGlobalBounds(Rect rect, Collection<Rect> filteredRects) {
            if (!CollectionUtils.isMapEmpty(cachedViews)) {
                Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> iterator = cachedViews.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>> entry = iterator.next();
                    if (entry.getValue().first != null && entry.getValue().first.get() != null) {
                        View cachedView = entry.getValue().first.get();
                        Rect bounds = ViewUtils.getGlobalBounds(cachedView);
                        if (rect.contains(bounds)) {
                            filteredRects.add(bounds);
                            iterator.remove();
                        }
                    }
                }
            }
        }

        public final boolean isOpaque(Drawable drawable) {
            if(drawable == null) {
                getLogger().log('d', "current Drawable is NULL ");
                return false;
            }
            // Only full alpha counts, so a drawable at alpha 254 is treated as not opaque.
            return drawable.getAlpha() == 255;
        }

        public final boolean isLargeEnough(int width, int height) {
            // The product is widened to float so the division keeps its fraction; example: on a
            // 1080x1920 screen of 2,073,600 px a 540x960 rect gives 518,400 / 2,073,600 = 0.25,
            // large enough when minRatio is 0.25 or less.
            float actual = width * height;
            return actual / getScreenArea() >= minRatio;
        }

        public final boolean isCandidate(View view, Rect rect) {
            // A candidate must be large, have view alpha exactly 1 and either an opaque background
            // or a qualifying image; the background is checked first, so hasValidImage runs only
            // when the background fails.
            return isLargeEnough(rect.width(), rect.height()) &&
                    view.getAlpha() == 1 &&
                    (hasOpaqueBackground(view) || hasValidImage(view));
        }
    }
}
