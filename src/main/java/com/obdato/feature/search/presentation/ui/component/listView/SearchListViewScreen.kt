/*
 * Turns the search UI state into a scrolling result list and sends user actions back as
 * SearchListViewEvent and SearchUiEvent values. SearchListViewScreen reads the property card
 * models and search result out of the state, builds a seed-selection callback for the RealAnswers
 * view model, and hands all of it to PropertyListView. PropertyListView tracks scroll direction
 * and toolbar visibility. It draws one slot per combinedList entry (property card, ad, expansion
 * card, seeds banner or multi-family section) and adds a footer when the list is long enough.
 * ImpressionablePropertyCard adds badges and saved state to each card and routes its callbacks
 * through small helpers that each send one event. A saveable flag shared across cards keeps the
 * card at index 1 behind a visibility box until it first shows, which sends the initial ad load
 * event once.
 */
package com.obdato.feature.search.presentation.ui.component.listView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.multi_family_homes.presentation.ui.components.MultiFamilyCardSection
import com.quararo.multi_family_homes.presentation.ui.components.MultiFamilyLoadingCard
import com.belvelix.realtor.common.ui.components.cards.EndOfResultsCard
import com.belvelix.realtor.common.ui.components.cards.EndOfResultsPaginationCard
import com.belvelix.realtor.common.ui.components.cards.PropertyCard
import com.belvelix.realtor.common.ui.components.cards.VisibilityBox
import com.belvelix.realtor.common.ui.components.screens.NoResultsExpansionHeader
import com.belvelix.realtor.common.ui.components.screens.SearchExpansion10OrLessCard
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardLambdas
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardParameters
import com.obdato.component.realanswers.domain.model.SeedSource
import com.obdato.component.realanswers.presentation.ui.component.RealAssistSeedsBanner
import com.obdato.component.realanswers.presentation.ui.component.RealAssistSeedsBannerOutputsImpl
import com.obdato.component.realanswers.presentation.ui.realanswers.activityScopedRealAnswersViewModel
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent
import com.obdato.component.realanswers.presentation.vm.RealAnswersViewModel
import com.obdato.feature.search.presentation.model.events.SearchListViewEvent
import com.obdato.feature.search.presentation.model.events.SearchUiEvent
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.feature.search.presentation.model.states.SrpPaginationState
import com.obdato.feature.search.presentation.ui.component.PropertyCardRmnCta
import com.obdato.feature.search.presentation.vm.CombinedListType
import com.obdato.functional.ads.presentation.ui.AdComposable
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obdato.functional.search_business.domain.model.MultiFamilySearchState
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.extensions.applyPropertyBadge
import com.obdato.functional.search_business.extensions.toRealtyEntity
import com.obdato.functional.search_business.extensions.updateRmnState
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

import java.util.Locale

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun SearchListViewScreen(
    searchListViewEvents: (SearchListViewEvent) -> Unit,
    onUiEvent: (SearchUiEvent) -> Unit,
    toolbarHeight: Dp = 0.dp,
    uiState: SearchUiState,
    realAnswersViewModel: RealAnswersViewModel = activityScopedRealAnswersViewModel(),
) {
    // Any container other than Success yields an empty list, so the property count passed on below
    // becomes 0.
    val listItems =
        (uiState.propertyCardContainer as? PropertyCardUseCaseResult.Success)
            ?.propertyCardModelList
            ?: emptyList()

    // Null unless the result container is Success; the list view then falls back to 0 for totals
    // and radius.
    val searchResult =
        (uiState.searchResultContainerState as? SearchResultContainerState.Success)?.results

    // Built again on each recomposition, so the seeds banner outputs keyed on it below are rebuilt
    // as well.
    val onSeedSelected = { position: Int, seedText: String ->
        realAnswersViewModel.onEvent(
            RealAnswersUiEvent.SeedSelected(position, seedText, SeedSource.PAGE),
        )
    }

    // totalResults counts only the property card models, not the combined list with ads and
    // banners. result is the expanded result, so the no-results header and expansion card show the
    // expanded totals and radius.
    PropertyListView(
        toolbarHeight = toolbarHeight,
        totalResults = listItems.size,
        result = searchResult?.expandedResults,
        searchListViewEvents = searchListViewEvents,
        onUiEvent = onUiEvent,
        state = uiState,
        onSeedSelected = onSeedSelected,
    )
}

