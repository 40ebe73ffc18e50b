/*
 * Base for readers that turn a LayoutNode into one SemanticsConfiguration, with getMode returning
 * one of the two mode constants, plus helpers that convert semantics values into text or numbers.
 */
package com.raltevo.android.tools.semantics;

import androidx.annotation.OptIn;
import androidx.compose.ui.InternalComposeUiApi;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Collection;

public abstract class SemanticsReader {

    public static final int MODE_MERGE = 0;
    public static final int MODE_TRAVERSE = 1;

    /**
     * Shared by every extractText call on this instance, which clears it before use.
     */
    public final StringBuilder builder = new StringBuilder();

    public abstract int getMode();

    @OptIn(markerClass = InternalComposeUiApi.class)
    public abstract SemanticsConfiguration buildConfiguration(LayoutNode node);

    /**
     * Any non-Number, including null, becomes 0.0; an Integer 3 becomes 3.0.
     */
    public static Double toDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0D;
    }

    @SuppressWarnings("unchecked")
    public String extractText(Object value) {
        // A collection is read as AnnotatedString parts joined with no separator, e.g. ["Hel",
        // "lo"] gives "Hello", and an empty collection gives an empty string.
        if (value instanceof Collection) {
            Collection<AnnotatedString> spans = (Collection<AnnotatedString>) value;
            builder.setLength(0);
            for (AnnotatedString s : spans) {
                builder.append(s.getText());
            }
            return builder.toString();
        }
        // A null value throws NullPointerException here.
        return value.toString();
    }

    /**
     * Only a ScrollAxisRange yields a number: its value function is invoked for the current
     * position, e.g. 120f gives 120.0; any other input, or a missing function, gives 0.0.
     */
    public Double extractValue(Object value) {
        Double v = 0d;
        if (value instanceof ScrollAxisRange) {
            ScrollAxisRange scroll = (ScrollAxisRange) value;
            if (scroll.getValue() != null) {
                v = toDouble(scroll.getValue().invoke());
            }
        }
        return v;
    }
}
