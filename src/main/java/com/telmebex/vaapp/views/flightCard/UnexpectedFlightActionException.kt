/*
 * Exception whose message is the name of the given flight menu item type.
 */
package com.telmebex.vaapp.views.flightCard

import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel

class UnexpectedFlightActionException(data: FlightMenuListItemDisplayModel.ItemType) : Exception(data.name)
