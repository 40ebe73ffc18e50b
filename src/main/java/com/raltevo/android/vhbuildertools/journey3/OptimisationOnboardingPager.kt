/*
 * Builds the onboarding carousel for the journey flow as a list of Page values, then hands a
 * subset filtered by mode to PagerScreen. The Make, Manage, Track and Ready pages form the default
 * four-page run, and the three NFS pages form the NFS-only run. Tracker-only mode shows just the
 * Track page. Every page reports its JourneyStep through onPageChange, while its buttons move the
 * shared pagerState and report through onNextPress, onDismissClick, onLoginClick or
 * onSearchFlightsClick. The count given to rememberPagerState, the list order and the final
 * filters must stay in step, because targets such as currentPage + 1 and the fixed index 3 depend
 * on that order.
 */
package com.raltevo.android.vhbuildertools.journey3

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.pager.ElementType2 as ElementType
import com.raltevo.android.vhbuildertools.pager.HorizontalPagerElement
import com.raltevo.android.vhbuildertools.pager.Page
import com.raltevo.android.vhbuildertools.pager.PageType
import com.raltevo.android.vhbuildertools.pager.PagerScreen
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.strings.StringIds
import kotlinx.coroutines.launch

/**
 * The permission and login flags arrive as plain values, so the Track, Ready and NFS first pages
 * rebuild their elements whenever the caller passes new flags. notificationsClick and
 * onEnableGeoLocationClick each receive a callback that continues the pager, and the caller
 * decides when to run it. A null journeyMode falls to the else branches below and to
 * JourneyMode.Default in the action builders, so here it behaves like the default mode.
 */
