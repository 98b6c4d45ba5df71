/*
 * Supplies the listing details switch items to show. Callers must call invoke() by name, since it
 * is not declared operator.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems

interface GetListListingDetails {
    fun invoke(): List<ListingDetailsSwitchItems>
}
