package com.telmebex.vaapp.screen.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.bannermodel.BannerModel
import com.raltevo.android.vhbuildertools.headers.CardTextTheme
import com.raltevo.android.vhbuildertools.collections.ContextData
import com.raltevo.android.vhbuildertools.collections.ItemList
import com.raltevo.android.vhbuildertools.banner2.BannerEvent
import com.telmebex.vaapp.screen.home.CountDownBanner
import com.raltevo.android.vhbuildertools.banner2.CountDownBannerState
import com.raltevo.android.vhbuildertools.flightcard4.FlightCard
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsAction
import com.raltevo.android.vhbuildertools.homebook.HomeBookRouter
import com.raltevo.android.vhbuildertools.homebook.HomeBookViewModel
import com.raltevo.android.vhbuildertools.homebook.homeBook
import com.raltevo.android.vhbuildertools.homebookitem.HomeBookItemType
import com.raltevo.android.vhbuildertools.banner.MDKBanner
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCard
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCardData
import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchUiState
import com.raltevo.android.vhbuildertools.outagemessage.OutageMessageCard
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightEvent
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCard
import com.raltevo.android.vhbuildertools.recommended.RecommendedPresenter
import com.raltevo.android.vhbuildertools.recommended.RecommendedTabLayout
import com.raltevo.android.vhbuildertools.actions.PagerAction
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.statusbar.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
private fun BannerModel.HomeNotificationBanner(
    modifier: Modifier = Modifier,
) {
    // wrapContentHeight lets the banner size itself to its content rather than to the caller's
    // height constraint.
    MDKBanner(this, modifier.wrapContentHeight())
}

@Composable
private fun OutageMessage(
    outageState: OutageState,
    onOutageUrlSelected: (String) -> Unit,
) {
    when (outageState) {
        is OutageState.Error, is OutageState.Loading -> Unit
        is OutageState.Success -> {
            val message = outageState.message
            // isEnabled is compared with true, so null counts as disabled. Error and Loading draw
            // no card.
            if (message.isEnabled == true) {
                val url = message.url
                OutageMessageCard(
                    message = message,
                    onClick = remember(url) {
                        { message.url?.let(onOutageUrlSelected) }
                    },
                )
            }
        }
    }
}

@Composable
fun ColumnScope.RecentFlightCardHomeView(
    uiState: RecentFlightCardUiState,
    onFlightCardClickEvent: (RecentFlightEvent) -> Unit,
    onFlightCardShown: () -> Unit,
) {
    when (uiState.viewState) {
        is RecentFlightCardUiState.ViewState.Success, is RecentFlightCardUiState.ViewState.Loading -> {
            // Loading is handled like Success: a card shows only when data is present and holds a
            // recentFlight, so Loading with no data draws nothing.
            val data = uiState.viewState.data
            if (data?.recentFlight != null) {
                this.RecentFlightCard(
                    recentFlightCardUiState = uiState,
                    onFlightCardClickEvent = onFlightCardClickEvent,
                    onFlightCardShown = onFlightCardShown,
                )
            }
        }
        RecentFlightCardUiState.ViewState.Empty -> Unit
    }
}

@Composable
private fun SetHomeBookComponent(
    nfsCardDataUiState: NativeFlightSearchUiState,
    homeBookViewModel: HomeBookViewModel,
    router: HomeBookRouter,
) {
    // The router is set on every recomposition before homeBook runs, so the view model always
    // holds the router from the latest composition.
    homeBookViewModel.setRouter(router)
    homeBook(
        isHomeBookShown = !homeBookViewModel.nfsDisabled,
        modifier = Modifier.padding(
            horizontal = MDKTheme.spacing.large,
        ),
        nfsCardDataUiState = nfsCardDataUiState,
        onBack = { onBookFourth(homeBookViewModel) },
        onCar = { onBookSecond(homeBookViewModel) },
        onHotel = { onBookThird(homeBookViewModel) },
        onFlight = { onBookFirst(homeBookViewModel) },
    )
}

private fun onBookFourth(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.HomeBookItemTypeDefault)
}

private fun onBookFirst(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.HomeBookItemTypeNfs)
}

private fun onBookSecond(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.HomeBookItemTypeBack)
}

