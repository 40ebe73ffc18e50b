/*
 * Draws the logged-in profile top app bar and the greeting and points blocks shown inside it.
 * ProfileLoggedInTopAppBar paints a clipped, slowly rotating gradient and an optional member card
 * behind a transparent Material 3 TopAppBar, then adds action buttons by state. The card is drawn
 * at the bar's bottom end, and memberCardTapInput hit-tests taps against that same rectangle. Both
 * take the card painter, the bar size and memberCardEndSpacing, so the drawn card and its tap area
 * move together. GreetingContent and VelocityPointsContent switch between placeholders and real
 * values depending on whether the state is LoggedInLoading or LoggedInContent.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.gradient.AngledGradient
import com.raltevo.android.vhbuildertools.gradient.calculateTopBarInDp
import com.raltevo.android.vhbuildertools.modifier.placeholder
import com.raltevo.android.vhbuildertools.resources.LogInIds
import com.raltevo.android.vhbuildertools.shape.ScaledPathShape
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.display.formatInt
import com.raltevo.android.vhbuildertools.display.formatLong
import com.raltevo.android.vhbuildertools.display.screenSizeSpec

/**
 * Stacks the greeting label over either a placeholder or the member's name. The greeting resource
 * is read from both state subtypes, so the label never waits for loading.
 */
@Composable
internal fun GreetingContent(state: ProfileTopBarState.LoggedInState, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.itemSpacing),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // show greeting regardless of whether a loading or loaded state
        Text(text = stringResource(state.greeting.labelRes), style = MDKTheme.typographyV2.bodyLarge)
        when (state) {
            is ProfileTopBarState.LoggedInState.LoggedInLoading -> {
                // An empty 200 dp text at alpha 0.2 with a rounded placeholder keeps the name
                // row's height while loading, so the column does not jump when the name arrives.
                Text(
                    text = "",
                    modifier = Modifier
                        .testTag("Velocity Greeting")
                        .width(200.dp)
                        .alpha(0.2f)
                        .placeholder(shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius)),
                    style = MDKTheme.typographyV2.bodyMedium
                )
            }

            // show name in loaded state
            is ProfileTopBarState.LoggedInState.LoggedInContent -> {
                // The name is limited to one line and ellipsized, so a long name cannot push the
                // bar taller than its fixed expanded height.
                Text(
                    text = state.name,
                    modifier = Modifier.testTag("Velocity Member Name"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MDKTheme.typographyV2.bodyMedium
                )
            }
        }
    }
}

/**
 * Renders one action icon pinned to the top of the action area. The test tag is the
 * contentDescription text, while the Icon itself gets a null description.
 */
@Composable
private fun ProfileIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentDescription: String,
    @DrawableRes iconRes: Int,
    iconVector: ImageVector? = null
) {
    // fillMaxHeight with top alignment keeps the button at the top of the expanded bar rather than
    // centred vertically in it.
    Box(modifier = modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
        // The padding comes before size(48.dp) in the chain, so the 48 dp button sits inside end,
        // top and bottom spacing.
        IconButton(
            onClick = onClick,
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = MDKTheme.colors.onSurface,
            ),
            modifier = Modifier
                .testTag(contentDescription)
                .align(Alignment.TopCenter)
                .padding(
                    end = MDKTheme.spacing.medium,
                    top = MDKTheme.spacing.medium,
                    bottom = MDKTheme.spacing.medium
                )
                .size(48.dp),
        ) {
            // A supplied vector takes priority over iconRes. iconRes is still required and is only
            // used when iconVector is null.
            val painter = if (iconVector != null) {
                rememberVectorPainter(image = iconVector)
            } else {
                painterResource(id = iconRes)
            }
            Icon(
                painter = painter,
                contentDescription = null
            )
        }
    }
}

