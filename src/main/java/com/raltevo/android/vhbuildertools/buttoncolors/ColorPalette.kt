/*
 * Holds the app's fixed colors as named Compose Color constants on a singleton object, each built
 * from a 32-bit ARGB literal whose leading 0xFF byte makes it fully opaque. The public values fill
 * the color roles of DarkColorScheme and LightColorScheme. The private ones can be read only
 * inside this object. Each color is created once, when the object is first accessed, and every
 * scheme that references it shares it.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.ui.graphics.Color

object ColorPalette {
    /**
     * Both schemes use this for onSurface and surfaceVariant, and the dark scheme uses it for its
     * shadow. The light scheme's shadow is a copy with alpha 0.2f, which leaves this value
     * unchanged because copy returns a new Color.
     */
    val lightGreen = Color(0xFF1D1C1F)
    val charcoal = Color(0xFF232225)
    private val graphite = Color(0xFF38373A)
    val slateGray = Color(0xFF5D5C5F)
    val steelBlue = Color(0xFF8E8D8F)
    val mistBlue = Color(0xFFBFBFC0)
    private val lightGray = Color(0xFFD2D2D2)
    val iceBlue = Color(0xFFE4E4E4)
    val paleGray = Color(0xFFE8E8E9)
    val snow = Color(0xFFF9F9F9)
    val pureWhite = Color(0xFFFFFFFF)
    private val black = Color(0xFF000000)
    private val onyx = Color(0xFF303034)
    val errorTone = Color(0xFF991851)
    private val darkRed = Color(0xFFBA0E0E)
    private val mediumRed = Color(0xFFCD0C0C)
    /**
     * Both schemes read this for onSecondary and redAccent and at one end of their gradients. It
     * is the light scheme's secondaryAccent and the first of its gradientStops.
     */
    val tertiaryTone = Color(0xFFE10A0A)
    val blushPink = Color(0xFFE22B53)
    /**
     * This is the first entry of gradientTones in both schemes and the 1.0f stop of the light
     * scheme's gradientStops.
     */
    val primaryTone = Color(0xFFE24C9B)
    val rosewater = Color(0xFFFCE6E6)
    val petal = Color(0xFFFFF5F5)
    private val midnightPurple = Color(0xFF231332)
    private val darkPurple = Color(0xFF280C40)
    val skyBlue = Color(0xFF2D054E)
    private val dustyRose = Color(0xFFDEA6C2)
    private val pinkMist = Color(0xFFE4B8CE)
    private val pinkHaze = Color(0xFFEBCADA)
    val pinkWhite = Color(0xFFF7EAF0)
    val lavenderBlush = Color(0xFFFAF2F6)
    /**
     * The dark scheme uses this for primaryContainer, secondaryAccent and its 0.0f gradient stop,
     * and both schemes use it for the private secondary.
     */
    val mossGreen = Color(0xFF512698)
    val violet = Color(0xFF7451AD)
    private val lilac = Color(0xFF977DC1)
    private val wisteria = Color(0xFFCBBEE0)
    private val lavender = Color(0xFFECE0FF)
    val lavenderMist = Color(0xFFE5DEEF)
    val ghostWhite = Color(0xFFF4F2F8)
    private val deepNavy = Color(0xFF1F1A4F)
    private val duskBlue = Color(0xFF4C4872)
    private val slateBlue = Color(0xFF797695)
    private val grayBlue = Color(0xFFBCBACA)
    private val paleSteel = Color(0xFFDDDDE4)
    val forestGreen = Color(0xFF198050)
    val mintCream = Color(0xFFEBF7F2)
    private val brightGreen = Color(0xFF30D158)
    val royalBlue = Color(0xFF3053BA)
    val blueWhite = Color(0xFFEBEEF7)
    val darkAmber = Color(0xFF9E6100)
    /**
     * Only the light scheme reads this, as its primaryContainer.
     */
    val mintGreen = Color(0xFFC77B00)
    val amberLight = Color(0xFFF7F2EB)
    private val orange = Color(0xFFFF9F0A)
    val coralRed = Color(0xFFC22B3F)
    val redTint = Color(0xFFF7EBED)
    private val ashGray = Color(0xFF58585D)
    private val stoneGray = Color(0xFF727278)
    private val silverGray = Color(0xFFA7A7AA)
    private val darkBrown = Color(0xFF6C5437)
    private val brown = Color(0xFF8C6E4A)
    private val tan = Color(0xFFC6A480)
    private val nearBlack = Color(0xFF1E1D1C)
    private val indigo = Color(0xFF1D174F)
    private val mutedIndigo = Color(0xFF6B638F)
    val raspberry = Color(0xFFE01D59)
    val cherryRed = Color(0xFFE01D4C)
    /**
     * Both schemes use this as tertiaryAccent, and the light scheme also uses it as its border.
     */
    val dustyPink = Color(0xFFDA808C)

    /** Background of the boarding and go-to-gate flight status, behind mossGreen text. */
    val peach = Color(0xFFFFE9DC)
    /** Background of the delayed flight status, behind primaryTone text. */
    val redOrange = Color(0xFFFFE4DE)
    /** Text of the cancelled flight status, on the charcoal background. */
    val crimson = Color(0xFFFF5A6E)
    /** Text of the default flight status, on the tertiaryTone background. */
    val oliveGreen = Color(0xFFF3F6E6)
}
