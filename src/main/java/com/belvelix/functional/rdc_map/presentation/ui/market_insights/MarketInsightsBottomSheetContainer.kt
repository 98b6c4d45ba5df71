/*
 * Collects the market insights view model's state with lifecycle awareness and shows it as one
 * animated card whose shape, size and animation depend on xIsTablet. Content reads the state and
 * the tablet flag, and BoxWithConstraints supplies the constraint scope that BoxContent turns into
 * the isUltraShort flag. AnimatedSheet then picks the enter and exit animations and the surface
 * modifier, and SheetBody chooses the card composable by the state's type. Each card callback goes
 * through a private helper that makes exactly one view model call, and apart from remembered
 * lambdas nothing is stored here.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.functional.rdc_map.presentation.ui.market_insights.housing_forecast.HousingForecastCard
import com.belvelix.functional.rdc_map.presentation.ui.market_insights.market_hotness.MarketHotnessScreen
import com.belvelix.functional.rdc_map.presentation.ui.market_insights.neighborhoods.NeighborhoodCard
import com.belvelix.functional.rdc_map.presentation.ui.state.HousingForecastState
import com.belvelix.functional.rdc_map.presentation.ui.state.MarketHotnessState
import com.belvelix.functional.rdc_map.presentation.ui.state.MarketInsightsState
import com.belvelix.functional.rdc_map.presentation.ui.state.NeighborhoodInsightsState
import com.belvelix.functional.rdc_map.presentation.viewmodel.MarketInsightsViewModel
import com.belvelix.realtor.common.ui.components.theme.Black12

/**
 * Bottom-sheet shell for the Market Insights feature.
 *
 * On phones the card spans the full width, has rounded top corners only and slides in and out
 * from the bottom edge. On tablets the card has a fixed width with all four corners rounded and
 * fades in and out. The card is hidden while the state is [MarketInsightsState.Dismissed].
 */
object MarketInsightsBottomSheetContainer {
    /**
     * Used by both the shadow and the clip of the phone card so that the shadow outline matches
     * the clipped shape.
     */
    private const val CARD_RADIUS_DP = 24f
    private const val CARD_TOP_INSET_DP = 5f // top padding and shadow elevation of the phone card

    @Composable
    fun Content(viewModel: MarketInsightsViewModel) {
        // Collection pauses while the lifecycle is below STARTED, so the card keeps showing its
        // last collected state until collection resumes.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val isTablet = LocalContext.current.xIsTablet()

        // The constraints scope is passed on as a plain parameter so BoxContent can read it
        // without being an extension of that scope.
        BoxWithConstraints {
            BoxContent(isTablet, state, viewModel, this)
        }
    }

    @Composable
    private fun BoxContent(
        isTablet: Boolean,
        state: MarketInsightsState,
        viewModel: MarketInsightsViewModel,
        boxScope: BoxWithConstraintsScope,
    ) {
        // Compares two of the box's constraint dimensions; raises the tablet card's bottom padding
        val isUltraShort = boxScope.d() < boxScope.e()

        AnimatedSheet(isTablet, isUltraShort, viewModel, state)
    }

