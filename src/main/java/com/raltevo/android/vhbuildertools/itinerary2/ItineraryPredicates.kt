/*
 * Adds a negate combinator that yields a predicate accepting exactly the itineraries the receiver
 * rejects.
 */
package com.raltevo.android.vhbuildertools.itinerary2

fun TripItineraryPredicate.negate(): TripItineraryPredicate =
  TripItineraryPredicate { ia ->
    !matches(ia)
  }
