/*
 * Adapts a card to a composable lambda whose invocation renders that card's stored content.
 */
package com.raltevo.android.vhbuildertools.baggagetracking3

import androidx.compose.runtime.Composable

internal class MultipaxContentLambda(private val card: MultipaxCardData) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        card.content()
    }
}
