package com.raltevo.android.vhbuildertools.model

// Surname of the first adult, falling back to the first child.
fun List<Passenger>.firstSurname(): String {
    // A matching passenger whose surname is null falls through to the child, then to an empty
    // string.
    return firstOrNull { it.getPassengerType() == Passenger.PassengerType.ADULT }?.let { it.surname }
        ?: firstOrNull { it.getPassengerType() == Passenger.PassengerType.CHILD }?.let { it.surname }
        ?: ""
}
