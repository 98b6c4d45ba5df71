/*
 * Builds the fees-and-terms unit tabs by fetching the data from the repository and passing a
 * successful result to the tab mapper.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.rentalszillowfeesandterms.domain.mapper.ZillowFeesAndTermsTabMapper
import com.belvelix.rentalszillowfeesandterms.domain.models.RentalsZillowUnitTab
import com.belvelix.rentalszillowfeesandterms.domain.repository.RentalsZillowFeesAndTermsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRentalsZillowFeesAndTermsTabsUseCaseImpl @Inject constructor(
    private val repository: RentalsZillowFeesAndTermsRepository,
    private val tabsMapper: ZillowFeesAndTermsTabMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetRentalsZillowFeesAndTermsTabsUseCase {

    override suspend fun getTabs(listingAlias: String, propertyId: String): List<RentalsZillowUnitTab> =
        withContext(ioDispatcher) {
            val result = repository.fetchFeesAndTerms(listingAlias, propertyId)
            // Checking isSuccess first means the getOrThrow on the next line cannot throw.
            if (result.isSuccess) {
                tabsMapper.getTabs(result.getOrThrow())
            } else {
                // Any repository failure collapses to an empty list, so callers cannot tell a
                // failed fetch from a listing with no tabs.
                emptyList()
            }
        }
}
