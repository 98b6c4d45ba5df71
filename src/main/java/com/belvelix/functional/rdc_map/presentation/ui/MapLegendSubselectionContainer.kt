/*
 * Shows a fading, shadowed white card with a single-select list of map legend subselections,
 * driven by two view-model state flows. Whether the card shows comes from the environmental risks
 * visibility flow. The highlighted item comes from the subselection flow, which is seeded with the
 * list's first selected entry until that flow emits. Picking an item turns the chosen name back
 * into a subselection and stores it in the view model with the option id and click tracking on. It
 * then asks the view model to close the legend dropdown.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.functional.rdc_map.domain.extension.createSearchDropdownButtonIds
import com.belvelix.functional.rdc_map.domain.extension.findLegendSubSelection
import com.belvelix.functional.rdc_map.domain.extension.firstSelectedSubSelection
import com.belvelix.functional.rdc_map.domain.extension.getSubSelectionNames
import com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection
import com.belvelix.functional.rdc_map.presentation.ui.state.EnvironmentalRisksLegendState
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel
import com.belvelix.realtor.common.ui.components.SingleSelectComponent
import com.belvelix.realtor.common.ui.components.theme.black14

object MapLegendSubselectionContainer {

    @Composable
    fun Content(
        model: LayerMapViewModel = viewModel(),
        optionId: String,
        listOfSubselections: List<MapLegendSubSelection>
    ) {
        val environmentalRisksLegendVisibilityState by model.environmentalRisksVisibilityState.collectAsStateWithLifecycle()
        // The initial value is used only until the flow's first emission. It lets the menu show
        // the list's preselected entry instead of nothing on first composition.
        val environmentalRisksLegendSubselectionState by model.environmentalRisksSubselectionState.collectAsStateWithLifecycle(
            EnvironmentalRisksLegendState.Subselection(
                selectedSubselection = listOfSubselections.firstSelectedSubSelection()
            )
        )
        // The cast assumes the subselection flow only emits Subselection; any other
        // EnvironmentalRisksLegendState subtype throws ClassCastException during composition.
        val visible =
            environmentalRisksLegendVisibilityState.visible
        // Only the subselection's text is passed on, as the value the select component shows as
        // chosen.
        val selection =
            (environmentalRisksLegendSubselectionState as EnvironmentalRisksLegendState.Subselection).selectedSubselection

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                // Fade in with the initial alpha of 0.5f.
                initialAlpha = 0.5f
            ),
            exit = fadeOut()
        ) {
            val shape = RoundedCornerShape(
                size = 8.dp
            )

            // Padding is applied before shadow and clip, so both use the padded inner bounds. The
            // shadow draws unclipped outside the rounded shape, while the later clip rounds only
            // the content. Horizontal inset is 32dp on tablets and 12dp otherwise.
            Surface(
                modifier = Modifier
                    .padding(
                        horizontal = if (LocalContext.current.xIsTablet()) 32.dp else 12.dp,
                        vertical = 4.dp
                    )
                    .shadow(
                        elevation = 20.dp,
                        clip = false,
                        shape = shape,
                        ambientColor = black14,
                        spotColor = black14
                    )
                    .clip(shape),
                color = Color.White
            ) {
                // Item names and automation ids are both built from listOfSubselections, so the
                // component gets two lists drawn from the same source at a fixed width of 245dp.
                SingleSelectComponent(
                    modifier = Modifier.width(245.dp),
                    listOfItems = listOfSubselections.getSubSelectionNames(),
                    listOfAutomationIds = listOfSubselections.createSearchDropdownButtonIds(),
                    selectedValue = selection.text,
                    onSelection = {
                        with(model) {
                            // The callback gives back the picked name, which is looked up in the
                            // same list to rebuild the full subselection before it is stored for
                            // this optionId.
                            setMapLegendSubselection(
                                selection = listOfSubselections.findLegendSubSelection(it),
                                optionId = optionId,
                                trackClick = true
                            )
                            setMapLegendDropdownState(visible = false) // close dropdown once subselection is selected
                        }
                    }
                )
            }
        }
    }
}
