/*
 * Wraps the card data list as a list item, passing "velocityCards" to ListItem.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount

import com.raltevo.android.vhbuildertools.flightfilter.ListItem

data class VelocityCards(var data: List<VelocityCard.VelocityCardData>) : ListItem("velocityCards")
