/*
 * Builds the view data for a schedule-tour screen from a listing model, the assigned agent's name
 * and a list of possible tour dates. generateData reads the listing, puts empty strings in place
 * of missing fields, and formats a follow-up message from a string resource. Constructing the data
 * class also derives tourDatesDisplay, which turns each tour date into weekday, day and month
 * labels.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour

import android.content.Context
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor_core.extensions.dayOfMonth
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class DisplayData(
    val propertyIndex: PropertyIndex?,
    val imageUrl: String,
    val priceDisplay: String,
    val webUrl: String,
    val address: String,
    val addressLine: String,
    val followUpMessage: String,
    val tourDates: List<Date>
) {

    /**
     * Computed at construction from tourDates and kept outside the primary constructor, so it
     * takes no part in equals, hashCode or toString; copy recomputes it.
     */
    val tourDatesDisplay = getDisplayDateBlock(tourDates)

    companion object {

        // Both formatters use Locale.US, so labels stay English whatever the device locale; for
        // example, a Wednesday in June gives Wed and Jun, with the day text taken from dayOfMonth.
        // A null list returns an empty list.
        fun getDisplayDateBlock(dates: List<Date>?): List<PcxScheduleTourDateBlock> {
            return if (dates != null) {
                return dates.map {
                    val weekdayShort =
                        SimpleDateFormat("EEE", Locale.US).format(it)
                    val day = it.dayOfMonth().toString()
                    val monthShort =
                        SimpleDateFormat("MMM", Locale.US).format(it)

                    PcxScheduleTourDateBlock(weekdayShort, day, monthShort)
                }.toList()
            } else {
                listOf()
            }
        }

        fun generateData(
            context: Context,
            listingDetailModel: ListingDetailModel,
            postConnectionRepository: IPostConnectionRepository
        ): DisplayData {

            return DisplayData(
                listingDetailModel.propertyIndex,
                imageUrl = listingDetailModel.leadFormCardModel.heroImageUrl,
                priceDisplay = listingDetailModel.priceLong.takeIf {
                    listingDetailModel.price > 0
                } ?: "",
                webUrl = listingDetailModel.canonicalWebUrl ?: "",
                address = listingDetailModel.addressLong ?: "",
                addressLine = listingDetailModel.addressLine ?: "",
                context.resources.getString(
                    R.string.agent_follow_up_message,
                    postConnectionRepository.assignedAgentFullName.value ?: ""
                ),
                tourDates = ScheduleTourScreenUtils.retrievePossibleTourDates(Calendar.getInstance().time)
            )
        }
    }
}
