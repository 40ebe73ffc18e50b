/*
 * Collects four optional maps of values and flattens them into string-valued page attributes,
 * limited to a fixed list of keys.
 */
package com.raltevo.android.vhbuildertools.tealium2

data class TealiumAttributes(
    val dates: Map<String, Long>? = emptyMap(),
    val flags: Map<String, Boolean>? = emptyMap(),
    val metrics: Map<String, Double>? = emptyMap(),
    val properties: Map<String, String>? = emptyMap(),
) {

    /**
     * Converts the TealiumAttributes to a map of page attributes, keeping only the listed keys.
     */
    fun toPageAttributes(): Map<String, String> {
        val desiredKeys = listOf("6874", "6876", "6878", "6880", "6882", "6884", "6886", "7177", "21263797", "5755","21262436","21262432")

        // Later maps override earlier ones on duplicate keys, so properties win; null maps count
        // as empty, and a flag true becomes "true".
        return ((dates ?: emptyMap()) + (flags ?: emptyMap()) + (metrics ?: emptyMap()) + (properties ?: emptyMap()))
            .filterKeys { it in desiredKeys }
            .mapKeys { "page.tealiumAttributes.${it.key}" }
            .mapValues { it.value.toString() }
    }
}
