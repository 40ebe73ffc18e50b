package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.L9.NfsSearchWithPassengersAndPorts

/**
 * Returns both lists unchanged and in order; nothing in it suspends.
 */
suspend fun ListPairLambda(
    firstList: List<NfsSearchWithPassengersAndPorts>, secondList: List<NfsSearchWithPassengersAndPorts>
): Pair<List<NfsSearchWithPassengersAndPorts>, List<NfsSearchWithPassengersAndPorts>> = Pair(firstList, secondList)
