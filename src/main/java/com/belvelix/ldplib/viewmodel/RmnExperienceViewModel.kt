/*
 * Decides which RMN features a listing detail screen shows and publishes the result as LiveData.
 * An EnableRmnFeatureInScopeVariant event checks the AND_RMN flag, then collects the RMN
 * experience flow and rebuilds the whole UI state from each emission, the listing model and two
 * more flags. When post-connected with notes enabled, that rebuild also starts a notes collector
 * whose value is copied into the current state. Each collector is held in a job field and
 * cancelled before being replaced, so at most one of each kind runs at a time.
 */
package com.belvelix.ldplib.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper
import com.belvelix.ldplib.presentation.model.RmnExperienceUiState
import com.belvelix.ldplib.presentation.model.events.RmnExperienceUiEvents
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.obdato.functional.agent.domain.usecase.HasListingNotesUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class RmnExperienceViewModel @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val rmnPropertyInfoMapper: RmnPropertyInfoMapper,
    private val hasListingNotesUseCase: HasListingNotesUseCase
) : ViewModel() {

    /**
     * Starts from a default state, so the copy in updateNotesIndicator has a non-null value to
     * copy from.
     */
    private val mutableUiState = MutableLiveData(RmnExperienceUiState())
    val uiState: LiveData<RmnExperienceUiState> = mutableUiState

    /**
     * Cancelled and replaced on every notes refresh.
     */
    private var notesJob: Job? = null
    /**
     * Cancelled and replaced each time the RMN feature is enabled again.
     */
    private var rmnExperienceJob: Job? = null

    private fun ListingDetailModel.isSoldOrNotForSale() = this.isOffMarket || isSold || isNotForSale

    private fun shouldShowRmnExperience(
        listingDetailModel: ListingDetailModel,
        isRmnExperienceEnabled: Boolean
    ): Boolean {
        // The first matching branch wins, so the flag check and the new-homes branches take
        // priority over the for-sale and sold branches.
        return when {
            isRmnExperienceEnabled.not() -> false

            listingDetailModel.isNewHomesMlsLinkProduct -> false

            // A new plan or spec home shows only when it is both non-BDX and not
            // builder-purchased; the for-sale branches below are never reached for it.
            listingDetailModel.isNewPlanOrSpecHome -> listingDetailModel.isNewPlanOrSpecHomeNonBDX &&
                listingDetailModel.isNotBuilderPurchasedProduct

            listingDetailModel.isForSale -> true
            listingDetailModel.isRecentlySold -> true
            listingDetailModel.isSoldOrNotForSale() -> true
            else -> false
        }
    }

    /**
     * Does the same as refreshNotesIndicator; it is called from inside the RMN experience
     * collector.
     */
    private fun refreshNotes(listingDetailModel: ListingDetailModel) {
        updateNotesIndicator(listingDetailModel)
    }

    fun refreshNotesIndicator(listingDetailModel: ListingDetailModel) {
        updateNotesIndicator(listingDetailModel)
    }

    private fun updateNotesIndicator(listingDetailModel: ListingDetailModel) {
        // Each call cancels the previous collector and starts a new one that runs until
        // viewModelScope is cleared.
        notesJob?.cancel()
        // The property id may be null and is passed on as is; copy keeps every other field of the
        // current state.
        notesJob = hasListingNotesUseCase(listingDetailModel.propertyIndex?.propertyId)
            .onEach { hasNotes ->
                mutableUiState.value = mutableUiState.value?.copy(showNotesIndicator = hasNotes)
            }
            .launchIn(viewModelScope)
    }

    private fun mapPropertyInfo(listingDetailModel: ListingDetailModel): RmnPropertyInfo {
        return rmnPropertyInfoMapper.map(listingDetailModel)
    }

    private fun enableRmnFeature(listingDetailModel: ListingDetailModel) {
        // With the flag off or missing, the else branch resets the state to its defaults and no
        // collector starts.
        if (getFeatureFlagEnabledUseCase(RmnFeatureKeys.AND_RMN, false)) {
            rmnExperienceJob?.cancel()
            rmnExperienceJob = rmnExperienceUseCase.invoke()
                .onEach { rmnExperience ->
                    val isPostConnected = rmnExperience.postConnected
                    // These flags are read again on each emission, so a changed flag takes effect
                    // on the next emission.
                    val isRmnNotesEnabled = getFeatureFlagEnabledUseCase(RmnFeatureKeys.AND_RMN_NOTES, false)
                    val isHoverEnabled = getFeatureFlagEnabledUseCase(RmnFeatureKeys.AND_RMN_HOVER, false)

                    // Replaces the whole state rather than copying it, so showNotesIndicator drops
                    // to false until the notes flow emits again.
                    mutableUiState.value = RmnExperienceUiState(
                        isRmnExperienceEligibleInScopeVariant = isPostConnected && listingDetailModel.isRmnEligible(),
                        isRmnPostConnected = rmnExperience.postConnected,
                        isOptOutAds = rmnExperience.optOutAds,
                        isRmnExperienceEligibleForNonBuilderProperty = shouldShowRmnExperience(listingDetailModel, isPostConnected),
                        isRmnExperienceEnabled = isPostConnected,
                        isBuilder = shouldShowNewHomeRmn(listingDetailModel, isPostConnected),
                        propertyInfo = mapPropertyInfo(listingDetailModel),
                        isInScopeVariant = listingDetailModel.isRmnEligible(),
                        isNotesFeatureEnabled = isRmnNotesEnabled,
                        showNotesButton = (isPostConnected and isRmnNotesEnabled),
                        showNotesIndicator = false,
                        showRmnHoverButton = (isHoverEnabled and isPostConnected)
                    )

                    // refresh the notes indicator when notes are shown
                    if (isPostConnected and isRmnNotesEnabled) refreshNotes(listingDetailModel)
                }
                .catch {
                    // Any upstream error resets the state to defaults, and collection then stops.
                    mutableUiState.value = RmnExperienceUiState()
                }
                .launchIn(viewModelScope)
        } else {
            mutableUiState.value = RmnExperienceUiState()
        }
    }

    /**
     * Unlike shouldShowRmnExperience, this treats every new-home listing as eligible, including
     * MLS-link products.
     */
    private fun ListingDetailModel.isRmnEligible() = this.isForSale || this.isRecentlySold || this.isSoldOrNotForSale() || this.isNewHomeListing()

    private fun ListingDetailModel.isNewHomeListing(): Boolean {
        return this.isNewHomesMlsLinkProduct || this.isNewPlanOrSpecHome
    }

    private fun shouldShowNewHomeRmn(
        listingDetailModel: ListingDetailModel,
        isPostConnected: Boolean
    ): Boolean {
        // For new plan or spec homes this is the exact negation of the branch in
        // shouldShowRmnExperience. For example, a non-BDX home that is builder-purchased gives
        // false there and true here, so it counts as builder.
        return when {
            isPostConnected.not() -> false
            listingDetailModel.isNewHomesMlsLinkProduct -> true
            listingDetailModel.isNewPlanOrSpecHome -> {
                listingDetailModel.isNewPlanOrSpecHomeNonBDX.not() ||
                    listingDetailModel.isNotBuilderPurchasedProduct.not()
            }
            else -> false
        }
    }

    /**
     * Each event type maps to one action; the listing model carried by the event is passed
     * straight through.
     */
    fun onEvent(event: RmnExperienceUiEvents) {
        when (event) {
            is RmnExperienceUiEvents.EnableRmnFeatureInScopeVariant -> enableRmnFeature(event.listingDetailModel)
            is RmnExperienceUiEvents.RefreshNotesIndicator -> refreshNotesIndicator(event.listingDetailModel)
        }
    }
}