/**
 * A Top App Bar to be shown when the top bar is in Logged-in state
 *
 * @param scrollBehavior a [TopAppBarScrollBehavior] used for tracking top app bar scroll.
 * @param alpha a [Float] value used for alpha transition for LoggedInTopAppBar
 * @param topAppBarState a [ProfileTopBarState.LoggedInState] which determines which logged in state to show
 * @param bgGradientInfo an [Array] of [Pair] that holds offset and gradient color information
 * @param profileIconType a [ProfileAction] that is used to handle different states of profile icon
 * @param onProfileIconClick a [Function] to be invoked when the Profile icon button is clicked
 * @param onVelocityPointsClick a [Function] to be invoked when the Velocity Availability tappable area is clicked
 * @param onMemberCardTap a [Function] to be invoked when the Member Card button is clicked
 * @param onVelocityCountAnimFinished notify when the velocity points counter animation is finished
 * @param modifier the [Modifier] to be applied to this layout.
 * @param statusCardIconVector a [ImageVector] that is used for Status Card Icon Button
 * @param onNotificationCenterTap a [Function] to be invoked when the Notification center Button is clicked
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList", "LongMethod")
@Composable
fun ProfileLoggedInTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    alpha: Float,
    topAppBarState: ProfileTopBarState.LoggedInState,
    bgGradientInfo: Array<Pair<Float, Color>> = MDKTheme.colors.gradientStops.toTypedArray(),
    profileIconType: ProfileAction,
    onProfileIconClick: () -> Unit,
    onVelocityPointsClick: () -> Unit,
    onMemberCardTap: () -> Unit,
    onVelocityCountAnimFinished: (Int) -> Unit,
    modifier: Modifier = Modifier,
    statusCardIconVector: ImageVector? = null,
    onNotificationCenterTap: () -> Unit
) {
    // The painter exists only for LoggedInContent with a non-null cardTier. In every other case it
    // is null, and then no card is drawn and no card taps are detected.
    val memberCardPainter: VectorPainter? = when (topAppBarState) {
        is ProfileTopBarState.LoggedInState.LoggedInContent -> {
            topAppBarState.cardTier?.let { member ->
                rememberVectorPainter(image = ImageVector.vectorResource(id = member.cardRes))
            }
        }

        is ProfileTopBarState.LoggedInState.LoggedInLoading -> null
    }

    // Read once here so the draw code and the tap hit-test subtract the same end spacing.
    val memberCardEndSpacing = MDKTheme.spacing.medium
    // this is for the background rotation. The value range from 0f to 360f will be animated
    val angleVal by rememberInfiniteTransition(
        label = "ProfileLoggedInTopAppBar InfiniteTransaction"
    ).animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 30000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "ProfileLoggedInTopAppBar:bgGradientAnimateValue"
    )

    // This height sizes the background path here and is also passed as expandedHeight below, so
    // the shape scales to the bar's expanded size.
    val height = calculateTopBarInDp(200.dp)
    val backgroundScaledShape = ScaledPathShape(
        stringResource(LogInIds.profile_top_bar_logged_in_background),
        screenSizeSpec()
    )
    // This path is used only for its bounds, which fix the gradient's geometry. The path actually
    // drawn is rebuilt from the real height at draw time.
    val backgroundPath = backgroundScaledShape.scaledPath(with(LocalDensity.current) { height.toPx() })
    val backgroundAngledGradient = AngledGradient(backgroundPath.getBounds())

    // Using the same transparent colour for the normal and scrolled states keeps the custom drawn
    // background visible whether or not content has scrolled under the bar.
    val containerColor = Color.Transparent
    val appBarColor = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = containerColor,
        titleContentColor = MDKTheme.colors.onSurface
    )

    // Modifier order matters here: taps are detected before alpha is applied, and the background
    // draws behind the TopAppBar's own content.
    TopAppBar(
        modifier = modifier
            .pointerInput(memberCardPainter) {
                // With no painter the block returns without detecting gestures. Keying
                // pointerInput on the painter restarts detection when the card changes or appears.
                if (memberCardPainter != null) {
                    memberCardTapInput(memberCardPainter, memberCardEndSpacing, onMemberCardTap)
                }
            }
            .alpha(alpha)
            .drawWithCache {
                // Runs on every draw, so the brush is rebuilt from the current angle. The tween
                // takes 30000 ms for 360 degrees, about 12 degrees per second, and restarts from
                // 0.
                onDrawBehind {
                    // The path is scaled to the measured height, so the clip follows the bar's
                    // real size as it collapses.
                    val backgroundRenderPath = backgroundScaledShape.scaledPath(size.height)
                    // this will clip the background path and then draw background gradient
                    // within that clipped path
                    clipPath(backgroundRenderPath, ClipOp.Intersect) {
                        // The rectangle covers the whole area, but the Intersect clip limits the
                        // visible gradient to the background path.
                        drawRect(
                            brush = backgroundAngledGradient.toBrush(
                                angleVal.toDouble(),
                                bgGradientInfo
                            ),
                            size = size
                        )
                    }
                    // draw the member card at the bottom end edge
                    memberCardPainter?.let {
                        with(it) {
                            // Worked example: width 400 px, card 100 px wide, 16 dp spacing at
                            // density 2 (32 px) gives xOffset 268. The card then spans x 268 to
                            // 368, ending 32 px before the right edge.
                            val xOffset =
                                size.width - it.intrinsicSize.width - memberCardEndSpacing.roundToPx()
                            // The card's bottom lines up with the bar's bottom. For a 200 px bar
                            // and a 60 px card, yOffset is 140.
                            val yOffset = size.height - it.intrinsicSize.height
                            // Moving the origin lets the painter draw at its intrinsic size from
                            // (0,0), which lands at the computed corner.
                            translate(xOffset, yOffset) {
                                draw(it.intrinsicSize)
                            }
                        }
                    }
                }
            },
        colors = appBarColor,
        title = {
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                // ProfileTopBarContent is built from the state and callbacks, and its content
                // composable is emitted inside GlaMasker.
                GlaMasker {
                    ProfileTopBarContent(topAppBarState, onVelocityPointsClick, onVelocityCountAnimFinished).content()
                }
            }
        },
        actions = {
            if (topAppBarState is ProfileTopBarState.LoggedInState.LoggedInContent && topAppBarState.hasNotifications) {
                // Only LoggedInContent with hasNotifications shows the notification button. The
                // loading state never shows it.
                ProfileIconButton(
                    onClick = onNotificationCenterTap,
                    contentDescription = "Notification center Button",
                    iconRes = LogInIds.image_5592_image2x
                )
            }

            when (profileIconType) {
                // PROFILE and STATUS_CREDITS both call onProfileIconClick and differ only in test
                // tag and icon.
                ProfileAction.PROFILE -> {
                    ProfileIconButton(
                        onClick = onProfileIconClick,
                        contentDescription = "Velocity Profile Button",
                        iconRes = LogInIds.icon_actionbar_profile
                    )
                }

                ProfileAction.STATUS_CREDITS -> {
                    // Here a supplied statusCardIconVector replaces the drawable resource.
                    ProfileIconButton(
                        onClick = onProfileIconClick,
                        contentDescription = "Status Credits Button",
                        iconRes = LogInIds.icn_new_actionbar,
                        iconVector = statusCardIconVector
                    )
                }

                // HIDE adds no button, so only the notification button, if present, and the card
                // tap target remain.
                ProfileAction.HIDE -> {
                    // do nothing
                }
            }

            Box( // invisible tap target for the digital member card
                modifier = Modifier
                    .size(0.dp)
                    .padding(top = 40.dp)
                    .testTag("Velocity Digital Card Button")
                    .clickable(onClick = onMemberCardTap)
            )
        },
        expandedHeight = height,
        scrollBehavior = scrollBehavior
    )
}

/**
 * Shows the points value, or a placeholder while loading, above a tappable "Velocity Points" row.
 * Only that row calls onClick; the number itself does not.
 */
