/*
 * Holds the already-formatted values for one rental floor plan and turns them into display text
 * when a `Context` is supplied. Raw fields such as name, beds, baths, square feet and the
 * formatted price are private and reach the UI only through the getters, which swap missing or
 * non-positive values for placeholder resources. When no name is given, the display name is built
 * from the bed and bath counts.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.android.lib.R
import java.io.Serializable

/**
 * A read-only POJO class to display floor plan details
 */
data class RentalFloorPlanViewModel(
    private val floorPlan: String?,
    private val beds: Int?,
    private val baths: Float?,
    private val sqft: Int?,
    private val formattedPrice: String?,
    val price: String?,
    val photoCount: Int,
    private val photo: LdpPhotoModel?,
    val intentData: IntentData?,
    val checkAvailabilityText: String,
    val propertyIndex: PropertyIndex?,
    val previewPhoto: String?
) : Serializable {

    fun getBedsText(ctx: Context): String {
        // Negative counts are treated the same as null; zero shows as studio and any positive
        // count as its plain number.
        return if (beds == null || beds < 0) {
            ctx.getString(R.string.double_dash)
        } else {
            when (beds) {
                0 -> ctx.getString(R.string.studio)
                else -> beds.toString()
            }
        }
    }

    fun getBathsText(ctx: Context): String {
        // Zero and negative bath counts count as missing.
        return if (baths == null || baths <= 0) {
            ctx.getString(R.string.double_dash)
        } else {
            ListingFormatters.formatBedBaths(baths)
        }
    }

    fun getSqftText(ctx: Context): String {
        // Zero square feet counts as missing, so it shows the not-available text rather than 0.
        return if (sqft != null && sqft > 0) {
            ListingFormatters.formatInteger(sqft)
        } else {
            ctx.getString(R.string.not_available_abbr)
        }
    }

    fun getDisplayName(ctx: Context): String {
        // A null name and an empty name both fall back to the generated name.
        return floorPlan.orEmpty().ifEmpty {
            buildDefaultName(ctx)
        }
    }

    fun getDisplayPrice(ctx: Context): String {
        // A price that is null or equals the double-dash resource is shown as the not-available
        // text.
        return if (formattedPrice == null || formattedPrice == ctx.getString(R.string.double_dash)) {
            ctx.getString(R.string.not_available_abbr)
        } else {
            formattedPrice
        }
    }

    private fun buildDefaultName(ctx: Context): String {
        // Joins the bed part and bath part with a space, leaving out whichever is missing; for
        // example beds 0 and baths 1.0 give the studio text, a space, then the bath text.
        val floorPlanName = listOfNotNull(
            when {
                beds == null -> null
                beds == 0 -> ctx.getString(R.string.studio)
                beds > 0 -> ctx.resources.getString(R.string.floor_plan_bed, beds)
                else -> null
            },
            when {
                baths == null || baths <= 0 -> null
                else -> ctx.resources.getString(R.string.floor_plan_bath, ListingFormatters.formatBedBaths(baths))
            }
        ).joinToString(separator = " ")

        // When neither beds nor baths give a part, the plan is labelled as unnamed.
        return floorPlanName.ifEmpty {
            ctx.getString(R.string.unnamed_plan)
        }
    }
}
