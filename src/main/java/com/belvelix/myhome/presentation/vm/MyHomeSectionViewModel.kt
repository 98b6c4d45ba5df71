/*
 * Turns the user's claimed homes into screen state for a home section and turns user events into
 * state changes. Events go through onEvent. Initialize starts a collection of the use case's flow:
 * each result is mapped to UI models and wrapped in a content state. Every other event changes the
 * shown content or sets a navigation state in the same MutableStateFlow. Content can only be
 * selected or given the info sheet while the state is WithClaimedHomes.
 */
package com.belvelix.myhome.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.myhome.domain.usecase.GetAllClaimedHomeFactsUseCase
import com.belvelix.myhome.presentation.mapper.ClaimedHomeFactsUiMapper
import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel
import com.belvelix.myhome.presentation.model.events.MyHomeSectionUiEvent
import com.belvelix.myhome.presentation.model.states.MyHomeSectionUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import okhttp3.HttpUrl.Companion.toHttpUrl

@HiltViewModel
class MyHomeSectionViewModel @Inject constructor(
    private val getAllClaimedHomeFactsUseCase: GetAllClaimedHomeFactsUseCase,
    private val claimedHomeFactsUiMapper: ClaimedHomeFactsUiMapper
) : ViewModel() {

    /**
     * Single source of truth for the screen. Loading, error, content and navigation requests all
     * overwrite this one value, so the last write wins.
     */
    private val mutableState = MutableStateFlow<MyHomeSectionUiState>(MyHomeSectionUiState.Idle)
    val uiState = mutableState.asStateFlow()

    /**
     * Keeps the running collection so that a repeated Initialize can cancel it instead of stacking
     * a second collector.
     */
    private var initJob: Job? = null

    /**
     * Dispatches each event to one private handler. The when covers all nine event types, and four
     * of them end in navigateToMyHome.
     */
    fun onEvent(event: MyHomeSectionUiEvent) {
        when (event) {
            is MyHomeSectionUiEvent.Initialize -> initialize()
            is MyHomeSectionUiEvent.OnNavigateToAddressSearch -> navigateToAddressSearch()
            is MyHomeSectionUiEvent.OnEditHome -> editHome(event.claimedHome)
            is MyHomeSectionUiEvent.OnClaimAnotherHome -> claimAnotherHome(event.claimedHome)
            is MyHomeSectionUiEvent.OnShowRealEstimateInfo -> showRealEstimateInfo()
            is MyHomeSectionUiEvent.OnDismissRealEstimateInfo -> dismissRealEstimateInfo()
            is MyHomeSectionUiEvent.OnViewClaimedHomeDetails -> viewClaimedHomeDetails(event.claimedHome)
            is MyHomeSectionUiEvent.OnSelectClaimedHome -> selectClaimedHome(event)
            is MyHomeSectionUiEvent.OnUnclaimHome -> unclaimHome(event.claimedHome)
        }
    }

    private fun initialize() {
        // Avoid double initialization
        if (mutableState.value is MyHomeSectionUiState.Loading) return

        // The early return above only skips while Loading. Called from Idle, Error or content,
        // this cancels the old collector and starts over.
        initJob?.cancel()
        // A failed Result is rethrown by getOrThrow, so catch sets Error and the collection ends.
        // flatMapLatest drops the mapper flow for an older list as soon as a newer list arrives.
        initJob = getAllClaimedHomeFactsUseCase()
            .map { result -> result.getOrThrow() }
            .flatMapLatest { claimedHomes ->
                if (claimedHomes.isNotEmpty()) {
                    claimedHomeFactsUiMapper.toUiModels(claimedHomes)
                        .map { homes ->
                            createDisplayingContent(
                                claimedHomeFactsList = homes,
                                hasClaimedHomes = true
                            )
                        }
                } else {
                    flowOf(
                        createDisplayingContent(
                            claimedHomeFactsList = emptyList(),
                            hasClaimedHomes = false
                        )
                    )
                }
            }
            .onStart {
                // Runs before the first upstream value, so the guard in initialize sees Loading
                // while the first load is pending.
                mutableState.value = MyHomeSectionUiState.Loading
            }
            .catch { exception ->
                mutableState.value = MyHomeSectionUiState.Error(exception)
            }
            .onEach { uiState ->
                mutableState.value = uiState
            }
            .launchIn(viewModelScope)
    }

    private fun createDisplayingContent(
        claimedHomeFactsList: List<ClaimedHomeFactsUiModel>,
        hasClaimedHomes: Boolean,
        selectedClaimedHomeIndex: Int = 0
    ): MyHomeSectionUiState.DisplayingContent =
        if (hasClaimedHomes && claimedHomeFactsList.isNotEmpty()) {
            // Clamps the selection to a valid position. With 3 homes, an index of 5 becomes 2; the
            // default of 0 selects the first home.
            val index = selectedClaimedHomeIndex.coerceIn(0, claimedHomeFactsList.size - 1)

            MyHomeSectionUiState.DisplayingContent.WithClaimedHomes(
                claimedHomeFactsList = claimedHomeFactsList,
                selectedClaimedHome = claimedHomeFactsList[index]
            )
        } else {
            MyHomeSectionUiState.DisplayingContent.Empty()
        }

    /**
     * Appends a path segment and a query flag to the home's URL, giving
     * ".../prepare-to-sell?RMN=true". A null url yields an empty string. A non-null url must parse
     * as an http or https URL, because toHttpUrl throws otherwise.
     */
    private fun getPrepareToSellUrl(claimedHome: ClaimedHomeFactsUiModel): String =
        claimedHome.url?.let { url ->
            url.toHttpUrl()
                .newBuilder()
                .addPathSegment("prepare-to-sell")
                .addQueryParameter("RMN", "true")
                .build()
                .toString()
        }.orEmpty()

    /**
     * Edit, claim another, view details and unclaim all produce the same NavigateToMyHome state.
     */
    private fun editHome(claimedHome: ClaimedHomeFactsUiModel) {
        navigateToMyHome(claimedHome)
    }

    private fun claimAnotherHome(claimedHome: ClaimedHomeFactsUiModel) {
        navigateToMyHome(claimedHome)
    }

    // region UI Actions
    private fun navigateToAddressSearch() {
        // This replaces any content state, so later info or selection events are ignored until
        // content is set again.
        mutableState.value = MyHomeSectionUiState.NavigateToAddressSearch
    }

    private fun showRealEstimateInfo() {
        updateContentWithRealEstimateInfo(show = true)
    }

    private fun dismissRealEstimateInfo() {
        updateContentWithRealEstimateInfo(show = false)
    }

    private fun updateContentWithRealEstimateInfo(show: Boolean) {
        // Uses update so that the read and the write of the state happen atomically. Outside
        // WithClaimedHomes the state is returned unchanged.
        mutableState.update { currentState ->
            if (currentState is MyHomeSectionUiState.DisplayingContent.WithClaimedHomes) {
                currentState.copy(
                    isShowRealEstimateInfo = show
                )
            } else currentState
        }
    }

    private fun navigateToMyHome(claimedHome: ClaimedHomeFactsUiModel) {
        val slug = getPrepareToSellUrl(claimedHome)
        mutableState.value = MyHomeSectionUiState.NavigateToMyHome(addressSlug = slug)
    }

    private fun viewClaimedHomeDetails(claimedHome: ClaimedHomeFactsUiModel) {
        navigateToMyHome(claimedHome)
    }

    private fun selectClaimedHome(event: MyHomeSectionUiEvent.OnSelectClaimedHome) {
        // Sets the event's home as the selection while keeping the list and the info flag. It does
        // nothing unless content with homes is shown.
        mutableState.update { currentState ->
            if (currentState is MyHomeSectionUiState.DisplayingContent.WithClaimedHomes) {
                MyHomeSectionUiState.DisplayingContent.WithClaimedHomes(
                    claimedHomeFactsList = currentState.claimedHomeFactsList,
                    selectedClaimedHome = event.claimedHome,
                    isShowRealEstimateInfo = currentState.isShowRealEstimateInfo
                )
            } else currentState
        }
    }

    private fun unclaimHome(claimedHome: ClaimedHomeFactsUiModel) {
        navigateToMyHome(claimedHome)
    }
    // endregion
}
