/*
 * Shows a full-screen property-features picker and returns the result through onDialogUiEvent. A
 * PropertyFeaturesViewModel is seeded with the incoming filters and feature type. Its state feeds
 * PropertyFeatureScaffold, and scaffold events go back to it through onEvent. Apply is not handled
 * here directly: the view model emits OnApplyPropertyFeatures on uiEvents, and the collector below
 * forwards filtersConfig and closes the dialog.
 */
package com.obdato.feature.search.presentation.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.dialog.FullScreenDialog
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.feature.search.presentation.model.events.PropertyFeaturesUiEvent
import com.obdato.feature.search.presentation.model.events.SearchFiltersDialogEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureItem
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureType
import com.obdato.feature.search.presentation.model.states.PropertyFeaturesUiState
import com.obdato.feature.search.presentation.ui.component.propertyFeatures.PropertyFeatureScaffold
import com.obdato.feature.search.presentation.vm.PropertyFeaturesViewModel
import com.obdato.functional.search_business.domain.model.SearchFilters

@Composable
fun PropertyFeaturesDialog(
    selectableFeaturesList: List<PropertyFeatureItem>,
    filtersState: SearchFilters,
    title: String,
    featureType: PropertyFeatureType,
    onDialogUiEvent: (SearchFiltersDialogEvent) -> Unit,
    backButtonResetTag: String,
    headerTestTag: String,
    resetButtonTestTag: String,
    applyButtonTestTag: String,
) {
    // viewModel() returns the same instance for the current ViewModelStoreOwner, so the selection
    // survives recomposition.
    val viewModel: PropertyFeaturesViewModel = viewModel()
    // Later changes to filtersState or featureType reach the view model only if OneTimeEffect runs
    // this block again.
    OneTimeEffect {
        viewModel.onFiltersChanged(filtersState, featureType)
    }
    val uiState: PropertyFeaturesUiState by viewModel.uiState.collectAsStateWithLifecycle()
    fun handleUiEvent(uiEvent: PropertyFeaturesUiEvent) {
        viewModel.onEvent(uiEvent)
    }
    fun dismissDialog() {
        onDialogUiEvent(SearchFiltersDialogEvent.OnDialogDismissed)
    }
    // Keyed on Unit, the collector starts when the dialog enters composition, is not restarted by
    // recomposition and is cancelled when the dialog leaves.
    LaunchedEffect(Unit) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                // Pushes the chosen features to the parent filters, then closes the dialog
                is PropertyFeaturesUiEvent.OnApplyPropertyFeatures -> {
                    // Because uiState is a delegated State, this read gets the value at the moment
                    // the event arrives. The parent receives the new filters before the
                    // features-changed notice and before dismissal.
                    onDialogUiEvent(SearchFiltersDialogEvent.OnFilterChanged(uiState.filtersConfig))
                    onDialogUiEvent(SearchFiltersDialogEvent.OnPropertyFeaturesChanged)
                    dismissDialog()
                }
                else -> Unit
            }
        }
    }
    // The system dismiss and the scaffold's back action both end in OnDialogDismissed.
    FullScreenDialog(onDismissRequest = { dismissDialog() }) {
        // A null feature list is shown as no selection, and isRent is true only for RENT_FEATURES.
        PropertyFeatureScaffold(
            title = title,
            selectableFeatures = selectableFeaturesList,
            currentFeatures = uiState.currentFeatureList.orEmpty(),
            onDismissRequest = { dismissDialog() },
            onUiEvent = { handleUiEvent(it) },
            backButtonResetTag = backButtonResetTag,
            headerTestTag = headerTestTag,
            resetButtonTestTag = resetButtonTestTag,
            applyButtonTestTag = applyButtonTestTag,
            isRent = featureType == PropertyFeatureType.RENT_FEATURES
        )
    }
}
