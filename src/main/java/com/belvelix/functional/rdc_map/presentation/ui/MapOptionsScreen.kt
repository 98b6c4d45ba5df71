/*
 * Builds the map options screen from two view model state flows: the real naming state feeds only
 * the top bar, and the map options state chooses between the loaded content, a shimmer placeholder
 * or an empty body. Close and apply clicks run the view model handler first and then the caller's
 * callback. Slider, layer and school type changes go only to the view model. Option link clicks
 * skip the view model and go straight to the caller.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.presentation.ui.state.MapOptionsUiState
import com.belvelix.functional.rdc_map.presentation.ui.state.RealNamingUIState
import com.belvelix.functional.rdc_map.presentation.viewmodel.MapOptionsViewModel
import com.belvelix.realtor.common.ui.components.screens.MapOptionsShimmerLoadingEffect
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.RealNamingTextModel

/**
 * The top bar depends on both flows, while the body depends only on mapOptionsUiStateFlow.
 */
@Composable
fun MapOptionsScreen(
    modifier: Modifier = Modifier,
    model: MapOptionsViewModel = viewModel(),
    onCloseClicked: () -> Unit = {},
    onApplyClicked: () -> Unit = {},
    onOptionLinkClicked: (link: String, optionId: String) -> Unit = { _, _ -> }
) {
    // Collection pauses while the lifecycle is below started, so neither flow is collected while
    // the screen is in the background.
    val realNamingState = model.mutableUiState.collectAsStateWithLifecycle()
    val uiState = model.mapOptionsUiStateFlow.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier.safeDrawingPadding(),

            containerColor = white,
        topBar = {
            val realNamingUiState = realNamingState.value
            when (val state = uiState.value) {
                is MapOptionsUiState.OnSuccess -> {
                    // The real naming text is used only when that state is a RealNamingState; any
                    // other real naming state falls back to the empty model, while header
                    // visibility still comes from isRealNamingVisible.
                    val realNamingTextModel =
                        if (realNamingState.value is RealNamingUIState.RealNamingState)
                            realNamingUiState.realNamingTextModel
                        else RealNamingTextModel.emptyData
                    // Title and accessibility text come from the loaded section and are null when
                    // that section is missing.
                    MapOptionsTopAppBar(
                        model = realNamingTextModel,
                        showRealViewHeader = realNamingUiState.isRealNamingVisible,
                        title = state.mapOptionsSection?.sectionTitle,
                        contentDescription = state.mapOptionsSection?.sectionAccessibilityText,
                        onCloseClick = {
                            model.onCloseClicked()
                            onCloseClicked()
                        }
                    )
                }
                else -> {
                    // Before content has loaded, and also on failure, the bar shows the real
                    // naming header if it is visible; otherwise it shows a fixed "Map Options"
                    // title, which is also its accessibility text.
                    if(realNamingUiState.isRealNamingVisible) {
                        // Every back handler calls model.onCloseClicked() before the caller's
                        // onCloseClicked.
                        MapOptionsTopAppBar(
                            model = realNamingUiState.realNamingTextModel,
                            showRealViewHeader = true,
                            onCloseClick = {
                                model.onCloseClicked()
                                onCloseClicked()
                            }
                        )
                    }
                    else MapOptionsTopAppBar(
                        title = "Map Options",
                        contentDescription = "Map Options",
                        onCloseClick = {
                            model.onCloseClicked()
                            onCloseClicked()
                        }
                    )
                }
            }
        },
        bottomBar = {
            MapOptionsBottomBar(
                onApplyClicked = {
                    model.onApplyClicked()
                    onApplyClicked()
                },
            )
        },
    ) {
        // The body switches on the same options state as the bar, so both change together when
        // loading finishes.
        when (val state = uiState.value) {
            is MapOptionsUiState.OnSuccess -> {
                // The Scaffold padding is applied so the content sits between the top and bottom
                // bars rather than under them.
                MapOptionsScreenContent(
                    modifier
                        .padding(
                            paddingValues = it
                        ),
                    state.data,
                    object : MapOptionsScreenChangeListeners {
                        // Slider, layer and school type changes go only to the view model, which
                        // owns the selections, and the caller is not told.
                        override fun onSliderValueChanged(sliderValue: Int) {
                            model.onSliderValueChanged(sliderValue)
                        }

                        override fun onMapOptionToggled(
                            mapOptionItem: MapOptionItem,
                            isSelected: Boolean
                        ) {
                            model.onMapOptionToggled(mapOptionItem, isSelected)
                        }

                        override fun onOptionLinkClicked(
                            link: String,
                            optionId: String
                        ) {
                            // Link clicks bypass the view model and reach only the caller,
                            // together with the option id.
                            onOptionLinkClicked.invoke(link, optionId)
                        }

                        override fun onSchoolTypeToggled(
                            type: String,
                            isSelected: Boolean
                        ) {
                            model.onSchoolTypeToggled(type, isSelected)
                        }
                    }
                )
            }

            is MapOptionsUiState.OnFailure -> {

            }

            is MapOptionsUiState.OnLoading -> {
                // The shimmer placeholder takes the same padding as the loaded content, so the
                // layout keeps its place when data arrives.
                MapOptionsShimmerLoadingEffect(
                    modifier
                        .padding(
                            paddingValues = it
                        )
                )
            }
        }
    }
}
