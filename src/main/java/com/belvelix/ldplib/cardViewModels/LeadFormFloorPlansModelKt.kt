/*
 * Turns the community rental floor plans of a listing-detail query into lead-form models.
 * buildFloorPlans maps each plan, sorts its units by availability date and formats each unit's
 * number, price, square footage and availability twice: as short visible text and as a fuller
 * content description. The private formatters and formatPrice supply the descriptions, while
 * formatPrice and RentalFloorPlanModel.formatSquareFeet supply the visible text.
 * formatBedsAndBaths gives a fallback plan name.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.obdato.android.lib.R
import com.obdato.designsystems.ui.utils.getAvailabilityText
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A dated availability becomes either the available-now text or the available-timeframe text with
 * a full month name, as in MMMM d; a null date falls back to the contact-for-availability string.
 */
private fun formatAvailability(availability: Date?, context: Context) = when {
    availability != null -> getAvailabilityText(
        availability,
        context.getString(R.string.available_now),
        context.getString(
            R.string.available_timeframe,
            SimpleDateFormat("MMMM d", Locale.getDefault()).format(availability)
        )
    )
    else -> null
} ?: run {
    context.getString(R.string.contact_for_availability)
}

/**
 * Null, zero and negative footage all give the not-available text.
 */
private fun formatSqft(sqft: Int?, context: Context) = when {
    sqft != null && sqft > 0 -> context.getString(
        R.string.floor_plan_square_feet,
        ListingFormatters.formatInteger(sqft)
    )

    else -> context.getString(R.string.square_feet_not_available)
}

/**
 * A null or empty unit number gives the unavailable text rather than a blank label.
 */
private fun formatUnitNumber(unit: String?, context: Context) = when {
    unit == null || unit.isEmpty() -> context.getString(R.string.unit_number_unavailable)
    else -> context.getString(R.string.floor_plan_unit_number, unit)
}

/**
 * Null, zero or negative prices return defaultPrice unchanged. Other prices use the default-locale
 * currency format with no cents, so 1250.75 rounds to 1,251 in that currency.
 */
fun formatPrice(listPrice: Double?, defaultPrice: String): String = when {
    listPrice == null || listPrice <= 0.0 -> defaultPrice
    else -> NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 0
    }.format(listPrice)
}

fun GetListingDetailQuery.Community_rental_floorplan.formatBedsAndBaths(ctx: Context): String {
    // Beds are truncated to Int: 0 reads as studio, positive counts use the bed format, and null
    // or negative counts leave bedString null.
    val bedString = when (val beds = floorplan_description?.beds?.toInt()) {
        0 -> ctx.getString(R.string.studio)
        in 1..Int.MAX_VALUE -> ctx.resources.getString(R.string.floor_plan_bed, beds)
        else -> null
    }
    // Only baths above zero produce text; a value such as 1.5 is passed through formatBedBaths.
    val bathString: String? = floorplan_description?.baths
        ?.toFloat()
        ?.takeIf { !(it <= 0f) }
        ?.let { ctx.resources.getString(R.string.floor_plan_bath, ListingFormatters.formatBedBaths(it)) }

    // For example, 2 beds and 1 bath join with one space; if both parts are null, the
    // not-available abbreviation is returned.
    return listOfNotNull(
        bedString, bathString
    ).joinToString(" ")
        .ifEmpty { ctx.getString(R.string.not_available_abbr) }
}

/**
 * Returns null when the home has no floor-plan list. A null entry still yields a model, with every
 * field null.
 */
fun GetListingDetailQuery.Home.buildFloorPlans(context: Context): List<LeadFormFloorPlansModel>? {
    return community_rental_floorplans?.map { plan ->
        LeadFormFloorPlansModel(
            floorPlanId = plan?.floorplan_id,
            floorPlanName = plan?.floorplan_description?.name
                ?.takeIf { it.isNotEmpty() }
                ?: plan?.formatBedsAndBaths(context),
            units = plan?.floorplan_units
                ?.toMutableList()
                ?.apply {
                    // Sorting works on a mutable copy, so the query's own list is left as it is;
                    // units with a null date sort first.
                    if (size > 1) {
                        sortBy { it?.availability?.date }
                    }
                }
                ?.map { unit ->
                    // Falls back to the floor plan's square footage when the unit has none
                    val sqftValue = unit?.unit_description?.sqft
                        ?.toInt() ?: plan?.floorplan_description?.sqft?.toInt()
                    // The same price feeds both the visible text and the description, which differ
                    // only in their fallback string.
                    val price = unit?.unit_description?.price
                    val unitNumber: String? =
                        unit?.unit_description?.unit_number
                    val availability: Date? =
                        unit?.availability?.date

                    // The visible text uses this short now string, unlike the available-now
                    // wording in the description.
                    val availabilityNow = context.getString(R.string.now)

                    // Visible fields fall back to the short not-available abbreviation, while each
                    // description uses fuller wording such as contact-for-price.
                    LeadFormFloorPlanUnitModel(
                        unit = (unitNumber ?: "")
                            .ifEmpty { context.getString(R.string.not_available_abbr) },
                        price = formatPrice(price, context.getString(R.string.contact_normal_case)),
                        sqft = RentalFloorPlanModel.formatSquareFeet(sqftValue, context),
                        availability = (availability?.let {
                            // The visible date uses the short month, as in MMM d, while the
                            // description uses MMMM d; a null date shows the not-available
                            // abbreviation.
                            getAvailabilityText(
                                it,
                                availabilityNow,
                                SimpleDateFormat("MMM d", Locale.getDefault()).format(it)
                            )
                        } ?: "")
                            .ifEmpty { context.getString(R.string.not_available_abbr) },
                        unitContentDescription = formatUnitNumber(unitNumber, context),
                        priceContentDescription = formatPrice(
                            price,
                            context.getString(R.string.contact_for_price)
                        ),
                        sqftContentDescription = formatSqft(sqftValue, context),
                        availabilityContentDescription = formatAvailability(availability, context)
                    )
                },
            photo = plan?.photos?.let { photos -> LdpPhotoModel.fromPhotos(photos) }
        )
    }
}