@Composable
private fun PropertyListView(
    toolbarHeight: Dp,
    totalResults: Int,
    result: SearchResult?,
    searchListViewEvents: (SearchListViewEvent) -> Unit,
    onUiEvent: (SearchUiEvent) -> Unit,
    state: SearchUiState,
    onSeedSelected: (position: Int, seedText: String) -> Unit,
) {
    // Saved across recreation with rememberSaveable. Once true, the card at index 1 renders in
    // full and no longer sits inside the visibility box.
    var isThirdCardRendered by rememberSaveable { mutableStateOf(false) }
    // Holds the firstVisibleItemIndex from the previous pre-scroll.
    var preScrollFirstVisibleItemIndex by remember { mutableIntStateOf(0) }
    // Starts as true before any scroll is seen, and goes into every card-visible event.
    var isScrollingDown by remember { mutableStateOf(true) }
    val listState = rememberLazyListState()
    // Previous index and offset that the snapshotFlow collector compares against, updated after
    // each comparison.
    var lastFirstVisibleItemIndex by remember { mutableStateOf(listState.firstVisibleItemIndex) }
    var lastFirstVisibleItemScrollOffset by remember {
        mutableIntStateOf(listState.firstVisibleItemScrollOffset)
    }
    val listItems = state.combinedList
    val adBannerProvider = state.adBannerProvider
    val scope = rememberCoroutineScope()
    // Counts every combinedList entry, ads and banners included; for example, 5 entries show no
    // footer and 6 do.
    val showEndOfResults = listItems.size > 5 // Only show when there's sufficient content

    // The remembered jump-to-top lambda and scroll connection are created once, so they read
    // onUiEvent through this updated state to call the newest callback, not the one from the first
    // composition.
    val latestOnUiEvent by rememberUpdatedState(onUiEvent)
    val onJumpToTop: () -> Unit =
        remember {
            {
                // scrollToItem suspends until the jump finishes, so the toolbar is shown only
                // after the list is back at the top.
                scope.launch {
                    listState.scrollToItem(0, 0)
                    latestOnUiEvent(SearchUiEvent.OnShowSearchToolbar(true))
                }
            }
        }

    // Hides the search toolbar while moving down through the items and shows it again otherwise
    val nestedScrollConnection =
        remember {
            // onPreScroll runs before the list consumes each scroll delta. It returns Offset.Zero,
            // so it consumes nothing and only watches the first visible index.
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // Hides the toolbar only when the first visible index has grown since the last
                    // pre-scroll and is above 0; an unchanged index sends nothing. Index 0, or any
                    // drop in index, shows it. Example: 3 then 4 hides, 4 then 4 sends nothing, 4
                    // then 3 shows, anything then 0 shows. Offset changes within one item never
                    // toggle it.
                    if (listState.firstVisibleItemIndex > 0 &&
                        preScrollFirstVisibleItemIndex <= listState.firstVisibleItemIndex
                    ) {
                        if (preScrollFirstVisibleItemIndex != listState.firstVisibleItemIndex) {
                            latestOnUiEvent(SearchUiEvent.OnShowSearchToolbar(false))
                        }
                    } else {
                        latestOnUiEvent(SearchUiEvent.OnShowSearchToolbar(true))
                    }
                    // Saved for the next pre-scroll call, which compares against it.
                    preScrollFirstVisibleItemIndex = listState.firstVisibleItemIndex
                    return Offset.Zero
                }
            }
        }

    // Keyed on listState, so one collector runs for the life of the remembered list state.
    LaunchedEffect(listState) {
        // distinctUntilChanged drops repeated index and offset pairs. The index decides the
        // direction first; the offset counts only when the index is unchanged. Example: going from
        // (2, 300) to (3, 10) counts as down even though the offset fell.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .distinctUntilChanged()
            .collect { (currentIndex, currentOffset) ->
                when {
                    // Scrolled to a later item
                    currentIndex > lastFirstVisibleItemIndex -> {
                        isScrollingDown = true
                    }
                    // Scrolled to an earlier item
                    currentIndex < lastFirstVisibleItemIndex -> {
                        isScrollingDown = false
                    }
                    // Same item, but offset changed
                    currentOffset > lastFirstVisibleItemScrollOffset -> {
                        isScrollingDown = true
                    }
                    currentOffset < lastFirstVisibleItemScrollOffset -> {
                        isScrollingDown = false
                    }
                    // No change: keep isScrollingDown as-is
                }
                // Stored after the comparison so the next emission is judged against this one.
                lastFirstVisibleItemIndex = currentIndex
                lastFirstVisibleItemScrollOffset = currentOffset
            }
    }

    // The top padding leaves room for the toolbar plus 20dp, so the first item starts below it;
    // items are 24dp apart.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection),
        state = listState,
        contentPadding = PaddingValues(top = toolbarHeight + 20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Shown only when combinedList is empty, as a leading item before the loop below, which
        // then adds nothing.
        if (listItems.isEmpty()) {
            item {
                NoResultsExpansionHeader(
                    locationName = state.searchLocationText,
                    homesAvailable = result?.total ?: 0,
                    autoRadiusExpansionRadiusMiles = result?.expandedRadius ?: 0,
                    isRental = state.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT,
                )
            }
        }

        // Each key joins a type prefix with the list position, so keys stay unique within one
        // list. MultiFamilyListType and any other subtype get the unknown prefix.
        itemsIndexed(
            items = listItems,
            key = { index, item ->
                when (item) {
                    is CombinedListType.AdBannerListType -> "ad-$index"
                    is CombinedListType.ExpansionListType -> "expansion-$index"
                    is CombinedListType.PropertyListType -> "property-$index"
                    is CombinedListType.RealAssistSeedsBannerListType -> "real-assist-seeds-banner-$index"
                    else -> "unknown-$index"
                }
            },
        ) { index, item ->
            val itemModifier =
                Modifier.padding(
                    horizontal = listItemSpacing(item),
                )
            // Multi-family sections get no horizontal padding; every other type gets 20dp, from
            // listItemSpacing.
            Box(modifier = itemModifier) {
                when (item) {
                    is CombinedListType.PropertyListType -> {
                        // Every property card receives the same shared flag and setter, but only
                        // the card at index 1 uses them.
                        ImpressionablePropertyCard(
                            index = index,
                            model = item.property,
                            state = state,
                            totalResults = totalResults,
                            scrollingDown = isScrollingDown,
                            isRendered = isThirdCardRendered,
                            onCardVisible = { isThirdCardRendered = true },
                            onUiEvent = searchListViewEvents,
                            status = state.searchPropertyStatusMode ?: SearchPropertyStatus.OTHER,
                        )
                    }
                    is CombinedListType.RealAssistSeedsBannerListType -> {
                        // The outputs object is kept across recompositions until the seed callback
                        // instance changes.
                        val outputs =
                            remember(onSeedSelected) {
                                RealAssistSeedsBannerOutputsImpl(onSeedSelected = onSeedSelected)
                            }
                        RealAssistSeedsBanner(
                            outputs = outputs,
                        )
                    }
                    is CombinedListType.ExpansionListType -> {
                        SearchExpansion10OrLessCard(
                            homesAvailable = result?.total ?: 0,
                            autoRadiusExpansionRadiusMiles = result?.expandedRadius ?: 0,
                        )
                    }
                    is CombinedListType.AdBannerListType -> {
                        // The provider is looked up by list position. A missing provider or a null
                        // result leaves the slot empty.
                        val ui = adBannerProvider?.invoke(index)
                        if (ui != null) {
                            // Raised during composition each time the provider reports this ad as
                            // not yet seen, with the property count and list position.
                            if (!ui.seen) {
                                searchListViewEvents(
                                    SearchListViewEvent.OnSeenBannerAd(
                                        ui.adInstance,
                                        totalResults,
                                        index,
                                    ),
                                )
                            }
                            // The ad is drawn only when its composable params exist. Its view,
                            // failure and loaded flows are collected with lifecycle awareness and
                            // cast to the State types AdComposable takes.
                            val params = ui.adComposableParams
                            if (params != null) {
                                AdComposable(
                                    adInstance = params.adInstance,
                                    adView = params.adView.collectAsStateWithLifecycle() as State<AdManagerAdView>,
                                    adLoadingFailed = params.adLoadingFailed.collectAsStateWithLifecycle() as State<Boolean>,
                                    adLoaded = params.adLoaded.collectAsStateWithLifecycle() as State<Boolean>,
                                )
                            }
                        }
                    }
                    is CombinedListType.MultiFamilyListType -> {
                        // Loading shows a placeholder card and Success shows the section. Error
                        // and Empty draw nothing inside the slot.
                        when (val mfhState = item.state) {
                            is MultiFamilySearchState.Loading -> {
                                MultiFamilyLoadingCard()
                            }
                            is MultiFamilySearchState.Success -> {
                                MultiFamilyCardSection(
                                    data = mfhState.results,
                                )
                            }
                            is MultiFamilySearchState.Error -> {
                                // No-op
                            }
                            is MultiFamilySearchState.Empty -> {
                                // No-op
                            }
                        }
                    }
                }
            }
        }

        if (showEndOfResults) {
            // A fixed key keeps this footer's identity apart from the position-based keys above.
            item(key = "end_of_results") {
                // Show pagination card or simple end of results card
                if (state.isPaginationLoading) {
                    // Keyed on the end flag, so OnEndOfResultsReached is sent when this card
                    // enters composition with the flag true, and again whenever the flag turns
                    // true later.
                    LaunchedEffect(state.isTrueEndOfSrpList) {
                        if (state.isTrueEndOfSrpList) {
                            searchListViewEvents(SearchListViewEvent.OnEndOfResultsReached)
                        }
                    }
                    // The card shows a loading state while pagination is in
                    // SrpPaginationState.Loading.
                    EndOfResultsPaginationCard(
                        modifier = Modifier,
                        isEndOfResults = state.isTrueEndOfSrpList,
                        isLoading = state.srpPaginationState is SrpPaginationState.Loading,
                        onSeeMoreResultsClick = {
                            searchListViewEvents(SearchListViewEvent.OnSeeMoreResultsClicked)
                        },
                    )
                } else {
                    // Without pagination loading, the plain footer offers only the jump back to
                    // the top, which also shows the toolbar again.
                    EndOfResultsCard(
                        modifier = Modifier,
                        onJumpToTopClick = onJumpToTop,
                    )
                }
            }
        }
    }
}

