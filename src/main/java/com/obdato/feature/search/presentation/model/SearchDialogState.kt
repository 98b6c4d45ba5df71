/*
 * Which search dialog is open, either location autocomplete or filters, with None meaning neither.
 */
package com.obdato.feature.search.presentation.model

sealed class SearchDialogState {
    data object None : SearchDialogState()
    data object SearchLocationAutoCompleteDialog : SearchDialogState()
    data object SearchFilterDialog : SearchDialogState()
}
