/*
 * Turns the rental floor plans of a listing-detail home into serializable lead-form models with
 * display strings. asLeadFromFloorPlanModel walks each floor plan, sorts its units by availability
 * date, and for each unit builds short values plus longer content description texts with the
 * private formatters here, falling back to resource strings when data is missing. The plan name
 * falls back to a beds-and-baths summary, and the photo is the plan's first photo.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.extensions.toLongDateString
import com.belvelix.realtor_core.extensions.toShortDateString
import com.obdato.android.lib.R
import com.obdato.designsystems.ui.utils.pickIfPast
import java.io.Serializable
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

data class LeadFormFloorPlansModel(
    val floorPlanId: String?,
    val floorPlanName: String?,
    val units: List<LeadFormFloorPlanUnitModel>?,
    val photo: LdpPhotoModel?
) : Serializable

private fun formatAvailability(
    availability: Date?,
    context: Context
): String = availability?.let {
    // pickIfPast chooses between the available-now text and a timeframe built from the long UTC
    // date; a null date gives the contact-for-availability text.
    it.pickIfPast(
        context.getString(R.string.available_now),
        context.getString(R.string.available_timeframe, it.toLongDateString("UTC"))
    )
} ?: context.getString(R.string.contact_for_availability)

fun GetListingDetailQuery.Community_rental_floorplan.formatBedsAndBaths(
    ctx: Context
): String {
    val formattedBeds = floorplan_description?.beds?.let { bedCount ->
        when {
            // Zero beds reads as studio; a negative count yields no beds part.
            bedCount == 0 -> ctx.getString(R.string.studio)
            bedCount > 0 ->
                ctx.resources.getString(R.string.floor_plan_bed, bedCount)

            else -> null
        }
    }

    val formattedFullBaths = floorplan_description?.baths?.let { baths ->
        val bathCount = baths.toFloat()
        when {
            bathCount > 0 ->
                ctx.resources.getString(
                    R.string.floor_plan_bath,
                    ListingFormatters.formatBedBaths(bathCount)
                )

            else -> null
        }
    }

    // Parts join with a space, e.g. 2 beds and 1.5 baths give the bed text then the bath text;
    // with neither part the not-available abbreviation is returned.
    return listOfNotNull(formattedBeds, formattedFullBaths)
        .joinToString(" ")
        .ifEmpty { ctx.getString(R.string.not_available_abbr) }
}

/**
 * Null or non-positive square feet give the not-available text.
 */
private fun formatSquareFeet(
    requestSqft: Int?,
    requireContext: Context
): String = if (requestSqft != null && requestSqft > 0) {
    requireContext.getString(
        R.string.floor_plan_square_feet,
        ListingFormatters.formatInteger(requestSqft)
    )
} else {
    requireContext.getString(R.string.square_feet_not_available)
}

private fun formatUnitNumber(
    requestUnitNumber: String?,
    requireContext: Context
) = if (requestUnitNumber != null &&
    requestUnitNumber.isNotEmpty()
) {
    requireContext.getString(
        R.string.floor_plan_unit_number,
        requestUnitNumber
    )
} else {
    requireContext.getString(
        R.string.unit_number_unavailable
    )
}

/**
 * Formats a positive price as US currency with no cents, e.g. 1500.6 becomes $1,501 after
 * rounding; null, zero or negative returns defaultPrice.
 */
fun formatListPrice(requestListPrice: Double?, defaultPrice: String): String =
    if (requestListPrice != null && requestListPrice > 0) {
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
        currencyFormat.maximumFractionDigits = 0
        currencyFormat.format(requestListPrice)
    } else {
        defaultPrice
    }

fun GetListingDetailQuery.Home.asLeadFromFloorPlanModel(context: Context): List<LeadFormFloorPlansModel>? {
    // Returns null when the home has no floor-plan list; a null floor plan still yields a model
    // with null fields.
    return this.community_rental_floorplans?.map {
        floorPlan ->
        val planId = floorPlan?.floorplan_id
        // An empty or missing name is replaced by the beds-and-baths summary.
        val planName = floorPlan?.floorplan_description?.name.orEmpty()
            .ifEmpty { floorPlan?.formatBedsAndBaths(context) }

        // Units are listed by availability date, earliest first
        val units = floorPlan?.floorplan_units?.toMutableList()?.apply {
            sortBy { it?.availability?.date }
        }?.map {
            floorPlanUnit ->
            val sqft = floorPlanUnit?.unit_description?.sqft?.toInt()
                ?: floorPlan?.floorplan_description?.sqft?.toInt()

            val price = floorPlanUnit?.unit_description?.price
            val unitNumber = floorPlanUnit?.unit_description?.unit_number
            val availability = floorPlanUnit?.availability?.date

            val unitNumberValue = unitNumber.orEmpty()
                .ifEmpty { context.getString(R.string.not_available_abbr) }

            // Short values go in the first four fields; a missing price falls back to the
            // normal-case contact text here but to contact-for-price in the description.
            val unitPrice = formatListPrice(
                requestListPrice = price,
                defaultPrice = context.getString(R.string.contact_normal_case)
            )
            val unitSqftValue = RentalFloorPlanModel.formatSqft(sqft, context)

            // Past dates show the now text, others the short UTC date; a missing date gives the
            // not-available abbreviation.
            val unitAvailability = availability?.let {
                it.pickIfPast(context.getString(R.string.now), it.toShortDateString("UTC"))
            }.orEmpty().ifEmpty { context.getString(R.string.not_available_abbr) }

            val formattedNameUnitNumberWithRangeValue = formatUnitNumber(
                requestUnitNumber = unitNumber,
                requireContext = context
            )
            val formattedNamePriceWithRangeValue = formatListPrice(
                requestListPrice = price,
                defaultPrice = context.getString(R.string.contact_for_price)
            )
            val formattedNameSquareFtWithRangeValue = formatSquareFeet(
                requestSqft = sqft,
                requireContext = context
            )
            val formattedNameAvailabilityWithRangeWithRangeValue =
                formatAvailability(availability, context)
            LeadFormFloorPlanUnitModel(
                unitNumberValue,
                unitPrice,
                unitSqftValue,
                unitAvailability,
                formattedNameUnitNumberWithRangeValue,
                formattedNamePriceWithRangeValue,
                formattedNameSquareFtWithRangeValue,
                formattedNameAvailabilityWithRangeWithRangeValue
            )
        }

        val photo = floorPlan?.photos?.let { photos ->
            LdpPhotoModel.fromFirstPhoto8(photos)
        }
        LeadFormFloorPlansModel(planId, planName, units, photo)

    }
}
