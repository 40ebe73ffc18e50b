/*
 * Rewrites object entries while writing them: keys in skippedKeys are dropped with their values,
 * keys in overrides get the mapped value instead of the given one, and aliased keys are written
 * under their alias. key() records per-entry state in the mutable fields and the following value()
 * consumes and clears it, so each key call must be followed by its value call.
 */
package com.soltefen.mobile.capture2;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

@MarkerAnnotation
public class FilteringJsonStringer extends JSONStringer {

    public final Map<String, Object> overrides;
    public final Map<String, String> keyAliases;
    public final Collection<String> skippedKeys;
    public boolean hasOverride = false;
    public boolean skipValue = false;
    public Object overrideValue = null;

    public FilteringJsonStringer(){
        this.overrides = Collections.emptyMap();
        this.keyAliases = Collections.emptyMap();
        this.skippedKeys = Collections.emptyList();
    }

    public FilteringJsonStringer(Map<String, Object> overrides, Map<String, String> keyAliases, Collection<String> skippedKeys) {
        this.overrides = overrides;
        this.keyAliases = keyAliases;
        this.skippedKeys = skippedKeys;
    }

    @Override
    public JSONStringer key(String name) throws JSONException {
        if (skippedKeys.contains(name)) {
            skipValue = true;
            return this;
        }

        if (overrides.containsKey(name)) {
            hasOverride = true;
            overrideValue = overrides.get(name);
        }

        // Overrides are looked up by the original name, so with alias a→b and override a→1 the
        // entry is written as "b":1.
        if (keyAliases.containsKey(name)){
            return super.key(keyAliases.get(name));
        } else {
            return super.key(name);
        }
    }

    @Override
    public JSONStringer value(Object value) throws JSONException {
        try {
            return skipValue ? this : super.value(hasOverride ? overrideValue : value);
        } finally {
            hasOverride = false;
            skipValue = false;
            overrideValue = null;
        }
    }

}
