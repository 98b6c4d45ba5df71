/*
 * Maps a SortStyle to the Android string resource id used as its label, through a when over nine
 * styles.
 */
package com.belvelix.realtor.search.sort

import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.SortStyle

object SortStyleHelpers {
    @JvmStatic
    fun lookupString(style: SortStyle?): Int =
        when (style) {
            SortStyle.PRICE_ASC -> R.string.lowest_price
            SortStyle.PRICE_DESC -> R.string.highest_price
            SortStyle.NUM_PHOTOS_DESC -> R.string.photo_count
            SortStyle.CREATE_DATE_DESC -> R.string.newest_filter
            SortStyle.OPEN_HOUSE_DESC -> R.string.open_house_date
            SortStyle.BEST_MATCH_DESC -> R.string.best_match
            SortStyle.RELEVANCE -> R.string.relevance
            SortStyle.LARGEST_SQFT -> R.string.largest_squarefoot
            SortStyle.PRICE_REDUCED_DATE -> R.string.price_reduced
            else -> throw IllegalArgumentException("SortStyle not found")
        }
}
