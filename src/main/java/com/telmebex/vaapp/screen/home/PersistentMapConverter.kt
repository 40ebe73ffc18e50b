/*
 * Stateless singleton that converts a promo banner map into a persistent map with the same
 * entries, so later consumers hold an immutable map.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap

internal object PersistentMapConverter : suspend (Map<PromoBanner, Any>) -> PersistentMap<PromoBanner, Any> {
    override suspend fun invoke(map: Map<PromoBanner, Any>): PersistentMap<PromoBanner, Any> =
        map.toPersistentMap()
}
