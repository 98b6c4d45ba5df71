/*
 * Declares a non-suspending invoke operator that takes one Boolean enabled flag.
 */
package com.obdato.functional.search_business.domain.usecase

interface SetRentalPromotedListingTrackingEnabledUseCase {
    operator fun invoke(enabled: Boolean)
}
