/*
 * Supplies the AppDimens spacing scale as plain floats, each computed once from a Dp value, so
 * every getter just returns a stored field.
 */
package com.raltevo.android.vhbuildertools.theme2

import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.dimens.AppDimens

object AppDimens2 : AppDimens {
    /**
     * Dp(x).value gives back x unchanged, so these fields hold density-independent numbers rather
     * than pixels; spacing16, for example, stays 16f, and callers that need pixels must convert it
     * themselves.
     */
    private val spacing0: Float = Dp(0f).value
    private val spacing2: Float = Dp(2f).value
    private val spacing4: Float = Dp(4f).value
    private val spacing8: Float = Dp(8f).value
    private val spacing12: Float = Dp(12f).value
    private val spacing16: Float = Dp(16f).value
    private val spacing24: Float = Dp(24f).value
    private val spacing32: Float = Dp(32f).value
    private val spacing48: Float = Dp(48f).value
    private val spacing64: Float = Dp(64f).value
    private val spacing96: Float = Dp(96f).value

    /**
     * The getters come in no particular order; each one returns the field whose number matches its
     * name.
     */
    override fun getSpacing2(): Float = spacing2

    override fun getSpacing8(): Float = spacing8

    override fun getSpacing32(): Float = spacing32

    override fun getSpacing0(): Float = spacing0

    override fun getSpacing64(): Float = spacing64

    override fun getSpacing4(): Float = spacing4

    override fun getSpacing48(): Float = spacing48

    override fun getSpacing96(): Float = spacing96

    override fun getSpacing12(): Float = spacing12

    override fun getSpacing24(): Float = spacing24

    override fun getSpacing16(): Float = spacing16
}
