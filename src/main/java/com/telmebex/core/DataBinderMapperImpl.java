/*
 * Resolves data-binding layouts for two feature-promotion views, a footer and a header.
 * getLayoutId turns a view's layout tag into an integer id. getDataBinder turns that id back into
 * a slot, checks the view's tag and builds the matching binding class. Tag-to-id data sits in
 * static lookup tables filled in class initializers, so it is ready before any method runs. Other
 * mappers are reached through collectDependencies.
 */
package com.telmebex.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.BR;
import com.raltevo.android.vhbuildertools.databinding2.FeaturePromotionFooterBinding2;
import com.raltevo.android.vhbuildertools.databinding2.FeaturePromotionHeaderBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each id returned by getLayoutId (the BR.featurePromotionFooter and
     * BR.featurePromotionHeader values) to a switch slot, 1 or 2; an unmapped key reads as 0,
     * which getDataBinder treats as unknown.
     */
    private static final SparseIntArray layoutIdsByBrId = new SparseIntArray(2);

    /**
     * Holds the only id-to-name entry, 0 to "_all", that convertBrIdToString can answer; it loads
     * the first time that method runs.
     */
    private static class BrIdNames {
        static final SparseArray<String> names;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            names = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    /**
     * Maps the exact tag strings of the two layouts to the ids that getLayoutId returns.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(2);
            layoutIds = hashMap;
            hashMap.put("layout/feature_promotion_footer_0", Integer.valueOf(BR.featurePromotionFooter));
            hashMap.put("layout/feature_promotion_header_0", Integer.valueOf(BR.featurePromotionHeader));
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Adds the base-adapters mapper, so ids outside this class's two layouts can still be
        // resolved through that dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Slots 1 and 2 must stay in step with the case labels in getDataBinder.
        layoutIdsByBrId.put(BR.featurePromotionFooter, 1);
        layoutIdsByBrId.put(BR.featurePromotionHeader, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a view tagged "layout/feature_promotion_footer_0" gets
        // BR.featurePromotionFooter from getLayoutId; this lookup turns that into 1, and case 1
        // builds the footer binding.
        int localizedLayoutId = layoutIdsByBrId.get(layoutId);
        // Ids that are not mapped give 0, skip the tag checks and fall through to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal the layout's own tag string, so a view inflated from
                    // another layout is rejected instead of being bound with the wrong class.
                    if (!"layout/feature_promotion_footer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for feature_promotion_footer is invalid. Received: " + tag);
                    }
                    return new FeaturePromotionFooterBinding2(component, view);
                case 2:
                    if (!"layout/feature_promotion_header_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for feature_promotion_header is invalid. Received: " + tag);
                    }
                    return new FeaturePromotionHeaderBinding2(component, view);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when the array is null or empty, when the id is not mapped, or when the
        // first view carries a tag; it throws only for a mapped id whose first view has no tag.
        if (views == null || views.length == 0 || layoutIdsByBrId.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown or null tags both give 0, the same value layoutIdsByBrId returns for a missing
        // key.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Returns null for every id but 0, because SparseArray.get gives null for keys it does not
        // hold.
        String tmpVal = BrIdNames.names.get(localId);
        return tmpVal;
    }
}
