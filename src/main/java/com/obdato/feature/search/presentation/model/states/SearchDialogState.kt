/*
 * Enumerates which search dialog is showing, with None for no dialog; the two data-carrying
 * variants hold the values that dialog opens with.
 */
package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.SearchProperty

sealed class SearchDialogState {
    data object None : SearchDialogState()
    data object SearchFilterDialog : SearchDialogState()
    data class SearchLocationAutoCompleteDialog(val openCommuteOnStart: Boolean = false) : SearchDialogState()
    data class LegacyLeadFormDialog(val propertyInfo: SearchProperty) : SearchDialogState()
}
