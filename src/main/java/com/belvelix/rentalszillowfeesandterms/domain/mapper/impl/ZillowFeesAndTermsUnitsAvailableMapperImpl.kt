/*
 * Combines the fees-and-terms query result with the listing's floor plan units and groups the
 * combined units into tabs keyed by bed count. First, mapUnitsAvailable builds one list: API units
 * with formatted costs come first, then floor plan units that matched nothing, added as
 * placeholders without pricing. Next, the list is sorted into tabs. Key -1 holds every unit, and
 * each distinct bed count from the query's bed selectors holds the units with that many beds. Each
 * tab's list starts with a header entry that carries the tab label, the available-unit count and
 * the tab's costs.
 */
package com.belvelix.rentalszillowfeesandterms.domain.mapper.impl

import com.belvelix.ldplib.model.FloorPlanUnitInfo
import com.belvelix.realtor.fragment.RentalsCostsFragment
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms
import com.belvelix.rentalszillowfeesandterms.domain.mapper.RentalsZillowFeesAndTermsQueryMapper
import com.belvelix.rentalszillowfeesandterms.domain.mapper.ZillowFeesAndTermsUnitsAvailableMapper
import com.belvelix.rentalszillowfeesandterms.domain.models.UnitDetails
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetPluralsResourcesUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetStringResourcesUseCase
import com.obdato.component.rentals_zillow_fees_and_terms.R
import javax.inject.Inject

