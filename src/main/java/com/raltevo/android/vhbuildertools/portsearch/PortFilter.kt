package com.raltevo.android.vhbuildertools.portsearch

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.L9.NFSPort

@StabilityInferred(parameters = 1)
object PortFilter {
    /**
     * Filters a list of [NFSPort] based on the given [prefix].
     *
     * @param prefix The text to filter by.
     * @param nfsPorts The list of [NFSPort] to filter.
     * @return A [Pair] where the first element is the list of unique, enabled [NFSPort]s
     * matching the prefix case-insensitively, and the second element is a [Boolean]
     * indicating if no port matched the prefix. An empty prefix gives an empty list and false.
     */
    fun filterPorts(prefix: String, nfsPorts: List<NFSPort>): Pair<List<NFSPort>, Boolean> {
        if (prefix.isEmpty()) {
            return Pair(emptyList(), false)
        }
        val nameFilter =
            { port: NFSPort ->
                port.name.split(" ").any { it.startsWith(prefix, ignoreCase = true) } ||
                        port.name.startsWith(prefix, ignoreCase = true)}

        val countryFilter =
            { port: NFSPort ->
                port.country.split(" ").any { it.startsWith(prefix, ignoreCase = true) } ||
                        port.country.startsWith(prefix, ignoreCase = true)}

        val codeFilter =
            { port: NFSPort -> port.code.startsWith(prefix, ignoreCase = true) }

        val filteredPorts = mutableListOf<NFSPort>()
        // A one-letter prefix lists name matches before code matches; a longer prefix puts code
        // matches first.
        if (prefix.length == 1) {
            filteredPorts.addAll(nfsPorts.filter(nameFilter))
            filteredPorts.addAll(nfsPorts.filter(codeFilter))
        } else {
            filteredPorts.addAll(nfsPorts.filter(codeFilter))
            filteredPorts.addAll(nfsPorts.filter(nameFilter))

        }

        // Country matches always come after name and code matches.
        filteredPorts.addAll(nfsPorts.filter(countryFilter))

        // Keeps only enabled ports, without duplicates
        val result = filteredPorts.filter { it.enabled }.distinct()
        // This flag is computed from all matches before the enabled filter is applied.
        val showNoResults = filteredPorts.isEmpty()

        return Pair(result, showNoResults)
    }
}
