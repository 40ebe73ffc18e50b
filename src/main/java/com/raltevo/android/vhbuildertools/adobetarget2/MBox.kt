/*
 * Describes a Target mbox payload as nested Kotlin data classes that Gson can fill from JSON, with
 * each property bound to its JSON key through the SerializedName annotation imported as c. MBox
 * holds the box info, its placement and an experience, and the experience's properties hold the
 * optional parts: call to action, terms, image, chip, bottom sheet and countdown.
 */
package com.raltevo.android.vhbuildertools.adobetarget2

import com.google.gson.annotations.SerializedName as c

/**
 * Private properties still count in the generated equals, hashCode and toString, so two boxes with
 * different json or placement are unequal.
 */
data class MBox(
    private val json: String,
    @c("mboxInfo") val mBoxInfo:  MBoxInfo?,
    @c("placement") private val placement: Placement?,
    @c("experience") val experience: Experience?
) {
    data class MBoxInfo(
        @c("id") var id: String,
        @c("type") private var type: String,
        @c("variant") var variant: String
    )

    /**
     * Tab, position and component are nullable, so JSON that omits them maps to null.
     */
    data class Placement(
        @c("screen") private var screen: String,
        @c("section") private var section: String,
        @c("tab") private var tab: String?,
        @c("position") private var position: Int?,
        @c("component") private var component: String?
    )

    data class Experience(
        @c("type") private var type: String,
        @c("properties") var properties: Properties
    ) {
        /**
         * Only title is non-null. Every nested section is nullable and stays null when its JSON
         * key is absent.
         */
        data class Properties(
            @c("title") var title: String,
            @c("subTitle") private var subTitle: String?,
            @c("bodyText") var bodyText: String?,
            @c("icon") var icon: String?,
            @c("cta") var cta: Cta?,
            @c("terms") var terms: Terms?,
            @c("image") var image: Image?,
            @c("aboveSection") private var aboveSection: String?,
            @c("trigger") private var trigger: String?,
            @c("chip") var chip: Chip?,
            @c("bottomSheet") var bottomSheet: BottomSheet?,
            @c("countdown") var countdown: CountDown?,
            @c("level") private var level: String?,
            @c("dismissible") var dismissible: Boolean?
        ) {

            /**
             * endDateTime is kept as the raw string and is not parsed here.
             */
            data class CountDown(
                @c("text") var text: String?,
                @c("endDateTime") var endDateTime: String?
            )

            data class Cta(
                @c("text") var text: String,
                @c("destination") var destination: String,
                @c("icmpid") var icmpid: String,
            )

            data class Terms(
                @c("text") var text: String,
                @c("destination") private var destination: String,
            )

            data class Image(
                @c("path") var path: String,
                @c("alt") private var alt: String
            )

            data class Chip(
                @c("type") var type: String?,
                @c("text") var text: String?,
                @c("emoji") var emoji: String?,
            )

            /**
             * A bottom sheet reuses the Chip and Cta types, so it maps the same JSON shapes as the
             * top-level chip and cta.
             */
            data class BottomSheet(
                @c("component") private var component: String?,
                @c("chip") var chip: Chip?,
                @c("cta") var cta: Cta?
            )
        }
    }
}
