package com.telmebex.vaapp.screen.journeyDetails

/**
 * Pairs the surname with the pnr so later stages can read both.
 */
internal class PairStringsLambda : suspend (String, String) -> Pair<String, String> {
    override suspend operator fun invoke(lastName: String, pnr: String): Pair<String, String> {
        return Pair(lastName, pnr)
    }
}
