/*
 * Lot size choices in ascending order, each with a display label and an area in square feet. The
 * labels switch from square feet to acres after 7,500 sqft. Despite its name, floatSqft holds an
 * Int.
 */
package com.obdato.feature.search.presentation.model.filterScreen

@Suppress("MaxLineLength")
@SuppressWarnings("MagicNumber")
internal enum class LotSizeItems(val stringValue: String, val floatSqft: Int) {

    SQFT_2000(stringValue = "2,000 sqft", floatSqft = 2_000),
    SQFT_3000(stringValue = "3,000 sqft", floatSqft = 3_000),
    SQFT_4000(stringValue = "4,000 sqft", floatSqft = 4_000),
    SQFT_5000(stringValue = "5,000 sqft", floatSqft = 5_000),
    SQFT_7500(stringValue = "7,500 sqft", floatSqft = 7_500),
    /**
     * Acre entries store square feet at 43,560 per acre: 0.25 × 43,560 = 10,890, and 100 × 43,560
     * = 4,356,000, which fits easily in an Int.
     */
    ACRE_025(stringValue = "0.25 acre", floatSqft = 10_890),
    ACRE_050(stringValue = "0.50 acre", floatSqft = 21_780),
    ACRE_1(stringValue = "1 acre", floatSqft = 43_560),
    ACRE_2(stringValue = "2 acre", floatSqft = 87_120),
    ACRE_5(stringValue = "5 acre", floatSqft = 217_800),
    ACRE_10(stringValue = "10 acre", floatSqft = 435_600),
    ACRE_15(stringValue = "15 acre", floatSqft = 653_400),
    ACRE_20(stringValue = "20 acre", floatSqft = 871_200),
    ACRE_50(stringValue = "50 acre", floatSqft = 2_178_000),
    ACRE_100(stringValue = "100 acre", floatSqft = 4_356_000),
}
