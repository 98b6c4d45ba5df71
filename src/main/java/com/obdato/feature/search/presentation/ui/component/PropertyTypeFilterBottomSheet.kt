/*
 * Shows the property-type filter as a bottom sheet backed by its own
 * PropertyTypeBottomSheetViewModel. It reads that view model's uiState and asks it to load
 * property types on first composition. Each change in the grid selection is forwarded as a preview
 * event. The apply button sends the apply event and then notifies the caller. Closing via the
 * title button or the sheet itself only calls onDismissRequest and sends no event.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.PropertyTypeBottomSheetUiEvent
import com.obdato.feature.search.presentation.vm.PropertyTypeBottomSheetViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PropertyTypeFilterBottomSheet(
    onDismissRequest: () -> Unit,
    onApplyFilter: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model and its state survive recompositions.
    val viewModel: PropertyTypeBottomSheetViewModel = viewModel()
    // Collection pauses while the lifecycle is below STARTED. Reading state.value below makes
    // those parts recompose on each emission.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // The initialize request is wrapped in OneTimeEffect rather than placed directly in the
    // composable body, where it would be sent again on every recomposition.
    OneTimeEffect {
        viewModel.onEvent(
            event = PropertyTypeBottomSheetUiEvent.OnInitializePropertyType
        )
    }

    BottomSheetComponent(
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
                .semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetTitleComponent(
                title = stringResource(R.string.i0),
                onCloseAction = onDismissRequest,
                testTag = "BottomSheet_default_title_staticText",
                closeButtonTestTag = "BottomSheet_default_close_button"
            )

            Spacer(modifier = Modifier.height(16.dp))

            PropertyTypeListGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                list = state.value.propertyTypes,
                onSelectionChange = { propertyTypes ->
                    viewModel.onEvent(
                        PropertyTypeBottomSheetUiEvent.OnApplyPreviewPropertyType(
                            propertyTypes = propertyTypes
                        )
                    )
                }
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The label is formatted with previousCount from the state. On tap, the apply event is
            // dispatched to the view model before onApplyFilter is invoked. The sheet does not
            // dismiss itself here; that is left to the caller.
            FilledButton(
                text = stringResource(R.string.n, state.value.previousCount),
                onClick = {
                    viewModel.onEvent(
                        PropertyTypeBottomSheetUiEvent.OnApplyPropertyTypeFilter
                    )
                    onApplyFilter.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                testTag = "search_filters_footer_seeHomes"
            )
        }
    }
}