private fun onBookThird(homeBookViewModel: HomeBookViewModel) {
    homeBookViewModel.onItemClick(HomeBookItemType.HomeBookItemTypeCarTrawler)
}

@Composable
private fun SetRecommendedTabLayout(
    homeViewModel: RecommendedPresenter,
    contextData: ContextData<PromoBanner, Any>,
    onChange: (String, String, String) -> Unit,
) {
    val recommendedViewModelState by homeViewModel.recommendedViewModelState.collectAsState()
    val recommendedTabState by homeViewModel.recommendedTabState.collectAsState()
    val tabSelectedIndex by homeViewModel.tabSelectedIndex.collectAsState()
    val lastRecommendedViewModelState by homeViewModel.lastRecommendedViewModelState.collectAsState()
    // Sends UpdateMboxes again each time contextData changes, which cancels any earlier send still
    // in progress; the first composition also triggers it.
    LaunchedEffect(contextData) {
        homeViewModel.onRecommendedEvent(PagerAction.UpdateMboxes(contextData))
    }

    RecommendedTabLayout(
        uiState = recommendedViewModelState,
        tabsState = recommendedTabState,
        selectedTabIndex = tabSelectedIndex,
        lastState = lastRecommendedViewModelState,
        modifier = Modifier.padding(
            start = MDKTheme.spacing.large,
            top = MDKTheme.spacing.medium,
            end = MDKTheme.spacing.large,
        ),
        onRecommendedEvent = homeViewModel::onRecommendedEvent,
        carSearch = homeViewModel.carSearch,
        setCurrentSlide = homeViewModel.setCurrentSlide,
        onChange = onChange,
    )
}

@Composable
private fun SetSystemBarOnTopAppBar(
    scrollBehaviour: TopAppBarScrollBehavior,
    systemUiController: SystemUiController = rememberSystemUiController(),
    elevationThresholdRatio: Float = 0.5f,
) {
    // derivedStateOf turns the continuous collapsedFraction into a Boolean, so readers recompose
    // only when the threshold is crossed, not on every scroll frame. The plain remember has no
    // key, so a new scrollBehaviour instance would keep reading the old one.
    val isScrollBeyondThreshold by remember { derivedStateOf { scrollBehaviour.isCollapsedBeyond(elevationThresholdRatio) } }

    // Re-applies the status bar colour only when the controller or the threshold flag changes. The
    // bar stays transparent; only the icon tint flips, with dark icons once the bar is collapsed
    // beyond the ratio.
    LaunchedEffect(systemUiController, isScrollBeyondThreshold) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = isScrollBeyondThreshold,
        )
    }
}

/**
 * Strictly greater, so with the default 0.5 a bar exactly half collapsed still counts as not
 * beyond. collapsedFraction runs from 0 (expanded) to 1 (fully collapsed).
 */
private fun TopAppBarScrollBehavior.isCollapsedBeyond(threshold: Float): Boolean = state.collapsedFraction > threshold

