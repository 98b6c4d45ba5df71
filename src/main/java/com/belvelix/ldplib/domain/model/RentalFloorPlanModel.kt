/*
 * Holds one rental floor plan's data and turns its beds, baths, square footage and price into
 * display strings. Missing or non-positive values fall back to a localized not-available
 * abbreviation. getDisplayName uses the floor plan name when it is present and otherwise builds a
 * beds-and-baths label through formatBedsAndBaths. formatSqft sits in the companion so code
 * without an instance applies the same rule as getSqftText. isBestMatch is the only field that can
 * change after construction.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.android.lib.R
import java.util.Date

data class RentalFloorPlanModel(
    val floorPlanId: String?,
    val floorPlan: String?,
    val beds: Int?,
    val baths: Float?,
    val sqft: Int?,
    val formattedPrice: String?,
    val price: String,
    val photoCount: Int,
    val photo: LdpPhotoModel?,
    val intentData: IntentData?,
    val checkAvailabilityText: String? = null,
    val propertyIndex: PropertyIndex?,
    val previewPhoto: String? = null,
    var isBestMatch: Boolean = false,
    val availability: Date? = null,
    val priceAsInt: Int? = null,
    val sqftUnitDisplay: String = "",
    val sqftUnitContentDescription: String = "",
    val availabilityCtaUnitText: String = "",
    val availabilityCtaContentDescription: String = "",
) {

    private fun formatBedsAndBaths(ctx: Context): String {
        val bedsText: String? = beds?.let {
            when {
                // Zero beds reads as studio, and a negative count gives null so it drops out of
                // the joined label.
                it == 0 -> ctx.getString(R.string.studio)
                it > 0 -> ctx.resources.getString(R.string.floor_plan_bed, it)
                else -> null
            }
        }

        val bathsText: String? = baths?.let {
            if (it <= 0) null
            else ctx.resources.getString(R.string.floor_plan_bath, ListingFormatters.formatBedBaths(it))
        }

        // For example, 2 beds and 0 baths gives only the bed text. If both parts are null, the
        // result is the not-available abbreviation instead of an empty string.
        return listOfNotNull(bedsText, bathsText).joinToString(" ")
            .ifEmpty { ctx.getString(R.string.not_available_abbr) }
    }

    fun formatBaths(ctx: Context): String {
        val b = baths
        return if (b == null || b <= 0) ctx.getString(R.string.not_available_abbr)
        else ListingFormatters.formatBedBaths(b)
    }

    fun formatBeds(ctx: Context): String {
        val b = beds
        return when {
            b == null || b < 0 -> ctx.getString(R.string.not_available_abbr)
            b == 0 -> ctx.getString(R.string.studio)
            else -> b.toString()
        }
    }

    fun getDisplayName(ctx: Context): String {
        return floorPlan.orEmpty().ifEmpty {
            formatBedsAndBaths(ctx)
        }
    }

    fun getFormattedPrice(ctx: Context): String {
        val f = formattedPrice
        // A double-dash price string is treated as missing, the same as null.
        return if (f == null || f == ctx.getString(R.string.double_dash)) {
            ctx.getString(R.string.not_available_abbr)
        } else f
    }

    fun formatUnavailable(
        ctx: Context,
        amount: String,
        type: String = "",
        contentDescription: String
    ): String {
        val unavail1 = ctx.getString(R.string.not_available_abbr)
        val unavail2 = ctx.getString(R.string.not_available_dollar_sign)
        // Only the two not-available forms switch to the not-available sentence with type filled
        // in, and trim removes surrounding whitespace, for example when type is empty. Any other
        // amount returns contentDescription unchanged.
        return if (amount == unavail1 || amount == unavail2) {
            ctx.getString(R.string.not_available, type).trim()
        } else contentDescription
    }

    /**
     * Gets the formatted sqft text for displaying purposes.
     */
    fun getSqftText(ctx: Context): String {
        return formatSqft(sqft, ctx)
    }

    companion object {

        /**
         * Formats the provided square footage as an appropriate display string. If
         * the provided value is invalid or missing ([sqft] less than 1), returns
         * [R.string.not_available_abbr].
         */
        fun formatSqft(sqft: Int?, ctx: Context): String {
            // Zero and negative values count as missing: 0 gives the not-available abbreviation,
            // while 1200 goes to formatInteger.
            return if (sqft == null || sqft <= 0) ctx.getString(R.string.not_available_abbr)
            else ListingFormatters.formatInteger(sqft)
        }
    }
}
