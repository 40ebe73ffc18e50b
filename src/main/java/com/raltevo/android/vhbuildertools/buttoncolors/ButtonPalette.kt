/*
 * Holds fixed Compose colors grouped into nested objects: twelve-step hue scales, plus white and
 * black at rising transparency. Every value is a Color built from a 0xAARRGGBB literal, so the
 * first byte is opacity. Private entries can be read only inside their own object. The public
 * names are what other code reads, including the ButtonStateColors objects in this package.
 * Nothing here changes at runtime.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.ui.graphics.Color

object ButtonPalette {
    val white = Color(0xFFFFFFFF)

    /**
     * Steps run from lightest at tone1 to darkest at tone12. Only two are public: lightest, which
     * is the second step, and darkest, which is the ninth.
     */
    object RedScale {
        private val tone1 = Color(0xFFFFFAFB)
        val lightest = Color(0xFFFEF2F3)
        private val tone3 = Color(0xFFFEE2E6)
        private val tone4 = Color(0xFFFECAD1)
        private val tone5 = Color(0xFFFD9BA8)
        private val tone6 = Color(0xFFF9667A)
        private val tone7 = Color(0xFFF5324C)
        private val tone8 = Color(0xFFE10A27)

        val darkest = Color(0xFFC30922)
        private val tone10 = Color(0xFFA1081C)
        private val tone11 = Color(0xFF8D0719)
        private val tone12 = Color(0xFF5D0410)
    }

    /**
     * Follows the same twelve-step light-to-dark layout, with shade1 at the second step and
     * darkest at the ninth.
     */
    object OrangeScale {
        private val tone1 = Color(0xFFFFFCF5)
        val shade1 = Color(0xFFFFFAEB)
        private val tone3 = Color(0xFFFEF0C7)
        private val tone4 = Color(0xFFFEDF89)
        private val tone5 = Color(0xFFFEC84B)
        private val tone6 = Color(0xFFFDB022)
        private val tone7 = Color(0xFFF79009)
        private val tone8 = Color(0xFFE86C09)
        val darkest = Color(0xFFCC4700)
        private val tone10 = Color(0xFF9E3200)
        private val tone11 = Color(0xFF782908)
        private val tone12 = Color(0xFF511900)
    }

    /**
     * Only darkest, the ninth of twelve steps, is public here.
     */
    object GreenScale {
        private val tone1 = Color(0xFFF6FEF9)
        private val tone2 = Color(0xFFECFDF3)
        private val tone3 = Color(0xFFD1FADF)
        private val tone4 = Color(0xFFA6F4C5)
        private val tone5 = Color(0xFF6CE9A6)
        private val tone6 = Color(0xFF32D583)
        private val tone7 = Color(0xFF12B76A)
        private val tone8 = Color(0xFF039855)
        val darkest = Color(0xFF027A48)
        private val tone10 = Color(0xFF05603A)
        private val tone11 = Color(0xFF054F31)
        private val tone12 = Color(0xFF03301E)
    }

    /**
     * As in RedScale, the public lightest is the second step and darkest is the ninth.
     */
    object BlueScale {
        private val tone1 = Color(0xFFF5FAFF)
        val lightest = Color(0xFFF0F8FF)
        private val tone3 = Color(0xFFD1E9FF)
        private val tone4 = Color(0xFFB2DEFF)
        private val tone5 = Color(0xFF84CAFF)
        private val tone6 = Color(0xFF53B1FD)
        private val tone7 = Color(0xFF2E91FA)
        private val tone8 = Color(0xFF157BEF)
        val darkest = Color(0xFF175CD3)
        private val tone10 = Color(0xFF194185)
        private val tone11 = Color(0xFF1B356A)
        private val tone12 = Color(0xFF13274E)
    }

    /**
     * The public shades sit at steps 2, 3, 8, 9 and 12, so shade numbers do not match step
     * positions. Several ButtonStateColors objects use shade4 as either the fill or the text
     * color.
     */
    object TealScale {
        private val tone1 = Color(0xFFFCFAFF)
        val shade1 = Color(0xFFF9F5FF)
        val shade2 = Color(0xFFF3EBFF)
        private val tone4 = Color(0xFFE6D7FE)
        private val tone5 = Color(0xFFD4BBFB)
        private val tone6 = Color(0xFFAD85F5)
        private val tone7 = Color(0xFF8E57E5)
        val shade3 = Color(0xFF723CC8)
        val shade4 = Color(0xFF512698)
        private val tone10 = Color(0xFF44207E)
        private val tone11 = Color(0xFF3A0E6D)
        val shade5 = Color(0xFF2D054E)
    }

    /**
     * The public shades sit at steps 3, 8, 9 and 12. shade2 is the text color of
     * OutlinedEnabledColors and the fill of TonalEnabledColors.
     */
    object PinkScale {
        private val tone1 = Color(0xFFFFFAFA)
        private val tone2 = Color(0xFFFEF2F2)
        val shade1 = Color(0xFFFEE2E2)
        private val tone4 = Color(0xFFFECACA)
        private val tone5 = Color(0xFFFD9B9B)
        private val tone6 = Color(0xFFF96666)
        private val tone7 = Color(0xFFF53232)
        val shade2 = Color(0xFFE10A0A)
        val shade3 = Color(0xFFC30909)
        private val tone10 = Color(0xFFA10808)
        private val tone11 = Color(0xFF8D0707)
        val shade4 = Color(0xFF5D0404)
    }

    /**
     * Only the alpha byte varies over white. For example, 0x1A is 26 of 255, about 10% opacity.
     * The public whiteAlpha1 to whiteAlpha4 carry alpha 0x1A, 0x33, 0x66 and 0xCC.
     */
    object WhiteAlpha {
        private val whiteAlpha0D = Color(0x0DFFFFFF)
        val whiteAlpha1 = Color(0x1AFFFFFF)
        val whiteAlpha2 = Color(0x33FFFFFF)
        private val whiteAlpha4D = Color(0x4DFFFFFF)
        val whiteAlpha3 = Color(0x66FFFFFF)
        private val whiteAlpha80 = Color(0x80FFFFFF)
        private val whiteAlpha99 = Color(0x99FFFFFF)
        private val whiteAlphaB2 = Color(0xB2FFFFFF)
        val whiteAlpha4 = Color(0xCCFFFFFF)
        private val whiteAlphaE5 = Color(0xE5FFFFFF)
        private val whiteAlphaF2 = Color(0xF2FFFFFF)
    }

    /**
     * Black with varying alpha: alphaLevel1 to alphaLevel6 carry 0x1A, 0x33, 0x66, 0xB2, 0xCC and
     * 0xF2. A matching level number does not mean matching opacity, since alphaLevel4 is 0xB2
     * while whiteAlpha4 is 0xCC.
     */
    object BlackAlpha {
        private val alpha0D = Color(0x0D000000)
        val alphaLevel1 = Color(0x1A000000)
        val alphaLevel2 = Color(0x33000000)
        private val alpha4D = Color(0x4D000000)
        val alphaLevel3 = Color(0x66000000)
        private val alpha80 = Color(0x80000000)
        private val alpha99 = Color(0x99000000)
        val alphaLevel4 = Color(0xB2000000)
        val alphaLevel5 = Color(0xCC000000)
        private val alphaE5 = Color(0xE5000000)
        val alphaLevel6 = Color(0xF2000000)
    }

    /**
     * Steps run from light to dark, and the public shade1 to shade7 sit at steps 3, 4, 5, 7, 8, 9
     * and 12, so a higher shade number is always darker.
     */
    object GreyScale {
        private val tone1 = Color(0xFFFAFAFA)
        private val tone2 = Color(0xFFF7F7F8)
        val shade1 = Color(0xFFF2F2F3)
        val shade2 = Color(0xFFE8E8E8)
        val shade3 = Color(0xFFCCCBCD)
        private val tone6 = Color(0xFFA5A4A7)
        val shade4 = Color(0xFF89878C)
        val shade5 = Color(0xFF737075)
        val shade6 = Color(0xFF575559)
        private val tone10 = Color(0xFF414042)
        private val tone11 = Color(0xFF2B2A2C)
        val shade7 = Color(0xFF1C1B1D)
    }
}
