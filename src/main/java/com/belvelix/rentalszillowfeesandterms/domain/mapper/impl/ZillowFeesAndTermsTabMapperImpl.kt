/*
 * Builds the bed-count tabs: a leading default tab with the value -1, then one tab per distinct
 * bed count in ascending order, labelled by the query mapper. With null or empty bed selectors,
 * the list holds only the default tab.
 */
package com.belvelix.rentalszillowfeesandterms.domain.mapper.impl

import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.rentalszillowfeesandterms.domain.mapper.RentalsZillowFeesAndTermsQueryMapper
import com.belvelix.rentalszillowfeesandterms.domain.mapper.ZillowFeesAndTermsTabMapper
import com.belvelix.rentalszillowfeesandterms.domain.models.RentalsZillowUnitTab
import javax.inject.Inject

class ZillowFeesAndTermsTabMapperImpl @Inject constructor(
    private val queryMapper: RentalsZillowFeesAndTermsQueryMapper,
) : ZillowFeesAndTermsTabMapper {
    override fun getTabs(input: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms): List<RentalsZillowUnitTab> {
        val unitTabs = mutableListOf<RentalsZillowUnitTab>()

        // Add the default tab, hard-coded to represent -1 bedrooms
        unitTabs.add(RentalsZillowUnitTab(queryMapper.getDefaultBedsLabel(), -1))

        // Add all available bedroom types to the list of unit tabs
        val tabs = input.selectors.beds?.distinctBy { it.num_beds }
            ?.sortedBy { it.num_beds }?.map {
                val label = queryMapper.formatBedLabel(it)
                RentalsZillowUnitTab(label, it.num_beds)
            }

        tabs?.let { unitTabs.addAll(it) }

        return unitTabs
    }
}
