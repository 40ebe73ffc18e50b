package com.telmebex.vaapp.screen.journeyDetails

/**
 * Pairs the pnr with the surname so later stages can read both.
 */
internal class PairStringsLambda : suspend (String, String?) -> Pair<String, String?> {
    override suspend operator fun invoke(pnr: String, lastName: String?): Pair<String, String?> {
        return Pair(pnr, lastName)
    }
}
