/*
 * Picks the disclaimer name for a rental listing by building its contact info container and
 * reading one advertiser from it. The default container mapper reads the GRL2503_FF_RENTALS_JEPSEN
 * feature key once, at construction, with false as the fallback.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.realtor.queries.GetListingDetailQuery.Home
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType

class RentalsDisclaimerMapper(
    private val experimentationManager: ExperimentationManager,
    private val rentalContactInfoContainerModelMapper: RentalContactInfoContainerModelMapper = RentalContactInfoContainerModelMapper(
        isJepsenPartOneEnabled = experimentationManager.isFeatureEnabled(RentalsFeatureKeys.GRL2503_FF_RENTALS_JEPSEN, false)
    )
) {

    fun resolveDisclaimer(listingDetail: Home): String {
        val container = rentalContactInfoContainerModelMapper.createContainer(listingDetail)
        // MLS and CRMLS containers use the lister's disclaimer name, and every other type uses the
        // manager's. A missing advertiser gives "".
        return when (container.type) {
            RentalContactInfoContainerType.MLS,
            RentalContactInfoContainerType.CRMLS -> {
                val listerAdvertiser = container.advertisers[RentalAdvertiserType.LISTER]

                listerAdvertiser?.disclaimerName ?: ""
            }

            else -> {
                val managerAdvertiser = container.advertisers[RentalAdvertiserType.MANAGER]

                managerAdvertiser?.disclaimerName ?: ""
            }
        }
    }
}
