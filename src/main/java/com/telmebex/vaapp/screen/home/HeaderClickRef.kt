package com.telmebex.vaapp.screen.home

internal class HeaderClickRef(private val vm: HomeViewModel) : (HeaderUIEvent) -> Unit {
    /**
     * Forwards each header event unchanged.
     */
    override fun invoke(p: HeaderUIEvent) = vm.onHomeHeaderClickEvent(p)
}
