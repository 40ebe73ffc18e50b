package com.raltevo.android.vhbuildertools.signals;

import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.SoftReference;

/**
 * Watches one EditText and reports each edit that changes the text length to a TextChangeListener,
 * with the inserted text, cursor, selection and on-screen position. A SoftReference holds the
 * field, so every accessor falls back to a default once it is gone.
 */
class TextChangeWatcher implements TextWatcher {
    private SoftReference<EditText> editTextRef;
    private TextChangeListener listener;
    /**
     * Copy of the text taken in beforeTextChanged. onTextChanged compares against it to get the
     * length change and inserted text.
     */
    private String lastText;

    interface TextChangeListener {
        void onTextEvent(int targetId, int targetType, long touchUpTimeNano, long touchUpTimeMilli, long touchUpTimeClock, String input, int operation, int afterCursorIndex, String direction, String targetTag, float editTextX, float editTextY,
                         int selectionStart, int selectionEnd, int textLength);
    }

    /**
     * Registers itself on the field right away. Call unregister() to detach.
     */
    TextChangeWatcher(EditText editText, TextChangeListener listener) {
        editTextRef = new SoftReference<>(editText);
        editText.addTextChangedListener(this);
        this.listener = listener;
    }

    private String getViewTag() {
        EditText editText;
        if (editTextRef != null && (editText = editTextRef.get()) != null) {
            Object tag = editText.getTag();
            if (tag != null) {
                return String.valueOf(tag);
            }
        }

        return "untagged";
    }

    /**
     * Returns the tail of afterText past the common prefix. For example, "abc" to "abXc" gives
     * prefix 2 and returns "Xc". A pure deletion such as "abc" to "ab" returns "", and so do equal
     * strings.
     */
    private String computeInsertedText(String beforeText, String afterText) {
        if (beforeText == null) {
            return afterText;
        }
        if (afterText == null) {
            return beforeText;
        }
        int ti = commonPrefixLength(beforeText, afterText);
        if(ti == -1) {
            return "";
        } else {
            return afterText.substring(ti);
        }
    }

    /**
     * Does nothing without a listener. All three clocks are sampled together so the listener can
     * line up events across time bases. Text typed into password-type fields is reported as "" and
     * never as its content.
     */
    private void notifyListener(String inserted, int lengthDelta, int afterCursorIndex, int selectionStart, int selectionEnd, int textLength) {
        int[] editTextPositionXY;
        if (listener != null) {
            editTextPositionXY = getScreenLocation();
            long touchUpNanoTime = System.nanoTime();
            long touchUpMilliTime = System.currentTimeMillis();
            long touchUpClockTime = SystemClock.uptimeMillis();
            int inputType = getInputType();
            String reportedInput = isPasswordInputType(inputType) ? "" : inserted;
            listener.onTextEvent(getViewId(), inputType, touchUpNanoTime, touchUpMilliTime, touchUpClockTime, reportedInput, lengthDelta, afterCursorIndex, "", getViewTag(), editTextPositionXY[0], editTextPositionXY[1], selectionStart, selectionEnd,
                    textLength);
        }
    }

    /**
     * -1 is the marker for a field that is already gone, and it counts as not a password. Only the
     * text and number classes have password variations, so every other class returns false.
     */
    private static boolean isPasswordInputType(int inputType) {
        if (inputType == -1) {
            return false;
        }
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        if (inputClass == InputType.TYPE_CLASS_TEXT) {
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        if (inputClass == InputType.TYPE_CLASS_NUMBER) {
            return variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        }
        return false;
    }

    /**
     * Returns -1 when the strings are equal, and also when one is a full prefix of the other and
     * both end at the same index. Otherwise it returns the first index where they differ, or the
     * shorter length.
     */
    private int commonPrefixLength(String beforeText, String afterText) {
        if(beforeText.equals(afterText)) {
            return -1;
        }
        if(afterText == null) {
            return 0;
        }
        int i = 0;
        while(i < beforeText.length() && i < afterText.length() && beforeText.charAt(i) == afterText.charAt(i)) {
            i++;
        }
        // Both strings ended together, so no character differs.
        if(i >= afterText.length() && i >= beforeText.length()) {
            return -1;
        }
        return i;
    }

    private int getInputType() {
        EditText editText;
        if (editTextRef != null && (editText = editTextRef.get()) != null) {
            return editText.getInputType();
        }

        return -1;
    }

    private int[] getScreenLocation() {
        EditText editText;
        if (editTextRef != null && (editText = editTextRef.get()) != null) {
            int[] location = new int[2];
            editText.getLocationOnScreen(location);
            return location;
        }
        // {-1, -1} marks a position that is unknown because the field is gone.
        return new int[]{-1, -1};
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            // Keep the old text here, because the CharSequence passed to onTextChanged already
            // holds the new text.
            lastText = s.toString();
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "beforeTextChanged failed");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            EditText editText;

            if (editTextRef != null && (editText = editTextRef.get()) != null) {
                // Only edits in the focused field count, so text set from code in other fields is
                // not reported.
                if (editText.isFocused() && lastText != null) {
                    int lengthDelta = s.length() - lastText.length();
                    // end is the cursor after the edit. Typing one character at index 3 gives
                    // start 3, count 1, end 4 and delta 1, so the selection is reported as 3 to 4.
                    int end = start+count;
                    // Edits that keep the length, such as replacing one character with another,
                    // are not reported.
                    if (lengthDelta != 0) {
                        notifyListener(computeInsertedText(lastText, s.toString()), lengthDelta, end, end - lengthDelta, end, s.length());
                    }
                }
            } else {
                PingLogger.logWarning("Text change detected but the target reference was null");
            }
        } catch (Exception ex) {
            PingLogger.logWarningWithThrowable(ex, "onTextChanged failed");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    int getViewId() {
        EditText editText;
        if (editTextRef != null && (editText = editTextRef.get()) != null) {
            return editText.getId();
        }

        return View.NO_ID;
    }

    /**
     * Clears the reference after detaching, so a second call only logs a warning.
     */
    void unregister() {
        EditText editText;
        if (editTextRef != null && (editText = editTextRef.get()) != null) {
            editText.removeTextChangedListener(this);
            editTextRef = null;
        } else {
            PingLogger.logWarning("Text watcher attempt to unregister itself but its target EditText was already removed from memory");
        }
    }
}
