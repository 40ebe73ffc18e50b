// Stand-in for the Qualtrics survey SDK (see Qualtrics.java): the properties a survey would be given, kept in the process.
package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

public final class Properties {
    private final Map<String, String> strings = new HashMap<>();

    public void setString(String key, String value) {
        strings.put(key, value);
    }
}
