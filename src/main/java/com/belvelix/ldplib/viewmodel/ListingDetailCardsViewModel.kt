package com.belvelix.ldplib.viewmodel

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.callbacks.IClaimHomeClickCallback
import com.belvelix.ldplib.domain.usecase.AutomatchQueryUseCase
import com.belvelix.ldplib.domain.usecase.GetSpotOfferEvaluationUseCase
import com.belvelix.ldplib.presentation.model.ListingDetailUiState
import com.belvelix.ldplib.presentation.model.SellersClaimHomeParityTrackingModel
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource
import com.belvelix.myhome.domain.mapper.UpnestAutomatchAgentsQueryDomainMapper
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetRpsBadgingFeatureFlagUseCase
import com.belvelix.realtor_core.javalib.model.SpotOfferData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.claimhome.sellers.bridge.ClaimHomeParityFlowBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext

/**
 * Fetches listing details and the associated card data for a Listing Detail Page,
 * sourced either from a property index list or from a URI.
 *
 * It exposes its results via LiveData and forwards Claim Home click events
 * to a registered listener.
 */
@HiltViewModel
class ListingDetailCardsViewModel @Inject constructor(
    private val repository: ListingDetailRepository,
    private val automatchQueryUseCase: AutomatchQueryUseCase,
    private val upnestAutomatchAgentsMapper: UpnestAutomatchAgentsQueryDomainMapper,
    private val spotOfferEvaluationUseCase: GetSpotOfferEvaluationUseCase,
    private val rpsBadgingFeatureFlagUseCase: GetRpsBadgingFeatureFlagUseCase,
    private val trackerManager: RDCTrackerManager,
    private val claimHomeParityFlowBridge: ClaimHomeParityFlowBridge,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableUiState = MutableLiveData<ListingDetailUiState>()
    val uiState: LiveData<ListingDetailUiState> = mutableUiState
    private var fetchJob: Job? = null
    private var loadJob: Job? = null
    private var propertyId: String? = null
    /**
     * Unbounded buffer, so events sent while no listener is collecting are held until one
     * collects. receiveAsFlow hands each event to a single collector only once.
     */
    private val eventChannel = Channel<SellersClaimHomeParityTrackingModel>(Channel.UNLIMITED)
    private val eventFlow = eventChannel.receiveAsFlow()

    private fun logError(message: String, e: Exception) {
        RealtorLog.e(TAG, "$message: ${e.message}")
    }

    /**
     * A null throwable logs a custom event. Otherwise it is recorded as a handled exception with
     * MAJOR severity.
     */
    private fun trackEvent(action: Action, throwable: Throwable?) {
        if (throwable == null) {
            trackerManager.logEvent(
                TrackingEvent.Custom(action, group = DevAnalyticGroup.HOMES),
                TrackingDestination.NEW_RELIC
            )
        } else {
            trackerManager.logEvent(
                TrackingEvent.HandledException(
                    action,
                    throwable,
                    emptyMap(),
                    DevAnalyticGroup.HOMES,
                    SeverityLevel.MAJOR
                ),
                TrackingDestination.NEW_RELIC
            )
        }
    }

    /**
     * Updates the LiveData with the new state.
     */
    private fun updateUiState(updater: (ListingDetailUiState) -> ListingDetailUiState) {
        // Falls back to a default state before anything has been posted. Updates are applied in
        // order on the main dispatcher, so callers on the IO dispatcher can update state too.
        viewModelScope.launch(mainDispatcher) {
            val currentState = mutableUiState.value ?: ListingDetailUiState()
            mutableUiState.value = updater(currentState)
        }
    }

    /**
     * Main method to initiate fetching data. It encapsulates the common logic
     * of selecting an observable, executing it, and posting results.
     */
    private fun executeFetch(
        observables: List<Observable<ListingDetailModel>?>?,
        currentPage: Int,
        session: String,
        visitorId: String
    ) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // An empty or null list, or a page outside 0 until size, posts a null model. For
                // example, with 3 observables, page 3 or -1 clears the model.
                if (observables.isNullOrEmpty() || currentPage < 0 || currentPage >= observables.size) {
                    // Post a null state for invalid page or no observables
                    updateUiState { it.copy(listingDetailModel = null) }
                    return@launch
                }

                // The entry itself may be null, which also leaves the model null.
                val propertyToLoad = observables[currentPage]
                val loadedModel =
                    propertyToLoad
                        ?.subscribeOn(Schedulers.io())
                        ?.awaitFirst()

                updateUiState { it.copy(listingDetailModel = loadedModel) }
                // The id is only overwritten when the loaded model carries one. Otherwise the id
                // from an earlier page stays in place and is still used for tracking below.
                loadedModel?.propertyIndex?.propertyId?.let { propertyId = it }

                // These two calls run one after another, not in parallel. The automatch query
                // starts only after the spot offer evaluation returns.
                if (loadedModel?.isNotForSale == true) {
                    propertyId?.let {
                        fetchSpotOfferEvaluation(it)
                        fetchAutomatchQuery(session, visitorId)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logError("Error during executeFetch", e)
                // Post a null state on error to notify UI
                updateUiState { it.copy(listingDetailModel = null) }
            }
        }
    }

    private fun parseLexParams(uriString: String?): LexParams? {
        if (uriString.isNullOrBlank()) return null

        val url = Uri.parse(uriString)
        val queryParams = url.queryParameterNames

        // LexParams is built only when lex_id is present. Other missing keys become null, and a
        // non-numeric lex_advertiserId such as "abc" becomes null.
        return if (queryParams.contains("lex_id")) {
            LexParams().apply {
                lexId = url.getQueryParameter("lex_id")
                cid = url.getQueryParameter("cid")
                lexAdvertiserId = url.getQueryParameter("lex_advertiserId")?.toIntOrNull()
                lexAssetId = url.getQueryParameter("lex_assetId")
            }
        } else {
            null
        }
    }

    suspend fun fetchAutomatchQuery(
        session: String,
        visitorId: String
    ) = withContext(ioDispatcher) {
        try {
            val automatchQueryData = automatchQueryUseCase.getAutomatchAgents(session, visitorId)
            // A null response or a null upnest_automatch_agents tracks the error action as a plain
            // custom event, with no throwable.
            automatchQueryData
                ?.upnest_automatch_agents
                ?.let { query ->
                    val profileModel = upnestAutomatchAgentsMapper.toAgentProfileOnPdp(
                        query,
                        null,
                        true,
                        rpsBadgingFeatureFlagUseCase.invoke(),
                    )
                    updateUiState { it.copy(agentProfileOnPdpModel = profileModel) }
                    trackEvent(Action.LTK_TEAMS_BRANDING_UPNEST_AUTOMATCH_AGENTS_QUERY_LOG_SUCCESS, null)
                }
                ?: trackEvent(Action.LTK_TEAMS_BRANDING_UPNEST_AUTOMATCH_AGENTS_QUERY_LOG_ERROR, null)
        } catch (e: Exception) {
            logError("Error during fetchAutomatchQuery", e)
            trackEvent(Action.LTK_TEAMS_BRANDING_UPNEST_AUTOMATCH_AGENTS_QUERY_LOG_EXCEPTION, e)
        }
    }

    /**
     * Fetches data for a given page, which can be sourced from either a list of
     * observables or a single URI.
     *
     */
    fun fetchCards(
        currentPage: Int,
        sessionId: String,
        visitorId: String,
        uri: String?,
        propertyIndexList: List<PropertyIndex>?
    ) {
        val observables =
            when {
                // A non-null list wins even when a uri is also given.
                propertyIndexList != null -> {
                    // Source 1: From the list of properties, one observable each.
                    repository.getListingDetailObservables(propertyIndexList)
                }

                !uri.isNullOrBlank() -> {
                    // Source 2: From a single URI.
                    val lexParams = parseLexParams(uri)
                    repository.getListingDetailObservablesFromUri(uri, lexParams)
                }

                else -> {
                    // Neither source provided.
                    null
                }
            }

        executeFetch(observables, currentPage, sessionId, visitorId)
    }

    suspend fun fetchSpotOfferEvaluation(propertyId: String) =
        withContext(ioDispatcher) {
            val spotOfferData =
                try {
                    spotOfferEvaluationUseCase.evaluateSpotOffer(propertyId)
                } catch (e: Exception) {
                    withContext(mainDispatcher) {
                        logError(
                            message = "Error during fetchSpotOfferEvaluation",
                            e = e,
                        )
                    }
                    null
                }
            // A failure or a null result still posts a default SpotOfferData, so this call always
            // leaves a non-null value in state.
            val spotOalUiState = spotOfferData ?: SpotOfferData()
            updateUiState { it.copy(spotOfferData = spotOalUiState) }
        }

    /**
     * Send from eventChannel to eventFlow
     *
     */
    fun emitClaimHomeParityTracking(claimHomeParitySource: ClaimHomeParitySource) {
        // Nothing is queued until a property id has been loaded.
        propertyId?.let { id ->
            val trackingModel = SellersClaimHomeParityTrackingModel(id, claimHomeParitySource)
            // With UNLIMITED capacity, trySend does not fail for lack of space.
            eventChannel.trySend(trackingModel) // used trySend to avoid suspend
        }
    }

    /**
     * Set up a listener to handle Claim Home click events in the ViewModel
     *
     */
    fun setClaimHomeClickListener(listener: IClaimHomeClickCallback) {
        // Replaces any earlier collector so only the newest listener receives events. Events still
        // in the channel go to the new one.
        fetchJob?.cancel()
        // Launch a new job to collect from the event flow
        fetchJob =
            eventFlow
                .onEach { event ->
                    // Pass the collected event to the listener
                    listener.onClaimHomeClick(event)
                }.launchIn(viewModelScope)
    }

    /**
     * Passes the claim home result to the parity flow bridge when the bridge is active.
     *
     */
    fun handleClaimHomeResult(bundle: Bundle): Boolean {
        // The result is always reported as RESULT_OK, carrying the given bundle as extras.
        if (claimHomeParityFlowBridge.isActive) {
            claimHomeParityFlowBridge.setActivityResult(
                ActivityResult(
                    RESULT_OK,
                    Intent().putExtras(bundle),
                ),
            )
        }
        // isActive is read again after delivery, and that value is returned.
        return claimHomeParityFlowBridge.isActive
    }

    /**
     * Cancels the job collecting Claim Home click events.
     */
    fun cancelFetch() {
        // After cancelling, events keep queueing in the channel until a listener is set again.
        fetchJob?.cancel()
        fetchJob = null
    }

    companion object {
        private const val TAG = "ListingDetailCardsViewModel"
    }
}