class ZillowFeesAndTermsUnitsAvailableMapperImpl @Inject constructor(
    private val stringResourcesUseCase: GetStringResourcesUseCase,
    private val pluralsResourcesUseCase: GetPluralsResourcesUseCase,
    private val queryMapper: RentalsZillowFeesAndTermsQueryMapper
) : ZillowFeesAndTermsUnitsAvailableMapper {

    override fun mapUnitsAvailable(
        query: Rentals_zillow_fees_and_terms,
        floorPlanUnits: List<FloorPlanUnitInfo>
    ): Map<Int, List<UnitDetails>> {
        // Filled in place by mapAvailableUnitsToEachTab, then returned as a read-only copy.
        val unitsAvailableMap: MutableMap<Int, List<UnitDetails>> = mutableMapOf()
        val allUnits = buildUnitsWithFloorPlans(query, floorPlanUnits)
        mapAvailableUnitsToEachTab(query, allUnits, unitsAvailableMap)
        return unitsAvailableMap.toMap()
    }

    /**
     * Matches API units with floor plan units by display name (falling back to
     * the number of beds), and appends unmatched floor plan units as placeholders.
     */
    private fun buildUnitsWithFloorPlans(
        data: Rentals_zillow_fees_and_terms,
        floorPlanUnits: List<FloorPlanUnitInfo>
    ): List<UnitDetails> {
        // Floor plan units without a unit number are left out. When unit numbers or bed counts
        // repeat, associateBy keeps the last entry.
        val fpByUnitNumber = floorPlanUnits
            .filter { it.unitNumber != null }
            .associateBy { it.unitNumber!! }
        val fpByBeds = floorPlanUnits.associateBy { it.beds }

        val apiUnits = data.selectors.units ?: emptyList()
        val matchedUnitNumbers = mutableSetOf<String>()

        val availableUnits = apiUnits.map { unit ->
            val displayName = unit.selector.rentalsSelectorDetailsFragment.display_name
            // Example: an API unit named "4B" with 2 beds uses the floor plan unit numbered "4B"
            // if there is one. Otherwise it uses the floor plan unit keyed under 2 beds, which
            // several API units may share.
            val fpInfo = displayName?.let { fpByUnitNumber[it] }
                ?: fpByBeds[unit.num_beds]
            // Any matched floor plan unit that has a number is recorded, even one found through
            // the bed fallback, so it is not added again as a placeholder.
            fpInfo?.unitNumber?.let { matchedUnitNumbers.add(it) }
            toUnitDetails(unit, fpInfo)
        }

        // Floor plan units with a unit number that matched no API unit → placeholders
        val unmatchedFpByUnitNumber = floorPlanUnits
            .filter { it.unitNumber != null && it.unitNumber !in matchedUnitNumbers }
            .map { toPlaceholderUnitDetails(it) }

        // Floor plan beds not covered by any API unit → generic placeholders
        val coveredBeds = apiUnits.map { it.num_beds }.toSet()
        // An unnumbered floor plan unit is dropped whenever any API unit has its bed count. For
        // example, an unnumbered 3-bed plan disappears if the API lists any 3-bed unit.
        val unmatchedFpByBeds = floorPlanUnits
            .filter { it.unitNumber == null && it.beds !in coveredBeds }
            .map { toPlaceholderUnitDetails(it) }

        // The order here is kept in every tab, because the tab lists are built with filter.
        return availableUnits + unmatchedFpByUnitNumber + unmatchedFpByBeds
    }

    private fun mapAvailableUnitsToEachTab(
        data: Rentals_zillow_fees_and_terms,
        allUnits: List<UnitDetails>,
        unitsAvailableMap: MutableMap<Int, List<UnitDetails>>
    ) {
        // Tab -1 is the all-units tab. It takes its label and costs from the listing level.
        putTabUnits(
            numberOfBeds = -1,
            placeholderName = queryMapper.getListingBedsName(data, ""),
            costs = data.costs.rentalsCostsFragment,
            units = allUnits,
            unitsAvailableMap = unitsAvailableMap
        )

        // Map available units to each tab
        data.selectors.beds
            ?.distinctBy { it.num_beds }
            ?.sortedBy { it.num_beds }
            ?.forEach { bed ->
                val unitsByBeds = allUnits.filter { unit ->
                    unit.numBeds == bed.num_beds
                }
                // Each bed tab uses the costs of the first selector with that bed count, because
                // distinctBy keeps the first. Tabs are in ascending bed order. A bed count with no
                // units still gets a tab that holds only its header. Units whose bed count has no
                // selector show up only in tab -1.
                val rentalsCostsFragment =
                    bed.selector.rentalsSelectorDetailsFragment.costs.rentalsCostsFragment
                putTabUnits(
                    numberOfBeds = bed.num_beds,
                    placeholderName = queryMapper.formatBedLabel(bed),
                    costs = rentalsCostsFragment,
                    units = unitsByBeds,
                    unitsAvailableMap = unitsAvailableMap
                )
            }
    }

    /**
     * Converts a floor plan unit (with no API match) to a [UnitDetails] placeholder
     * without pricing.
     */
    private fun toPlaceholderUnitDetails(fpUnit: FloorPlanUnitInfo): UnitDetails {
        // The unit type is chosen in this order: the unit-number label, then the display name,
        // then the beds text. Numbered placeholders always get the label.
        val unitType = fpUnit.unitNumber?.let {
            stringResourcesUseCase.getString(
                R.string.unit_number_label,
                it
            )
        }
            ?: fpUnit.displayName
            ?: formatBeds(fpUnit.beds)
        val summary = stringResourcesUseCase.getString(
            R.string.unit_listing_name,
            unitType,
            formatBedsAndBaths(fpUnit.beds, fpUnit.baths)
        )
        // Both cost fields are null, so hasNoRentOrFees is true for every placeholder.
        return UnitDetails(
            unitId = "",
            monthlyRentAndFees = null,
            oneTimeFees = null,
            listingName = summary,
            numBeds = fpUnit.beds,
            unitType = unitType
        )
    }

    private fun toUnitDetails(
        unit: RentalsZillowFeesAndTermsQuery.Unit,
        floorPlanInfo: FloorPlanUnitInfo?
    ): UnitDetails {
        val selector = unit.selector.rentalsSelectorDetailsFragment
        val bedLabel = queryMapper.formatUnitBedLabel(unit)
        val selectorName = queryMapper.formatSelectorName(selector, bedLabel)
        val costs = selector.costs.rentalsCostsFragment
        // Baths come only from a matched floor plan unit. Without a match, the summary shows beds
        // only.
        val summary = stringResourcesUseCase.getString(
            R.string.unit_listing_name,
            selectorName,
            formatBedsAndBaths(unit.num_beds, floorPlanInfo?.baths)
        )
        return UnitDetails(
            unitId = unit.unit_feed_model_id,
            monthlyRentAndFees = queryMapper.formatMonthlyCost(costs),
            oneTimeFees = queryMapper.formatMoveInCost(costs),
            listingName = summary,
            numBeds = unit.num_beds,
            unitType = selectorName
        )
    }

    private fun formatBedsAndBaths(numBeds: Int, baths: Float?): String {
        val bedsText = formatBeds(numBeds)
        val bathsText = baths?.let {
            // Example: 2.0 baths gives "/ 2 bath" and 1.5 gives "/ 1.5 bath". A null value adds
            // nothing.
            val displayBaths = if (it % 1f == 0f) it.toInt() else it
            " / $displayBaths bath"
        } ?: ""
        return "$bedsText$bathsText"
    }

    /**
     * A bed count of zero or less uses the zero-beds label instead of the plural form.
     */
    private fun formatBeds(numBeds: Int): String =
        if (numBeds > 0) {
            pluralsResourcesUseCase.getPlurals(
                R.plurals.beds_count,
                numBeds
            )
        }
        else {
            stringResourcesUseCase.getString(R.string.zero_beds_label)
        }

    private fun putTabUnits(
        numberOfBeds: Int,
        placeholderName: String,
        costs: RentalsCostsFragment,
        units: List<UnitDetails>,
        unitsAvailableMap: MutableMap<Int, List<UnitDetails>>
    ) {
        // The count covers only the real units and excludes the header entry added below.
        val unitsAvailableTitle = pluralsResourcesUseCase.getPlurals(
            R.plurals.units_available_count,
            units.size
        )
        val unitDetails = listOf(
            UnitDetails(
                listingName = unitsAvailableTitle,
                unitType = placeholderName,
                monthlyRentAndFees = queryMapper.formatMonthlyCost(costs),
                oneTimeFees = queryMapper.formatMoveInCost(costs)
            )
        )
        // The header always comes first. Writing to an existing key replaces its earlier list.
        unitsAvailableMap[numberOfBeds] = unitDetails + units
    }
}
