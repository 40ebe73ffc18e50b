/*
 * Looks up a named tab's component list in a NewFeature and converts string-to-int maps to and
 * from JSON with Gson.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

import com.google.gson.Gson

fun NewFeature.findComponents(name: String): List<String> {
    return tabs.firstOrNull { it.name == name }?.components ?: emptyList()
}

     fun Map<String, Int>.toJson2(): String {
        return Gson().toJson(this)
    }

   fun String?.fromJson(): Map<String, Int> {
        // A null receiver is parsed as "{}", and a null Gson result becomes an empty map, so
        // callers never get null.
        return Gson().fromJson<Map<String, Int>>(
            this ?: "{}",
            object : com.google.gson.reflect.TypeToken<Map<String, Int>>() {}.type
        ) ?: emptyMap()
    }
