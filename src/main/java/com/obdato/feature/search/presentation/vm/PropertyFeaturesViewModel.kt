/*
 * Keeps the working selection for a property-features picker inside the search filters.
 * onFiltersChanged stores the incoming SearchFilters and feature type, then turns the matching
 * feature list from those filters into label strings in currentFeatureList. Add, remove and reset
 * events edit that label list, and the apply event maps the labels back to domain features, writes
 * them into the buy/just-sold or rent section of filtersConfig, and emits OnApplyPropertyFeatures
 * on uiEvents. onFiltersChanged has to run first, because both loading and applying branch on
 * featureSelected and read filtersConfig from the state.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.obdato.feature.search.presentation.model.events.PropertyFeaturesUiEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.CommunityFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.HomeFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.LotFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureType
import com.obdato.feature.search.presentation.model.propertyFeatures.RentFeatures
import com.obdato.feature.search.presentation.model.states.PropertyFeaturesUiState
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PropertyFeaturesViewModel @Inject constructor() : ViewModel() {

    /**
     * With no replay or buffer configured, emit suspends until current collectors take the event,
     * and an event emitted while nothing collects is lost, so the screen must be collecting before
     * apply is sent.
     */
    private val uiEventsFlow = MutableSharedFlow<PropertyFeaturesUiEvent>()
    val uiEvents = uiEventsFlow.asSharedFlow()

    private val mutableUiState = MutableStateFlow(PropertyFeaturesUiState())
    val uiState = mutableUiState.asStateFlow()

    fun onFiltersChanged(
        filtersConfig: SearchFilters,
        featureType: PropertyFeatureType
    ) {
        // The order matters: loadFeaturesForType reads featureSelected and filtersConfig from the
        // state, so the new values must be stored first.
        updateFilters(filtersConfig, featureType)
        loadFeaturesForType()
    }

    fun onEvent(uiEvent: PropertyFeaturesUiEvent) {
        when (uiEvent) {
            is PropertyFeaturesUiEvent.OnFeatureAdded -> addFeature(uiEvent.propertyFeature)
            is PropertyFeaturesUiEvent.OnFeatureRemoved -> removeFeature(uiEvent.propertyFeature)
            is PropertyFeaturesUiEvent.OnFeaturesReset -> resetFeatures()
            is PropertyFeaturesUiEvent.OnApplyPropertyFeatures -> applyFeatures()
        }
    }

    private fun removeFeature(propertyFeature: String) {
        mutableUiState.update {
            // remove drops only the first matching entry, so a label added twice through
            // addFeature keeps one copy after a single removal.
            val mutableFeatures = it.currentFeatureList?.toMutableList()
            mutableFeatures?.remove(propertyFeature)
            // An emptied selection is stored as null
            if (mutableFeatures.isNullOrEmpty()) {
                it.copy(currentFeatureList = null)
            } else {
                it.copy(currentFeatureList = mutableFeatures.toList())
            }
        }
    }

    private fun resetFeatures() {
        mutableUiState.update {
            // Unlike removeFeature, reset stores an empty list instead of null; for home,
            // community and lot features apply treats both the same, since takeUnless turns an
            // empty mapped result into null.
            it.copy(currentFeatureList = emptyList())
        }
    }

    private fun updateFilters(filtersConfig: SearchFilters, featureType: PropertyFeatureType) {
        mutableUiState.update { currentState ->
            currentState.copy(
                filtersConfig = filtersConfig,
                featureSelected = featureType
            )
        }
    }

    private fun emitApplyEvent() {
        launchInViewModelScope {
            uiEventsFlow.emit(PropertyFeaturesUiEvent.OnApplyPropertyFeatures)
        }
    }

    private fun loadCommunityFeatures() {
        // A missing buyAndJustSoldFilters gives null here, entries that are not
        // CommunityPropertyFeatures are dropped, and a null label result becomes an empty list, so
        // currentFeatureList is never null after loading.
        val features = mutableUiState.value.filtersConfig.buyAndJustSoldFilters?.communityFeatures
            ?.filterIsInstance<CommunityPropertyFeatures>()
        val featureNames = CommunityFeatures.toLabels(features) ?: emptyList()
        mutableUiState.update { state ->
            state.copy(currentFeatureList = featureNames)
        }
    }

    private fun loadHomeFeatures() {
        val features = mutableUiState.value.filtersConfig.buyAndJustSoldFilters?.homeFeatures
            ?.filterIsInstance<HomePropertyFeatures>()
        val featureNames = HomeFeatures.toLabels(features) ?: emptyList()
        mutableUiState.update { state ->
            state.copy(currentFeatureList = featureNames)
        }
    }

    private fun loadLotFeatures() {
        val features = mutableUiState.value.filtersConfig.buyAndJustSoldFilters?.lotFeatures
            ?.filterIsInstance<LotPropertyFeatures>()
        val featureNames = LotFeatures.getNamesForFeatures(features) ?: emptyList()
        mutableUiState.update { state ->
            state.copy(currentFeatureList = featureNames)
        }
    }

    private fun loadFeaturesForType() {
        // Any other value leaves currentFeatureList as it was.
        when (mutableUiState.value.featureSelected) {
            PropertyFeatureType.HOME_FEATURES -> loadHomeFeatures()
            PropertyFeatureType.COMMUNITY_FEATURES -> loadCommunityFeatures()
            PropertyFeatureType.LOT_FEATURES -> loadLotFeatures()
            PropertyFeatureType.RENT_FEATURES -> loadRentFeatures()
            else -> {}
        }
    }

    private fun loadRentFeatures() {
        // Both rent sections end up in one flat list, home labels first: home ["A"] and community
        // ["B"] give ["A", "B"].
        val rentFilters = mutableUiState.value.filtersConfig
        val homeFeatures = rentFilters.rentFilters?.homePropertyFeatures
        val communityFeatures = rentFilters.rentFilters?.communityPropertyFeatures
        val homeFeatureNames = RentFeatures.getHomeFeatureNames(homeFeatures) ?: emptyList()
        val communityFeatureNames =
            RentFeatures.getCommunityFeatureNames(communityFeatures) ?: emptyList()
        mutableUiState.update { state ->
            state.copy(currentFeatureList = homeFeatureNames + communityFeatureNames)
        }
    }

    private fun applyCommunityFeatures() {
        // An empty mapped list becomes null through takeUnless, so clearing every label removes
        // the field instead of storing an empty list.
        val communityFeatures = CommunityFeatures.toModuleFeatures(
            mutableUiState.value.currentFeatureList
        ).takeUnless { it.isNullOrEmpty() }
        val currentFilters = mutableUiState.value.filtersConfig
        // If there are no buy/just-sold filters yet, a new one is built with only
        // communityFeatures set and every other field at its constructor default.
        val updatedFilters = currentFilters.copy(
            buyAndJustSoldFilters = currentFilters.buyAndJustSoldFilters?.copy(
                communityFeatures = communityFeatures
            ) ?: SearchBuyAndJustSoldFilters(communityFeatures = communityFeatures)
        )
        mutableUiState.update { state ->
            state.copy(filtersConfig = updatedFilters)
        }
        // The state is updated before the event is launched, so a collector that reads uiState on
        // receiving it sees the new filtersConfig.
        emitApplyEvent()
    }

    private fun applyHomeFeatures() {
        // Works like applyCommunityFeatures, but only homeFeatures is replaced and the other
        // buy/just-sold fields are kept.
        val homeFeatures = HomeFeatures.toModuleFeatures(
            mutableUiState.value.currentFeatureList
        ).takeUnless { it.isNullOrEmpty() }
        val currentFilters = mutableUiState.value.filtersConfig
        val updatedFilters = currentFilters.copy(
            buyAndJustSoldFilters = currentFilters.buyAndJustSoldFilters?.copy(
                homeFeatures = homeFeatures
            ) ?: SearchBuyAndJustSoldFilters(homeFeatures = homeFeatures)
        )
        mutableUiState.update { state ->
            state.copy(filtersConfig = updatedFilters)
        }
        emitApplyEvent()
    }

    private fun applyLotFeatures() {
        // Same pattern for lotFeatures; the label lookup here goes through getFeaturesForNames
        // instead of toModuleFeatures.
        val lotFeatures = LotFeatures.getFeaturesForNames(mutableUiState.value.currentFeatureList)
            .takeUnless { it.isNullOrEmpty() }
        val currentFilters = mutableUiState.value.filtersConfig
        val updatedFilters = currentFilters.copy(
            buyAndJustSoldFilters = currentFilters.buyAndJustSoldFilters?.copy(
                lotFeatures = lotFeatures
            ) ?: SearchBuyAndJustSoldFilters(lotFeatures = lotFeatures)
        )
        mutableUiState.update { state ->
            state.copy(filtersConfig = updatedFilters)
        }
        emitApplyEvent()
    }

    private fun applyFeatures() {
        // For any other value nothing is written and no apply event is emitted, so the screen
        // receives no confirmation.
        when (mutableUiState.value.featureSelected) {
            PropertyFeatureType.HOME_FEATURES -> applyHomeFeatures()
            PropertyFeatureType.COMMUNITY_FEATURES -> applyCommunityFeatures()
            PropertyFeatureType.LOT_FEATURES -> applyLotFeatures()
            PropertyFeatureType.RENT_FEATURES -> applyRentFeatures()
            else -> {}
        }
    }

    private fun applyRentFeatures() {
        // Both lookups get the whole combined list from loadRentFeatures; each one maps it into
        // its own section.
        val homeFeatures =
            RentFeatures.getHomeFeaturesForNames(mutableUiState.value.currentFeatureList)
        val communityFeatures =
            RentFeatures.getCommunityFeaturesForNames(mutableUiState.value.currentFeatureList)
        // These results have no takeUnless step, so whatever the lookups return, empty or not, is
        // written to the rent filters as it is.
        val currentFilters = mutableUiState.value.filtersConfig
        val updatedFilters = currentFilters.copy(
            rentFilters = currentFilters.rentFilters?.copy(
                homePropertyFeatures = homeFeatures,
                communityPropertyFeatures = communityFeatures
            ) ?: SearchRentFilters(
                homePropertyFeatures = homeFeatures,
                communityPropertyFeatures = communityFeatures
            )
        )
        mutableUiState.update { state ->
            state.copy(filtersConfig = updatedFilters)
        }
        emitApplyEvent()
    }

    private fun addFeature(propertyFeature: String) {
        mutableUiState.update {
            // A null selection, as left behind by removeFeature, starts a fresh list; the label is
            // appended without checking whether it is already present.
            val mutableFeatures = it.currentFeatureList?.toMutableList() ?: mutableListOf()
            mutableFeatures.add(propertyFeature)
            it.copy(currentFeatureList = mutableFeatures.toList())
        }
    }
}
