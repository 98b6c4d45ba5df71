/*
 * Home size choices from 500 to 10000 square feet in ascending order, carrying only a display
 * label. No numeric field is stored here, unlike the lot size entries.
 */
package com.obdato.feature.search.presentation.model.filterScreen

@Suppress("MaxLineLength")
internal enum class HomeSizeItems(val stringValue: String) {

    SQFT_500("500 sqft"),
    SQFT_750("750 sqft"),
    SQFT_1000("1000 sqft"),
    SQFT_1250("1250 sqft"),
    SQFT_1500("1500 sqft"),
    SQFT_1750("1750 sqft"),
    SQFT_2000("2000 sqft"),
    SQFT_2250("2250 sqft"),
    SQFT_2500("2500 sqft"),
    SQFT_2750("2750 sqft"),
    SQFT_3000("3000 sqft"),
    SQFT_3250("3250 sqft"),
    SQFT_3500("3500 sqft"),
    SQFT_3750("3750 sqft"),
    SQFT_4000("4000 sqft"),
    SQFT_5000("5000 sqft"),
    SQFT_7000("7000 sqft"),
    SQFT_10000("10000 sqft"),
}
