/*
 * Defines a closed set of two button layouts, each exposing its shape and size as composable
 * lambdas that resolve theme values only when called during composition. Text buttons also carry a
 * fixed text style and spacing and use the theme's medium shape, while icon buttons are circular.
 */
package com.raltevo.android.vhbuildertools.buttons2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.designtokens.DimensionPair
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

sealed interface ButtonDisplayMode {
    val shape: @Composable () -> Shape
    val dimens: @Composable () -> DimensionPair

    data class ButtonMode(
        override val dimens: @Composable () -> DimensionPair,
        val textStyle: TextStyle,
        val spacing: @Composable () -> Dp
    ) : ButtonDisplayMode {
        /**
         * Declared in the body, so data-class equals and copy ignore it, and equality compares the
         * constructor lambdas by reference.
         */
        override val shape: @Composable () -> Shape = { MDKTheme.shapes.medium }

    }
    data class IconButtonMode(
        override val dimens: @Composable () -> DimensionPair,
    ) : ButtonDisplayMode {
        override val shape: @Composable () -> Shape = { CircleShape }

    }
}
