/*
 * Contract for producing the unit tabs of a listing's fees and terms.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.rentalszillowfeesandterms.domain.models.RentalsZillowUnitTab

interface GetRentalsZillowFeesAndTermsTabsUseCase {
    suspend fun getTabs(listingAlias: String, propertyId: String): List<RentalsZillowUnitTab>
}
