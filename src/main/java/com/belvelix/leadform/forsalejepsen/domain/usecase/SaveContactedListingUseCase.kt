/*
 * Callable use case taking a property index, which the lead consent manager runs after a
 * successful inquiry.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface SaveContactedListingUseCase {
    operator fun invoke(propertyIndex: PropertyIndex)
}
