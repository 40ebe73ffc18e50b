package com.raltevo.android.tools.masking2;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class MaskingSemantics {
    /**
     * Both keys use the four-argument SemanticsPropertyKey constructor with only a name, so
     * merging falls back to the library default policy.
     */
    public static final SemanticsPropertyKey<Boolean> MaskerKey = new SemanticsPropertyKey<>("GlaMasker", null, 2, null);
    public static final SemanticsPropertyKey<MaskingFlags> MaskingFlagsKey = new SemanticsPropertyKey<>("GlaMaskingFlags", null, 2, null);

    /**
     * Static accessors return the same key instances as the public fields, so lookups by either
     * route match.
     */
    public static final SemanticsPropertyKey<Boolean> getMaskerKey() {
        return MaskerKey;
    }

    public static final SemanticsPropertyKey<MaskingFlags> getMaskingFlagsKey() {
        return MaskingFlagsKey;
    }
}
