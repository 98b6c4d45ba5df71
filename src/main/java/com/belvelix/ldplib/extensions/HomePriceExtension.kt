package com.belvelix.ldplib.extensions

import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isNewConstruction
import com.belvelix.ldplib.isOffMarket
import com.belvelix.ldplib.isRecentlySold
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isSoldPriceHidden
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.utils.ListingUtil

/**
 * Extension on GetListingDetailQuery.Home to calculate displayPrice.
 */
fun GetListingDetailQuery.Home.getBestHomeValue(): Long? {
    // Find the estimate with is_best_homevalue = true
    val bestEstimate = this.estimates?.current_values?.find { it?.isbest_homevalue == true }
    return bestEstimate?.estimate?.toLong()
}

/**
 * Get home value estimate for display price calculation.
 * Uses the best home value.
 */
fun GetListingDetailQuery.Home.getHomeValueEstimate(): Long? = getBestHomeValue()

/**
 * Calculates the displayPrice for a Home based on listing properties and status.
 *
 * Logic:
 * - For rentals: Shows price range or single price with /mo suffix
 * - For new construction: Shows "from [price]"
 * - For recently sold: Shows last_sold_price or estimate
 * - For off-market: Shows estimate
 * - For for-sale listings: Shows list_price_min
 * - Otherwise: Shows list_price
 */
fun GetListingDetailQuery.Home.getDisplayPrice(): String {
    // Missing prices become 0, so every "> 0" check below treats absent and zero alike.
    val listPrice = this.list_price?.toLong() ?: 0L
    val listPriceMin = this.list_price_min?.toLong() ?: 0L
    val listPriceMax = this.list_price_max?.toLong() ?: 0L
    // Zero when no current value is flagged best, which leads to the "Contact for estimate" texts.
    val estimate = this.getHomeValueEstimate() ?: 0L

    // The first matching status wins, so a rental that is also new construction or sold still gets
    // the monthly format.
    return when {
        this.isRental() -> {
            // Rental: show price range with /mo suffix
            when {
                listPriceMin > 0 && listPriceMax > 0 && listPriceMin == listPriceMax -> {
                    // Single price
                    "${ListingUtil.formatPrice(listPriceMin)}/mo"
                }

                // If both are set but max is below min, this fails and the min-only branch shows
                // min alone, e.g. 2000 and 1500 give "2000/mo" as formatted.
                listPriceMin > 0 && listPriceMax > 0 && listPriceMax > listPriceMin -> {
                    // Price range
                    "${ListingUtil.formatPrice(listPriceMin)} - ${ListingUtil.formatPrice(listPriceMax)}/mo"
                }

                listPriceMin > 0 -> {
                    // Min price only
                    "${ListingUtil.formatPrice(listPriceMin)}/mo"
                }

                listPriceMax > 0 -> {
                    // Max price only
                    "${ListingUtil.formatPrice(listPriceMax)}/mo"
                }

                // Reached only when neither min nor max is positive.
                listPrice > 0 -> {
                    // Fallback to list_price
                    "${ListingUtil.formatPrice(listPrice)}/mo"
                }

                else -> {
                    "Contact for price"
                }
            }
        }

        // New construction ignores min and max and uses list_price only.
        this.isNewConstruction() -> {
            // New construction: show "from [price]"
            if (listPrice > 0) {
                "from ${ListingUtil.formatPrice(listPrice)}"
            } else {
                "Contact for price"
            }
        }

        this.isRecentlySold() -> {
            // Recently sold: handle hidden sold price
            val lastSoldPrice = this.last_sold_price?.toLong() ?: 0L
            if (!this.isSoldPriceHidden()) {
                if (lastSoldPrice > 0) {
                    ListingUtil.formatPrice(lastSoldPrice)
                } else {
                    "Price unavailable"
                }
            } else {
                // Show estimate if sold price is hidden
                if (estimate > 0) {
                    "${ListingUtil.formatPrice(estimate)} est. value"
                } else {
                    "Contact for estimate"
                }
            }
        }

        this.isOffMarket() -> {
            // Off market: show estimate
            if (estimate > 0) {
                "${ListingUtil.formatPrice(estimate)} est. value"
            } else {
                "Contact for estimate"
            }
        }

        this.isForSale() -> {
            // Standard for-sale listings
            when {
                // Only list_price_min is shown here; list_price is ignored even when min is
                // missing.
                listPriceMin > 0 -> ListingUtil.formatPrice(listPriceMin)
                else -> "Contact for estimate"
            }
        }

        else -> {
            // Fallback for other statuses
            if (listPrice > 0) {
                ListingUtil.formatPrice(listPrice)
            } else {
                "Price unavailable"
            }
        }
    }
}
