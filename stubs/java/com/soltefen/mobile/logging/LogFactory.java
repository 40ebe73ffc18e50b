// Stand-in (session-recording SDK core, not served): hands out the SDK's loggers, one per class.
package com.soltefen.mobile.logging;

public final class LogFactory {
    private LogFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        String name = clazz.getSimpleName();
        return new Logger(name.length() > 23 ? name.substring(0, 23) : name);
    }
}
