/*
 * Forwards each HomeEvent from the header to HomeViewModel.onHeaderEvent.
 */
package com.telmebex.vaapp.screen.home

internal class HeaderClickRef(private val vm: HomeViewModel) : (HomeEvent) -> Unit {
    override fun invoke(p: HomeEvent) = vm.onHeaderEvent(p)
}
