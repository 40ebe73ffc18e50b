// Stand-in (session-recording SDK core, not served): lays screen rules over each other (default, global,
// activity, fragments, current screen): the rules add up, and a later descriptor's masking level, when it
// has one, replaces the earlier one.
package com.soltefen.mobile.masking;

import com.soltefen.mobile.capture.ViewAttributes;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.descriptor.ViewDescriptorBuilder;

import java.util.ArrayList;
import java.util.List;

public class ViewDescriptorMerger {
    private ViewDescriptor merged;

    public ViewDescriptorMerger(ViewDescriptor base) {
        this.merged = base;
    }

    public ViewDescriptorMerger merge(ViewDescriptor next) {
        if (next == null) {
            return this;
        }
        if (merged == null) {
            merged = next;
            return this;
        }
        ViewDescriptorBuilder builder = new ViewDescriptorBuilder(next.getName());
        builder.maskingMode = next.getLevel() != ViewDescriptor.LEVEL_NONE ? next.getLevel() : merged.getLevel();
        List<ViewAttributes> rules = new ArrayList<>(next.getEntries());
        rules.addAll(merged.getEntries());
        merged = builder.maskRules(rules).build();
        return this;
    }

    public ViewDescriptorMerger mergeAll(List<ViewDescriptor> descriptors) {
        if (descriptors != null) {
            for (ViewDescriptor descriptor : descriptors) {
                merge(descriptor);
            }
        }
        return this;
    }

    public ViewDescriptor merged() {
        return merged;
    }
}
