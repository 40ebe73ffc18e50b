package com.raltevo.android.vhbuildertools.baggagetracking

import com.raltevo.android.vhbuildertools.passenger2.Passenger

class PassengerIndexGetter(private val passengers: List<Passenger>) : Function1<Int, Any?> {

    // Items share no content type; the lookup still checks that the index is in range.
    override fun invoke(index: Int): Any? {
        // Indexing the list throws for an out-of-range index; the element itself is discarded and
        // null returned.
        passengers[index]
        return null
    }
}
