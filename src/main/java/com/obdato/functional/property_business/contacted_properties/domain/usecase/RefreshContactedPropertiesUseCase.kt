/*
 * Triggers a reload of the contacted properties.
 */
package com.obdato.functional.property_business.contacted_properties.domain.usecase

interface RefreshContactedPropertiesUseCase {
    suspend operator fun invoke()
}
