package com.quararo.rentalzillowfeesandterms.presentation.model.states

import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAndTermsScreenData

/**
 * The fees-and-terms screen: loading, its content, or an error message.
 */
sealed interface RentalsZillowFeesAndTermsUiState {
    data object Loading : RentalsZillowFeesAndTermsUiState

    data class Content(val data: RentalsZillowFeesAndTermsScreenData) : RentalsZillowFeesAndTermsUiState

    data class Error(val message: String) : RentalsZillowFeesAndTermsUiState
}
