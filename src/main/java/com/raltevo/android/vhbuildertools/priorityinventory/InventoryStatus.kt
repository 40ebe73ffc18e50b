/*
 * Loading states of the priority travel inventory result.
 */
package com.raltevo.android.vhbuildertools.priorityinventory

enum class InventoryStatus {
    LOADING, ERROR, SUCCESS, IRRELEVANT
}
