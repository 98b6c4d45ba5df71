/*
 * The multi-family section moves between four states. Success and Error are the only two that
 * carry data: the card section or the throwable.
 */
package com.obdato.functional.search_business.domain.model

import com.quararo.multi_family_homes.presentation.model.MultiFamilyCardSectionData

/**
 * The multi-family homes section shown among the search results.
 */
sealed class MultiFamilySearchState {
    object Loading : MultiFamilySearchState()
    object Empty : MultiFamilySearchState()
    data class Success(val results: MultiFamilyCardSectionData) : MultiFamilySearchState()
    data class Error(val throwable: Throwable) : MultiFamilySearchState()
}