/**
 * Returns the horizontal padding for a list slot: 0dp for multi-family sections and 20dp for
 * everything else.
 */
private fun listItemSpacing(item: CombinedListType): Dp {
    return if (item is CombinedListType.MultiFamilyListType) {
        0.dp
    } else {
        20.dp
    }
}

/**
 * Draws one property card with badges, saved state and event callbacks. It requires
 * searchResultContainerState to be Success, because the cast below throws for any other state.
 */
@Composable
private fun ImpressionablePropertyCard(
    index: Int,
    model: PropertyCardModel,
    state: SearchUiState,
    totalResults: Int,
    scrollingDown: Boolean,
    isRendered: Boolean,
    onCardVisible: () -> Unit,
    onUiEvent: (SearchListViewEvent) -> Unit,
    status: SearchPropertyStatus,
) {
    val correctedResult =
        (state.searchResultContainerState as SearchResultContainerState.Success).results
    val context = LocalContext.current
    // Badges are worked out against the primary results followed by the expanded results, so cards
    // from the expanded area can match too.
    val propertyCardModel =
        model.applyPropertyBadge(
            context = context,
            cardStyle = model.cardStyle,
            searchProperties = correctedResult.results + (correctedResult.expandedResults?.results ?: emptyList()),
            propertyCardEventResultState = state.propertyCardEventResultState,
        )

    // The card counts as saved when any saved listing has the same property id as this model.
    val isSaved =
        state.propertyCardEventResultState
            .savedListings
            .any { it.propertyId == model.propertyId }
    val coBuyerModel = model.coBuyerModel
    val parameters =
        PropertyCardParameters(
            propertyCardModel = propertyCardModel,
            savedState = isSaved,
            indexCard = index,
            coBuyer = coBuyerModel,
            showPromotedLabel = propertyCardModel.isPromotedListingsFlagEnabled,
            showRmnFeatures = state.isRmnExperienceEnabled,
        )
    // Each lambda forwards to a helper that sends one event with this model and position.
    // onCardClicked and onOpenListingDetailClicked both end up sending OnCardClicked.
    val lambdas =
        PropertyCardLambdas(
            onContactAgentClick = { contactAgentClicked(onUiEvent, model, index) },
            onCardClicked = { cardClicked(onUiEvent, model, index) },
            onSaveClicked = { saved -> saveClicked(onUiEvent, model, index, saved) },
            onCardVisible = { cardVisible(onUiEvent, model, index, scrollingDown) },
            onFlyAroundClicked =
                if (state.isFlyAroundAvailable) {
                    { flyAroundClicked(onUiEvent, model) }
                } else {
                    // With fly-around unavailable, the card gets no fly-around callback at all.
                    null
                },
            onOpenListingDetailClicked = { cardTapped(onUiEvent, model, index) },
            onInfoIconClicked = { infoIconClicked(onUiEvent) },
            onBuilderPromotionTagImpression = { textBadge ->
                promotionTagImpressed(onUiEvent, model, index, textBadge)
            },
        )
    // The card at index 1 waits for its first visibility, which triggers the initial ad load
    val shouldRenderInitial = index != 1 || isRendered
    // Every card except index 1 takes this branch. Index 1 takes it only after the shared flag is
    // set; for example, index 1 with the flag false goes to the visibility box.
    if (shouldRenderInitial) {
        Column {
            PropertyCard(params = parameters, lambdas = lambdas)
            // Null when the card has no RMN model; otherwise it is updated with the position, the
            // property id (or an empty string) and the status.
            val rmnPropertyModel =
                parameters.propertyCardModel.rmnPropertyModel
                    ?.updateRmnState(index, model.propertyId ?: "", status)
            // Matched only among the primary results, not the expanded ones, so an expanded-only
            // card gets a null property here.
            val searchProperty = correctedResult.results.find { it.propertyId == model.propertyId }
            PropertyCardRmnCta(
                rmnPropertyModel,
                searchProperty?.toRealtyEntity(),
                onUiEvent,
            )
        }
    } else {
        // The box key falls back to the position when the property id is null. Its callback sets
        // the shared flag, which recomposes this card into the full branch above with the RMN CTA;
        // until then only the bare card is drawn.
        VisibilityBox(
            model.propertyId ?: "property-$index",
            {
                initialAdLoaded(
                    onCardVisible = onCardVisible,
                    onUiEvent = onUiEvent,
                    totalResults = totalResults,
                )
            },
            100,
            0L,
        ) {
            PropertyCard(params = parameters, lambdas = lambdas)
        }
    }
}

