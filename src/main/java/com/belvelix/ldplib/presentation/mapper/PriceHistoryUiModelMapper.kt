/*
 * Builds price history rows sorted newest first, formatting each event's date, price and signed
 * price change and picking a color for the change. A missing or zero change produces no change
 * text and the primary text color. A zero price is shown as a placeholder.
 */
package com.belvelix.ldplib.presentation.mapper

import androidx.compose.ui.graphics.Color
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.ldplib.presentation.model.PriceHistoryUiModel
import com.belvelix.realtor.common.ui.components.theme.green700
import com.belvelix.realtor.common.ui.components.theme.red700
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor_core.utils.DateUtils
import java.util.Date
import kotlin.math.abs

object PriceHistoryUiModelMapper {
    fun map(propertyHistoryList: List<PropertyHistory>): List<PriceHistoryUiModel> {
        return propertyHistoryList
            .sortedWith { model1, model2 -> compareByDateDescending(model1, model2) }
            .map { toUiModel(it) }
    }

    private fun toUiModel(model: PropertyHistory): PriceHistoryUiModel {
        return PriceHistoryUiModel(
            date = formatDate(model.date),
            eventName = model.eventName.orEmpty(),
            price = formatPrice(model.price),
            priceChange = formatPriceDifference(model.priceChange),
            priceChangeColor = priceDifferenceColor(model.priceChange)
        )
    }

    /**
     * Negating the natural date order gives descending order. sortedWith is stable, so events on
     * the same date keep their input order.
     */
    private fun compareByDateDescending(model1: PropertyHistory, model2: PropertyHistory): Int {
        return model1.date.compareTo(model2.date) * -1
    }

    /**
     * A positive change is green, a negative one red, and a missing or zero change uses the
     * primary text color.
     */
    private fun priceDifferenceColor(priceDifference: Int?): Color {
        return when {
            priceDifference == null || priceDifference == 0 -> text_primary
            priceDifference > 0 -> green700
            priceDifference < 0 -> red700
            else -> text_primary
        }
    }

    private fun formatDate(date: Date): String {
        return DateUtils.DateToString.getLocalTimeZoneMonthDayShortYearSlashesStr(date)
    }

    private fun formatPrice(price: Int): String {
        return if (price != 0) {
            ListingFormatters.formatPrice(price)
        } else {
            "--"
        }
    }

    /**
     * The sign is written outside the formatted amount. A negative value is widened to Long before
     * abs, so Int.MIN_VALUE does not overflow: for example, -5000 gives "(-", then the formatted
     * 5000, then ")".
     */
    private fun formatPriceDifference(priceDifference: Int?): String? {
        return when {
            priceDifference == null || priceDifference == 0 -> null
            priceDifference > 0 -> "(+${ListingFormatters.formatPrice(priceDifference)})"
            priceDifference < 0 -> "(-${ListingFormatters.formatPrice(abs(priceDifference.toLong()))})"
            else -> null
        }
    }
}
