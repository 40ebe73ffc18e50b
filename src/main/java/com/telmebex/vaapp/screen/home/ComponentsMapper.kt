package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.home.BannerType
import com.raltevo.android.vhbuildertools.home.ComponentSet

/**
 * Maps a component set by passing its components list straight to a.g; no filtering happens here.
 */
internal class ComponentsMapper : suspend (ComponentSet) -> com.raltevo.android.vhbuildertools.Sg.f<BannerType> {
    override suspend fun invoke(input: ComponentSet): com.raltevo.android.vhbuildertools.Sg.f<BannerType> =
        com.raltevo.android.vhbuildertools.Sg.a.g(input.components)
}
