package com.raltevo.android.vhbuildertools.liteaccount

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object passed to the request to create a profile for the user.
 *
 * @property liteJoinProfile the base JOIN request of the lite profile registration
 */
data class LiteAccountRegistration(
    @SerializedName("data")
    val liteJoinProfile: LiteJoinProfile
) {
    /**
     * Auxiliary constructor that can be called safely as long as mobile and bookingReferenceNumber can be null
     *
     * @param firstname String
     * @param lastname String
     * @param title String
     * @param email String
     * @param mobile String?
     * @param enrolmentSource String The source that filled this form, also used as the channel
     * @param bookingReferenceNumber String?  Auxiliary booking reference if data was been prefilled with bookingRef
     */
    constructor(
        firstname: String,
        lastname: String,
        title: String,
        email: String,
        mobile: String?,
        enrolmentSource: String = "VA_MSL",
        bookingReferenceNumber: String? = null
    ) : this(
        liteJoinProfile = LiteJoinProfile(
            enrolmentSource = enrolmentSource,
            channel = enrolmentSource,
            bookingReferenceNumber = bookingReferenceNumber,
            individual = LiteJoinMember(
                identity = LiteJoinMember.Identity(
                    firstName = firstname,
                    lastName = lastname,
                    title = title
                ),
                addresses = LiteJoinMember.Contacts(
                    contactEmails = listOf(LiteJoinMember.Contacts.Email(address = email)),
                    // the phone list only holds the mobile number when one was given
                    contactTelephones = mutableListOf<LiteJoinMember.Contacts.Phone>().apply {
                        // A null mobile leaves the phones list empty rather than holding a blank
                        // entry, so the request carries only the email contact; an empty string is
                        // not filtered and is still sent as a phone number.
                        if (mobile != null) add(LiteJoinMember.Contacts.Phone(number = mobile))
                    }
                )
            ),
        )
    )

    /**
     * Data transfer object to represent detailed information regarding the Lite profile creation request
     *
     * @property termsAndConditionsAccepted Boolean
     * @property enrolmentSource String
     * @property channel String
     * @property bookingReferenceNumber String?
     * @property individual LiteJoinMember
     */
    data class LiteJoinProfile(
        @SerializedName("termsAndConditionsAccepted")
        val termsAndConditionsAccepted: Boolean = true,
        @SerializedName("enrolmentSource")
        val enrolmentSource: String,
        @SerializedName("channel")
        val channel: String,
        @SerializedName("bookingReferenceNumber")
        val bookingReferenceNumber: String?,
        @SerializedName("individual")
        val individual: LiteJoinMember
    )

    /**
     * Data transfer object to represent information regarding the user's personal details
     *
     * @property identity Identity
     * @property addresses Contacts
     */
    data class LiteJoinMember(
        @SerializedName("identity")
        val identity: Identity,
        @SerializedName("contact")
        val addresses: Contacts
    ) {
        /**
         * Data transfer object to represent user`s email and phones information, each one represented as a list
         *
         * @property contactEmails List<Email> the personal emails of the user
         * @property contactTelephones List<Phone> the personal phones of the user
         */
        data class Contacts(
            @SerializedName("emails")
            val contactEmails: List<Email> = emptyList(),
            @SerializedName("phones")
            val contactTelephones: List<Phone> = emptyList()
        ) {
            /**
             * Data transfer object to represent information regarding the email
             *
             * @property category String the email category, PERSONAL by default
             * @property address String the email address in general format
             */
            data class Email(
                @SerializedName("category")
                val category: String = "PERSONAL",
                @SerializedName("address")
                val address: String
            )

            /**
             * Data transfer object to represent information regarding the phone number and device type
             *
             * @property category String Contact category, PERSONAL by default
             * @property deviceType String Device type, MOBILE by default
             * @property number String Telephone number
             */
            data class Phone(
                @SerializedName("category")
                val category: String = "PERSONAL",
                @SerializedName("deviceType")
                val deviceType: String = "MOBILE",
                @SerializedName("number")
                val number: String
            )
        }

        /**
         * Data transfer object to represent the identity (name) of the user
         *
         * @property firstName String first name of the user
         * @property lastName String last name of the user
         * @property title String title of the user
         */
        data class Identity(
            @SerializedName("firstName")
            val firstName: String,
            @SerializedName("lastName")
            val lastName: String,
            @SerializedName("title")
            val title: String,
        )
    }
}
