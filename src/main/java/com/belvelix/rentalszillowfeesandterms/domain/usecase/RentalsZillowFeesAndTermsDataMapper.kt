/*
 * Turns the fees-and-terms query result, together with the floor-plan units from
 * ListingDetailRepository, into the screen's display model. toScreenData fetches the floor-plan
 * units and hands everything to buildScreenData. That method builds one tab per bed entry, one
 * unit item per query unit, and an overall selector from the top-level costs and fees, then picks
 * the selected unit by id. Each tab and unit gets its own selector built from its fee overrides,
 * while private extension functions convert fee categories, groups and details. Every amount goes
 * through formatPriceRange, and all fixed text comes from the application context's resources.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

import android.content.Context
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowFeesEstimationData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeeDetail
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeeGroupData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAdditionalData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAndTermsScreenData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesSectionData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowSelectorData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowTabData
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowUnitData
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.model.FloorPlanUnitInfo
import com.belvelix.realtor.fragment.RentalsCostSummaryFragment
import com.belvelix.realtor.fragment.RentalsFeeCategoryFragment
import com.belvelix.realtor.fragment.RentalsFeeDetailsFragment
import com.belvelix.realtor.fragment.RentalsFeeGroupFragment
import com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.obdato.component.rentals_zillow_fees_and_terms.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no state beyond the injected context and repository, and calls getFloorPlanUnits again on
 * every mapping.
 */
class RentalsZillowFeesAndTermsDataMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val listingDetailRepository: ListingDetailRepository,
) {
    /**
     * selectedTabIndex is passed through without a range check; a null or unmatched selectedUnitId
     * leaves selectedUnitData null.
     */
    fun toScreenData(
        data: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms,
        selectedTabIndex: Int,
        selectedUnitId: String?
    ): RentalsZillowFeesAndTermsScreenData = buildScreenData(
        query = data,
        selectedTabIndex = selectedTabIndex,
        selectedUnitId = selectedUnitId,
        floorPlanUnits = listingDetailRepository.getFloorPlanUnits()
    )

    private fun buildScreenData(
        query: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms,
        selectedTabIndex: Int,
        selectedUnitId: String?,
        floorPlanUnits: List<FloorPlanUnitInfo>
    ): RentalsZillowFeesAndTermsScreenData {
        // A null beds list becomes empty, which yields no tabs and the fallback selector title.
        val beds = query.selectors.beds.orEmpty()

        // Floor plans without a unitNumber are skipped, and for a repeated number the later plan
        // in the list replaces the earlier one.
        val floorPlanByUnitNumber = buildMap {
            floorPlanUnits.forEach { floorPlan ->
                val unitNumber = floorPlan.unitNumber
                if (unitNumber != null) {
                    put(unitNumber, floorPlan)
                }
            }
        }

        // Keyed only by bed count, so the last plan per count wins: plans [2 beds/1 bath, 2 beds/2
        // baths] leave key 2 mapped to the 2-bath plan.
        val floorPlanUnitsByBeds = buildMap {
            floorPlanUnits.forEach { floorPlan ->
                put(floorPlan.beds, floorPlan)
            }
        }

        // A null units list yields no unit items, and so never a selected unit.
        val units = query.selectors.units?.map {
            toUnitItem(it, floorPlanByUnitNumber, floorPlanUnitsByBeds)
        }.orEmpty()

        val tabs = beds.map { bed ->
            toTabData(bed)
        }

        return RentalsZillowFeesAndTermsScreenData(
            tabsData = tabs,
            unitsData = units,
            overallSelector = toSelectorData(query, beds),
            disclaimer = query.disclaimer,
            selectedTabIndex = selectedTabIndex,
            selectedUnitData = units.find { it.id == selectedUnitId }
        )
    }

    private fun toTabData(
        bed: RentalsZillowFeesAndTermsQuery.Bed
    ): RentalsZillowTabData {
        return RentalsZillowTabData(
            title = formatBedCount(bed.num_beds),
            numBed = bed.num_beds,
            selectorData = toOverrideSelectorData(
                selectorDetails = bed.selector.rentalsSelectorDetailsFragment,
                numBeds = bed.num_beds
            )
        )
    }

    private fun toUnitItem(
        unit: RentalsZillowFeesAndTermsQuery.Unit,
        floorPlanUnitsByUnitNumber: Map<String, FloorPlanUnitInfo>,
        floorPlanUnitsByBeds: Map<Int, FloorPlanUnitInfo>
    ): RentalsZillowUnitData {
        // Only delegates; the mapping itself is in toUnitData.
        return toUnitData(unit, floorPlanUnitsByUnitNumber, floorPlanUnitsByBeds)
    }

    private fun toSelectorData(
        query: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms,
        beds: List<RentalsZillowFeesAndTermsQuery.Bed>
    ): RentalsZillowSelectorData {
        // The title spans the smallest to largest bed count regardless of list order: num_beds 2,
        // 0, 3 gives formatBedCount(0) + " - " + formatBedCount(3).
        val title = if (beds.isNotEmpty()) {
            val minBed = beds.minBy { it.num_beds }
            val maxBed = beds.maxBy { it.num_beds }

            "${formatBedCount(minBed.num_beds)} - ${formatBedCount(maxBed.num_beds)}"
        } else {
            context.getString(R.string.k)
        }

        // Monthly and move-in sections get fixed titles from resources j and l, while additional
        // fees keep the category's own display_name.
        return RentalsZillowSelectorData(
            title = title,
            estimationMonthlyTimeFee = query.costs.rentalsCostsFragment.monthly.rentalsCostSummaryFragment.toEstimationData(),
            estimationOneTimeFee = query.costs.rentalsCostsFragment.move_in.rentalsCostSummaryFragment.toEstimationData(),
            monthlyFees = query.fees.monthly.rentalsFeeCategoryFragment.toFeesSectionData(title = context.getString(R.string.j)),
            oneTimeFees = query.fees.move_in.rentalsFeeCategoryFragment.toFeesSectionData(title = context.getString(R.string.l)),
            additionalFees = query.fees.when_used.rentalsFeeCategoryFragment.toAdditionalFeesData()
        )
    }

    /**
     * Shared by tabs and units, this reads costs and the fee_overrides fragment. No title is
     * passed to toFeesSectionData, so sections are titled by their category display_name.
     */
    private fun toOverrideSelectorData(
        selectorDetails: RentalsSelectorDetailsFragment,
        numBeds: Int
    ): RentalsZillowSelectorData {
        return RentalsZillowSelectorData(
            title = formatBedCount(numBeds),
            estimationMonthlyTimeFee = selectorDetails.costs.rentalsCostsFragment.monthly.rentalsCostSummaryFragment.toEstimationData(),
            estimationOneTimeFee = selectorDetails.costs.rentalsCostsFragment.move_in.rentalsCostSummaryFragment.toEstimationData(),
            monthlyFees = selectorDetails.fee_overrides
                .rentalsFeesFragment.monthly
                .rentalsFeeCategoryFragment
                .toFeesSectionData(),
            oneTimeFees = selectorDetails.fee_overrides
                .rentalsFeesFragment.move_in
                .rentalsFeeCategoryFragment
                .toFeesSectionData(),
            additionalFees = selectorDetails.fee_overrides
                .rentalsFeesFragment.when_used
                .rentalsFeeCategoryFragment
                .toAdditionalFeesData()
        )
    }

    private fun toUnitData(
        unit: RentalsZillowFeesAndTermsQuery.Unit,
        floorPlanUnitsByUnitNumber: Map<String, FloorPlanUnitInfo>,
        floorPlanUnitsByBeds: Map<Int, FloorPlanUnitInfo>
    ): RentalsZillowUnitData {
        val unitNumber = unit.selector.rentalsSelectorDetailsFragment.display_name
        // The floor plan is looked up by unit number first, then by bed count when display_name is
        // null or unknown. For example, "4B" missing with num_beds 2 uses the plan stored under 2,
        // and a miss on both leaves baths null.
        val floorPlan = unitNumber
            ?.let { floorPlanUnitsByUnitNumber[it] }
            ?: floorPlanUnitsByBeds[unit.num_beds]

        return RentalsZillowUnitData(
            id = unit.unit_feed_model_id,
            title = unitNumber?.let { "Unit $it" } ?: describeBedCount(unit.num_beds),
            numBed = unit.num_beds,
            bedsAndBaths = formatBedsAndBaths(
                numBeds = unit.num_beds,
                baths = floorPlan?.baths,
            ),
            selectorData = toOverrideSelectorData(
                selectorDetails = unit.selector.rentalsSelectorDetailsFragment,
                numBeds = unit.num_beds
            )
        )
    }

    private fun RentalsFeeCategoryFragment.toAdditionalFeesData(): RentalsZillowFeesAdditionalData {
        // All groups' fees are flattened into one list in group order, which drops the group
        // titles; empty groups add nothing.
        val groupedFees = fee_group.flatMap { it.rentalsFeeGroupFragment.fees }

        return RentalsZillowFeesAdditionalData(
            title = display_name,
            fees = groupedFees.map { it.rentalsFeeDetailsFragment.toFeeDetail() }
        )
    }

    /**
     * A non-null title replaces display_name, and summaryFees is always null.
     */
    private fun RentalsFeeCategoryFragment.toFeesSectionData(
        title: String? = null
    ): RentalsZillowFeesSectionData {
        return RentalsZillowFeesSectionData(
            title = title ?: display_name,
            summaryFees = null,
            feeGroups = fee_group
                .map { it.rentalsFeeGroupFragment.toFeeGroupData() }
                .filter { it.fees.isNotEmpty() }
        )
    }

    private fun RentalsFeeGroupFragment.toFeeGroupData(): RentalsZillowFeeGroupData {
        return RentalsZillowFeeGroupData(
            title = display_name.orEmpty(),
            fees = fees.map { it.rentalsFeeDetailsFragment.toFeeDetail() }
        )
    }

    private fun RentalsFeeDetailsFragment.toFeeDetail(): RentalsZillowFeeDetail {
        return RentalsZillowFeeDetail(
            title = display_name,
            subtitle = zillow_disclaimers?.firstOrNull(),
            amount = amount.formatAmount(),
            partnerDisclaimer = partner_disclaimer
        )
    }

    /**
     * Cost summaries carry no display text, so the amount always comes from min and max; the
     * subtitle is the fixed resource f.
     */
    private fun RentalsCostSummaryFragment.toEstimationData(): RentalZillowFeesEstimationData {
        return RentalZillowFeesEstimationData(
            title = display_name.orEmpty(),
            subtitle = context.getString(R.string.f),
            amount = formatPriceRange(
                displayText = null,
                min = amount.min,
                max = amount.max
            )
        )
    }

    private fun RentalsFeeDetailsFragment.Amount.formatAmount(): String = formatPriceRange(
        displayText = rentalsAmountWithDisplayFragment.display_text,
        min = rentalsAmountWithDisplayFragment.min,
        max = rentalsAmountWithDisplayFragment.max
    )

    /**
     * Precedence is non-empty displayText first, then both bounds, then a single bound, then
     * resource c. For example, "Varies" is returned as is, and an empty string falls through. With
     * 1200.0 for both bounds the result is "$1,200.00"; 1200.0 and 1500.0 give "$1,200.00 -
     * $1,500.00".
     */
    private fun formatPriceRange(
        displayText: String?,
        min: Double?,
        max: Double?
    ): String {
        if (!displayText.isNullOrEmpty()) return displayText

        return when {
            min != null && max != null -> {
                // The bounds are compared as exact Double values, so any difference produces a
                // range.
                if (min == max) {
                    formatCurrency(min)
                } else {
                    "${formatCurrency(min)} - ${formatCurrency(max)}"
                }
            }

            min != null -> formatCurrency(min)
            max != null -> formatCurrency(max)
            else -> context.getString(R.string.c)
        }
    }

    private fun formatCurrency(value: Double?): String {
        return value?.let {
            // The US locale is used regardless of device settings, giving a dollar sign, grouping
            // commas and two decimals.
            NumberFormat.getCurrencyInstance(Locale.US).format(it)
        } ?: context.getString(R.string.c)
    }

    private fun formatBedCount(numBed: Int): String {
        // Only 0 takes the separate string q; every other count, negatives included, goes to
        // plural resource a, with the count used as both quantity and format argument.
        if (numBed == 0) return context.getString(R.string.q)
        return context.resources.getQuantityString(R.plurals.a, numBed, numBed)
    }

    /**
     * With 2 beds and 1.5f baths the result is the bed text plus " / 1.5 bath", and with 2.0f it
     * is " / 2 bath". Null baths leave only the bed text.
     */
    private fun formatBedsAndBaths(numBeds: Int, baths: Float?): String {
        val bedText = describeBedCount(numBeds)
        // Whole bath counts are shown without a decimal part
        val bathCount: Number? = baths?.let { if (it % 1.0f == 0.0f) it.toInt() else it }
        val bathText = bathCount?.let { " / $it bath" }.orEmpty()
        return bedText + bathText
    }

    private fun describeBedCount(numBeds: Int): String {
        // This differs from formatBedCount only for negative counts, which here also get the
        // string q.
        return if (numBeds > 0) {
            context.resources.getQuantityString(R.plurals.a, numBeds, numBeds)
        } else {
            context.getString(R.string.q)
        }
    }
}
