/*
 * Models a feature promotion that Gson reads from JSON, with each field tied to its key through
 * the aliased SerializedName annotation. It nests a header holding an optional hero image and a
 * title TextBlock, a body of list items, and a footer with one primary Action whose link is typed
 * INTERNAL or WEB.
 */
package com.telmebex.core.data.service.featurepromotion.models

import com.google.gson.annotations.SerializedName as c

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class FeaturePromotion(

    @c("version")
    val version: String = "",

    @c("header")
    val header: Header = Header(),

    @c("body")
    val body: Body = Body(),
    @c("footer")
    val footer: FooterActions = FooterActions(),
) {
    data class Header(
        @c("heroImage")
        val heroImage: String? = null,

        @c("title")
        val title: TextBlock = TextBlock(),
    )

    data class TextBlock(
        @c("text")
        val text: String = "",

        @c("highLighted")
        val highLighted: List<String> =  emptyList(),
    )

    data class Body(
        @c("listItems")
        var listItems: List<ListItem> = emptyList(),
    )

    data class ListItem(
        @c("icon")
        val icon: String? = null,
        @c("title")
        val title: String = "",
        @c("details")
        val details: String? = null,
    )

    data class FooterActions(
        @c("primary")
        val primary: Action = Action()
    )

    data class Action(
        @c("title")
        val title: String = "",

        @c("link")
        val link: String? = null,

        @c("linkType")
        val linkType: LinkType? = null,

        ) {
        /**
         * Each constant is tagged with its own name as its serialized name.
         */
        enum class LinkType {
            @c("INTERNAL")
            INTERNAL, @c("WEB")
            WEB,
        }
    }
}