@Composable
fun OptimisationOnboardingPagerScreen(
    journeyMode: JourneyMode? = JourneyMode.Default,
    isNotificationsEnabled: Boolean,
    isGeoLocationEnabled: Boolean,
    isLoggedIn: Boolean,
    notificationsClick: ((() -> Unit) -> Unit),
    onEnableGeoLocationClick: ((() -> Unit) -> Unit),
    onSearchFlightsClick: () -> Unit,
    onLoginClick: () -> Unit,
    onDismissClick: () -> Unit,
    onPageChange: (page: JourneyStep) -> Unit,
    onNextPress: (page: JourneyStep) -> Unit
) {
    // Pager State, sized for the pages the mode filter below passes to the screen
    val pagerState = rememberPagerState {
        // The count matches the filtered list: the track page alone, the three NFS pages, or the
        // four default pages.
        when (journeyMode) {
            // Example: tracker-only mode gives a count of 1, so the Track page sits at index 0 and
            // no page follows it.
            JourneyMode.JourneyTrackerOnly -> 1
            // NFS-only gives 3: NFS first at 0, second at 1, third at 2. The third page has no
            // forward button, so currentPage + 1 from these pages never goes past index 2.
            JourneyMode.NFSOnly -> 3
            else -> 4
        }
    }
    // The clickAction bodies call the suspending scrollToPage directly, so they already run as
    // suspend blocks. This scope is for moves that must start from inside a callback the caller
    // runs, where no coroutine is available.
    val coroutineScope = rememberCoroutineScope()

    // Make You Readiness Page
    val makeYouReadinessPage = Page(
        listOf(
            HorizontalPagerElement(
                tag = ElementType.TITLE,
                text = stringResource(id = StringIds.stringRefMakeTitle),
                testTag = "onboarding_make_title_label"
            ),
            HorizontalPagerElement(
                tag = ElementType.IMAGE,
                resourceId = DrawableIds.drawableRefMake,
                testTag = "onboarding_make_image"
            ),
            HorizontalPagerElement(
                tag = ElementType.SUBTEXT,
                text = stringResource(id = StringIds.stringRefMakeSubtext),
                testTag = "onboarding_make_subtext_label"
            ),
            HorizontalPagerElement(
                tag = ElementType.PRIMARY_BUTTON,
                text = stringResource(id = StringIds.stringRefNext),
                clickAction = {
                    pagerState.scrollToPage(pagerState.currentPage + 1)
                    onNextPress.invoke(JourneyStep.MAKE)
                },
                testTag = "onboarding_make_primary_button"
            )
        ),
        {
            // Reports MAKE whenever PagerScreen runs this page callback. The step is fixed per
            // page rather than read from pagerState, so it stays correct whatever index the page
            // gets after filtering.
            onPageChange.invoke(JourneyStep.MAKE)
        }
    )

    // Manage Your Booking
    val manageYourBookingPage = Page(
        listOf(
            HorizontalPagerElement(
                tag = ElementType.TITLE,
                text = stringResource(id = StringIds.stringRefManageTitle),
                testTag = "onboarding_manage_title_label"
            ),
            HorizontalPagerElement(
                tag = ElementType.IMAGE,
                resourceId = DrawableIds.drawableRefManage,
                testTag = "onboarding_manage_image"
            ),
            HorizontalPagerElement(
                tag = ElementType.SUBTEXT,
                text = stringResource(id = StringIds.stringRefManageSubtext),
                testTag = "onboarding_manage_subtext_label"
            ),
            HorizontalPagerElement(
                tag = ElementType.PRIMARY_BUTTON,
                text = stringResource(id = StringIds.stringRefNext),
                clickAction = {
                    pagerState.scrollToPage(pagerState.currentPage + 1)
                    onNextPress.invoke(JourneyStep.MANAGE)
                },
                testTag = "onboarding_manage_next_button"
            )
        ),
        {
            // In default order this page is index 1, so its Next button scrolls to index 2, the
            // Track page.
            onPageChange.invoke(JourneyStep.MANAGE)
        }
    )

    // Track Flight Page
    val trackFlightPage = Page(
        elements = listOfNotNull(
            HorizontalPagerElement(
                tag = ElementType.TITLE,
                text = when (isNotificationsEnabled) {
                    // With notifications on, the page shows the enabled title, image and subtext
                    // and a plain Next button. With them off, it asks the user to enable them and
                    // adds the Skip button further down.
                    true -> stringResource(id = StringIds.stringRefTrackEnabledTitle)
                    false -> stringResource(id = StringIds.stringRefTrackTitle)
                },
                testTag = "onboarding_track_title_label"
            ),
            HorizontalPagerElement(
                tag = ElementType.IMAGE,
                resourceId = when (isNotificationsEnabled) {
                    true -> DrawableIds.drawableRefTrackEnabled
                    false -> DrawableIds.drawableRefTrack
                },
                testTag = "onboarding_track_image"
            ),
            HorizontalPagerElement(
                tag = ElementType.SUBTEXT,
                text = when (isNotificationsEnabled) {
                    true -> stringResource(id = StringIds.stringRefTrackEnabledSubtext)
                    false -> stringResource(id = StringIds.stringRefTrackSubtext)
                },
                testTag = "onboarding_track_subtext_label"
            ),
            HorizontalPagerElement(
                tag = ElementType.PRIMARY_BUTTON,
                text = when (isNotificationsEnabled) {
                    // Label and action switch on the same flag, so Next always pairs with the
                    // forward action and Enable Notifications always pairs with the permission
                    // request.
                    true -> stringResource(id = StringIds.stringRefNext)
                    false -> stringResource(id = StringIds.stringRefEnableNotifications)
                },
                clickAction = {
                    when (isNotificationsEnabled) {
                        true -> {
                            // The action is built from the current mode (null becoming Default),
                            // the shared pagerState, onDismissClick and onNextPress, and it is
                            // launched at once on the remembered scope.
                            coroutineScope.launch(
                                block = ScrollOrTrackAction(
                                    mode = journeyMode ?: JourneyMode.Default,
                                    onSkip = onDismissClick,
                                    state = pagerState,
                                    onTrack = onNextPress
                                )
                            )
                        }

                        // Nothing moves here. The lambda handed to notificationsClick is a plain
                        // () -> Unit, which cannot call suspend code itself, so it launches
                        // ScrollOrSkipAction on coroutineScope, and only if and when the caller
                        // invokes it.
                        false -> notificationsClick.invoke {
                            // As in the enabled branch, a null mode is passed on as
                            // JourneyMode.Default.
                            coroutineScope.launch(
                                block = ScrollOrSkipAction(
                                    mode = journeyMode ?: JourneyMode.Default,
                                    onSkip = onDismissClick,
                                    state = pagerState
                                )
                            )
                        }
                    }
                },
                testTag = when (isNotificationsEnabled) {
                    // The test tag follows the flag too, so UI tests see a different tag for each
                    // button state.
                    true -> "onboarding_track_next_button"
                    false -> "onboarding_track_enable_notifications_button"
                }
            ),
            if (!isNotificationsEnabled) {
                // Shown only while notifications are off.
                HorizontalPagerElement(
                    tag = ElementType.TERTIARY_BUTTON,
                    text = stringResource(id = StringIds.stringRefSkip),
                    clickAction = {
                        when (journeyMode) {
                            // Tracker-only mode has no later page (count 1), so Skip closes the
                            // screen instead of scrolling.
                            JourneyMode.JourneyTrackerOnly -> onDismissClick.invoke()

                            else -> {
                                // A fixed index, not currentPage + 1: in default order Make is 0,
                                // Manage 1, Track 2 and Ready 3, so this lands on Ready and jumps
                                // nothing. NFS-only never shows this page, and a null mode also
                                // takes this branch.
                                pagerState.scrollToPage(3)
                                // Reports TRACK as the step being left by Skip.
                                onNextPress.invoke(JourneyStep.TRACK)
                            }
                        }
                    },
                    testTag = "onboarding_track_tertiary_button"
                )
            } else {
                // listOfNotNull drops this null, so with notifications on the page has one button
                // fewer.
                null
            }
        ),
        {
            // Tagged PageType.JourneyTracker, the only tag the tracker-only filter keeps.
            onPageChange.invoke(JourneyStep.TRACK)
        },
        type = PageType.JourneyTracker
    )

    // You Are All Set Page
    val youAreAllSetPage = Page(
        listOfNotNull(
            HorizontalPagerElement(
                tag = ElementType.TITLE,
                text = stringResource(id = StringIds.stringRefReadyTitle),
                testTag = "onboarding_ready_title_label"
            ),
            HorizontalPagerElement(
                tag = ElementType.IMAGE,
                resourceId = DrawableIds.drawableRefReady,
                testTag = "onboarding_ready_image"
            ),
            HorizontalPagerElement(
                tag = ElementType.SUBTEXT,
                text = stringResource(id = StringIds.stringRefReadySubtext),
                testTag = "onboarding_ready_subtext_label"
            ),
            if (!isLoggedIn) {
                // Guests get Login as the primary action plus a Continue as guest button. Login
                // only calls onLoginClick and does not move the pager.
                HorizontalPagerElement(
                    tag = ElementType.PRIMARY_BUTTON,
                    text = stringResource(id = StringIds.stringRefLogin),
                    clickAction = {
                        onLoginClick.invoke()
                    },
                    testTag = "onboarding_ready_login_button"
                )
            } else {
                // Logged-in users get a single Let's fly button, which closes the screen through
                // onDismissClick.
                HorizontalPagerElement(
                    tag = ElementType.PRIMARY_BUTTON,
                    text = stringResource(id = StringIds.stringRefLetsFly),
                    clickAction = {
                        onDismissClick.invoke()
                    },
                    testTag = "onboarding_ready_lets_fly_button"
                )
            },
            if (!isLoggedIn) {
                // Continue as guest closes the screen the same way Let's fly does.
                HorizontalPagerElement(
                    tag = ElementType.TERTIARY_BUTTON,
                    text = stringResource(id = StringIds.stringRefContinueAsGuest),
                    clickAction = {
                        onDismissClick.invoke()
                    },
                    testTag = "onboarding_ready_continue_as_guest_button"
                )
            } else {
                // Null when logged in, so listOfNotNull leaves only the Let's fly button.
                null
            },
        ),
        {
            // Ready is the last page of the default run, so none of its buttons scroll.
            onPageChange.invoke(JourneyStep.READY)
        }
    )

    // NFS First Page
    val nfsFirstPage = Page(
        elements = listOfNotNull(
            HorizontalPagerElement(
                tag = ElementType.TITLE,
                text = stringResource(id = StringIds.stringRefNfsFirstTitle)
            ),
            HorizontalPagerElement(
                tag = ElementType.IMAGE,
                resourceId = DrawableIds.drawableRefNfsFirst
            ),
            HorizontalPagerElement(
                tag = ElementType.SUBTEXT,
                text = stringResource(id = StringIds.stringRefNfsFirstSubtext)
            ),
            HorizontalPagerElement(
                tag = ElementType.PRIMARY_BUTTON,
                text = when (isGeoLocationEnabled) {
                    // This page follows the same pattern as Track: label and action both switch on
                    // isGeoLocationEnabled.
                    true -> stringResource(id = StringIds.stringRefNfsNext)
                    false -> stringResource(id = StringIds.stringRefEnableLocation)
                },
                clickAction = {
                    when(isGeoLocationEnabled) {
                        true -> {
                            // With location already on, this moves from index 0 to the second NFS
                            // page at index 1 and reports NFS_FIRST_PAGE.
                            pagerState.scrollToPage(pagerState.currentPage + 1)
                            onNextPress.invoke(JourneyStep.NFS_FIRST_PAGE)
                        }

                        // With location off, onEnableGeoLocationClick receives a callback that
                        // launches ScrollFirstPageAction with pagerState and onNextPress. Nothing
                        // moves unless the caller invokes it.
                        false -> onEnableGeoLocationClick.invoke {
                            coroutineScope.launch(
                                block = ScrollFirstPageAction(
                                    state = pagerState,
                                    onStep = onNextPress
                                )
                            )
                        }
                    }
                },
            ),
            if (!isGeoLocationEnabled) {
                // Skip appears only without location and does the same as Next with location on,
                // so both paths end on the second NFS page.
                HorizontalPagerElement(
                    tag = ElementType.TERTIARY_BUTTON,
                    text = stringResource(id = StringIds.stringRefSkip),
                    clickAction = {
                        pagerState.scrollToPage(pagerState.currentPage + 1)
                        onNextPress.invoke(JourneyStep.NFS_FIRST_PAGE)
                    }
                )
            } else {
                // With location on, this is null and is dropped, leaving a single button.
                null
            }
        ),
        {
            onPageChange.invoke(JourneyStep.NFS_FIRST_PAGE)
        },
        type = PageType.NFS
    )

    // NFS Second Page
    val nfsSecondPage = Page(
        elements = listOfNotNull(
            HorizontalPagerElement(
                tag = ElementType.TITLE,
                text = stringResource(id = StringIds.stringRefNfsSecondTitle)
            ),
            HorizontalPagerElement(
                tag = ElementType.IMAGE,
                resourceId = DrawableIds.drawableRefNfsSecond
            ),
            HorizontalPagerElement(
                tag = ElementType.SUBTEXT,
                text = stringResource(id = StringIds.stringRefNfsSecondSubtext)
            ),
            HorizontalPagerElement(
                tag = ElementType.PRIMARY_BUTTON,
                text = stringResource(id = StringIds.stringRefNfsNext),
                clickAction = {
                    pagerState.scrollToPage(pagerState.currentPage + 1)
                    onNextPress.invoke(JourneyStep.NFS_SECOND_PAGE)
                },
            )
        ),
        {
            // The second page only offers Next, which scrolls from index 1 to index 2, the third
            // page.
            onPageChange.invoke(JourneyStep.NFS_SECOND_PAGE)
        },
        type = PageType.NFS
    )

    // NFS Third Page
    val nfsThirdPage = Page(
        elements = listOfNotNull(
            HorizontalPagerElement(
                tag = ElementType.TITLE,
                text = stringResource(id = StringIds.stringRefNfsThirdTitle)
            ),
            HorizontalPagerElement(
                tag = ElementType.IMAGE,
                resourceId = DrawableIds.drawableRefNfsThird
            ),
            HorizontalPagerElement(
                tag = ElementType.SUBTEXT,
                text = stringResource(id = StringIds.stringRefNfsThirdSubtext)
            ),
            HorizontalPagerElement(
                tag = ElementType.PRIMARY_BUTTON,
                text = stringResource(id = StringIds.stringRefSearchFlights),
                clickAction = {
                    onSearchFlightsClick.invoke()
                },
            ),
            HorizontalPagerElement(
                tag = ElementType.TERTIARY_BUTTON,
                text = stringResource(id = StringIds.stringRefDismiss),
                clickAction = {
                    onDismissClick.invoke()
                },
            )
        ),
        {
            // The third page ends the NFS run: Search flights hands off through
            // onSearchFlightsClick and Dismiss through onDismissClick, and neither scrolls.
            onPageChange.invoke(JourneyStep.NFS_THIRD_PAGE)
        },
        type = PageType.NFS
    )

    // Pager List
    val list = listOf(makeYouReadinessPage, manageYourBookingPage, trackFlightPage, youAreAllSetPage, nfsFirstPage, nfsSecondPage, nfsThirdPage)

    // Screen
    PagerScreen(
        screenList = when (journeyMode) {
            // Tracker-only mode keeps just the track page, so the pager shows it at index 0.
            JourneyMode.JourneyTrackerOnly -> list.filter { it.type == PageType.JourneyTracker }.toImmutableList()
            // NFS-only keeps the three NFS-tagged pages in list order. The else branch, also taken
            // for null, keeps every page not tagged NFS, which gives the four default pages
            // including Track.
            JourneyMode.NFSOnly -> list.filter { it.type == PageType.NFS }.toImmutableList()
            else -> list.filter { it.type != PageType.NFS }.toImmutableList()
        },
        false,
        pagerState = pagerState,
    )

}
