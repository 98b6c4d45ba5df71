/*
 * Builds a one-line, human-readable summary of a saved search from its filter data and location.
 * summarize gathers price, beds, baths and commute pieces into a list and counts every other set
 * filter by turning the filter data into a key-value map. It then joins the pieces and puts a
 * property status label in front. When listed pieces and extra filters both exist, only a trailing
 * " ..." marks the extras; the count text appears alone only if nothing else was listed.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.google.gson.GsonBuilder
import com.belvelix.realtor_core.extensions.charSequence.isNotNullOrEmpty
import com.belvelix.realtor_core.extensions.formatCount
import com.belvelix.realtor_core.extensions.formatPrice
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.search_business.data.model.CommuteSearchData
import com.obdato.functional.search_business.data.model.SearchFilterData
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData

/**
 * Produces a human-readable summary string for saved search metadata:
 * property status, price range, beds/baths ranges, commute search
 * and a count of the remaining active filters.
 */
@Instrumented
object SearchRecordMetadataFilterStringMapper {

    fun summarize(searchInput: SearchInputData): String {
        // Pieces are added in a fixed order (price, beds, baths, commute), and that is the order
        // they appear in the result.
        val statusAndFilters = mutableListOf<String>()

        priceRangeSummary(
            minPrice = searchInput.filterData.minPrice,
            maxPrice = searchInput.filterData.maxPrice,
        )?.also { statusAndFilters.add(it) }

        roomRangeSummary(
            min = searchInput.filterData.minBeds,
            max = searchInput.filterData.maxBeds,
        )?.also { statusAndFilters.add("$it Beds") }

        // Bath counts are fractional; only the whole part is shown
        roomRangeSummary(
            min = searchInput.filterData.minBaths?.toInt(),
            max = searchInput.filterData.maxBaths?.toInt(),
        )?.also { statusAndFilters.add("$it Baths") }

        commuteSummary(searchInput.location.commuteData)
            ?.also { statusAndFilters.add(it) }

        var stringsFilter = moreFiltersSummary(searchInput.filterData)

        // The result depends on whether listed pieces and extra filters exist: a max-only beds of
        // 3 plus two other filters gives "0 - 3 Beds ..." and drops the "2 More filters" text, and
        // with neither the result is an empty string.
        stringsFilter = if (statusAndFilters.isNotEmpty() && stringsFilter == null) {
            statusAndFilters.joinToString(separator = ", ")
        } else if (statusAndFilters.isNotEmpty() && stringsFilter != null) {
            "${statusAndFilters.joinToString(separator = ", ")} ..."
        } else if (statusAndFilters.isEmpty() && stringsFilter != null) {
            stringsFilter
        } else {
            ""
        }

        return combineStatusAndFilters(stringsFilter, searchInput)
    }

    /**
     * Mutates and returns the same map, dropping keys that are either shown by other pieces or
     * kept out of the extra-filter count.
     */
    private fun withoutSummaryKeys(metadata: MutableMap<String, Any?>): MutableMap<String, Any?> {
        metadata.remove("propertyStatuses")
        metadata.remove("propStatus")
        metadata.remove("minPrice")
        metadata.remove("maxPrice")
        metadata.remove("minBeds")
        metadata.remove("maxBeds")
        metadata.remove("minBaths")
        metadata.remove("maxBaths")
        metadata.remove("mlsId")
        metadata.remove("sort")
        metadata.remove("isRecentlyRemovedFromMls")
        return metadata
    }

    private fun moreFiltersSummary(filterData: SearchFilterData): String? {
        var size = 0
        val gson = GsonBuilder().create()
        val stringWithoutKeys = gson.toJson(filterData)
        // A default Gson instance leaves out null fields, so only set filters reach this map, and
        // each remaining field becomes a key.
        val metaData = gson.fromJson(stringWithoutKeys, Map::class.java) as MutableMap<String, Any?>

        withoutSummaryKeys(metaData).entries
            .forEach {
                // Tag lists count each element, so tags of three items plus one other set field
                // gives 4, shown as "4 More filters"; a zero count returns null.
                when (it.key) {
                    "tags" -> size +=
                        ((it.value) as List<String>?)?.size ?: 0
                    "excludedTags" -> size +=
                        ((it.value) as List<String>?)?.size ?: 0
                    else -> if (it.value != null) size += 1
                }
            }

        return when {
            size == 1 -> "${size} More filter"
            size > 0 -> "${size} More filter${"s"}"
            else -> null
        }
    }

    private fun priceRangeSummary(minPrice: Int?, maxPrice: Int?): String? {
        return when {
            minPrice == null && maxPrice != null -> "Less than ${maxPrice.formatPrice()}"
            minPrice != null && maxPrice == null -> "More than ${minPrice.formatPrice()}"
            minPrice != null && maxPrice != null ->
                "${minPrice.formatPrice()} - ${maxPrice.formatPrice()}"
            else -> null
        }
    }

    /**
     * A max alone is shown as a range from 0, so max 3 becomes "0 - 3"; a min alone is shown as
     * its formatted count on its own.
     */
    private fun roomRangeSummary(min: Int?, max: Int?): String? {
        return when {
            min == null && max != null -> "0 - $max"
            min != null && max == null -> "${min.formatCount()}"
            min != null && max != null -> "$min - $max"
            else -> null
        }
    }

    private fun commuteSummary(commuteSearch: CommuteSearchData?): String? {
        commuteSearch ?: return null
        return "Within ${commuteSearch.timeInMinutes} mins drive"
    }

    private fun combineStatusAndFilters(
        stringsFilter: String,
        searchInput: SearchInputData,
    ): String {
        // The status goes first, joined by a comma; with no status the filter string is returned
        // as is, which may be empty.
        val status = statusLabel(searchInput.filterData.propertyStatuses)
        return if (status.isNotNullOrEmpty() &&
            stringsFilter.isNotNullOrEmpty()
        ) {
            "$status, $stringsFilter"
        } else if (status.isNotNullOrEmpty() &&
            stringsFilter.isEmpty()
        ) {
            status.orEmpty()
        } else {
            stringsFilter
        }
    }

    /**
     * The checks run in a fixed order, so a list holding both rent and sold keys reads "For rent";
     * unrecognized keys give null.
     */
    private fun statusLabel(statuses: List<String>?): String? {
        if (statuses.isNullOrEmpty()) return null
        return when {
            statuses.contains(SearchPropertyStatusData.FOR_SALE.serverKey) -> "For sale"
            statuses.contains(SearchPropertyStatusData.FOR_RENT.serverKey) -> "For rent"
            statuses.contains(SearchPropertyStatusData.SOLD.serverKey) -> "Sold"
            else -> null
        }
    }
}
