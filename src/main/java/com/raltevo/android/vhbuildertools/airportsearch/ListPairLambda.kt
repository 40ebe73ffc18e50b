/*
 * Packs the two given lists, unchanged and in order, into a Pair as first and second.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts

suspend fun ListPairLambda(
    firstList: List<NFSSearchWithPassengersAndPorts>, secondList: List<NFSSearchWithPassengersAndPorts>
): Pair<List<NFSSearchWithPassengersAndPorts>, List<NFSSearchWithPassengersAndPorts>> = Pair(firstList, secondList)
