/*
 * Tracks a listing-detail load: still loading, nothing found, or a ListingDetailModel carried in
 * Success.
 */
package com.obdato.feature.properties_collection.presentation.model.states

import com.belvelix.ldplib.ListingDetailModel

sealed class ResultContainerState {
    data object Loading : ResultContainerState()

    data object NoResult : ResultContainerState()

    data class Success(
        val result: ListingDetailModel,
    ) : ResultContainerState()
}
