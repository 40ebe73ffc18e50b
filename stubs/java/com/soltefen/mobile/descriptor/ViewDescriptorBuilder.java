// Stand-in (session-recording SDK core, not served): builds a screen's masking rules (ViewDescriptor):
// its masking level and its unmask, mask, encrypt and background-image rules.
package com.soltefen.mobile.descriptor;

import android.text.TextUtils;

import com.soltefen.mobile.capture.ViewAttributes;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.capture2.ConfigurationLoader;
import com.soltefen.mobile.events.GestureType2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ViewDescriptorBuilder {
    private final String name;
    public int maskingMode;
    private final List<ViewAttributes> entries = new ArrayList<>();
    private Set<String> excludeSnapshotOnActions = Collections.emptySet();
    private double reduceOverMaskingRatio = 1.0;

    public ViewDescriptorBuilder(String name) {
        this.name = name;
    }

    /** Adds the rule unless an equal one is there. */
    public static void addEntry(Collection<ViewAttributes> entries, ViewAttributes entry) {
        if (entry != null && !entries.contains(entry)) {
            entries.add(entry);
        }
    }

    private ViewDescriptorBuilder add(Collection<ViewAttributes> rules) {
        if (rules != null) {
            for (ViewAttributes rule : rules) {
                addEntry(entries, rule);
            }
        }
        return this;
    }

    public ViewDescriptorBuilder unmaskRules(Collection<ViewAttributes> rules) {
        return add(rules);
    }

    public ViewDescriptorBuilder maskRules(Collection<ViewAttributes> rules) {
        return add(rules);
    }

    public ViewDescriptorBuilder encryptRules(Collection<ViewAttributes> rules) {
        return add(rules);
    }

    public ViewDescriptorBuilder backgroundBitmapRules(Collection<ViewAttributes> rules) {
        return add(rules);
    }

    /** The actions (by name) on which the screen's snapshot is left out; see getTags. */
    public ViewDescriptorBuilder excludeSnapshotOnActions(Set<String> actions) {
        this.excludeSnapshotOnActions = actions;
        return this;
    }

    /** Snapshots are not taken by this stand-in; the setting is not kept. */
    public ViewDescriptorBuilder excludeOnSwipe(boolean exclude) {
        return this;
    }

    /** Snapshots are not drawn by this stand-in; the setting is not kept. */
    public ViewDescriptorBuilder maskStrategy(int strategy) {
        return this;
    }

    /** Snapshots are not drawn by this stand-in; the setting is not kept. */
    public ViewDescriptorBuilder resolveOverMasking(boolean resolve) {
        return this;
    }

    public ViewDescriptorBuilder reduceOverMaskingRatio(double ratio) {
        this.reduceOverMaskingRatio = ratio;
        return this;
    }

    public ViewDescriptor build() {
        return new ViewDescriptor(this);
    }

    public String getName() {
        return name;
    }

    public Collection<ViewAttributes> getEntries() {
        return entries;
    }

    public boolean isRecorded() {
        return false;
    }

    /** The actions on which the screen's snapshot is left out. */
    public Set<GestureType2> getTags() {
        Set<GestureType2> tags = ConfigurationLoader.getInstance().toMaskTypes(excludeSnapshotOnActions);
        return tags != null ? tags : Collections.<GestureType2>emptySet();
    }

    public int getIndex() {
        return 0;
    }

    public int getLevel() {
        return maskingMode;
    }

    public boolean hasText() {
        for (ViewAttributes entry : entries) {
            if (!TextUtils.isEmpty(entry.getText())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasChildren() {
        return false;
    }

    public boolean hasImage() {
        for (ViewAttributes entry : entries) {
            if (entry.hasImage()) {
                return true;
            }
        }
        return false;
    }

    public boolean isInScope() {
        return true;
    }

    public double getScale() {
        return reduceOverMaskingRatio;
    }
}
