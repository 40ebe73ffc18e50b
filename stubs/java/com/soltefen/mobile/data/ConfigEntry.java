// Stand-in (session-recording SDK core, not served): a fragment shown in the activity in front, by name.
package com.soltefen.mobile.data;

public class ConfigEntry {
    private final String name;

    public ConfigEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