@Composable
internal fun VelocityPointsContent(
    state: ProfileTopBarState.LoggedInState,
    onClick: () -> Unit,
    onCountAnimFinished: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.itemSpacing),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // show velocity availability regardless of whether a loading or loaded state
        when (state) {
            is ProfileTopBarState.LoggedInState.LoggedInContent -> {
                // The animation runs from the previously shown value to the new target over 3 s.
                // On first composition it starts at the target, so nothing counts up until
                // velocityPoints changes. onCountAnimFinished receives the final Int.
                val pointValue by animateIntAsState(
                    targetValue = state.velocityPoints.toInt(),
                    animationSpec = tween(
                        durationMillis = 3000,
                        easing = FastOutSlowInEasing
                    ),
                    label = "ProfileLoggedInTopAppBar:VelocityCountAnimation",
                    finishedListener = onCountAnimFinished
                )

                // The animated counter is shown only when pastVelocityChanged is true. Otherwise
                // the Long is formatted directly and the animated value is not displayed.
                val formattedPoints = if (state.pastVelocityChanged) {
                    pointValue.formatInt()
                } else {
                    state.velocityPoints.formatLong()
                }

                Text(
                    text = formattedPoints,
                    modifier = Modifier.testTag("Velocity Points Counter"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MDKTheme.typographyV2.titleMedium
                )
            }

            is ProfileTopBarState.LoggedInState.LoggedInLoading -> {
                // A 100 dp placeholder in the same titleMedium style keeps the counter's space
                // while loading.
                Text(
                    text = "",
                    modifier = Modifier
                        .width(100.dp)
                        .alpha(0.2f)
                        .placeholder(shape = RoundedCornerShape(4.dp)),
                    style = MDKTheme.typographyV2.titleMedium
                )
            }
        }
        // IntrinsicSize.Min makes the row as tall as its text, giving the chevron's fillMaxHeight
        // a bounded height to fill.
        Row(
            modifier = Modifier
                .testTag("Velocity Points Content")
                .height(IntrinsicSize.Min)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(text = "Velocity Points", style = MDKTheme.defaultTypography.bodySmall)

            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .height(1.dp)
            )
        }
    }
}

