package com.raltevo.android.tools.masking2;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class MaskingSemantics {
    /**
     * Both keys merge as the library does by default: the parent's value wins over the child's.
     */
    public static final SemanticsPropertyKey<Boolean> MaskerKey = new SemanticsPropertyKey<Boolean>("GlaMasker", (parent, child) -> parent != null ? parent : child);
    public static final SemanticsPropertyKey<MaskingFlags> MaskingFlagsKey = new SemanticsPropertyKey<MaskingFlags>("GlaMaskingFlags", (parent, child) -> parent != null ? parent : child);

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
