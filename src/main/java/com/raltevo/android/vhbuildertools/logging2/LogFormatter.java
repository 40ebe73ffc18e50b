package com.raltevo.android.vhbuildertools.logging2;

/**
 * A simple formatter that substitutes values for "{}" placeholders in a template.
 */
public abstract class LogFormatter {

    /**
     * Appends the template up to the next "{}" placeholder and substitutes the value for it.
     * <p>
     * Only processes {@code "{}"} tuples. A placeholder preceded by a backslash is copied as a
     * literal "{}" without the backslash.
     *
     * @param template the template.
     * @param start  the offset in the template where scanning should start.
     * @param value  the value for the next replacement
     * @param buffer builder the accumulated result of template evolution;
     * @return the position in the template that has been consumed.
     */
    private static int appendPlaceholder(String template, int start, Object value, StringBuilder buffer) {
        // Loops only to skip escaped placeholders; a real placeholder or the end of the template
        // returns at once.
        while (start < template.length()) {

            int nextPlaceholder = template.indexOf("{}", start);
            if (nextPlaceholder < 0) {
                buffer.append(template.substring(start));
                return template.length();
            } else if (nextPlaceholder > 0 && '\\' == template.charAt(nextPlaceholder - 1)) {
                // Copies text up to but not including the backslash, then the literal "{}", e.g.
                // "a\{}b{}" with 5 gives "a{}b5".
                buffer.append(template.substring(start, nextPlaceholder - 1));
                start = nextPlaceholder + 2;
                buffer.append(template.substring(nextPlaceholder, start));
                // loop again.
            } else {
                buffer.append(template.substring(start, nextPlaceholder));
                // A null value becomes an empty string rather than "null".
                buffer.append(null == value ? "" : value.toString());
                // Returns the index just past the placeholder so the next value starts scanning
                // after it.
                return nextPlaceholder + 2;
            }
        }
        // Reached when start is already at or past the end, so extra values add nothing.
        return template.length();
    }

    /**
     * Format with one value to be substituted.
     */
    public static String format(String template, Object value) {
        StringBuilder buffer = new StringBuilder();

        int start = 0;
        start = appendPlaceholder(template, start, value, buffer);
        // Appends whatever follows the one substituted placeholder; later "{}" stay literal, e.g.
        // "{}-{}" with 1 gives "1-{}".
        buffer.append(template.substring(start));

        return buffer.toString();
    }

    public static String format(String format, Object arg1, Object arg2) {
        StringBuilder buffer = new StringBuilder();
        int start = 0;
        start = appendPlaceholder(format, start, arg1, buffer);
        start = appendPlaceholder(format, start, arg2, buffer);
        // With fewer placeholders than values, the extra values are dropped since start is already
        // at the end.
        buffer.append(format.substring(start));
        return buffer.toString();
    }


    /**
     * Formatting with an array.
     */
    public static String formatVarargs(String template, Object... args) {
        StringBuilder buffer = new StringBuilder();
        int start = 0;
        // Values fill placeholders in order; an empty args array copies the template unchanged,
        // escaped placeholders keeping their backslash.
        for (Object arg : args) {
            start = appendPlaceholder(template, start, arg, buffer);
        }
        buffer.append(template.substring(start));
        return buffer.toString();
    }


}
