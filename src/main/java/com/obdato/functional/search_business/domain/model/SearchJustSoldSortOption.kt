package com.obdato.functional.search_business.domain.model

/**
 * The sort choices of the just-sold list. key is the stored form (also the older search criteria's sort), sortCode
 * the number a search link carries after "sby-"; sortOption is what the search request sends
 * (none for the default ranking).
 */
enum class SearchJustSoldSortOption(val key: String, val sortCode: Int, val sortOption: SearchSortOption?) {
    SOLD_DATE("solddate,desc", 1, SearchSortOption(SearchSortField.SOLD_DATE, SearchSortDirection.DESC)),
    PRICE_LOW_TO_HIGH("price,asc", 2, SearchSortOption(SearchSortField.SOLD_PRICE, SearchSortDirection.ASC)),
    PRICE_HIGH_TO_LOW("price,desc", 3, SearchSortOption(SearchSortField.SOLD_PRICE, SearchSortDirection.DESC));

    fun toSortOption(): SearchSortOption? = sortOption

    companion object {
        fun default(): SearchJustSoldSortOption = SOLD_DATE

        fun allSortOptions(): List<SearchJustSoldSortOption> = entries

        /** The options in the order the sort sheet lists them. */
        fun getSortOptions(): List<SearchJustSoldSortOption> = entries

        /** Unknown or missing keys give the default. */
        fun fromKey(key: String?): SearchJustSoldSortOption = entries.firstOrNull { it.key == key } ?: default()

        /** Takes a stored key or an option's name. */
        fun fromString(value: String?): SearchJustSoldSortOption =
            entries.firstOrNull { it.key == value || it.name.equals(value, ignoreCase = true) } ?: default()

        fun fromValue(value: String?): SearchJustSoldSortOption =
            entries.firstOrNull { it.sortCode.toString() == value } ?: default()

        /** Takes a link segment such as "sby-2". */
        fun fromSortCode(segment: String): SearchJustSoldSortOption = fromValue(segment.substringAfter("sby-"))
    }
}
