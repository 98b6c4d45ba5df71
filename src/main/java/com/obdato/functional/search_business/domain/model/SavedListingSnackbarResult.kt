/*
 * A closed set of seven outcomes, so an exhaustive `when` over it must cover every case. Several
 * cases carry callbacks that the receiver is expected to invoke.
 */
package com.obdato.functional.search_business.domain.model

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel

sealed interface SavedListingSnackbarResult {
    /**
     * Data-class equality compares the lambda by reference, so two instances built with separately
     * created lambdas are not equal.
     */
    data class OnSaveListingsLimitError(val onClick: () -> Unit) : SavedListingSnackbarResult
    data class OnError(val message: String) : SavedListingSnackbarResult
    /**
     * A data object has no payload, so every OnLoading reference is the same single value.
     */
    data object OnLoading : SavedListingSnackbarResult
    data object OnDeleteError : SavedListingSnackbarResult
    data class OnDeleteSuccess(
        val propertyCardModel: PropertyCardModel,
        val onSaveClick: () -> Unit
    ) : SavedListingSnackbarResult

    data class OnCreateSuccess(
        val propertyCardModel: PropertyCardModel,
        val onPropertyCardClick: () -> Unit
    ) : SavedListingSnackbarResult
    /**
     * messageError defaults to null, so OnCreateError() can be built with no message text.
     */
    data class OnCreateError(val messageError: String? = null) : SavedListingSnackbarResult
}
