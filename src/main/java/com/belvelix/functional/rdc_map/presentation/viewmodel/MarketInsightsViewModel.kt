/*
 * Drives three map insight cards (market hotness, neighborhood insights and housing forecast)
 * through one state flow, plus a shared flow of one-off UI events such as searches and error
 * snackbars. Because the state flow holds a single value, it carries at most one card state at a
 * time. The two load methods log an impression, emit a Loading state and call a use case on the
 * injected dispatcher. They then turn the Result into Success or into an inline error or a
 * dismissal with a snackbar. The dismiss methods replace the state only when the current value
 * belongs to the same card, so closing one card never hides another.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManager
import com.belvelix.functional.rdc_map.domain.model.HousingForecastData
import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.functional.rdc_map.domain.model.MarketHotnessData
import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsData
import com.belvelix.functional.rdc_map.domain.usecase.MarketHotnessUseCase
import com.belvelix.functional.rdc_map.domain.usecase.NeighborhoodUseCase
import com.belvelix.functional.rdc_map.presentation.ui.state.HousingForecastState
import com.belvelix.functional.rdc_map.presentation.ui.state.MarketHotnessState
import com.belvelix.functional.rdc_map.presentation.ui.state.MarketInsightsState
import com.belvelix.functional.rdc_map.presentation.ui.state.MarketInsightsUiEvent
import com.belvelix.functional.rdc_map.presentation.ui.state.NeighborhoodInsightsState
import com.belvelix.functional.rdc_map.util.MapAnalyticsUtils
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.extensions.toLocationName
import com.belvelix.realtor_core.extensions.toNeighborhoodName
import com.obdato.rdc_core.errors.RDCUnknownError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MarketInsightsViewModel(
    private val marketHotnessUseCase: MarketHotnessUseCase,
    private val neighborhoodUseCase: NeighborhoodUseCase,
    private val mapOptionsManager: MapOptionsManager,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts as Dismissed, so collectors see no card until a load or show call emits. Only the
     * latest card state is kept.
     */
    private val mutableState = MutableStateFlow<MarketInsightsState>(MarketInsightsState.Dismissed())
    val stateFlow = mutableState.asStateFlow()

    /**
     * Has no replay and no extra buffer, so an event emitted while nothing collects is dropped.
     * With collectors present, emit suspends until they take it.
     */
    private val mutableUiEvents = MutableSharedFlow<MarketInsightsUiEvent>()
    val uiEvents = mutableUiEvents.asSharedFlow()

    fun loadMarketHotnessInfo(postalCode: String) {
        launchInViewModelScope(ioDispatcher) {
            MapAnalyticsUtils.trackMarketHotnessModalImpression(
                mapsPageType = mapOptionsManager.getPageType(),
                location = postalCode
            )
            // Loading goes out before the use case call, so the modal can show progress while the
            // request runs on ioDispatcher.
            mutableState.emit(MarketHotnessState.Loading)
            val result = marketHotnessUseCase.getMarketHotness(postalCode)

            // getOrNull gives null both for a failure and for a success carrying null data. Both
            // cases fall to emitMarketHotnessError, where the second has no exception and so ends
            // as a dismissal plus snackbar.
            result.getOrNull()?.let { data ->

                val details = data.details
                if (details != null) {
                    // Only the exact string "N/A" selects the unavailable badge color. Any other
                    // score, even an empty one, gets the normal badge color.
                    val color = if (details.hotnessScore != "N/A") R.color.hotness_badge_color else R.color.hotness_badge_unavailable_color
                    mutableState.emit(MarketHotnessState.Success(data.copy(hotnessBadgeColor = color)))
                } else {
                    // A response without details still counts as Success, using data built from
                    // the postal code through ofSlugId.
                    val emptyData = MarketHotnessData.ofSlugId(postalCode)
                    mutableState.emit(MarketHotnessState.Success(emptyData))
                }

            } ?: emitMarketHotnessError(result, postalCode)
        }
    }

    fun loadNeighborhoodInfo(slugId: String, mapPageType: MapPageType = MapPageType.SRP) {
        launchInViewModelScope(ioDispatcher) {
            MapAnalyticsUtils.trackNeighborhoodModalImpression(
                mapsPageType = mapOptionsManager.getPageType(),
                location = slugId
            )
            mutableState.emit(NeighborhoodInsightsState.Loading(mapPageType))

            val result = neighborhoodUseCase.getNeighborhoodInsights(slugId)

            // As in loadMarketHotnessInfo, a failure or a null payload goes to the error helper,
            // with mapPageType passed through so every resulting state keeps the page type.
            result.getOrNull()?.let { data ->
                mutableState.emit(
                    NeighborhoodInsightsState
                        .Success(
                            neighborhoodInsights = data,
                            mapPageType = mapPageType
                        )
                )
            } ?: emitNeighborhoodsError(result, slugId, mapPageType)
        }
    }

    fun trackPostalCode(postalCode: String) {
        MapAnalyticsUtils.trackHousingForecastFullReportClick(
            mapsPageType = mapOptionsManager.getPageType(),
            location = postalCode
        )
    }

    fun searchNeighborhoodLocation(slugId: String) {
        launchInViewModelScope {
            mutableUiEvents.emit(MarketInsightsUiEvent.OnNeighborhoodSearch(slugId = slugId))
            // The search event is emitted before the dismissal is launched. The dismiss call
            // starts its own coroutine and checks the state when that coroutine runs.
            dismissNeighborhoodInsightsCard()

            MapAnalyticsUtils.trackNeighborhoodHomesClick(slugId)
        }
    }

    fun searchPostalCode(postalCode: String) {
        launchInViewModelScope {
            mutableUiEvents.emit(MarketInsightsUiEvent.OnPostalCodeSearch(zipCode = postalCode))
            dismissHousingForecastCard()

            MapAnalyticsUtils.trackHousingForecastSearchHomesClick(
                mapsPageType = mapOptionsManager.getPageType(),
                location = postalCode
            )
        }
    }

    fun showHousingForecastCard(
        postalCode: String,
        zipCenterLat: Double?,
        zipCenterLng: Double?,
        mapPageType: MapPageType = MapPageType.SRP,
        mapExperienceType: MapExperienceType = MapExperienceType.FOR_SALE,
    ) {
        launchInViewModelScope {
            MapAnalyticsUtils.trackHousingForecastModalImpression(
                mapsPageType = mapOptionsManager.getPageType(),
                location = postalCode
            )
            val housingForecastData = HousingForecastData(
                zipCode = postalCode,
                zipCenterLng = zipCenterLng,
                zipCenterLat = zipCenterLat
            )

            // The outcome of isValid alone picks Success or Error. The nullable coordinates are
            // passed into the data unchanged.
            if (housingForecastData.isValid()) {
                mutableState.emit(
                    HousingForecastState.Success(
                        zipCodeData = housingForecastData,
                        mapPageType = mapPageType,
                        mapExperienceType = mapExperienceType
                    )
                )
            } else {
                mutableState.emit(HousingForecastState.Error(postalCode))
            }
        }
    }

    fun dismissHousingForecastCard() {
        launchInViewModelScope {
            // The type check means a call made while another card is shown, or while the state is
            // already dismissed, changes nothing.
            if (mutableState.value is HousingForecastState) {
                mutableState.emit(HousingForecastState.Dismissed)
            }
        }
    }

    fun dismissMarketHotnessCard() {
        launchInViewModelScope {
            if (mutableState.value is MarketHotnessState) {
                mutableState.emit(MarketHotnessState.Dismissed)
            }
        }
    }

    fun dismissNeighborhoodInsightsCard() {
        launchInViewModelScope {
            if (mutableState.value is NeighborhoodInsightsState) {
                mutableState.emit(NeighborhoodInsightsState.Dismissed())
            }
        }
    }

    private suspend fun emitMarketHotnessError(result: Result<MarketHotnessData?>, slugId: String) {

        // The message is inline only when the result holds an exception that is not
        // RDCUnknownError. For example, an RDCUnknownError failure gives false, and a success with
        // null data (no exception) also gives false.
        val shouldUseInlineMessage = result.exceptionOrNull()?.let { it !is RDCUnknownError } ?: false

        if (shouldUseInlineMessage) {
            mutableState.emit(MarketHotnessState.Error(MarketHotnessData.ofSlugId(slugId)))
        } else {
            // Close modal and show snackbar message
            mutableState.emit(MarketHotnessState.Dismissed)
            // The state is dismissed first, so the modal closes before the snackbar event reaches
            // collectors.
            mutableUiEvents.emit(MarketInsightsUiEvent.ShowGenericErrorSnackbar(R.string.market_hotness_error_message))
        }
    }

    private suspend fun emitNeighborhoodsError(
        result: Result<NeighborhoodInsightsData?>,
        slugId: String,
        mapPageType: MapPageType
    ) {
        // Loading is emitted again here even though loadNeighborhoodInfo already emitted it, so
        // the error state always follows a Loading carrying this mapPageType.
        mutableState.emit(NeighborhoodInsightsState.Loading(mapPageType))

        val shouldUseInlineMessage = result.exceptionOrNull()?.let { it !is RDCUnknownError } ?: false

        if (shouldUseInlineMessage) {
            // The inline error still shows a name and location, derived from the slug, because no
            // insights data came back.
            mutableState.emit(
                NeighborhoodInsightsState.Error(
                    NeighborhoodInsightsData(
                        neighborhoodName = slugId.toNeighborhoodName(),
                        location = slugId.toLocationName()
                    ),
                    mapPageType
                )
            )
        } else {
            // Close modal and show snackbar message
            mutableState.emit(NeighborhoodInsightsState.Dismissed(mapPageType))
            // As in emitMarketHotnessError, the snackbar follows a Dismissed state that keeps
            // mapPageType.
            mutableUiEvents.emit(MarketInsightsUiEvent.ShowGenericErrorSnackbar(R.string.neighborhood_insights_error_message))
        }

    }
}