private fun contactAgentClicked(
    onUiEvent: (SearchListViewEvent) -> Unit,
    model: PropertyCardModel,
    index: Int,
) {
    // Sends the property id, which may be null, together with the card position.
    onUiEvent(SearchListViewEvent.OnClickContactAgent(model.propertyId, index))
}

private fun cardVisible(
    onUiEvent: (SearchListViewEvent) -> Unit,
    model: PropertyCardModel,
    index: Int,
    scrollingDown: Boolean,
) {
    // The direction here is the value captured when the card's lambdas were last built during
    // composition.
    onUiEvent(SearchListViewEvent.OnCardVisible(model, index, scrollingDown))
}

private fun cardClicked(
    onUiEvent: (SearchListViewEvent) -> Unit,
    model: PropertyCardModel,
    index: Int,
) {
    // Sends the same event as cardTapped, with the full model and position.
    onUiEvent(SearchListViewEvent.OnCardClicked(model, index))
}

private fun saveClicked(
    onUiEvent: (SearchListViewEvent) -> Unit,
    model: PropertyCardModel,
    index: Int,
    isSaved: Boolean,
) {
    // isSaved is the value the card passes to its save callback, not the isSaved worked out from
    // saved listings above.
    onUiEvent(SearchListViewEvent.OnSaveClicked(model, isSaved, index))
}

