package com.obdato.functional.search_business.domain.model

/**
 * The sort choices of the rent list. key is the stored form (also the older search criteria's sort), sortCode
 * the number a search link carries after "sby-"; sortOption is what the search request sends
 * (none for the default ranking).
 */
enum class SearchRentSortOptions(val key: String, val sortCode: Int, val sortOption: SearchSortOption?) {
    BEST_MATCH("bestmatch", 1, null),
    NEWEST_LISTINGS("createdate,desc", 2, SearchSortOption(SearchSortField.LIST_DATE, SearchSortDirection.DESC)),
    PRICE_LOW_TO_HIGH("price,asc", 3, SearchSortOption(SearchSortField.LIST_PRICE, SearchSortDirection.ASC)),
    PRICE_HIGH_TO_LOW("price,desc", 4, SearchSortOption(SearchSortField.LIST_PRICE, SearchSortDirection.DESC)),
    PHOTO_COUNT("numberofphotos,desc", 5, SearchSortOption(SearchSortField.PHOTO_COUNT, SearchSortDirection.DESC));

    fun toSortOption(): SearchSortOption? = sortOption

    companion object {
        fun default(): SearchRentSortOptions = BEST_MATCH

        fun allSortOptions(): List<SearchRentSortOptions> = entries

        /** The options in the order the sort sheet lists them. */
        fun getSortOptions(): List<SearchRentSortOptions> = entries

        /** Unknown or missing keys give the default. */
        fun fromKey(key: String?): SearchRentSortOptions = entries.firstOrNull { it.key == key } ?: default()

        /** Takes a stored key or an option's name. */
        fun fromString(value: String?): SearchRentSortOptions =
            entries.firstOrNull { it.key == value || it.name.equals(value, ignoreCase = true) } ?: default()

        fun fromValue(value: String?): SearchRentSortOptions =
            entries.firstOrNull { it.sortCode.toString() == value } ?: default()

        /** Takes a link segment such as "sby-2". */
        fun fromSortCode(segment: String): SearchRentSortOptions = fromValue(segment.substringAfter("sby-"))

        /** Takes the name of the older search criteria's sort style (PRICE_DESC, NUM_PHOTOS_DESC...). */
        fun fromName(name: String?): SearchRentSortOptions = when (name) {
            "PRICE_DESC" -> PRICE_HIGH_TO_LOW
            "PRICE_ASC" -> PRICE_LOW_TO_HIGH
            "NUM_PHOTOS_DESC" -> PHOTO_COUNT
            "CREATE_DATE_DESC" -> NEWEST_LISTINGS
            else -> default()
        }
    }
}
