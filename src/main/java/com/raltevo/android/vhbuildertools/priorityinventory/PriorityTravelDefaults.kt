package com.raltevo.android.vhbuildertools.priorityinventory

// Emitted when loading the priority travel inventory fails.
private val defaultValue = PriorityTravelRepository.PriorityTravelInventoryDetail(InventoryStatus.ERROR)

/**
 * Every call returns the same instance, and its status is a var, so changing it on one result
 * changes it for every later caller.
 */
fun defaultInventory() = defaultValue
