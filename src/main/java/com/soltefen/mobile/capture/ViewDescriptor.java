/*
 * Holds one named masking descriptor: a queue of ViewAttributes rules plus a masking level, used
 * to resolve the VisibilityFlags that decide whether a view is masked. resolveFlags builds a rule
 * for a live view through MaskingRules and hands it to resolveFlagsFor. That method searches the
 * entries for matching rules and, when none match, compares the level with a threshold derived
 * from the view's type name. The static tables translate view classes to type names, level tags to
 * numbers and back, and action names to codes. addEntry, clear and removeSkipped edit the rule
 * queue after construction, while the has-flags only ever switch on.
 */
package com.soltefen.mobile.capture;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.events.GestureType2;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ViewDescriptor {

	public static final Logger logger = LogFactory.getLogger(ViewDescriptor.class);

	/**
	 * Levels run from 0, which masks nothing, to 5; analytics is 4 and strict is 5. The fallback
	 * in resolveFlagsFor masks a view when level is at least the typeCode of its type name.
	 */
	public static final int MIN_LEVEL = 1, LEVEL_NONE = 0, LEVEL_EDITABLE = 1, LEVEL_INPUT = 2, LEVEL_TEXTUAL = 3, LEVEL_STRICT = 5, LEVEL_ANALYTICS = 4, NONE = 0;

	public static final String DRAW_TYPE = "draw", TEXT_TYPE = "text";
	public static final String LABEL_TYPE = "Label", INPUT_TYPE = "Input", DATE_SELECTOR_TYPE = "DateSelector", WEB_VIEW_TYPE = "WebView";
	public static final String MASK_MODE = "MASK", UNMASK_MODE = "UNMASK";
	public static final String EDITABLE_TAG = "editable", INPUT_TAG = "input", TEXTUAL_TAG = "textual", ANALYTICS_TAG = "analytics", STRICT_TAG = "strict";
	/**
	 * View classes to the type names that typeCode reads; a class for which this map yields no
	 * name ends up at LEVEL_STRICT.
	 */
	public static com.soltefen.mobile.collections.ClassMap<String> typeNames = new com.soltefen.mobile.collections.ClassMap<String>();


	static {
		typeNames.put(TextView.class, LABEL_TYPE);
		typeNames.put(EditText.class, INPUT_TYPE);
		typeNames.put(DatePicker.class, DATE_SELECTOR_TYPE);
		typeNames.put(WebView.class, WEB_VIEW_TYPE);
	}

	public static final Map<String, Integer> levelsByName;

	static {
		Map<String, Integer> levels = new HashMap<String, Integer>();
		levels.put(EDITABLE_TAG, 1);
		levels.put(INPUT_TAG, 2);
		levels.put(TEXTUAL_TAG, 3);
		levels.put(STRICT_TAG, 5);
		levels.put(ANALYTICS_TAG, 4);
		// Case-insensitive ordering, so a lookup of "STRICT" or "Strict" both give 5.
		levelsByName = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
		levelsByName.putAll(levels);
	}

	public static final Map<Integer, String> namesByLevel;

	static {
		Map<Integer, String> names = new HashMap<Integer, String>();
		names.put(1, EDITABLE_TAG);
		names.put(2, INPUT_TAG);
		names.put(3, TEXTUAL_TAG);
		names.put(5, STRICT_TAG);
		names.put(4, ANALYTICS_TAG);
		// A TreeMap, so iteration runs in ascending level order, editable first and strict last.
		namesByLevel = new TreeMap<Integer, String>();
		namesByLevel.putAll(names);
	}

	public static final Map<String, Integer> actionsByName = new HashMap<String, Integer>();

	static {
		// draw maps to code 0 and text to 1; actionsByCode below holds the exact inverse.
		actionsByName.put(DRAW_TYPE, NONE);
		actionsByName.put(TEXT_TYPE, 1);
	}

	public static final Map<Integer, String> actionsByCode = new HashMap<Integer, String>();

	static {
		actionsByCode.put(NONE, DRAW_TYPE);
		actionsByCode.put(1, TEXT_TYPE);
	}

	public final String name;
	public final Collection<ViewAttributes> entries;
	public boolean recorded;
	public Set<GestureType2> tags;
	public int index;
	public int level;
	public boolean hasText;
	public boolean hasChildren;
	public boolean hasImage;
	/**
	 * Fixed at construction, unlike recorded, index, level and the has-flags, which setters or
	 * addEntry can change.
	 */
	public final boolean inScope;
	public final double scale;

	public ViewDescriptor(com.soltefen.mobile.descriptor.ViewDescriptorBuilder builder) {
		name = builder.getName();
		// Copied into a ConcurrentLinkedQueue, whose iterators never throw
		// ConcurrentModificationException when the queue changes during loops such as those in
		// resolveFlagsFor.
		entries = new ConcurrentLinkedQueue<ViewAttributes>(builder.getEntries());
		recorded = builder.isRecorded();
		tags = builder.getTags();
		index = builder.getIndex();
		level = builder.getLevel();
		hasText = builder.hasText();
		hasChildren = builder.hasChildren();
		hasImage = builder.hasImage();
		inScope = builder.isInScope();
		scale = builder.getScale();
	}

	public void addEntry(ViewAttributes viewAttributes) {
		// The builder's static helper does the insertion. Afterwards each has-flag can only be set
		// to true and is never cleared, not even by clear or removeSkipped.
		com.soltefen.mobile.descriptor.ViewDescriptorBuilder.addEntry(entries, viewAttributes);
		if (!hasChildren && null != viewAttributes.getChildren() && !viewAttributes.getChildren().isEmpty()) {
			hasChildren = true;
		}
		if (!hasText && !TextUtils.isEmpty(viewAttributes.getText())) {
			hasText = true;
		}
		if (!hasImage && viewAttributes.hasImage()) {
			hasImage = true;
		}
	}

	public Set<GestureType2> getTags() {
		return tags;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public double getScale() {
		return scale;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof ViewDescriptor) {
			ViewDescriptor otherDescriptor = (ViewDescriptor) other;
			// Names compare case-insensitively, then the level, then the rule collections by size
			// and containment.
			return name.equalsIgnoreCase(otherDescriptor.getName()) && 
					level == otherDescriptor.getLevel() &&
					sameEntries(entries, otherDescriptor.entries);
		}
		return false;
	}

	public int getLevel() {
		return level;
	}

	public Collection<ViewAttributes> getEntries() {
		return entries;
	}

	public boolean hasImage() {
		return hasImage;
	}

	@Override
	public int hashCode() {
		return this.getName().hashCode();
	}

	public boolean hasChildren() {
		return hasChildren;
	}

	public boolean hasText() {
		return hasText;
	}

	public boolean isRecorded() {
		return recorded;
	}

	public boolean isInScope() {
		return inScope;
	}

    /** Nothing of the screen is masked by its level. */
    public boolean isUnmasked() {
        return LEVEL_NONE == level;
    }

    /** Drops the settings' rules; the background-image rules stay. */
    public void clear() {
        // retainAll against a fresh snapshot list: entries with an image survive and every other
        // rule is removed.
        entries.retainAll(getBackgroundBitmapRules());
    }

    public Collection<ViewAttributes> getBackgroundBitmapRules() {
        // Returns a new list on each call; changing it leaves entries untouched.
        Collection<ViewAttributes> rules = new ArrayList<ViewAttributes>();
        for (ViewAttributes attributes : entries) {
            if (attributes.hasImage()) {
                rules.add(attributes);
            }
        }
        return rules;
    }

    public boolean isStrictOrAnalytics() {
        return LEVEL_STRICT == level || LEVEL_ANALYTICS == level;
    }

	public void removeSkipped() {
		// Skipped rules are gathered first and then removed in one removeAll pass.
		Collection<ViewAttributes> skipped = new ArrayList<ViewAttributes>();
		for(ViewAttributes attributes : entries) {
			if(attributes.isSkipped()) {
				skipped.add(attributes);
			}
		}
		entries.removeAll(skipped);
	}

	
    public VisibilityFlags resolveFlags(final View view, final String action, final boolean sensitive) {
        // build the rule describing this view, then resolve its flags
        final ViewAttributes viewAttributes = MaskingRules.buildViewRule(view, action, MaskingRules.TRAVERSAL_FLAGS, sensitive, false);
        return resolveFlagsFor(viewAttributes, view.getClass());
    }

    public VisibilityFlags resolveFlagsFor(final ViewAttributes viewAttributes, final Class<? extends View> viewClass) {
        VisibilityFlags viewFlags = null;
        // An override that is a VisibilityFlags instance wins outright, and no entry is examined.
        final Object viewAttsInstance = viewAttributes.getOverride();
        if ((viewAttsInstance instanceof VisibilityFlags)) {
            viewFlags = (VisibilityFlags) viewAttsInstance;
        } else {
            ViewAttributes mostSecure = null;
            ViewAttributes leastSecure = null;
            // First pass, over sensitive rules equal to the view's rule. The first one that must
            // be encrypted ends the search. The last prioritized one becomes mostSecure, and the
            // first one seen becomes leastSecure.
            for (final ViewAttributes matchingAttributes : entries) {
                final VisibilityFlags matchingFlags = matchingAttributes.getVisibilityFlags();
                if ((null != matchingFlags) && (matchingFlags.isSensitive()) && (matchingAttributes.equals(viewAttributes))) {
                    if (matchingFlags.shouldEncrypt()) {
                        viewFlags = matchingFlags;
                        break;
                    }
                    if (matchingAttributes.isPrioritized()) {
                        mostSecure = matchingAttributes;
                    }
                    if (null == leastSecure) {
                        leastSecure = matchingAttributes;
                    }
                }
            }
            if (null == viewFlags) {
                if (null != mostSecure) {
                    viewFlags = mostSecure.getVisibilityFlags();
                } else {
                    // Second pass, over unmasked matches, reached only when no prioritized
                    // sensitive rule exists. A prioritized unmasked rule wins at once. A plain
                    // unmasked rule is kept only if no sensitive match was seen, so a plain
                    // sensitive rule beats a plain unmasked one.
                    for (final ViewAttributes matchingAttributes : entries) {
                        final VisibilityFlags matchingFlags = matchingAttributes.getVisibilityFlags();
                        if ((null != matchingFlags) && matchingFlags.isUnmasked() && matchingAttributes.equals(viewAttributes)) {
                            if (matchingAttributes.isPrioritized()) {
                                viewFlags = matchingFlags;
                                break;
                            } else if (null == leastSecure) {
                                leastSecure = matchingAttributes;
                            }
                        }
                    }
                    if (null == viewFlags && null != leastSecure) {
                        viewFlags = leastSecure.getVisibilityFlags();
                    }
                }
            }
            if (null == viewFlags) {
                // No rule decided, so the type name sets a threshold. With level 3, a TextView
                // (Label, code 3) and an EditText (Input, code 1) are masked, while a class with
                // no type name (code 5) stays unmasked. Level 0 masks nothing, because no code is
                // below 1.
                final int code = typeCode(typeNames.get(viewClass));
                if (level >= code) {
                    // no matching rule: mask by default when the level covers this view type
                    viewFlags = MaskingRules.SENSITIVE_BY_DEFAULT_FLAGS;
                } else {
                    viewFlags = MaskingRules.UNMASK_RESULT_FLAGS;
                }
            }
        }

        return viewFlags;
    }

    public final boolean sameEntries(Collection<ViewAttributes> first,
                                Collection<ViewAttributes> second) {
        // The same reference, including both being null, counts as equal; a single null does not.
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (first.size() != second.size()) {
            return false;
        }
        // Containment uses ViewAttributes.equals, so element order is ignored.
        return first.containsAll(second);
    }

    public void setRecorded(boolean recorded) {
        this.recorded = recorded;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(Integer level) {
        // A null level leaves the current level unchanged.
        if (null != level) {
            this.level = level;
        }
    }

    public static int typeCode(String type) {
        // Matching ignores case, and a null type falls through to LEVEL_STRICT, the highest
        // threshold.
        if(INPUT_TYPE.equalsIgnoreCase(type) || DATE_SELECTOR_TYPE.equalsIgnoreCase(type)) {
            return LEVEL_EDITABLE;
        } else if(WEB_VIEW_TYPE.equalsIgnoreCase(type)) {
            return LEVEL_INPUT;
        } else if(LABEL_TYPE.equalsIgnoreCase(type)) {
            return LEVEL_TEXTUAL;
        } else {
            return LEVEL_STRICT;
        }
    }
}
