// Stand-in (session-recording SDK core, not served): the recorder's start-up settings, read by key with
// the default that the caller passes.
package com.soltefen.mobile.dispatch;

public interface ConfigSource {
    <T> T getOrDefault(String key, T defaultValue);
}
