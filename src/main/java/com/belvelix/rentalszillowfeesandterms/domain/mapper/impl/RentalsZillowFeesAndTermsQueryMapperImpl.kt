/*
 * Turns parts of the fees-and-terms query result into display strings. Cost ranges go through the
 * currency formatter, while bed counts, bed ranges and selector names come from string and plural
 * resources. Zero amounts count as missing because the currency formatter returns null for them.
 * Zero beds get their own label instead of a plural.
 */
package com.belvelix.rentalszillowfeesandterms.domain.mapper.impl

import com.belvelix.realtor.fragment.RentalsCostSummaryFragment
import com.belvelix.realtor.fragment.RentalsCostsFragment
import com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.rentalszillowfeesandterms.domain.mapper.CurrencyFormatMapper
import com.belvelix.rentalszillowfeesandterms.domain.mapper.RentalsZillowFeesAndTermsQueryMapper
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetPluralsResourcesUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetStringResourcesUseCase
import com.obdato.component.rentals_zillow_fees_and_terms.R
import javax.inject.Inject

class RentalsZillowFeesAndTermsQueryMapperImpl @Inject constructor(
    private val stringResources: GetStringResourcesUseCase,
    private val pluralsResources: GetPluralsResourcesUseCase,
    private val currencyFormatMapper: CurrencyFormatMapper,
) : RentalsZillowFeesAndTermsQueryMapper {

    /**
     * Worked cases: min 1500 and max 1500 give "$1,500.00"; min 1500 with max null or 0 gives
     * "$1,500.00"; min null or 0 gives null even when max is set; min 1000 and max 2000 give
     * "$1,000.00 - $2,000.00".
     */
    private fun formatAmountRange(amount: RentalsCostSummaryFragment.Amount): String? {
        val minFormatted = currencyFormatMapper.formatCurrency(amount.min)
        val maxFormatted = currencyFormatMapper.formatCurrency(amount.max)

        return when {
            minFormatted == maxFormatted && minFormatted != null -> minFormatted
            minFormatted != null && maxFormatted == null -> minFormatted
            minFormatted == null -> null
            else -> "$minFormatted - $maxFormatted"
        }
    }

    /**
     * Zero takes a dedicated string, and the plural resource is used only for other counts.
     */
    private fun formatBedCount(numBeds: Int): String = if (numBeds == 0) {
        stringResources.getString(R.string.zero_beds_label)
    } else {
        pluralsResources.getPlurals(R.plurals.beds_count, numBeds)
    }

    override fun formatMoveInCost(rentalsCostsFragment: RentalsCostsFragment): String? {
        return formatAmountRange(rentalsCostsFragment.move_in.rentalsCostSummaryFragment.amount)
    }

    override fun formatMonthlyCost(rentalsCostsFragment: RentalsCostsFragment): String? {
        return formatAmountRange(rentalsCostsFragment.monthly.rentalsCostSummaryFragment.amount)
    }

    override fun getDefaultBedsLabel(): String {
        return stringResources.getString(R.string.default_beds_label)
    }

    override fun formatBedLabel(bed: RentalsZillowFeesAndTermsQuery.Bed): String {
        return formatBedCount(bed.num_beds)
    }

    override fun getListingBedsName(
        query: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms,
        defaultValue: String,
    ): String {
        // Get the distinct list of bedroom numbers available, sorted in ascending order so we can more easily pick the
        // beds variable as the min and max value in the list
        val bedCountOptions = query.selectors.beds?.distinctBy { it.num_beds }?.sortedBy { it.num_beds }

        val minBeds = bedCountOptions?.firstOrNull()
        val maxBeds = bedCountOptions?.lastOrNull()

        // Both are null when the list is null or empty
        if (minBeds == null || maxBeds == null) {
            return defaultValue
        }

        // After distinctBy, equal first and last entries mean there is only one bed count and so
        // one label. Otherwise the smallest and largest labels are joined with " - ".
        return if (minBeds == maxBeds) {
            formatBedLabel(maxBeds)
        } else {
            "${formatBedLabel(minBeds)} - ${formatBedLabel(maxBeds)}"
        }
    }

    override fun formatUnitBedLabel(unit: RentalsZillowFeesAndTermsQuery.Unit): String {
        return formatBedCount(unit.num_beds)
    }

    override fun formatSelectorName(rentalsSelectorDetailsFragment: RentalsSelectorDetailsFragment, defaultValue: String): String {
        // A null display name falls back to the caller's defaultValue.
        val displayName = rentalsSelectorDetailsFragment.display_name
            ?: return defaultValue

        return when {
            // Names starting with "bd" have every "bd" replaced by "bed", so "bd" becomes "bed".
            // "studio" is matched in any case and returned as given. Any other name is inserted
            // into the selector_beds_label string.
            displayName.startsWith("bd") -> displayName.replace("bd", "bed")
            displayName.lowercase() == "studio" -> displayName
            else -> stringResources.getString(R.string.selector_beds_label, displayName)
        }
    }
}
