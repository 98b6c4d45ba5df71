/*
 * Callable contract for reporting that a sales-office phone was shown, with optional property and
 * experiment context.
 */
package com.belvelix.foundation.analytics.domain.new_homes

interface TrackTfnPhoneDisplayedUseCase {
    operator fun invoke(
        salesOfficePhone: String,
        propertyId: String? = null,
        experimentEnabled: Boolean? = null,
    )
}
