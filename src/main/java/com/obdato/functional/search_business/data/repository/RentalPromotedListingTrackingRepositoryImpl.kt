/*
 * Implements the tracking-flag contract by passing the boolean unchanged to the injected
 * IUserStore, so how the flag is kept is up to that store.
 */
package com.obdato.functional.search_business.data.repository

import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

class RentalPromotedListingTrackingRepositoryImpl @Inject constructor(
    private val userStore: IUserStore,
) : RentalPromotedListingTrackingRepository {
    override fun setRentalPromotedListingTrackingEnabled(enabled: Boolean) {
        userStore.setRentalPromotedListingTrackingEnabled(enabled)
    }
}
