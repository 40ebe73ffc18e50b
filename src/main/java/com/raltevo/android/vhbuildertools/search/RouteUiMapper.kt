/*
 * Converts airport domain records into NFSPort values and builds the PortsDisplayData that draws
 * an origin/destination route header. mapAirportGroups flattens every region's airports through
 * mapAirport, which copies fields one to one apart from a country fallback. buildRoute chooses
 * colors, text styles, border colors and the middle icon size from two inputs: the NfsMode, and
 * whether each port is present. The object keeps no state, so its functions can be called in any
 * order.
 */
package com.raltevo.android.vhbuildertools.search

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.raltevo.android.vhbuildertools.L9.NFSPort
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.Dimensions
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles
import com.raltevo.android.vhbuildertools.airport.Airport
import com.raltevo.android.vhbuildertools.airport.NFSPortGeographicalRegion
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.nfs.NfsMode
import com.raltevo.android.vhbuildertools.nfs.PortsDisplayData

/**
 * Maps domain [Airport]/[NFSPort] models into UI display models, and builds [PortsDisplayData].
 */
object RouteUiMapper {

    // ─────────────────────────────────────────────────────────────────────────────
    // Domain → NFSPort
    // ─────────────────────────────────────────────────────────────────────────────

    fun mapAirportGroups(list: List<NFSPortGeographicalRegion>): List<NFSPort> =
        list.flatMap { group -> group.airports.map { mapAirport(it) } }

    /**
     * Country uses countryName when present and falls back to countryCode when it is null, so the
     * result's country is non-null whenever countryCode is. The flags velocityPointRequired,
     * showPrice and showPriceJourneyType are read straight from airport.metaData.
     */
    fun mapAirport(airport: Airport): NFSPort =
        NFSPort(
            code = airport.code,
            name = airport.name,
            country = airport.countryName ?: airport.countryCode,
            soundex = airport.soundex,
            stateCode = airport.stateCode,
            velocityPointRequired = airport.metaData.vipr,
            showPrice = airport.metaData.showPrice,
            showPriceJourneyType = airport.metaData.showPriceJourneyType
        )

    // ─────────────────────────────────────────────────────────────────────────────
    // PortsDisplayData builder
    // ─────────────────────────────────────────────────────────────────────────────

    fun buildRoute(
        type: NfsMode = NfsMode.NFS,
        origin: NFSPort? = null,
        destination: NFSPort? = null
    ): PortsDisplayData {
        /* Default colors for ports */
        val placeholderColor = when (type) {
            // An unchosen port uses this placeholder color for its code and its text: pink in NFS
            // mode and grey in NFS_MLP mode.
            NfsMode.NFS -> ButtonPalette.PinkScale.shade2
            NfsMode.NFS_MLP -> ButtonPalette.GreyScale.shade5
        }
        // This color is applied to the port code only once that port has been chosen. In NFS mode
        // it is the same white as the name color below; in NFS_MLP mode it is teal, which differs
        // from the grey name color.
        val selectedPortCodeColor = when (type) {
            NfsMode.NFS -> ButtonPalette.white
            NfsMode.NFS_MLP -> ButtonPalette.TealScale.shade5
        }
        // For example, in NFS mode a null origin gives PinkScale.shade2 and a non-null origin
        // gives white. The destination line just below follows the same rule on its own port.
        val originPortCodeColor = if (origin != null) selectedPortCodeColor else placeholderColor
        val destinationPortCodeColor = if (destination != null) selectedPortCodeColor else placeholderColor
        val selectedPortColor = when (type) {
            NfsMode.NFS -> ButtonPalette.white
            NfsMode.NFS_MLP -> ButtonPalette.GreyScale.shade7
        }
        val originPortColor = if (origin != null) selectedPortColor else placeholderColor
        val destinationPortColor = if (destination != null) selectedPortColor else placeholderColor

        /* Default text style for ports */
        val unselectedPortStyle = DefaultTextStyles.bodyLarge
        // A chosen port is drawn in the larger headline style and an empty slot in bodyLarge, so
        // the same header can show both sizes at once.
        val selectedPortStyle = DefaultTextStyles.headlineSmall
        val originTextStyle = if (origin != null) selectedPortStyle else unselectedPortStyle
        val destinationTextStyle = if (destination != null) selectedPortStyle else unselectedPortStyle

        /* Default border colors for ports */
        val placeholderBorderColor = when (type) {
            // In NFS_MLP mode the placeholder border is transparent, so no border is drawn in that
            // mode whatever the ports are.
            NfsMode.NFS -> ButtonPalette.PinkScale.shade2
            NfsMode.NFS_MLP -> Color.Transparent
        }
        val unselectedBorder = if (origin != null) Color.Transparent else placeholderBorderColor
        val selectedBorder = if (origin != null) Color.Transparent else placeholderBorderColor
        // The divider border stays visible until both ports are set. For example, with only an
        // origin in NFS mode it is still pink, and it turns transparent only once a destination is
        // also chosen.
        val dividerBorderColor = if (origin != null && destination != null) Color.Transparent else placeholderBorderColor

        /* Default colors i.e. icon and divider colors */
        val dividerColor = when (type) {
            // The divider color depends only on the mode, not on which ports are selected.
            NfsMode.NFS -> ButtonPalette.white
            NfsMode.NFS_MLP -> ButtonPalette.GreyScale.shade2
        }

        /* Default icon sizes */
        val iconSize = when (type) {
            // Both heights are converted to dp here, so the values in Dimensions are plain
            // numbers, not Dp.
            NfsMode.NFS -> Dimensions.iconSizes.height.large.dp
            NfsMode.NFS_MLP -> Dimensions.iconSizes.height.small.dp
        }

        // Missing ports are filled with a default NFSPort so the display always has two port
        // entries; the colors and styles above carry whether each was actually chosen.
        return PortsDisplayData(
            type = type,
            originPort = PortsDisplayData.PortData(
                portDisplayData = origin ?: NFSPort(),
                textStyle = originTextStyle,
                portCodeColor = originPortCodeColor,
                portColor = originPortColor,
                borderColor = unselectedBorder,
            ),
            destinationPort = PortsDisplayData.PortData(
                portDisplayData = destination ?: NFSPort(),
                textStyle = destinationTextStyle,
                portCodeColor = destinationPortCodeColor,
                portColor = destinationPortColor,
                borderColor = selectedBorder,
            ),
            middleIconRes = DrawableRes2.routeIcon,
            middleIconSize = iconSize,
            middleIconContentDescription = StringRes2.routeIconDescription,
            middleIconBorderColor = dividerBorderColor,
            dividerColor = dividerColor,
        )
    }
}