private fun flyAroundClicked(
    onUiEvent: (SearchListViewEvent) -> Unit,
    model: PropertyCardModel,
) {
    // A null property id is sent as an empty string.
    onUiEvent(SearchListViewEvent.OnFlyAroundClicked(model.propertyId.orEmpty()))
}

private fun cardTapped(
    onUiEvent: (SearchListViewEvent) -> Unit,
    model: PropertyCardModel,
    index: Int,
) {
    // Sends the same OnCardClicked event as cardClicked.
    onUiEvent(SearchListViewEvent.OnCardClicked(model, index))
}

private fun infoIconClicked(onUiEvent: (SearchListViewEvent) -> Unit) {
    // Locale.ROOT keeps the lowercase mapping the same on every device locale, giving "srp".
    onUiEvent(
        SearchListViewEvent.OnInfoIconClicked(
            pageName = "SRP".lowercase(Locale.ROOT),
        ),
    )
}

private fun promotionTagImpressed(
    onUiEvent: (SearchListViewEvent) -> Unit,
    model: PropertyCardModel,
    index: Int,
    textBadge: String,
) {
    // Sent for each promotion badge impression the card reports, with its text and the listing
    // position.
    onUiEvent(
        SearchListViewEvent.OnBuilderPromotionTagImpression(
            propertyId = model.propertyId,
            listingIndex = index,
            textBadge = textBadge,
        ),
    )
}

/**
 * Sets the shared flag first, then sends the initial ad load event with the property count.
 */
private fun initialAdLoaded(
    onCardVisible: () -> Unit,
    onUiEvent: (SearchListViewEvent) -> Unit,
    totalResults: Int,
) {
    // Mark the card as rendered, then trigger the initial ad load
    onCardVisible()
    onUiEvent(
        SearchListViewEvent.OnInitialAdLoadTriggered(
            totalResults = totalResults,
        ),
    )
}