@Composable
private fun ShowMissingBaggageCard(
    state: BaggageState,
    onAction: (MishandledBaggageAction) -> Unit,
) {
    when (state) {
        is BaggageState.Empty -> Unit
        is BaggageState.Loaded -> {
            // Only Loaded draws the card; Empty draws nothing. Its texts come from string
            // resources, the secondary option is always visible, and there is no footer.
            val items = state.mishandledBaggage
            MishandledBaggageCard(
                mishandledBaggage = items,
                mishandledBaggageCardData = MishandledBaggageCardData(
                    titleIcon = Icons.Default.Error,
                    titleIconTintColor = MDKTheme.colors.alert,
                    title = stringResource(id = ResourceIds.mishandled_baggage_title),
                    body = stringResource(id = ResourceIds.mishandled_baggage_body),
                    primaryOptionText = stringResource(id = ResourceIds.mishandled_baggage_primary_option),
                    secondaryOptionText = stringResource(id = ResourceIds.mishandled_baggage_secondary_option),
                    titleTextTheme = CardTextTheme(
                        style = MDKTheme.typography.title,
                        color = MDKTheme.colors.alert,
                    ),
                    bodyTextTheme = CardTextTheme(
                        style = MDKTheme.typography.body,
                        color = MDKTheme.colors.text,
                    ),
                    primaryOptionTextTheme = CardTextTheme(
                        style = MDKTheme.typography.title,
                        color = MDKTheme.colors.text,
                    ),
                    secondaryOptionTextTheme = CardTextTheme(
                        style = MDKTheme.typography.title,
                        color = MDKTheme.colors.text,
                    ),
                    backgroundColor = MDKTheme.colors.background,
                    secondaryVisibility = true,
                    footerText = null,
                ),
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun CountDownBanner(
    countDownBannerState: CountDownBannerState,
    onEvent: (HomeBannerEvent) -> Unit,
) {
    val bannerId = countDownBannerState.id
    // Visibility resets whenever a different banner is shown
    var isBannerVisible by remember(bannerId) { mutableStateOf(true) }
    if (isBannerVisible) {
        // Resolves to the imported banner composable, not this function, because the argument
        // types differ; an event lambda typed as HomeBannerEvent here would make the call
        // recursive.
        CountDownBanner(
            countDownBannerState,
            { event: BannerEvent ->
                when (event) {
                    is BannerEvent.PrimaryClick -> onEvent(HomeBannerEvent.PrimaryClick(event.value))
                    is BannerEvent.SecondaryClick -> onEvent(HomeBannerEvent.SecondaryClick(event.value))
                    // Only primary and secondary clicks reach the caller, wrapped as
                    // HomeBannerEvent with the same value.
                    BannerEvent.Close -> isBannerVisible = false
                }
            },
            Modifier
                .padding(horizontal = MDKTheme.spacing.large)
                .padding(top = MDKTheme.spacing.small),
        )
    }
}

@Composable
private fun FlightCardDataHandler(
    upcomingViewState: UpcomingFlightCardUiState.ViewState,
    recentViewState: RecentFlightCardUiState.ViewState,
    onFlightDataAvailable: () -> Unit,
) {
    // True when either card has data, so onFlightDataAvailable fires once when data first appears
    // and again only after both lose data and one regains it.
    val hasFlightData = upcomingViewState.data != null || recentViewState.data != null
    // Runs again only when the availability of flight data changes
    LaunchedEffect(hasFlightData) {
        // The effect also starts on a change to false, so this guard keeps the callback from
        // firing when data disappears.
        if (hasFlightData) {
            onFlightDataAvailable()
        }
    }
}

@Composable
private fun ColumnScope.FlightCardHomeView(
    uiState: UpcomingFlightCardUiState,
    banners: ItemList<BannerModel>,
    showBanners: Boolean,
    onFlightDetailsAction: (FlightDetailsAction) -> Unit,
    onFlightCardClick: () -> Unit,
    onFlightCardShown: () -> Unit,
    onFlightCardRetry: () -> Unit,
    isRefreshing: Boolean,
) {
    when (uiState.viewState) {
        is UpcomingFlightCardUiState.ViewState.Success -> {
            // A smart cast is not possible on uiState.viewState here, which is why the explicit
            // cast is used. A Success with no flight renders nothing.
            if ((uiState.viewState as UpcomingFlightCardUiState.ViewState.Success).data.flight != null) {
                FlightCard(
                    uiState,
                    banners,
                    showBanners = showBanners,
                    onFlightDetailsAction = onFlightDetailsAction,
                    onFlightCardClick = onFlightCardClick,
                    onFlightCardShown = onFlightCardShown,
                    onFlightCardRetry = onFlightCardRetry,
                    isRefreshing = isRefreshing,
                )
            }
        }
        is UpcomingFlightCardUiState.ViewState.Loading -> {
            // Loading always draws the card, with no flight check, so placeholder content can show
            // while data loads.
            FlightCard(
                uiState,
                banners,
                showBanners = showBanners,
                onFlightDetailsAction = onFlightDetailsAction,
                onFlightCardClick = onFlightCardClick,
                onFlightCardShown = onFlightCardShown,
                onFlightCardRetry = onFlightCardRetry,
                isRefreshing = isRefreshing,
            )
        }
        // Empty draws nothing.
        UpcomingFlightCardUiState.ViewState.Empty -> Unit
    }
}
