/*
 * Swaps in a new property card event result state through an atomic update that leaves every other
 * UI state field as it was.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import kotlinx.coroutines.flow.update

internal fun SearchViewModel.updatePropertyCardEventResultState(
    newState: PropertyCardEventResultState,
) {
    mutableUiState.update {
        it.copy(
            propertyCardEventResultState = newState,
        )
    }
}