/**
 * Calls onMemberCardTap only for taps inside the rectangle where ProfileLoggedInTopAppBar draws
 * the card. It mirrors the draw offsets using this element's pixel size.
 */
private suspend fun PointerInputScope.memberCardTapInput(
    memberCardPainter: VectorPainter,
    memberCardEndSpacing: Dp,
    onMemberCardTap: () -> Unit
) {
    // The ranges are recomputed for each tap, so they follow the current size and the painter's
    // intrinsic size.
    detectTapGestures { offset ->
        // the tap area covers the member card drawn at the bottom end edge
        val memberCardWidth = memberCardPainter.intrinsicSize.width

        // This uses the same example numbers as the draw code. With width 400, card 100 and
        // spacing 32 px, the range is 268..368.
        val memberCardHorizontalRange =
            (size.width - memberCardWidth - memberCardEndSpacing.roundToPx())..
                (size.width.toFloat() - memberCardEndSpacing.roundToPx())

        // Mirrors yOffset in the draw code. For a 200 px height and a 60 px card, taps with y from
        // 140 to 200 are accepted.
        val heightDiff = size.height - memberCardPainter.intrinsicSize.height
        val memberCardVerticalRange = heightDiff..size.height.toFloat()

        // Validate tap bounds
        if (memberCardHorizontalRange.contains(offset.x) &&
            memberCardVerticalRange.contains(offset.y)
        ) {
            // Both ranges are inclusive, so a tap exactly on the card's edge still counts.
            onMemberCardTap()
        }
    }
}
