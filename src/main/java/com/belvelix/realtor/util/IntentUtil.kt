/*
 * Copies price, square-footage, bed and minimum-bath filters from search criteria into an Intent
 * as extras. The receiver must read the same FILTER_* keys.
 */
package com.belvelix.realtor.util

import android.content.Intent
import com.belvelix.realtor.search.criteria.FormSearchCriteria

class IntentUtil {
    companion object {
        /**
         * Mutates the given intent in place and returns nothing. Extras already stored under these
         * keys are overwritten.
         */
        fun addSearchFiltersToIntent(intent: Intent, searchCriteria: FormSearchCriteria) {
            intent.apply {
                putExtra("FILTER_MIN_PRICE", searchCriteria.minPrice)
                putExtra("FILTER_MAX_PRICE", searchCriteria.maxPrice)
                putExtra("FILTER_MIN_SQFT", searchCriteria.listingSquareFeetMin)
                putExtra("FILTER_MAX_SQFT", searchCriteria.listingSquareFeetMax)
                putExtra("FILTER_MIN_BEDS", searchCriteria.minBeds)
                putExtra("FILTER_MAX_BEDS", searchCriteria.maxBeds)
                putExtra("FILTER_MIN_BATHS", searchCriteria.minBaths)
            }
        }
    }
}
