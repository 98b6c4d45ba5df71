/*
 * Shows a bottom sheet where the user picks property types, with a title, a selectable grid and a
 * button whose label shows a home count. State comes from the view model as lifecycle-aware state,
 * and every interaction is sent back as a PropertyTypeBottomSheetUiEvent. The view model first
 * receives an initialize event, then one preview event for each selection change. Pressing the
 * button sends the apply event and closes the sheet.
 */
package com.obdato.feature.search.presentation.ui.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.PropertyTypeBottomSheetUiEvent
import com.obdato.feature.search.presentation.ui.component.PropertyTypeListGrid
import com.obdato.feature.search.presentation.vm.PropertyTypeBottomSheetViewModel
import com.obdato.functional.search_business.extensions.formatWithGrouping

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PropertyTypeFilterBottomSheet(
    onDismissRequest: () -> Unit,
) {
    val viewModel: PropertyTypeBottomSheetViewModel = viewModel()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Initialization goes through OneTimeEffect as an event instead of running as a plain call in
    // the composable body.
    OneTimeEffect {
        viewModel.handleUiEvent(
            uiEvent = PropertyTypeBottomSheetUiEvent.OnInitializePropertyType
        )
    }

    BottomSheetComponent(
        onDismissRequest = onDismissRequest,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp)
                    .semantics { testTagsAsResourceId = true },
            ) {
                // The title and close button use fixed test tags. Closing here only calls
                // onDismissRequest and sends no event, so nothing is applied.
                BottomSheetTitleComponent(
                    title = stringResource(R.string.property_type_filter_title),
                    onCloseClick = onDismissRequest,
                    titleTestTag = "BottomSheet_default_title_staticText",
                    closeButtonTestTag = "BottomSheet_default_close_button"
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each change passes the full updated selection to the view model as a preview.
                // The filter stays unapplied until the button is pressed.
                PropertyTypeListGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    list = uiState.value.propertyTypes,
                    onSelectionChange = { propertyTypesUpdated ->
                        viewModel.handleUiEvent(
                            uiEvent = PropertyTypeBottomSheetUiEvent.OnApplyPreviewPropertyType(
                                propertyTypesFilterActive = propertyTypesUpdated
                            )
                        )
                    },
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The label shows previousCount from the current state, formatted with grouping,
                // so it changes whenever the view model updates that count.
                FilledButton(
                    text = stringResource(
                        R.string.see_homes_count,
                        uiState.value.previousCount.formatWithGrouping()
                    ),
                    onClick = {
                        viewModel.handleUiEvent(
                            uiEvent = PropertyTypeBottomSheetUiEvent.OnApplyPropertyTypeFilter
                        )
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    testTag = "search_filters_footer_seeHomes"
                )
            }
        }
    )
}
