package com.raltevo.android.tools.merged;

import android.annotation.SuppressLint;

import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsModifier;

import com.raltevo.android.tools.semantics.SemanticsReader;

/**
 * Merge-based semantics extraction.
 * <p>
 * Merges the configurations of all SemanticsModifier modifiers of a node using
 * SemanticsConfiguration#mergeChild$ui_release.
 */
public final class MergedSemanticsReader extends SemanticsReader {

    @Override
    public int getMode() {
        return SemanticsReader.MODE_MERGE;
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public SemanticsConfiguration buildConfiguration(LayoutNode node) {
        // Stays null when the node has no SemanticsModifier, and null is returned.
        SemanticsConfiguration merged = null;

        for (ModifierInfo modifierInfo : node.getModifierInfo()) {
            if (modifierInfo.getModifier() instanceof SemanticsModifier) {
                SemanticsConfiguration config =
                        ((SemanticsModifier) modifierInfo.getModifier())
                                .getSemanticsConfiguration();

                if (merged == null) {
                    // A copy of the first configuration found becomes the result, so later merges
                    // leave that modifier's own configuration object as it is.
                    merged = config.copy();
                } else {
                    // Later modifiers are merged in declaration order into that copy.
                    merged.mergeChild$ui_release(config);
                }
            }
        }
        return merged;
    }
}
