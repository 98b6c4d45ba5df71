/*
 * Holds the display data for the property summary card: image, offer, bed and bath labels,
 * address, badge and an optional sold date. The companion builds a sample instance. It turns
 * numeric bed and bath counts into localized strings from resources, so callers need a Context
 * even for mock data.
 */
package com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.ui.model

import android.content.Context
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.library_projects.ftue.R

data class ClaimHomeParityPropertySummaryUiModel (
    val image: ImageUIModel,
    val offer: TextUIModel?,
    val isOfferLengthy: Boolean,
    val beds: TextUIModel,
    val baths: TextUIModel,
    val address: TextUIModel,
    val badge: BadgeModel,
    val soldDate: String?,
) {
    companion object {
        /**
         * Beds go through toInt, so a count of 4.0 becomes "4" and 2.7 would become "2". Baths
         * keep Float.toString, so the default 3.5 becomes "3.5" and 3.0 would become "3.0".
         */
        fun getMockModel(
            offer: String = "945,000",
            isOfferLengthy: Boolean = false,
            quantityBeds: Float = 4.toFloat(),
            quantityBaths: Float = 3.5.toFloat(),
            address: String = "123 Sample Ave Springtown, ZZ 00",
            context: Context,
            badgeText: String,
            soldDate: String? = null,
        ) = ClaimHomeParityPropertySummaryUiModel(
            image = ImageUIModel("https://photos.example/listing-photo.jpg"),
            offer = TextUIModel(offer),
            isOfferLengthy = isOfferLengthy,
            beds = TextUIModel(
                context.getString(
                    R.string.floor_plan_bed_string,
                    (quantityBeds.toInt()).toString()
                )
            ),
            baths = TextUIModel(
                context.getString(
                    R.string.floor_plan_bath,
                    quantityBaths.toString()
                )
            ),
            address = TextUIModel(address),
            badge = BadgeModel(
                badgeText,
                "",
                grey1200
            ),
            soldDate = soldDate,
        )
    }
}
