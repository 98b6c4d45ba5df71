/*
 * Turns a listing-detail query result into a serializable floor-plan card model, with one row
 * model per unit. `create` is the only entry point: it checks whether any units exist and flags
 * the "view all" link, then hands the unit list to `buildFloorPlans`. The private formatters turn
 * raw beds, baths, square feet, price and availability date into localized strings. Every row
 * shares the same `PropertyIndex` taken from the listing.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.androidlib.config.RentalFloorPlanConfig
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.toPropertyIndex
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.android.lib.R
import java.io.Serializable
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Card-level state built once by `create`; `floorPlans` keeps the order of the query's unit list.
 */
class FloorPlanCardViewModel(
    val isApplicable: Boolean,
    val addressLine: String?,
    val floorPlans: List<RentalFloorPlanViewModel>,
    val isShowViewAllFloorPlansLink: Boolean,
    val rentalFloorPlanConfig: RentalFloorPlanConfig?
) : Serializable {

    companion object {
        fun create(
            listingDetail: GetListingDetailQuery.Home?,
            context: Context,
            rentalFloorPlanConfig: RentalFloorPlanConfig?
        ): FloorPlanCardViewModel {
            // Null when either the listing or its unit list is null, which makes the link flag
            // false.
            val count = listingDetail?.units()?.size

            return FloorPlanCardViewModel(
                isApplicable = hasUnits(listingDetail),
                addressLine = listingDetail?.location()?.address()?.line(),
                floorPlans = buildFloorPlans(
                    listingDetail?.units(),
                    context,
                    listingDetail?.toPropertyIndex()
                ),
                // The "view all" link is only shown when there are more than three floor plans
                isShowViewAllFloorPlansLink = count != null && count > 3,
                rentalFloorPlanConfig = rentalFloorPlanConfig
            )
        }

        /**
         * Takes only the first photo as the preview; a null or empty list yields null.
         */
        private fun buildPreviewPhoto(photos: List<GetListingDetailQuery.Photo7>?): PhotoViewModel? {
            val photo = (photos ?: emptyList()).firstOrNull()
            return photo?.let { PhotoViewModel.fromPhoto(it) }
        }

        /**
         * Adds the per-month suffix only to a real price; the "--" placeholder from `formatPrice`
         * is passed through unchanged, so missing prices never get the suffix.
         */
        private fun formatPriceLabel(listPrice: Double?, ctx: Context): String {
            val formattedPrice = formatPrice(listPrice)

            return if (formattedPrice != "--") {
                ctx.getString(R.string.floor_plan_price_month_suffix, formattedPrice)
            } else {
                formattedPrice
            }
        }

        /**
         * Uses the default locale's currency format with no decimals, for example 1850.0 becomes
         * "$1,850" in a US locale; null, zero and negative prices all give "--".
         */
        private fun formatPrice(listPrice: Double?): String {
            // A new formatter is made on each call, so a change to the default locale is picked
            // up.
            val formatter = NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 0
            }

            return if (listPrice != null && listPrice > 0) {
                formatter.format(listPrice)
            } else {
                "--"
            }
        }

        /**
         * False for both a null unit list and an empty one.
         */
        private fun hasUnits(listingDetail: GetListingDetailQuery.Home?): Boolean {
            val units = listingDetail?.units()
            return units != null && units.isNotEmpty()
        }

        /**
         * Builds one row model per unit in input order; a null unit list produces an empty list.
         */
        private fun buildFloorPlans(
            floorPlans: List<GetListingDetailQuery.Unit>?,
            context: Context,
            propertyIndex: PropertyIndex?
        ) = mutableListOf<RentalFloorPlanViewModel>().apply {
            // Intent data for opening the plan is only built when the unit has at least one photo;
            // otherwise the row's `intentData` stays null.
            floorPlans?.forEach { floorPlan ->
                val intentData = if (floorPlan.photos()?.size ?: 0 > 0) {
                    val dataSeparator = context.getString(R.string.floor_plan_data_separator)
                    var specSummary = formatSpecSummary(
                        floorPlan.description()?.beds(),
                        floorPlan.description()?.baths()?.toFloat(),
                        floorPlan.description()?.sqft()?.toInt(),
                        context
                    )
                    val priceLabel = formatPriceLabel(floorPlan.list_price(), context)
                    // The price is put in front of the spec summary only when the label differs
                    // from the double-dash resource, for example "$1,850/mo" + separator + "2 bd"
                    // + separator + "1.5 ba" + separator + square feet.
                    if (priceLabel != context.getString(R.string.double_dash)) {
                        specSummary = "$priceLabel$dataSeparator$specSummary"
                    }
                    IntentData()
                        .withTitle(floorPlan.description()?.name())
                        .withFloorPlanName(floorPlan.description()?.name())
                        .withPrice(priceLabel)
                        .withDetails(specSummary)
                        .withPhoto(buildPreviewPhoto(floorPlan.photos()))
                } else {
                    null
                }

                // `formattedPrice` keeps the monthly suffix, while `price` is the bare currency
                // string or "--".
                add(
                    RentalFloorPlanViewModel(
                        floorPlan = floorPlan.description()?.name(),
                        beds = floorPlan.description()?.beds(),
                        baths = floorPlan.description()?.baths()?.toFloat(),
                        sqft = floorPlan.description()?.sqft()?.toInt(),
                        formattedPrice = formatPriceLabel(floorPlan.list_price(), context),
                        price = formatPrice(floorPlan.list_price()),
                        photoCount = floorPlan.photos()?.size ?: 0,
                        photo = buildPreviewPhoto(floorPlan.photos()),
                        intentData = intentData,
                        checkAvailabilityText = formatAvailability(floorPlan.availability()?.date(), context) ?: "",
                        propertyIndex = propertyIndex,
                        previewPhoto = floorPlan.photos()?.firstOrNull()?.href()
                    )
                )
            }
        }

        /**
         * Always joins three parts, so a missing value shows as a placeholder inside its own label
         * rather than being dropped; a null square footage is passed on as 0.
         */
        private fun formatSpecSummary(bed: Int?, bath: Float?, sqft: Int?, ctx: Context): String {
            val label = listOf(
                formatBeds(ctx, bed),
                formatBaths(ctx, bath),
                ListingFormatters.formatSquareFeetUplift(ctx, sqft ?: 0, false)
            ).joinToString(separator = ctx.getString(R.string.floor_plan_data_separator))
            return label
        }

        /**
         * Returns null for a null date; a date before the current moment reads as available now,
         * and any later date is shown in "MMM d" form in the default locale.
         */
        private fun formatAvailability(date: Date?, ctx: Context): String? {
            return date?.run {
                when {
                    before(Calendar.getInstance().time) -> ctx.getString(R.string.available_now)
                    else -> ctx.getString(
                        R.string.available_timeframe,
                        SimpleDateFormat("MMM d", Locale.getDefault()).format(date)
                    )
                }
            }
        }

        /**
         * Zero beds reads as studio; null and negative counts both fall through to the bed label
         * filled with the double-dash placeholder.
         */
        private fun formatBeds(ctx: Context, beds: Int?): String {
            return beds?.let {
                when {
                    it == 0 -> ctx.getString(R.string.studio)
                    it > 0 -> ctx.getString(R.string.ldp_listing_abbr_bed, beds.toString())
                    else -> null
                }
            } ?: ctx.getString(R.string.ldp_listing_abbr_bed, ctx.getString(R.string.double_dash))
        }

        /**
         * Null, zero and negative bath counts all give the bath label filled with the double-dash
         * placeholder; positive values go through `ListingFormatters.formatBedBaths`.
         */
        private fun formatBaths(ctx: Context, baths: Float?): String {
            return baths?.let {
                if (baths <= 0) {
                    null
                } else {
                    ctx.resources.getString(
                        R.string.ldp_listing_abbr_bath,
                        ListingFormatters.formatBedBaths(baths)
                    )
                }
            } ?: ctx.getString(R.string.ldp_listing_abbr_bath, ctx.getString(R.string.double_dash))
        }
    }
}
