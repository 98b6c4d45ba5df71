/*
 * Runs the claim-home flow and its follow-up navigation for a search screen, and routes a chosen
 * address through a selling-options chain. The current property id and intent data live in the
 * injected CTA state holder. Flags (fromFtue, sellSelected, claimHomeEnabled), the address slug
 * and the parity source are kept in plain fields, and every outcome is pushed to the UI through
 * shared flows rather than returned. processClaimCheck reads an optional activity result, checks
 * claim status against the user's claimed homes, resets the bridge and then routes to login, the
 * My Home tab, a direct claim or a confirmation screen. performClaimHomePost claims on the IO
 * dispatcher and then either re-runs that check or emits a success or My Home event.
 * validateRealChoiceSellingFlow chains listing detail, spot offer and agent profiles, and falls
 * back to claim confirmation whenever a step fails.
 */
package com.belvelix.myhome.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource
import com.belvelix.myhome.domain.interfaces.CTAClaimHomeUiStateHolder
import com.belvelix.myhome.domain.model.IntentDataModel
import com.belvelix.myhome.domain.model.ListingDetailModelState
import com.belvelix.myhome.domain.model.RCSAgentProfilesState
import com.belvelix.myhome.domain.model.SpotOfferListingState
import com.belvelix.myhome.domain.usecase.GetListingDetailModelUseCase
import com.belvelix.myhome.domain.usecase.GetRCSAgentProfilesUseCase
import com.belvelix.myhome.domain.usecase.GetSessionIdUseCase
import com.belvelix.myhome.domain.usecase.SetSpotOfferListingUseCase
import com.belvelix.myhome.presentation.model.events.ClaimHomeNavigationEvent
import com.belvelix.myhome.presentation.model.events.SearchActivityMyHomeUiEvent
import com.belvelix.myhome.presentation.model.states.RealChoiceNavigationState
import com.belvelix.myhome.presentation.viewdata.RealChoiceSellingFlowsParams
import com.belvelix.myhome.usecase.ListingDetailSellersMVPUseCase
import com.belvelix.myhome.utils.AnalyticsUtils
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.navigation.model.PropertySummaryModel
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.extensions.toSlug
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.claimhome.domain.extension.appendClaimSource
import com.obdato.functional.claimhome.domain.model.ClaimCheckState
import com.obdato.functional.claimhome.domain.model.ClaimHomeParams
import com.obdato.functional.claimhome.domain.model.ClaimedProperty
import com.obdato.functional.claimhome.domain.usecase.CheckClaimedHomeStatusUseCase
import com.obdato.functional.claimhome.domain.usecase.ClaimHomeUseCase
import com.obdato.functional.claimhome.domain.usecase.GetClaimedHomesUseCase
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeEventUseCase
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeModalImpressionUseCase
import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchActivityMyHomeViewModel @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val listingDetailSellersMVPUseCase: ListingDetailSellersMVPUseCase,
    private val getListingDetailModelUseCase: GetListingDetailModelUseCase,
    private val setSpotOfferListingUseCase: SetSpotOfferListingUseCase,
    private val getRCSAgentProfilesUseCase: GetRCSAgentProfilesUseCase,
    private val claimHomeUseCase: ClaimHomeUseCase,
    private val checkClaimedHomeStatusUseCase: CheckClaimedHomeStatusUseCase,
    private val getClaimedHomesUseCase: GetClaimedHomesUseCase,
    private val ctaClaimHomeUiStateHolder: CTAClaimHomeUiStateHolder,
    private val getSessionIdUseCase: GetSessionIdUseCase,
    private val appConfig: AppConfig,
    private val claimHomeParityFlowBridge: ClaimHomeParityFlowBridge,
    private val sendClaimHomeModalImpressionUseCase: SendClaimHomeModalImpressionUseCase,
    private val sendClaimHomeEventUseCase: SendClaimHomeEventUseCase,
    ): ViewModel() {
    /**
     * Picks "for_sale" or "not_for_sale" in the link and page names built for tracking and for the
     * claim request.
     */
    private var sellSelected = false
    /**
     * Switches tracking calls and claim parameters between the questionnaire variant and the
     * seller-landing variant.
     */
    private var fromFtue = false
    /**
     * Written only by buildAddressSlug, which runs from onLocationSuggestionSelected; it stays
     * null until then and is passed as-is into search-screen events.
     */
    private var addressSlug: String? = null
    /**
     * Also gates the spot-offer path in validateRealChoiceSellingFlow; when false, that method
     * goes straight to claim confirmation.
     */
    private var claimHomeEnabled: Boolean = false

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and a collector that subscribes late
     * still receives the latest state.
     */
    private val _claimedHomesEvents =
        MutableSharedFlow<ClaimedHomesViewState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val claimedHomesFlow: SharedFlow<ClaimedHomesViewState> = _claimedHomesEvents

    /**
     * A replay of 2 lets a collector that subscribes after emitLoginScreenAndClose still receive
     * both of its back-to-back states, ShowLoginScreen and CloseSearchScreen.
     */
    private val _searchScreenEventsFlow = MutableSharedFlow<ShowSearchScreenState>(
        replay = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val searchScreenEventsFlow: SharedFlow<ShowSearchScreenState> = _searchScreenEventsFlow

    /**
     * Replays the last navigation state to new collectors; an older one is dropped when a newer
     * one arrives.
     */
    private val _realChoiceFlowNavigation = MutableSharedFlow<RealChoiceNavigationState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val realChoiceNavigationFlow = _realChoiceFlowNavigation.asSharedFlow()

    /**
     * Starts as Fetching, and loadPropertyDetail sets it back to Fetching on each request that has
     * a property id.
     */
    private val _uiState = MutableStateFlow<PropertyFetchState>(PropertyFetchState.Fetching)
    val uiState: StateFlow<PropertyFetchState> = _uiState

    /**
     * Read from the bridge on every access rather than cached here.
     */
    val claimHomeParityActivityResultState
        get() = claimHomeParityFlowBridge.activityResultFlow

    /**
     * Carries no payload; replay 1 means a collector that subscribes later receives the last
     * hub-landing signal again.
     */
    private val _hubLandingEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val hubLandingEventsFlow = _hubLandingEvents.asSharedFlow()

    /**
     * Replay 0 means navigation events are not re-delivered to new collectors, and an event
     * emitted while nothing collects is lost; the extra slot lets tryEmit succeed without
     * suspending.
     */
    private val _claimHomeNavigationEvents = MutableSharedFlow<ClaimHomeNavigationEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val claimHomeNavigationEvents: SharedFlow<ClaimHomeNavigationEvent> = _claimHomeNavigationEvents.asSharedFlow()

    fun getSessionId(context: Context): String = getSessionIdUseCase.getSessionId(context)

    fun setFromFtue(fromFtue: Boolean) { this.fromFtue = fromFtue }
    fun isFromFtue(): Boolean = fromFtue

    fun setSellSelected(selected: Boolean) { sellSelected = selected }
    fun isSellSelected(): Boolean = sellSelected

    /**
     * Recomputed from the holder on each read, so it reflects the holder's current state.
     */
    val isClaimHomeAvailable: Boolean
        get() = ctaClaimHomeUiStateHolder.isClaimable()

    fun setClaimHomeEnabled(enabled: Boolean) { claimHomeEnabled = enabled }
    fun isClaimHomeEnabled(): Boolean = claimHomeEnabled

    fun getCurrentAddressSlug(): String? = addressSlug

    /**
     * Set from an activity result extra by readClaimParitySource, and cleared by
     * sendClaimParityTracking and by the refresh block in scheduleClaimRefresh.
     */
    private var claimHomeParitySource: ClaimHomeParitySource? = null

    /**
     * onClaimHomeActivityResult checks the bridge's isActive before acting on a result.
     */
    fun resetClaimHomeBridge() { claimHomeParityFlowBridge.deactivate() }

    //region Claim Home CTA
    fun startClaimHome(sessionId: String?) {
        // Passing no activity result means no parity source or property summary is read, so the
        // status check uses whatever property id the holder already has.
        processClaimCheck(null, sessionId)
    }

    fun scheduleClaimRefresh() {
        // The block is handed to the holder's atEndingCTA, and when it runs is up to the holder;
        // it drops the parity source and re-queries claimed homes.
        ctaClaimHomeUiStateHolder.atEndingCTA {
            clearClaimParitySource()
            checkForClaimedHomes()
        }
    }

    fun performClaimHomePost(sessionId: String?) {
        // The claim request runs on the IO dispatcher; all results go out through non-suspending
        // tryEmit calls.
        viewModelScope.launch(ioDispatcher) {
            val claimedProperty = tryClaimHome(sessionId)

            // A null result means the claim returned no property, so the else branch shows My Home
            // with the current slug.
            if (claimedProperty != null) {
                // While the holder still reports claimable, the new property id is stored and
                // parity tracking is sent (which also clears the source). processClaimCheck then
                // re-runs with no arguments so the status check picks the next screen.
                if (isClaimHomeAvailable) {
                    ctaClaimHomeUiStateHolder.setPropertyId(claimedProperty.propertyId)
                    sendClaimParityTracking()
                    processClaimCheck()
                } else {
                    // Read once, then used both for the tracking call and for the claim source
                    // appended to the href.
                    val claimSource = ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.claimSource

                    // The FTUE path sends the fixed questionnaire event. Other paths use the
                    // parity data, defaulting to empty strings and NOT_FOR_SALE_LDP when no parity
                    // source is set.
                    if (fromFtue) {
                        trackClaimOwnerEvent()
                    } else {
                        sendClaimHomeEventUseCase.sendClaimHomeEvent(
                            isFromFtue = fromFtue,
                            isSellSelectedFromFtue = sellSelected,
                            propertyId = ctaClaimHomeUiStateHolder.getPropertyId(),
                            linkName = ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.linkName ?: "",
                            pageName = ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.pageName ?: PageName.NOT_FOR_SALE_LDP,
                            ldpPropertyStatus = ctaClaimHomeUiStateHolder.getParitySource()?.analyticsData?.ldpPropertyStatus ?: "",
                            claimSource = claimSource ?: ""
                        )
                    }
                    // If href is null, the safe call leaves the third argument null rather than
                    // appending a source.
                    _searchScreenEventsFlow.tryEmit(
                        ShowSearchScreenState.HomeClaimedSuccessfully(
                            addressSlug,
                            claimHomeEnabled,
                            claimedProperty.href?.appendClaimSource(claimSource),
                        )
                    )
                }
            } else {
                _searchScreenEventsFlow.tryEmit(
                    ShowSearchScreenState.ShowMyHomeScreen(
                        addressSlug,
                        claimHomeEnabled
                    )
                )
            }
        }
    }

    fun loadPropertyDetail() {
        // With no property id, the method returns before touching uiState, so the previous state
        // stays visible.
        val propertyId = ctaClaimHomeUiStateHolder.getPropertyId() ?: return
        _uiState.value = PropertyFetchState.Fetching

        viewModelScope.launch(ioDispatcher) {
            try {
                // A null model is turned into Error in the same way as a thrown exception, so
                // collectors only ever see Fetching, Success or Error.
                val model = listingDetailSellersMVPUseCase.getListingDetailListingCardData(propertyId)
                // A null model is reported as Error.
                if (model != null) {
                    _uiState.value = PropertyFetchState.Success(model)
                } else {
                    _uiState.value = PropertyFetchState.Error
                }
            } catch (e: Exception) {
                RealtorLog.e(TAG, "Error getting listing detail", e)
                _uiState.value = PropertyFetchState.Error
            }
        }
    }

    /**
     * Returns the launched Job; the work runs on viewModelScope's default dispatcher, not on the
     * IO dispatcher.
     */
    fun processClaimCheck(
        activityResult: ActivityResult? = null,
        sessionId: String? = null,
    ) = viewModelScope.launch {
        // The parity source is read inside the holder's atStartingCTA block, so whether it is
        // refreshed depends on that holder.
        ctaClaimHomeUiStateHolder.atStartingCTA { readClaimParitySource(activityResult) }

        // A PropertySummaryModel in the result overrides the holder's property id before the
        // status check, so the check uses the property returned by the activity.
        val propertySummary = readPropertySummaryExtra(activityResult)

        propertySummary?.let {
            ctaClaimHomeUiStateHolder.setPropertyId(propertySummary.id)
        }

        val result = checkClaimStatus()

        // The bridge is reset after the check and before routing, whatever the result.
        claimHomeParityFlowBridge.reset()

        // For ClaimLimitReached with propertyId "123", the tab opens appConfig.myHomeUrl followed
        // by "123". Error emits nothing, so the UI stays where it is.
        when (result) {
            is ClaimCheckState.LoginRequired -> emitLoginScreenAndClose(propertySummary)
            is ClaimCheckState.AlreadyClaimed -> showMyHomeTab(result.href)
            is ClaimCheckState.ClaimLimitReached -> showMyHomeTab(appConfig.myHomeUrl + result.propertyId)
            is ClaimCheckState.CanClaim -> routeClaimBySession(sessionId, result.propertyId)
            is ClaimCheckState.Error -> {
                // Errors are ignored here
            }
        }
    }

    /**
     * Fetches the claimed-homes list on each call and checks the holder's current property id
     * against it.
     */
    private suspend fun checkClaimStatus(): ClaimCheckState {
        return checkClaimedHomeStatusUseCase.checkStatus(
            propertyId = ctaClaimHomeUiStateHolder.getPropertyId(),
            claimedHomes = getClaimedHomesUseCase.getClaimedHomes(TAG),
        )
    }

    fun checkForClaimedHomes() {
        viewModelScope.launch {
            // Skips the lookup while the holder reports claimable. Otherwise a null or empty list
            // emits ClaimedHomesExist(false, null), and a non-empty one emits true with the first
            // home's href.
            if (ctaClaimHomeUiStateHolder.isClaimable()) return@launch
            val homes = getClaimedHomesUseCase.getClaimedHomes(TAG)
            val claimedHome = homes?.firstOrNull()
            _claimedHomesEvents.tryEmit(ClaimedHomesViewState.ClaimedHomesExist(claimedHome != null, claimedHome?.href))
        }
    }

    fun onClaimHomeActivityResult(result: ActivityResult) {
        // Results that arrive while the bridge is inactive are ignored entirely.
        if (!claimHomeParityFlowBridge.isActive) return
        processClaimCheck(activityResult = result)
    }

    fun clearClaimParitySource() {
        claimHomeParitySource = null
    }

    /**
     * The login state is emitted before the close state, and the flow's replay of 2 keeps both for
     * late collectors.
     */
    private fun emitLoginScreenAndClose(propertySummaryModel: PropertySummaryModel?) {
        _searchScreenEventsFlow.tryEmit(
            ShowSearchScreenState.ShowLoginScreen(
                propertySummaryModel
            )
        )
        _searchScreenEventsFlow.tryEmit(ShowSearchScreenState.CloseSearchScreen)
    }

    /**
     * Emits the tab navigation, then routes ShowMyHomeScreen through onEvent with an empty string
     * in place of a null href, then schedules a claimed-homes refresh.
     */
    private fun showMyHomeTab(href: String?) {
        _claimHomeNavigationEvents.tryEmit(ClaimHomeNavigationEvent.NavigateToMyHomeTab)
        onEvent(SearchActivityMyHomeUiEvent.ShowMyHomeScreen(href.orEmpty()))
        scheduleClaimRefresh()
    }

    /**
     * With a session id, the claim goes ahead through handleClaimSuccess with a no-op callback.
     * Without one, the UI is asked to show confirmation using a LocationSuggestion built from the
     * property id.
     */
    private fun routeClaimBySession(sessionId: String?, propertyId: String?) {
        if (sessionId != null) {
            handleClaimSuccess(onHomeClaimedSuccessfully = {}, sessionId = sessionId)
        } else {
            _claimHomeNavigationEvents.tryEmit(
                ClaimHomeNavigationEvent.LaunchClaimHomeConfirmation(
                    LocationSuggestion(propertyId)
                )
            )
        }
    }

    fun closeSearchScreen() {
        _searchScreenEventsFlow.tryEmit(ShowSearchScreenState.CloseSearchScreen)
    }

    /**
     * Copies only the bundle and uri from the holder's intent data.
     */
    fun getIntentData(): IntentDataModel {
        val claimData = ctaClaimHomeUiStateHolder.getIntentData()
        return IntentDataModel(
            bundle = claimData.bundle,
            uri = claimData.uri
        )
    }

    fun trackClaimNextClick() {
        // For example, sellSelected true gives "for_sale:claim_home_confirmation:bottom:next".
        val status = if (sellSelected) "for_sale" else "not_for_sale"
        AnalyticsUtils.trackPropertyLinkClick(
            action = Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_NEXT_BUTTON_CLICK,
            linkName = "$status:claim_home_confirmation:bottom:next",
            propertyId = ctaClaimHomeUiStateHolder.getPropertyId(),
        )
    }

    fun trackClaimOwnerEvent() {
        // Only the sale-status prefix changes; the claim source is always the questionnaire one.
        val linkName = if (sellSelected) {
            "for_sale:claim_home_confirmation:do_you_own_this_home:yes_iam_the_owner"
        } else {
            "not_for_sale:claim_home_confirmation:do_you_own_this_home:yes_iam_the_owner"
        }
        AnalyticsUtils.trackLinkClick(
            action = Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_EVENT,
            linkName = linkName,
            dynamicElement = "claim_source:android_ftue_questionnaire"
        )
    }

    private fun trackOwnerYesClick() {
        AnalyticsUtils.trackPropertyLinkClick(
            action = Action.SELLERS_MVP_CTA_CLICK,
            linkName = "not_for_sale:seller_landing:do_you_own_this_home:yes_iam_the_owner",
            propertyId = ctaClaimHomeUiStateHolder.getPropertyId(),
        )
    }

    fun trackClaimSkipClick() {
        val status = if (sellSelected) "for_sale" else "not_for_sale"
        AnalyticsUtils.trackPropertyLinkClick(
            action = Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_SKIP_BUTTON_CLICK,
            linkName = "$status:claim_home_confirmation:top:skip",
            propertyId = ctaClaimHomeUiStateHolder.getPropertyId(),
        )
    }

    fun trackClaimModalImpression() {
        // Falls back to an empty trigger and NOT_FOR_SALE_LDP when no parity source is set.
        val parityData = ctaClaimHomeUiStateHolder.getParitySource()
        sendClaimHomeModalImpressionUseCase.sendModalImpression(
            isFromFtue = fromFtue,
            isSellSelectedFromFtue = sellSelected,
            modalTrigger = parityData?.analyticsData?.linkName ?: "",
            pageName = parityData?.analyticsData?.pageName ?: PageName.NOT_FOR_SALE_LDP
        )
    }

    fun handleDeepLink(bundle: Bundle?, uri: Uri?) {
        ctaClaimHomeUiStateHolder.initFromIntent(bundle, uri)
    }

    fun handleClaimSuccess(onHomeClaimedSuccessfully: () -> Unit, sessionId: String?) {
        // Tracking fires before the login check, so the click is recorded whether or not the user
        // is logged in.
        if (fromFtue) {
            trackClaimNextClick()
        } else {
            trackOwnerYesClick()
        }
        // performClaimHomePost only launches a coroutine, so the callback runs right after it
        // starts, before the claim completes. Users who are not active get the login screen
        // followed by a close instead.
        if (userStore.isActiveUser) {
            _searchScreenEventsFlow.tryEmit(ShowSearchScreenState.CloseSearchScreen)
            performClaimHomePost(sessionId)
            onHomeClaimedSuccessfully.invoke()
        } else {
            _searchScreenEventsFlow.tryEmit(ShowSearchScreenState.ShowLoginScreen())
            _searchScreenEventsFlow.tryEmit(ShowSearchScreenState.CloseSearchScreen)
        }
    }

    fun showSearchScreen(openShowAgent: Boolean) {
        _searchScreenEventsFlow.tryEmit(
            ShowSearchScreenState.ShowSearchScreen(show = true, compareAgents = openShowAgent)
        )
    }
    // endregion

    // region ClaimHome Parity Tracking
    fun sendClaimParityTracking() {
        // Sends an event only when a source is set, always with both FTUE flags false; the source
        // is cleared afterward in either case.
        claimHomeParitySource?.let {
            sendClaimHomeEventUseCase.sendClaimHomeEvent(
                isFromFtue = false,
                isSellSelectedFromFtue = false,
                propertyId = ctaClaimHomeUiStateHolder.getPropertyId(),
                linkName = it.analyticsData.linkName,
                pageName = it.analyticsData.pageName,
                ldpPropertyStatus = it.analyticsData.ldpPropertyStatus,
                claimSource = it.analyticsData.claimSource
            )
        }
        clearClaimParitySource()
    }
    // endregion

    fun readClaimParitySource(activityResult: ActivityResult?) {
        // A null result leaves the current source unchanged, while a result without the extra sets
        // it to null. The extra must exactly match a ClaimHomeParitySource constant name for
        // valueOf.
        activityResult?.let { result ->
            val sourceName = result.data?.getStringExtra("sellers_claim_home_parity_source")
            claimHomeParitySource = sourceName?.let { name -> ClaimHomeParitySource.valueOf(name) }
        }
    }

    fun onLocationSuggestionSelected(suggestion: LocationSuggestion) {
        // The slug is built from the suggestion before its mprId becomes the holder's property id.
        buildAddressSlug(suggestedLocation = suggestion)
        ctaClaimHomeUiStateHolder.setPropertyId(suggestion.mprId)
    }

    fun validateRealChoiceSellingFlow(
        suggestedLocation: LocationSuggestion,
        sessionId: String,
        visitorId: String,
    ) {
        val showSpotOfferCTAs = claimHomeEnabled

        val mprId = suggestedLocation.mprId

        // A null or empty mprId, or disabled claim home, sends the UI straight to confirmation
        // without any network call.
        if (mprId.isNullOrEmpty() || !showSpotOfferCTAs) {
            navigateToClaimConfirmation(suggestedLocation)
            return
        }

        viewModelScope.launch(ioDispatcher) {
            val property = getListingDetailModelUseCase(suggestedLocation.mprId)
            // Only a successful, off-market listing continues to the spot offer; every other state
            // falls back to confirmation.
            if (property is ListingDetailModelState.Success && property.isOffMarket) {
                val params = RealChoiceSellingFlowsParams(
                    suggestedLocation,
                    sessionId,
                    visitorId
                )
                fetchSpotOffer(params)
            } else {
                navigateToClaimConfirmation(suggestedLocation)
            }
        }
    }

    private fun buildAddressSlug(suggestedLocation: LocationSuggestion) {
        // Joins the slugged street line and city, the state code, the postal code and "M" plus the
        // mprId with underscores, after a leading slash. For example, state "TX", postal "78701"
        // and mprId "555" end with "_TX_78701_M555".
        addressSlug =
            "/${suggestedLocation.line.toSlug()}_${suggestedLocation.city.toSlug()}_${suggestedLocation.stateCode}_${suggestedLocation.postalCode}_M${suggestedLocation.mprId}"
    }

    /**
     * performClaimHomePost treats a null result here as a failed claim.
     */
    private suspend fun tryClaimHome(sessionId: String?): ClaimedProperty? {
        return claimHomeUseCase.claimHome(
            logTag = TAG,
            claimHomeParams = buildClaimHomeParams(sessionId),
        )
    }

    /**
     * Maps each UI event to its private handler; ShowMyHomeScreen passes the event's slug rather
     * than the stored addressSlug.
     */
    fun onEvent(event: SearchActivityMyHomeUiEvent) {
        when (event) {
            is SearchActivityMyHomeUiEvent.ShowSearchScreen -> {
                showSearchScreen(event.compareAgents)
            }

            is SearchActivityMyHomeUiEvent.ShowMyHomeScreen -> {
                showClaimedHomeScreen(addressSlug = event.addressSlug)
            }

            is SearchActivityMyHomeUiEvent.NavigateToHubLandingScreen -> {
                emitHubLandingNavigation()
            }
        }
    }

    private fun navigateToClaimConfirmation(suggestedLocation: LocationSuggestion) {
        _realChoiceFlowNavigation.tryEmit(
            RealChoiceNavigationState.NavigateClaimHomeConfirmationScreen(suggestedLocation)
        )
    }

    private fun emitHubLandingNavigation() {
        _hubLandingEvents.tryEmit(Unit)
    }

    /**
     * Clears the web view for the slug and marks claimed homes as existing with the slug as href.
     * It then shows My Home with a null slug and no agent comparison.
     */
    private fun showClaimedHomeScreen(addressSlug: String) {
        _searchScreenEventsFlow.tryEmit(ShowSearchScreenState.ClearWebView(addressSlug))
        _claimedHomesEvents.tryEmit(ClaimedHomesViewState.ClaimedHomesExist(true, addressSlug))
        _searchScreenEventsFlow.tryEmit(
            ShowSearchScreenState.ShowMyHomeScreen(
                addressSlug = null,
                compareAgents = false
            )
        )
    }

    /**
     * Reached only after a successful spot offer; success navigates to the agents screen, and any
     * other state falls back to confirmation.
     */
    private suspend fun fetchRcsAgentProfiles(params: RealChoiceSellingFlowsParams) {
        val suggestedLocation = params.suggestedLocation
        val sessionId = params.sessionId
        val visitorId = params.visitorId
        val result: RCSAgentProfilesState = getRCSAgentProfilesUseCase.fetchAgentProfiles(
            suggestedLocation = suggestedLocation,
            sessionId = sessionId,
            visitorId = visitorId
        )
        when (result) {
            is RCSAgentProfilesState.Success -> {
                _realChoiceFlowNavigation.emit(
                    RealChoiceNavigationState.NavigateRCSAgentsScreen(
                        result.agentProfileOnPdpModel,
                        result.suggestedLocation
                    )
                )
            }

            else -> {
                navigateToClaimConfirmation(params.suggestedLocation)
            }
        }
    }

    /**
     * Middle link of the chain: listing detail, then spot offer, then agent profiles.
     */
    private suspend fun fetchSpotOffer(params: RealChoiceSellingFlowsParams) {
        val mprId = params.suggestedLocation.mprId
        val result = setSpotOfferListingUseCase.invoke(mprId)
        if (result is SpotOfferListingState.Success) {
            fetchRcsAgentProfiles(params)
        } else {
            navigateToClaimConfirmation(params.suggestedLocation)
        }
    }

    //region ClaimResultHandling

    fun buildClaimHomeParams(sessionId: String?): ClaimHomeParams {
        // Both rdcVisitorId and adobeVisitId take settings.trackingVisitorId. claimSource is empty
        // outside the FTUE flow.
        return ClaimHomeParams(
            propertyId = ctaClaimHomeUiStateHolder.getPropertyId(),
            pageName = buildClaimPagePath(),
            linkName = buildClaimLinkName(),
            claimSource = if (fromFtue) "android_ftue_questionnaire" else "",
            rdcVisitorId = settings.trackingVisitorId,
            rdcSessionId = sessionId,
            adobeVisitId = settings.trackingVisitorId,
        )
    }

    /**
     * FTUE with sell selected gives "for_sale:claim_home_confirmation". Outside FTUE the fixed
     * seller-landing owner link is used.
     */
    fun buildClaimLinkName(): String =
        if (fromFtue) {
            val status = if (sellSelected) "for_sale" else "not_for_sale"
            "$status:claim_home_confirmation"
        } else {
            "not_for_sale:seller_landing:do_you_own_this_home:yes_iam_the_owner"
        }

    /**
     * Matches buildClaimLinkName in FTUE; outside FTUE it is the shorter
     * "not_for_sale:seller_landing".
     */
    fun buildClaimPagePath(): String =
        if (fromFtue) {
            val status = if (sellSelected) "for_sale" else "not_for_sale"
            "$status:claim_home_confirmation"
        } else {
            "not_for_sale:seller_landing"
        }

    private fun readPropertySummaryExtra(activityResult: ActivityResult?): PropertySummaryModel? {
        // The safe cast yields null when there is no result, no data, no extra, or the extra has
        // another type.
        return activityResult?.data?.getSerializableExtra("navigate_to_my_home") as? PropertySummaryModel
    }

    private companion object {
        /**
         * Used for log lines and passed as the log tag to the claimed-homes and claim use cases.
         */
        const val TAG = "SearchActivityMyHomeViewModel"
    }
}
