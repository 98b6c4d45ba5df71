/*
 * Builds the text for a rooms filter chip from the bedroom and bathroom bounds of a
 * SearchFiltersCommon, in the form "<bedrooms part> / <bathrooms part>". Each part is picked from
 * string resources according to which bounds are set. buildChipLabel is the only public entry. It
 * returns an empty string when the filters are null or no bound is set; otherwise it always joins
 * both parts, so a filter with only bathroom bounds still shows the bedroom fallback text first.
 */
package com.obdato.feature.search.domain.mapper

import android.content.Context
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.extension.floatToTrimmedString
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RoomsChipLabelMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private fun hasNoFilters(filters: SearchFiltersCommon): Boolean {
        return filters.bedroomsMin == null
            && filters.bedroomsMax == null
            && filters.bathroomsMin == null
            && filters.bathroomsMax == null
    }

    /**
     * Builds the part after the slash from bathroomsMin and bathroomsMax: equal bounds use t4 with
     * one value, different bounds use w4 with both, a lone max uses u4, a lone min uses v4, and
     * neither uses s4.
     */
    private fun formatPriceLabel(filters: SearchFiltersCommon): String {
        val min = filters.bathroomsMin
        val max = filters.bathroomsMax

        return when {
            min != null && max != null -> {
                if (min == max)
                    context.getString(R.string.t4, min.floatToTrimmedString())
                else context.getString(R.string.w4, min.floatToTrimmedString(), max.floatToTrimmedString())
            }
            max != null -> context.getString(R.string.u4, max.floatToTrimmedString())
            min != null -> context.getString(R.string.v4, min.floatToTrimmedString())
            else -> context.getString(R.string.s4)
        }
    }

    private fun formatBedroomsLabel(filters: SearchFiltersCommon): String {
        val min = filters.bedroomsMin
        val max = filters.bedroomsMax

        return when {
            min != null && max != null -> {
                when {
                    // A min and max of zero, or a max of zero on its own, use D4 instead of a
                    // count.
                    min == 0 && max == 0 -> context.getString(R.string.D4)
                    min == max -> context.getString(R.string.y4, formatBedroomCount(min))
                    else -> context.getString(R.string.B4, formatBedroomCount(min), formatBedroomCount(max))
                }
            }
            max != null -> {
                when {
                    max == 0 -> context.getString(R.string.D4)
                    else -> context.getString(R.string.z4, formatBedroomCount(max))
                }
            }
            min != null -> context.getString(R.string.A4, formatBedroomCount(min))
            else -> context.getString(R.string.x4)
        }
    }

    /**
     * Zero is shown as the C4 text. For example, min 0 and max 3 give B4 filled with the C4 text
     * and "3".
     */
    private fun formatBedroomCount(count: Int?): String =
        if(count == 0) context.getString(R.string.C4) else count.toString()

    fun buildChipLabel(filters: SearchFiltersCommon?): String {
        if (filters == null) return ""
        if (hasNoFilters(filters)) return ""
        return "${formatBedroomsLabel(filters)} / ${formatPriceLabel(filters)}"
    }
}
