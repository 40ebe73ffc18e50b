/*
 * Gson model for a tab bar layout: a version number and a list of named tabs, each holding
 * component strings. findComponents reads these tabs by name. Equality is by value down through
 * the nested tabs, because List equality calls Tabs.equals.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

import com.google.gson.annotations.SerializedName as c

class NewFeature(
    @c("tabBarVersion")
    val tabBarVersion: Int? = null,
    @c("tabs")
    val tabs: List<Tabs> = emptyList()
) {
    /**
     * One tab. The JSON key is the singular "component", while the property is named components.
     */
    class Tabs(
        @c("component")
        val components: List<String> = emptyList(),
        @c("name")
        val name: String? = null
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tabs) return false

            if (components != other.components) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = components.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Tabs(components=$components, name=$name)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewFeature) return false

        if (tabBarVersion != other.tabBarVersion) return false
        if (tabs != other.tabs) return false

        return true
    }

    override fun hashCode(): Int {
        // A null version counts as 0 here, so a null version and version 0 with the same tabs hash
        // alike even though equals tells them apart.
        var result = tabBarVersion ?: 0
        result = 31 * result + tabs.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewFeature(tabBarVersion=$tabBarVersion, tabs=$tabs)"
    }
}
