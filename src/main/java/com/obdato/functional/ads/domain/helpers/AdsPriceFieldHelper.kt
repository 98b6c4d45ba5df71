package com.obdato.functional.ads.domain.helpers

import javax.inject.Inject

/**
 * Turns a price into the label strings used for ad targeting.
 */
class AdsPriceFieldHelper @Inject constructor() {

    /**
     * Price ranges for ads display purposes.
     */
    private val priceRanges = mapOf(
        7000 until 10000000 to "7000_9999",
        5000 until 7000 to "5000_6999",
        4000 until 5000 to "4000_4999",
        3000 until 4000 to "3000_3999",
        2000 until 3000 to "2000_2999",
        1500 until 2000 to "1500_1999",
        1000 until 1500 to "1000_1499",
        0 until 1000 to "0_999",
    )

    /**
     * Price labels for ads display purposes.
     */
    private val priceLabels = mapOf(
        10000000 to "10MM",
        5000000 to "5MM",
        1000000 to "1MM",
        900000 to "900K",
        800000 to "800K",
        700000 to "700K",
        600000 to "600K",
        530000 to "530K",
        500000 to "500K",
        420000 to "420K",
        400000 to "400K",
        300000 to "300K",
        250000 to "250K",
        85000 to "85K",
        75000 to "75K",
    )

    /**
     * Format price range label
     */
    private fun getPriceRangeLabel(checkedPrice: Int): String? = priceRanges
        .entries
        .firstOrNull { (range, _) -> checkedPrice in range }
        ?.value

    /**
     * Returns the labels of all thresholds at or below the price, or "75K" when the price
     * is below every threshold.
     */
    private fun getPriceLabelsUpTo(checkedPrice: Int): List<String> {
        // mapOf keeps insertion order, so labels come out highest first; 600000 gives 600K, 530K,
        // 500K, 420K, 400K, 300K, 250K, 85K, 75K.
        val lowerBounds = priceLabels
            .filter { (threshold, _) -> checkedPrice >= threshold }
            .values
            .toMutableList()

        // No threshold matches below 75000, so "75K" is then the only label and the list is never
        // empty.
        if (checkedPrice < 75000) {
            lowerBounds.add("75K")
        }

        return lowerBounds
    }

    /**
     * Ranges include both ends and overlap, so one price can match several; 250000 matches
     * 250K_500K, 150K_250K and 100K_250K. Prices below 75000 or above 5000000 match none.
     */
    private val priceLabelRange = mapOf(
        (1000000..5000000) to "1MM_5MM",
        (750000..1000000) to "750K_1MM",
        (500000..750000) to "500K_750K",
        (250000..500000) to "250K_500K",
        (150000..250000) to "150K_250K",
        (100000..250000) to "100K_250K",
        (75000..150000) to "75K_150K",
    )

    /**
     * Returns the labels of all ranges that contain the price.
     */
    private fun getPriceRangeLabels(checkedPrice: Int): List<String> = priceLabelRange
        .filter { (range, _) ->
            checkedPrice <= range.last && checkedPrice >= range.first
        }
        .values
        .toList()

    /**
     * Returns the labels of all ranges that contain the price.
     */
    private fun getPriceBandLabels(checkedPrice: Int): List<String> = priceLabelRange
        .filter { (range, _) ->
            checkedPrice <= range.last && checkedPrice >= range.first
        }
        .values
        .toList()

    /**
     * Returns the label of the highest threshold at or below the price.
     */
    private fun getFloorPriceLabel(checkedPrice: Int): String? = mapOf(
        5000000 to "5MM",
        1000000 to "1MM",
        500000 to "500K",
        75000 to "75K",
    )
        .entries
        .firstOrNull { (threshold, _) -> threshold <= checkedPrice }
        ?.value

    /**
     * Format a single price value into the unified range label
     * Returns a single price range label
     */
    fun formatPriceRange(checkedPrice: Int): String? {
        // Return null for invalid prices
        if (checkedPrice <= 0) {
            // Prices of 10000000 and up fall in no range and return "" rather than null.
            return null
        }

        // Return the unified range label
        return getPriceRangeLabel(checkedPrice)?.takeIf { it.isNotEmpty() }.orEmpty()
    }

    /**
     * Joins the threshold labels and the matching range labels with ';'.
     */
    fun formatPriceRangeLabels(checkedPrice: Int): String? {
        if (checkedPrice <= 0) return null

        // 600000 gives the threshold labels followed by 500K_750K.
        val labels = getPriceLabelsUpTo(checkedPrice) +
                getPriceRangeLabels(checkedPrice)

        return labels.takeIf { list -> list.isNotEmpty() }
            ?.joinToString(";")
            .orEmpty()
    }

    /**
     * Joins the highest matching threshold label and the matching range labels with ';'.
     */
    fun formatFloorPriceLabels(checkedPrice: Int): String? {
        if (checkedPrice <= 0) return null

        // 1000000 gives "1MM;1MM_5MM;750K_1MM". Below 75000 there is no floor label and no band,
        // so the result is "".
        val labels = listOfNotNull(
            getFloorPriceLabel(checkedPrice)
        ) + getPriceBandLabels(checkedPrice)

        // Null is kept for non-positive prices; an empty list yields "".
        return labels.takeIf { list -> list.isNotEmpty() }
            ?.joinToString(";")
            .orEmpty()
    }
}
