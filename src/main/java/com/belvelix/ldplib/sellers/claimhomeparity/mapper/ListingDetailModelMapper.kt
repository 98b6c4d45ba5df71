/*
 * Builds a PropertySummaryModel from a ListingDetailModel, turning raw listing fields into display
 * strings with the help of a Context. Private helpers choose the status badge, the sold-date line
 * and the singular or plural bed and bath wording. The public extension function calls each helper
 * while building the model.
 */
package com.belvelix.ldplib.sellers.claimhomeparity.mapper

import android.content.Context

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.extensions.sellers.isJustTakenOffOrSold
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.navigation.model.PropertySummaryModel
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.search_business.extensions.toHighResImageUrl

/**
 * A stateless object, so every call depends only on the model and the Context passed in.
 */
object ListingDetailModelMapper {
    /**
     * The sold label is chosen only when the status counts as just taken off or sold and the
     * listing is not off-market. In every other case the default label is returned.
     */
    private fun getStatusLabel(model: ListingDetailModel, context: Context): String =
        if ((model.propertyStatus).isJustTakenOffOrSold() && model.isOffMarket.not()) {
            context.getString(R.string.sold_status_label)
        } else {
            context.getString(R.string.default_status_label)
        }

    /**
     * This uses the same test as the status label, plus a non-null soldDate. The date is formatted
     * month/day/year in the local time zone and put into the sold-on format string. Otherwise the
     * result is null.
     */
    private fun getSoldDateText(model: ListingDetailModel, context: Context): String? =
        if ((model.propertyStatus).isJustTakenOffOrSold() && model.isOffMarket.not() && model.soldDate != null) {
            context.getString(
                R.string.sold_on_date_format,
                DateUtils.DateToString.getLocalTimeZoneMonthDayYearVerboseDateStr(model.soldDate))
        } else null

    /**
     * The bed text is valid when it does not contain the beds placeholder (matched ignoring case)
     * and it also passes the count check.
     */
    private fun isBedTextValid(bedText: String, context: Context): Boolean {
        return ((bedText.contains(context.getString(R.string.beds_placeholder_text), true)
            .not() && isBedCountValid(bedText)))
    }

    /**
     * Returns false for exactly "1" or for any text containing "-1". For example, "3" gives true,
     * while "1" and "-1" give false.
     */
    private fun isBedCountValid(bedText: String): Boolean {
        return bedText != "1" && bedText.contains("-1") == false
    }

    /**
     * Price 350000 is formatted as "$350,000" and shown as "350,000".
     */
    fun ListingDetailModel.toPropertySummaryModel(context: Context) =
        PropertySummaryModel(
            id = propertyIndex?.propertyId ?: "",
            price = ListingFormatters.formatPrice(topSectionCardModel.price).removePrefix("$").removeSuffix("est. value"),
            photoURL = primaryPhotoUrl?.toHighResImageUrl() ?: "",
            bedsLabel = (context.resources.getQuantityText(
                R.plurals.beds_label,
                when {
                    // A quantity of 2 gets the plural form from the resource, and 1 gets the
                    // singular. Beds of 1 becomes "1", fails the check and reads as singular. Beds
                    // of 0 becomes "0" and reads as plural.
                    isBedTextValid(
                        bedText = topSectionCardModel.beds.toString(),
                        context = context
                    ) ->
                        2
                    else -> 1
                }
            )).toString(),
            bathsLabel = (context.resources.getQuantityText(
                R.plurals.baths_label,
                when {
                    // The baths value is already a string, so it goes straight to the count check
                    // with no placeholder test.
                    isBedCountValid(
                        bedText = topSectionCardModel.baths
                    ) ->
                        2
                    else -> 1
                }
            )).toString(),
            beds = when {
                // A bed count of zero or less shows the double-dash text instead of a number.
                topSectionCardModel.beds > 0 ->
                    topSectionCardModel.beds.toString()
                else -> ListingFormatters.getDoubleDash(
                    context
                )
            },
            baths = topSectionCardModel.baths,
            address = ListingFormatters.formatListingDisplayAddressLine(
                context,
                addressLine,
                city,
                stateCode,
                postalCode,
                neighborhood
            ),
            textBadge = getStatusLabel(this, context),
            soldDate = getSoldDateText(this, context)
        )
}
