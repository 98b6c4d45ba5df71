/*
 * Builds the display state for the schedule-tour lead form by copying fields from a
 * ListingDetailModel and computing selectable tour dates from the current time. Each tour date is
 * turned into a ScheduleTourDateBlock once, when an instance is constructed. generateData is the
 * path for real listings, while generateMockData gives an instance with empty strings, false flags
 * and no dates.
 */
package com.belvelix.leadform.scheduletour

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.model.AgentInfo
import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils
import com.belvelix.realtor_core.extensions.dayOfMonth
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Most fields are display-ready: strings are never null, so the layout can bind them directly.
 * Only propertyIndex and agentInfo may be null.
 */
data class ScheduleTourDisplayData constructor(
    val propertyIndex: PropertyIndex?,
    val imageUrl: String,
    val priceDisplay: String,
    val webUrl: String,
    val address: String,
    val showVeteranCheckbox: Boolean,
    val withinVeteranLeadPriceRange: Boolean,
    val tourDates: List<Date>,
    val isCrmlsEnabled: Boolean = false,
    val isEligibleForUnityVUCheckbox: Boolean,
    val agentInfo: AgentInfo? = null,
    val isOptionalLastNameEnabled: Boolean = false,
    val isBlueLinksEnabled: Boolean = false,
    val isTcpaTrackingEligible: Boolean = false,
) {
    /**
     * Computed once in the initializer from tourDates. copy() with a new tourDates list recomputes
     * it, because the constructor runs again.
     */
    val tourDatesDisplay = getDisplayDateBlock(tourDates)

    companion object {

        fun generateData(listingDetailModel: ListingDetailModel): ScheduleTourDisplayData {
            val propertyIndex = listingDetailModel.propertyIndex
            val imageUrl = listingDetailModel.leadFormCardModel.heroImageUrl
            // An empty string hides the price. A price of 0 or below gives "", and so does a
            // positive price whose priceLong is null.
            val priceDisplay =
                if (listingDetailModel.price <= 0) "" else listingDetailModel.priceLong ?: ""
            val webUrl = listingDetailModel.canonicalWebUrl ?: ""
            val address = listingDetailModel.addressLong
            val showVeteranCheckbox = listingDetailModel.showPureMarketVeteranCheckbox
            val withinVeteranLeadPriceRange = listingDetailModel.leadFormCardModel.withinVeteranLeadPriceRange
            // The dates depend on the device clock at the moment of the call, so two calls on
            // different days can give different lists.
            val tourDates =
                ScheduleTourScreenUtils.retrievePossibleTourDates(Calendar.getInstance().time)
            val isCrmlsEnabled = listingDetailModel.leadFormCardModel.isCrmlsEnabled
            val isEligibleForUnityVUCheckbox = listingDetailModel.isEligibleForUnityVUCheckbox
            val agentInfo = listingDetailModel.agentInfo
            val pureLeadTrhuResponsiveLeadFormIsEnabled =
                listingDetailModel.leadFormCardModel.isForSaleOptionalLastNameEnabled
            val pureLeadTrhuResponsiveLeadFormSingleRealtorEnabled =
                listingDetailModel.leadFormCardModel.isBlueLinksEnabled
            val isTcpaTrackingEligible = listingDetailModel.leadFormCardModel.isTCPATrackingEligible

            // Arguments are positional, so their order must match the constructor. The two local
            // values with long names fill isOptionalLastNameEnabled and isBlueLinksEnabled, in
            // that order.
            return ScheduleTourDisplayData(
                propertyIndex,
                imageUrl,
                priceDisplay,
                webUrl,
                address,
                showVeteranCheckbox,
                withinVeteranLeadPriceRange,
                tourDates,
                isCrmlsEnabled,
                isEligibleForUnityVUCheckbox,
                agentInfo,
                pureLeadTrhuResponsiveLeadFormIsEnabled,
                pureLeadTrhuResponsiveLeadFormSingleRealtorEnabled,
                isTcpaTrackingEligible
            )
        }

        fun generateMockData() =
            ScheduleTourDisplayData(
                null, "", "", "", "",
                showVeteranCheckbox = false, withinVeteranLeadPriceRange = false, emptyList(),
                isCrmlsEnabled = false,
                isEligibleForUnityVUCheckbox = false,
                agentInfo = null,
                isOptionalLastNameEnabled = false,
                isBlueLinksEnabled = false,
                isTcpaTrackingEligible = false
            )

        // Maps each date to its weekday abbreviation, the dayOfMonth value as both a string and a
        // number, and its month abbreviation. Locale.US keeps the names in English whatever the
        // device locale is. A null list gives an empty list, as does an empty one.
        fun getDisplayDateBlock(dates: List<Date>?): List<ScheduleTourDateBlock> {

            return if (dates != null) {
                dates.map {
                    val dayOfWeekStr = SimpleDateFormat("EEE", Locale.US).format(it)
                    val day = it.dayOfMonth().toString()
                    val month = SimpleDateFormat("MMM", Locale.US).format(it)
                    val date = it.dayOfMonth()
                    ScheduleTourDateBlock(dayOfWeekStr, day, month, date)
                }.toList()
            } else {
                listOf()
            }
        }
    }
}
