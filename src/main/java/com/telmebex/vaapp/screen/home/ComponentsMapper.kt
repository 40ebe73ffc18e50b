/*
 * Suspend function object that turns a component set into an immutable list of its banner types,
 * in the order the components iterate.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.home.BannerType
import com.raltevo.android.vhbuildertools.home.ComponentSet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

internal class ComponentsMapper : suspend (ComponentSet) -> ImmutableList<BannerType> {
    /**
     * Callers get an ImmutableList, so they cannot add or remove banners from the result.
     */
    override suspend fun invoke(input: ComponentSet): ImmutableList<BannerType> =
        input.components.toPersistentList()
}