    @Composable
    private fun AnimatedSheet(
        isTablet: Boolean,
        isUltraShort: Boolean,
        viewModel: MarketInsightsViewModel,
        state: MarketInsightsState,
    ) {
        // On phones, slideInVertically { it } starts the content at an offset equal to its full
        // height, so the card enters from just below its resting place and slides back down the
        // same distance on exit.
        AnimatedVisibility(
            visible = state !is MarketInsightsState.Dismissed,
            enter = if (isTablet) fadeIn() else slideInVertically { it },
            exit = if (isTablet) fadeOut() else slideOutVertically { it },
        ) {
            // Tablet card is 380 dp wide with a 20 dp margin on every side except the bottom,
            // which grows to 88 dp when isUltraShort is true. Shadow comes before clip in the
            // chain, so the shadow is drawn outside the clipped rounded outline instead of being
            // cut off.
            val surfaceModifier = if (isTablet) {
                Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp,
                        bottom = if (isUltraShort) 88.dp else 20.dp,
                    )
                    .shadow(
                        elevation = 10.dp,
                        shape = RoundedCornerShape(8.dp),
                        ambientColor = Black12,
                        spotColor = Black12,
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .width(380.dp)
                    .semantics { testTagsAsResourceId = true }
            } else {
                // The top padding equals the shadow elevation, leaving room above the card for the
                // shadow. Only the top corners are rounded because the card rises from the bottom
                // edge.
                Modifier
                    .padding(top = CARD_TOP_INSET_DP.dp)
                    .shadow(
                        elevation = CARD_TOP_INSET_DP.dp,
                        shape = RoundedCornerShape(
                            topStart = CARD_RADIUS_DP.dp,
                            topEnd = CARD_RADIUS_DP.dp,
                        ),
                        ambientColor = Black12,
                        spotColor = Black12,
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = CARD_RADIUS_DP.dp,
                            topEnd = CARD_RADIUS_DP.dp,
                        ),
                    )
                    .fillMaxWidth()
                    .semantics { testTagsAsResourceId = true }
            }

            // Both modifiers set testTagsAsResourceId, so test tags inside the surface are exposed
            // as resource ids to UI automation tools.
            Surface(
                modifier = surfaceModifier,
            ) {
                SheetBody(viewModel, state)
            }
        }
    }

    /**
     * remember(viewModel) keeps the same lambda instance for as long as the view model is
     * unchanged, so each card receives an identical callback on every recomposition.
     */
    @Composable
    private fun SheetBody(viewModel: MarketInsightsViewModel, state: MarketInsightsState) {
        // A state that is none of the three card types renders nothing inside the surface.
        when (state) {
            is MarketHotnessState ->
                MarketHotnessScreen(
                    state,
                    remember(viewModel) { { onMarketHotnessDetailsClick(viewModel) } },
                )

            is NeighborhoodInsightsState ->
                NeighborhoodCard(
                    state,
                    remember(viewModel) { { onNeighborhoodDetailsClick(viewModel) } },
                    remember(viewModel) {
                        { neighborhoodId: String -> onNeighborhoodSelected(viewModel, neighborhoodId) }
                    },
                )

            is HousingForecastState ->
                HousingForecastCard(
                    state,
                    remember(viewModel) { { onHousingForecastDetailsClick(viewModel) } },
                    remember(viewModel) {
                        { value: String -> onHousingForecastFirstSelected(viewModel, value) }
                    },
                    remember(viewModel) {
                        { value: String -> onHousingForecastSecondSelected(viewModel, value) }
                    },
                )

            else -> Unit
        }
    }

    /**
     * The details tap only asks the view model to dismiss this card. Whatever follows is up to the
     * view model.
     */
    private fun onMarketHotnessDetailsClick(viewModel: MarketInsightsViewModel) {
        viewModel.dismissMarketHotnessCard()
    }

    private fun onNeighborhoodDetailsClick(viewModel: MarketInsightsViewModel) {
        viewModel.dismissNeighborhoodInsightsCard()
    }

    /**
     * The neighborhood id from the card is passed to the location search unchanged.
     */
    private fun onNeighborhoodSelected(viewModel: MarketInsightsViewModel, neighborhoodId: String) {
        viewModel.searchNeighborhoodLocation(neighborhoodId)
    }

    private fun onHousingForecastDetailsClick(viewModel: MarketInsightsViewModel) {
        viewModel.dismissHousingForecastCard()
    }

    /**
     * The first housing forecast callback sends its string to searchPostalCode. The second one,
     * below, sends the same kind of value to trackPostalCode.
     */
    private fun onHousingForecastFirstSelected(viewModel: MarketInsightsViewModel, value: String) {
        viewModel.searchPostalCode(value)
    }

    private fun onHousingForecastSecondSelected(viewModel: MarketInsightsViewModel, value: String) {
        viewModel.trackPostalCode(value)
    }
}
