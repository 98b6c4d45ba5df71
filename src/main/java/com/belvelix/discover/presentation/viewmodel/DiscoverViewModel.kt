/*
 * Backs the discover screen: it loads the feed into a state flow, turns view actions into
 * analytics calls plus navigation, and sends one-off results to the view through a shared event
 * flow. For each action, `onViewAction` records analytics first and then calls a private helper.
 * Some helpers call `appRouter.navigate` and emit a snackbar event when it returns false. Others
 * resolve an intent with `findIntentTarget` and emit a view event carrying that intent, which the
 * view must launch. The tooltip methods read and write one flag in `settings`, and the claim-home
 * methods forward to `claimHomeParityFlowBridge`.
 */
package com.belvelix.discover.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverAnalyticsManager
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.domain.manager.usecase.DiscoverDomainManager
import com.belvelix.discover.presentation.ui.state.DiscoverUiState
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.presentation.ui.state.DiscoverViewEvent
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel
import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiType
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.deeplinks.MortgageCalculatorDeeplinks
import com.belvelix.realtor.functional.navigation.deeplinks.NotificationsDeeplinks
import com.belvelix.realtor.functional.navigation.deeplinks.SearchDeeplinks
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.functional.navigation.models.searchparams.DomZipSearchParameter
import com.belvelix.realtor.functional.navigation.models.searchparams.NeighborhoodSearchNavigationParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.RecentSearchParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.ReducedListingsSearchParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SearchHomesDiscoverEmptyStateParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SearchNearbyOpenHousesParameters
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class DiscoverViewModel @Inject constructor(
  private val discoverDomainManager: DiscoverDomainManager,
  private val appRouter: Router,
  private val discoverAnalyticsManager: DiscoverAnalyticsManager,
  private val trackerManager: RDCTrackerManager,
  private val settings: ISettings,
  private val claimHomeParityFlowBridge: ClaimHomeParityFlowBridge,
  private val getMyListingsNotificationsBellFeatureFlagUseCase: GetMyListingsNotificationsBellFeatureFlagUseCase,
) : ViewModel() {

  /**
   * With no replay, an event emitted while nothing collects `uiEvent` is not kept for a later
   * collector, so the view should collect before actions arrive.
   */
  private val uiEventFlow = MutableSharedFlow<DiscoverViewEvent>()
  val uiEvent = uiEventFlow.asSharedFlow()

  /**
   * Base for `buildDiscoverUri`, which appends at most one path segment to it; for example,
   * "recentsearches" gives "newhome/recentsearches".
   */
  private val homeUri = Uri.parse("newhome")

  /**
   * Keeps the upstream count alive for 5 seconds after the last subscriber leaves, so short gaps
   * such as configuration changes do not restart it; it reads 0 until the first count arrives.
   */
  val feedState = discoverDomainManager.getUnreadNotificationCount()
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(5000),
      initialValue = 0
    )
  /**
   * Starts in loading so the first render shows a loader even before `loadDiscoverFeed` runs.
   */
  private val mutableUiState = MutableStateFlow(DiscoverUiState(isLoading = true))
  val uiState = mutableUiState.asStateFlow()
  /**
   * The getter reads the bridge's flow on every access instead of caching it in this view model.
   */
  val claimHomeState
    get() = claimHomeParityFlowBridge.flagFlow

  fun isDiscoverAvailable() = discoverDomainManager.isRedDotEnabled()

  fun loadDiscoverFeed(refresh: Boolean = false) {
    // The trace starts before the coroutine launches, and `stopLoadTrace` runs after each
    // processed emission, so a feed that emits more than once stops the same trace more than once.
    startLoadTrace()
    launchInViewModelScope {
      // Replaces the whole state, so sections or an error from an earlier load are cleared while
      // loading.
      mutableUiState.update { DiscoverUiState(isLoading = true) }

      // Each emission is a Result: success shows its sections, and failure shows the exception
      // message, or the fixed fallback text when that message is null.
      discoverDomainManager.getDiscoverFeed(forceRefresh = refresh).collect {
        it.onSuccess { feed ->
          mutableUiState.update {
            // A new state object is built rather than copied, so any field not passed here returns
            // to its default.
            DiscoverUiState(
              isLoading = false,
              discoverSections = feed.sections
            )
          }
        }.onFailure { error ->
          val message = error.message ?: "Data is not available"
          mutableUiState.update { DiscoverUiState(isLoading = false, errorMessage = message) }
        }

        stopLoadTrace()
      }
    }
  }


  /**
   * Most click branches send a 1-based index to analytics, so list index 0 is reported as 1;
   * impression branches only track and never navigate.
   */
  fun onViewAction(action: DiscoverViewAction) {
    when (action) {

      is DiscoverViewAction.RecentSearchClick -> {
        discoverAnalyticsManager.trackModuleClick(searchQuery = action.searchUiModel.title,
          dynamicModule = DiscoverDynamicModule.RECENT_SEARCHES,
          searchType = action.searchUiModel.searchType.orEmpty())

        runRecentSearch(model = action.searchUiModel)
      }

      is DiscoverViewAction.DefaultSearchClick -> openDefaultSearch()

      is DiscoverViewAction.NewsAndInsightClick -> {
        discoverAnalyticsManager.trackModuleClick(
          dynamicModule = DiscoverDynamicModule.NEWS_AND_INSIGHTS,
          index = action.index?.let { it + 1 })

        openWebUrl(action.url)
      }

      is DiscoverViewAction.OpenHouseViewAllClick -> {
        discoverAnalyticsManager.trackModuleClick(
          dynamicModule = DiscoverDynamicModule.OPEN_HOUSES)
        searchOpenHouses(action.domzipUiModel)
      }

      is DiscoverViewAction.NeighborhoodViewHomesClick -> {
        discoverAnalyticsManager.trackModuleClick(
          searchQuery = "${action.neighborhood.name}, ${action.neighborhood.cityName}, ${action.neighborhood.stateCode}",
          dynamicModule = DiscoverDynamicModule.NEIGHBORHOOD,
          index = action.position.toIntOrNull(),
          searchType = "neighborhood",
          cardName = action.neighborhood.name)

        navigateToNeighborhood(action.neighborhood)
      }

      is DiscoverViewAction.ResourcesAndTipsClick -> {
        discoverAnalyticsManager.trackModuleClick(
          dynamicModule = DiscoverDynamicModule.GUIDE_AND_TIPS,
          index = action.index + 1)
        handleResourceClick(action.resource)
      }

      is DiscoverViewAction.LatestUpdatePropertyCardClick -> {
        discoverAnalyticsManager.trackModuleClick(
          dynamicModule = DiscoverDynamicModule.LATEST_UPDATES,
          index = action.index + 1)

        openPropertyDetails(action.property.href)
      }

      is DiscoverViewAction.OpenHousePropertyCardClick -> {
        discoverAnalyticsManager.trackModuleClick(
          dynamicModule = DiscoverDynamicModule.OPEN_HOUSES,
          index = action.index + 1)

        openPropertyDetails(action.property.href)
      }

      is DiscoverViewAction.NotificationsClick -> openNotifications()
      is DiscoverViewAction.CardImpression -> {
        with(action) {
          // The module and orientation are fixed here, so every card impression is reported as a
          // neighborhood carousel card.
          discoverAnalyticsManager.trackCardImpression(
            dynamicModule = DiscoverDynamicModule.NEIGHBORHOOD,
            cardName = action.cardName,
            position = action.position,
            orientation = "horizontal_carousel"
          )
        }
      }
      is DiscoverViewAction.ReducedListingPropertyCardClick -> {
        discoverAnalyticsManager.trackModuleClick(
          dynamicModule = DiscoverDynamicModule.REDUCED_LISTINGS,
          index = action.index + 1)

        openPropertyDetails(action.property.href)
      }

      is DiscoverViewAction.ReducedListingViewAllClick -> {
        discoverAnalyticsManager.trackModuleClick(
          searchQuery = "${action.domzipUiModel?.city.orEmpty()}, ${action.domzipUiModel?.state.orEmpty()}",
          dynamicModule = DiscoverDynamicModule.REDUCED_LISTINGS,
          orientation = "vertical_list",
          isButtonClick = true)
        openReducedListings(action.domzipUiModel)
      }

      is DiscoverViewAction.ComponentImpression -> {
        with(action) {
          discoverAnalyticsManager.trackComponentImpression(
            dynamicModule = action.dynamicModule
          )
        }
      }

      is DiscoverViewAction.ModuleImpression -> {
        with(action) {
          discoverAnalyticsManager.trackModuleImpression(
            dynamicModule = action.dynamicModule
          )
        }
      }

      is DiscoverViewAction.ListingImpression -> {
        with(action){
          discoverAnalyticsManager.trackListingImpression(
            dynamicModule = action.dynamicModule,
            position = action.position
          )
        }
      }
    }
  }

  fun startClaimHomeFlow() {
    // The flag change is observed through `claimHomeState` and `isClaimHomeFlowEnabled`.
    claimHomeParityFlowBridge.activate()
  }

  fun stopClaimHomeFlow() {
    claimHomeParityFlowBridge.clearFlag()
  }

  private fun openReducedListings(domzipUiModel: DomzipUiModel?) {
    launchInViewModelScope {
      // A null model passes null search data; otherwise the label joins city and state, e.g. city
      // "Austin" and state "TX" give "Austin, TX".
      val domZipSearchParameter =
        domzipUiModel?.let { DomZipSearchParameter(it.city, it.state, "${it.city}, ${it.state}") }
      // `navigate` returning false means the request was not handled, which shows the generic
      // snackbar.
      appRouter.navigate(NavigationRequest(
        buildDiscoverUri("reducedListings"),
        ReducedListingsSearchParameters(data = domZipSearchParameter))
      ).takeIf { !it }?.let { emitSnackbarError() }
    }
  }


  private fun handleResourceClick(model: ResourceUiModel) {
    // Articles open as web pages and tools open the mortgage calculator; the `when` covers only
    // these two types.
    when (model.type) {

      ResourceUiType.ARTICLE -> openWebUrl(model.url)
      ResourceUiType.TOOL -> openMortgageCalculator()
    }
  }

  private fun openDefaultSearch() {
    launchInViewModelScope {
      appRouter.navigate(NavigationRequest(SearchDeeplinks.MAIN_ROUTE,
        SearchHomesDiscoverEmptyStateParameters)).takeIf { !it }?.let { emitSnackbarError() }
    }
  }

  private fun runRecentSearch(model: RecentSearchUiModel) {
    val uri: Uri = buildDiscoverUri("recentsearches")
    launchInViewModelScope {
      appRouter.navigate(NavigationRequest(
        uri,
        RecentSearchParameters(model.searchId))
      ).takeIf { !it }?.let { emitSnackbarError() }
    }
  }

  private fun navigateToNeighborhood(model: NeighborhoodUiModel) {
    launchInViewModelScope {
      // With a null segment the URI is the bare base, so the parameters type alone tells the
      // router that this is a neighborhood search.
      val uri: Uri = buildDiscoverUri(null)
      val parameters =
        NeighborhoodSearchNavigationParameters(model.name, model.cityName,
          model.stateCode, "${model.name}, ${model.cityName}")

      appRouter.navigate(NavigationRequest(uri, parameters)).takeIf { !it }?.let {
        emitSnackbarError()
      }
    }
  }

  /**
   * The view model only resolves the intent; the view launches it after receiving the event, and
   * an unresolved route shows the snackbar.
   */
  private fun openMortgageCalculator() {
    val request = NavigationRequest(MortgageCalculatorDeeplinks.MAIN_ROUTE)
    appRouter.findIntentTarget(request)?.let {
      emitViewEvent(DiscoverViewEvent.DirectToMortgageCalculator(it.intent))
    } ?: emitSnackbarError()
  }

  private fun openPropertyDetails(propertyUrl: String?) {
    // A null URL and a URL the router cannot resolve both end in the same snackbar event.
    propertyUrl?.let { url ->
      val request = NavigationRequest(Uri.parse(url))
      appRouter.findIntentTarget(request)?.let {
        emitViewEvent(DiscoverViewEvent.DirectToLDP(it.intent))
      } ?: emitSnackbarError()
    } ?: emitSnackbarError()
  }

  private fun searchOpenHouses(domZipUiModel: DomzipUiModel?) {
    launchInViewModelScope {
      val domZipSearchParameter =
        domZipUiModel?.let { DomZipSearchParameter(it.city, it.state, "${it.city}, ${it.state}") }
      // Like the neighborhood search, this uses the bare base URI and relies on the parameters
      // type to choose the screen.
      val uri: Uri = buildDiscoverUri(null)
      appRouter.navigate(NavigationRequest(uri,
        SearchNearbyOpenHousesParameters(domZipSearchParameter))).takeIf { !it }
        ?.let { emitSnackbarError() }
    }
  }

  private fun openWebUrl(url: String) {
    launchInViewModelScope {
      // The emit happens inside a coroutine because emitting to the shared flow is a suspend call.
      emitViewEvent(DiscoverViewEvent.DirectToWeb(url))
    }
  }

  private fun openNotifications() {
    val routerRequest = NavigationRequest(NotificationsDeeplinks.MAIN_ROUTE)
    appRouter.findIntentTarget(routerRequest)?.let {
      emitViewEvent(DiscoverViewEvent.DirectToNotifications(it.intent))
    } ?: emitSnackbarError()
  }

  private fun emitSnackbarError() {
    // Each emission gets its own coroutine, so callers outside a coroutine, such as the `?:`
    // fallbacks, can trigger it directly.
    launchInViewModelScope {
      uiEventFlow.emit(DiscoverViewEvent.ShowSnackbar())
    }
  }

  private fun emitViewEvent(viewEvent: DiscoverViewEvent) {
    launchInViewModelScope {
      uiEventFlow.emit(viewEvent)
    }
  }

  private fun startLoadTrace() =
    trackerManager.startTrace("DISCOVER_RESULTS_LOAD_PERFORMANCE",
      DevAnalyticGroup.DISCOVER)

  /**
   * Public so that code outside this class can also end the trace; the trace name must match the
   * one used in `startLoadTrace`.
   */
  fun stopLoadTrace() {
    trackerManager.stopTrace("DISCOVER_RESULTS_LOAD_PERFORMANCE")
  }

  private fun buildDiscoverUri(pathParam: String?): Uri {
    return homeUri.buildUpon().apply {
      pathParam?.let { path -> appendPath(path) }
    }.build()
  }

  /**
   * Shows the tooltip only while the seen flag in settings is unset.
   */
  fun shouldShowNotificationToolTip() = !settings.hasSeenDiscoverNotificationToolTip()

  fun getNotificationTooltipTextId(): Int =
    when (settings.hasSeenDiscoverNotificationToolTip()) {
      true -> R.string.discover_notification_tooltip_text_seen
      false -> R.string.discover_notification_tooltip_text
    }

  fun setHasSeenNotificationTooltip() =
    settings.setHasSeenDiscoverNotificationToolTip()

  fun getNotificationTooltipActionTextId(): Int =
    when (settings.hasSeenDiscoverNotificationToolTip()) {
      true -> R.string.discover_notification_tooltip_action_seen
      false -> R.string.discover_notification_tooltip_action
    }

  fun isClaimHomeFlowEnabled(): Boolean {
    return claimHomeParityFlowBridge.isActive
  }

  fun isNotificationsBellHidden(): Boolean {
    // The bell is hidden exactly when the feature-flag use case returns false.
    return !getMyListingsNotificationsBellFeatureFlagUseCase.invoke()
  }


  companion object
}
