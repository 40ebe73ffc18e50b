/*
 * Maps an input type to a key layout, building one at most once per input type and reusing it from
 * a static cache afterwards.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.util.SparseArray;

public abstract class KeyLayoutCache {

    private static SparseArray<KeyPositionLookup> layoutCache = new SparseArray<>();

    public static KeyPositionLookup getLayoutForType(int inputType) {

        KeyPositionLookup cachedLayout = layoutCache.get(inputType);

        if (cachedLayout != null) { // layout found. quick early exit!
            return cachedLayout;
        }

        // otherwise, evaluate which layout is needed, and store in cache for future use

        if (inputType == 0 || inputType == 16) {
            cachedLayout = new KeyLayoutTable();
            layoutCache.put(inputType, cachedLayout);
        } else if (inputType == 32 || inputType == 208) {
            cachedLayout = new KeyLayoutNumeric();
            layoutCache.put(inputType, cachedLayout);
        } else if (
                inputType == 4096 ||
                inputType == 8192 ||
                inputType == 2 ||
                inputType == 3
        ) {
            // Each of these types caches its own KeyLayoutTable instance, separate from those for
            // 0 and 16.
            cachedLayout = new KeyLayoutTable();
            layoutCache.put(inputType, cachedLayout);
        } else {
            // Matching is by exact value, so any other type, such as 33, gets the default layout.
            cachedLayout = new KeyLayoutDefault();
            layoutCache.put(inputType, cachedLayout);
        }

        return cachedLayout;
    }

}
