/*
 * Collects one session's gestures, keyboard interactions and tags in memory and turns them into a
 * BehavioralData snapshot. Each incoming gesture or keyboard interaction gets a number from its
 * own running counter. It is then passed to the BufferingStrategy, whose BufferDecision says
 * whether to keep it and which earlier entry, if any, to remove first. Tags come from UI control
 * descriptions: element text is read through ViewHierarchyTracker and reduced by a mask before the
 * tag is stored, with at most ten kept. The adders and buildData all synchronize on this object.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.UIModeling.UIControlTag;
import com.teltatec.signalssdk.model.behavioral.BehavioralData;
import com.teltatec.signalssdk.model.behavioral.KeyboardModel;
import com.teltatec.signalssdk.model.behavioral.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BehavioralRecorder {
    @NonNull
    private final List<TrackedItem> gestures = new ArrayList();
    @NonNull
    private final List<KeyboardModel.KeyboardInteraction> keyboardInteractions = new ArrayList();
    @NonNull
    private final Globals globals;
    @NonNull
    private final PointerManager pointerManager;
    @NonNull
    private final ViewHierarchyTracker layoutManager;
    @NonNull
    private final BufferingStrategy bufferingStrategy;
    @NonNull
    private final List<Tag> tags = new ArrayList();
    /**
     * Advances for every gesture that passes the size check in addGesture, including ones the
     * strategy later rejects. It can therefore exceed gestures.size(), and buildData reports it
     * next to the list for that reason.
     */
    private int gestureCount = 0;
    private int keyboardCount = 0;

    /**
     * Each dependency is checked in declaration order, so the first null one is named in the
     * NullPointerException.
     */
    public BehavioralRecorder(@NonNull Globals globals, @NonNull PointerManager pointerManager, @NonNull ViewHierarchyTracker layoutManager, @NonNull BufferingStrategy bufferingStrategy) {
        if (globals == null) {
            throw new NullPointerException("globals is marked non-null but is null");
        } else if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        } else if (layoutManager == null) {
            throw new NullPointerException("layoutManager is marked non-null but is null");
        } else if (bufferingStrategy == null) {
            throw new NullPointerException("bufferingStrategy is marked non-null but is null");
        } else {
            this.globals = globals;
            this.pointerManager = pointerManager;
            this.layoutManager = layoutManager;
            this.bufferingStrategy = bufferingStrategy;
        }
    }

    /**
     * Returns null when either text or mask type is empty, when the mask name matches no MaskType
     * constant, or on any other failure, which is logged. LENGTH gives the character count as a
     * string, e.g. "hello" gives "5". PLAIN returns the text unchanged. ZIP passes 3 to
     * substringSafe.
     */
    @Nullable
    private String maskText(@Nullable String text, @Nullable String maskType) {
        try {
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(maskType)) {
                // The name is upper-cased with Locale.ROOT, so "zip" and "Zip" both select ZIP. An
                // unknown name makes valueOf throw, and the catch below turns that into null.
                MaskType type = MaskType.valueOf(maskType.toUpperCase(Locale.ROOT));
                switch(type) {
                    case OBFUSCATE:
                        return AppUtils.hashBucket(text);
                    case EMAIL_DOMAIN:
                        return AppUtils.getEmailDomain(text);
                    case ZIP:
                        return AppUtils.substringSafe(text, 3);
                    case LENGTH:
                        return String.valueOf(text.length());
                    case PLAIN:
                        return text;
                    default:
                        return null;
                }
            } else {
                return null;
            }
        } catch (Exception er) {
            PingLogger.logErrorWithThrowable(er, "Failed to get text");
            return null;
        }
    }

    /**
     * A failure on one tag is caught inside addUiTag, so the later tags are still tried. Once ten
     * tags are stored, addTag drops the rest.
     */
    public void addUiTags(@NonNull Context context, @NonNull String elementId, @NonNull List<UIControlTag> tags) {
        for (UIControlTag tag : tags) {
            this.addUiTag(context, elementId, tag);
        }

    }

    private void addUiTag(@NonNull Context context, @NonNull String elementId, @NonNull UIControlTag tag) {
        try {
            // A tag without a name is skipped with no log entry.
            if (TextUtils.isEmpty(tag.getName())) {
                return;
            }

            String value = null;
            // A tag with no value spec is stored with a null value. Otherwise the element text is
            // read and masked. If the value is marked mandatory and the masked result is empty or
            // null, the tag is dropped. Boolean.TRUE.equals treats a null mandatory flag as false.
            if (tag.getValue() != null) {
                String text = this.layoutManager.getElementText(context, elementId, tag.getValue().getUiElement());
                value = this.maskText(text, tag.getValue().getOperation());
                if (Boolean.TRUE.equals(tag.getValue().getValueMandatory()) && TextUtils.isEmpty(value)) {
                    PingLogger.logWarning("tag " + tag.getName() + " wasn't added. value is missing");
                    return;
                }
            }

            // Tag.matches is checked against the configuration's API key after the value is set,
            // so the value can take part in the match. A matching tag is logged and never stored.
            Tag bxTag = (new Tag(tag.getName())).setValue(value);
            if (bxTag.matches(this.pointerManager.getConfiguration().getApiKey())) {
                PingLogger.logWarning("tag " + tag.getName() + " is blacklisted. ignoring");
                return;
            }

            this.addTag(bxTag);
        } catch (Exception er) {
            PingLogger.logErrorWithThrowable(er, "Failed to add a tag");
        }

    }

    /**
     * Runs before the new item is appended, so the index refers to the list as the strategy saw
     * it. A KEYBOARD removal with an in-range index removes from keyboardInteractions. Every other
     * removal is applied to gestures when its index is in range, and an out-of-range index changes
     * nothing. Callers already hold the lock, and re-entering it is allowed.
     */
    private synchronized void applyDecision(@NonNull BufferDecision decision) {
        if (decision.getRemoval() != null) {
            InteractionEvent.InteractionType type = decision.getRemoval().getType();
            int index = decision.getRemoval().getIndex();
            if (type == InteractionEvent.InteractionType.KEYBOARD && index < this.keyboardInteractions.size()) {
                this.keyboardInteractions.remove(index);
                PingLogger.logDebug("Removed keyboard interaction from index " + index);
            } else if (index < this.gestures.size()) {
                this.gestures.remove(index);
                PingLogger.logDebug("Removed gesture from index " + index);
            }

        }
    }

    /**
     * Records whose event count is not below the configuration's session-timeout value are dropped
     * without using a position. For example, with a value of 100, a 99-event record gets the next
     * position and a 100-event record is ignored. Any exception, including one from a null record,
     * is logged instead of thrown.
     */
    public synchronized void addGesture(GestureRecord gestureRecord) {
        try {
            PingLogger.logDebug("Adding gesture");
            if (gestureRecord.getEvents().size() < this.pointerManager.getConfiguration().getSessionTimeout()) {
                gestureRecord.setPosition(this.gestureCount++);
                BufferDecision bufferDecision = this.bufferingStrategy.evaluateGesture(gestureRecord, this.gestures);
                if (!bufferDecision.isCollected()) {
                    PingLogger.logDebug("Gesture was not collected because of buffering strategy");
                    return;
                }

                // The eviction is applied before appending, so the removal index can never land on
                // the record being added.
                this.applyDecision(bufferDecision);
                this.gestures.add(gestureRecord);
            }
        } catch (Exception er) {
            PingLogger.logWarningWithThrowable(er, "failed to addGesture");
        }

    }

    /**
     * Has no size check and no try/catch, unlike addGesture, so exceptions from the strategy reach
     * the caller. The counter advances for every interaction, whether it is collected or not.
     */
    public synchronized void addKeyboardInteraction(@NonNull KeyboardModel.KeyboardInteraction keyboardInteraction) {
        PingLogger.logDebug("Adding keyboard interaction");
        keyboardInteraction.setCounter(this.keyboardCount++);
        BufferDecision bufferDecision = this.bufferingStrategy.evaluateKeyboardInteraction(keyboardInteraction, this.keyboardInteractions);
        if (!bufferDecision.isCollected()) {
            PingLogger.logDebug("Keyboard interaction was not collected because of buffering strategy");
        } else {
            this.applyDecision(bufferDecision);
            this.keyboardInteractions.add(keyboardInteraction);
        }
    }

    /**
     * The first ten tags accepted are kept and later ones are logged and discarded. There is no
     * duplicate check, so the same name added twice is stored twice.
     */
    public synchronized void addTag(@NonNull Tag tag) {
        if (this.tags.size() >= 10) {
            PingLogger.logDebug("tags list is full. ignoring tag " + tag.getName());
        } else {
            this.tags.add(tag);
        }

    }

    /**
     * Returns the internal list itself, not a copy, and without taking the lock. RiskDataProvider
     * passes it straight into RiskData.
     */
    @NonNull
    public List<Tag> getTags() {
        return this.tags;
    }

    /**
     * Pairs each list with its running counter, so the builder gets both the kept items and how
     * many were numbered in total.
     */
    @NonNull
    public synchronized BehavioralData buildData() {
        return (new BehavioralDataBuilder(this.globals)).build(new Pair(this.gestures, this.gestureCount), new Pair(this.keyboardInteractions, this.keyboardCount));
    }
}
