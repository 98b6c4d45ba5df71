package com.obdato.feature.search.presentation.model.states

/**
 * Loaded, EndOfResults and Error each keep the properties appended so far; Idle and Loading keep
 * none.
 */
internal sealed class SrpPaginationState {
    data object Idle : SrpPaginationState()
    data object Loading : SrpPaginationState()
    data class Loaded(val appendedProperties: List<SrpPropertyListingUiModel>) : SrpPaginationState()
    data class EndOfResults(val appendedProperties: List<SrpPropertyListingUiModel>) : SrpPaginationState()
    data class Error(val previousAppended: List<SrpPropertyListingUiModel>) : SrpPaginationState()
}
