/*
 * Models one traveller in the bag history: name, a bag count, a delayed flag and the list of
 * Baggage records. Gson fills the fields from JSON and the getters hand them out. Equality walks
 * down through the Baggage and Event lists, so comparing two passengers compares every nested bag
 * and event.
 */
package com.raltevo.android.vhbuildertools.baggage5

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class Passenger {

    @SerializedName("firstName")
    private val firstName: String? = null

    @SerializedName("lastName")
    private val lastName: String? = null

    /**
     * Read as sent; nothing here checks it against the size of baggages, so the two can differ.
     */
    @SerializedName("numberOfBags")
    private val numberOfBags: Int? = null

    /**
     * Sent as its own flag, not derived from the baggageDelayed values of the bags in baggages.
     */
    @SerializedName("isAnyBagDelayed")
    private val isAnyBagDelayed: Boolean? = null

    @SerializedName("baggages")
    private val baggages: ArrayList<Baggage>? = null


    fun getBaggages(): ArrayList<Baggage>? {
        return baggages
    }

    fun getFirstName(): String? {
        return firstName
    }

    fun getLastName(): String? {
        return lastName
    }

    fun getNumberOfBags(): Int? {
        return numberOfBags
    }

    fun getIsAnyBagDelayed(): Boolean? {
        return isAnyBagDelayed
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Passenger) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (numberOfBags != other.numberOfBags) return false
        if (isAnyBagDelayed != other.isAnyBagDelayed) return false
        if (baggages != other.baggages) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds five fields with 31; with only lastName set to hash n, three more multiplications
        // give 29791n, in Int arithmetic that wraps on overflow.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (numberOfBags?.hashCode() ?: 0)
        result = 31 * result + (isAnyBagDelayed?.hashCode() ?: 0)
        result = 31 * result + (baggages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Passenger(firstName=$firstName, lastName=$lastName, numberOfBags=$numberOfBags, isAnyBagDelayed=$isAnyBagDelayed, baggages=$baggages)"
    }
}
