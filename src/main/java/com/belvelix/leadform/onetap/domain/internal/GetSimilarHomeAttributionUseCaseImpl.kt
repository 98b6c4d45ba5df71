/*
 * Fills in the rental disclaimer name on each similar home by fetching search details for all of
 * their property ids in one repository call on the IO dispatcher. Each returned result is mapped
 * to a contact-info container, and a disclaimer name is picked from it. The names are then matched
 * back to the input list by property id, and homes without a match are returned unchanged.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.internal.HomeSearchDetailRepository
import com.belvelix.network.graphql.mapping.RentalDisclaimerContactInfoContainerModelMapper
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSimilarHomeAttributionUseCaseImpl(
    val repo: HomeSearchDetailRepository,
    private val ioDispatcher: CoroutineDispatcher
) : GetSimilarHomeAttributionUseCase {

    /**
     * MLS listings take the presenter's disclaimer name and all other types take the manager's; a
     * missing advertiser or name yields an empty string.
     */
    private fun RentalContactInfoContainer.xGetDisclaimerName(): String =
        when (type) {
            RentalContactInfoContainerType.MLS -> advertisers[RentalAdvertiserType.PRESENTER]?.disclaimerName
            else -> advertisers[RentalAdvertiserType.MANAGER]?.disclaimerName
        } ?: ""

    override suspend operator fun invoke(similarHomes: List<OneTapSimilarHomeModel>): List<OneTapSimilarHomeModel> {
        val ids = similarHomes.map { it.propertyId }
        // With no ids there is nothing to look up, so the input is returned without a repository
        // call.
        if (ids.isEmpty()) return similarHomes
        val mutableResult = similarHomes.toMutableList()
        withContext(ioDispatcher) {
            // A failed fetch becomes null, which leaves disclaimers null and every home unchanged.
            val homeSearchResult = repo.fetchHomeSearchDetails(ids).getOrNull()

            val disclaimers = homeSearchResult?.home_search?.results
                ?.filterNotNull()
                ?.filter { home -> home.propertyCellDetail.property_id.isNotEmpty() }
                ?.map { house ->
                    val cellDetail = house.propertyCellDetail
                    val property_id = cellDetail.property_id

                    val rentalContactInfoContainer = RentalDisclaimerContactInfoContainerModelMapper.map(
                        data = cellDetail
                    )

                    val disclaimer = rentalContactInfoContainer.xGetDisclaimerName()

                    // If a property id appears twice, toMap keeps the later pair.
                    property_id to disclaimer
                }?.toMap()

            // update the data
            mutableResult.replaceAll { similarHome ->
                val similarHomeDisclaimer = disclaimers?.get(similarHome.propertyId)
                // An empty-string disclaimer is non-null, so it still replaces the existing name.
                if (similarHomeDisclaimer != null) similarHome.copy(disclaimerName = similarHomeDisclaimer) else similarHome
            }
        }

        return mutableResult.toList()
    }
}
