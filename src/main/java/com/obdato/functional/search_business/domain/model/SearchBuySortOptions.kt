package com.obdato.functional.search_business.domain.model

/**
 * The sort choices of the buy (for sale) list. key is the stored form (also the older search criteria's sort), sortCode
 * the number a search link carries after "sby-"; sortOption is what the search request sends
 * (none for the default ranking).
 */
enum class SearchBuySortOptions(val key: String, val sortCode: Int, val sortOption: SearchSortOption?) {
    RELEVANCE("relevance", 1, null),
    NEWEST_LISTINGS("createdate,desc", 2, SearchSortOption(SearchSortField.LIST_DATE, SearchSortDirection.DESC)),
    PRICE_LOW_TO_HIGH("price,asc", 3, SearchSortOption(SearchSortField.LIST_PRICE, SearchSortDirection.ASC)),
    PRICE_HIGH_TO_LOW("price,desc", 4, SearchSortOption(SearchSortField.LIST_PRICE, SearchSortDirection.DESC)),
    YEAR_BUILT("yearbuilt,desc", 5, SearchSortOption(SearchSortField.YEAR_BUILT, SearchSortDirection.DESC)),
    OPEN_HOUSE_DATE("openhouse,asc", 6, SearchSortOption(SearchSortField.OPEN_HOUSE_DATE, SearchSortDirection.ASC)),
    PRICE_REDUCED("pricereduced,desc", 7, SearchSortOption(SearchSortField.PRICE_REDUCED_DATE, SearchSortDirection.DESC)),
    SQUARE_FEET_HIGH_TO_LOW("sqft,desc", 8, SearchSortOption(SearchSortField.SQFT, SearchSortDirection.DESC)),
    PHOTO_COUNT("numberofphotos,desc", 9, SearchSortOption(SearchSortField.PHOTO_COUNT, SearchSortDirection.DESC));

    fun toSortOption(): SearchSortOption? = sortOption

    companion object {
        fun default(): SearchBuySortOptions = RELEVANCE

        fun allSortOptions(): List<SearchBuySortOptions> = entries

        /** The options in the order the sort sheet lists them. */
        fun getSortOptions(): List<SearchBuySortOptions> = entries

        /** Unknown or missing keys give the default. */
        fun fromKey(key: String?): SearchBuySortOptions = entries.firstOrNull { it.key == key } ?: default()

        /** Takes a stored key or an option's name. */
        fun fromString(value: String?): SearchBuySortOptions =
            entries.firstOrNull { it.key == value || it.name.equals(value, ignoreCase = true) } ?: default()

        fun fromValue(value: String?): SearchBuySortOptions =
            entries.firstOrNull { it.sortCode.toString() == value } ?: default()

        /** Takes a link segment such as "sby-2". */
        fun fromSortCode(segment: String): SearchBuySortOptions = fromValue(segment.substringAfter("sby-"))

        /** Takes the name of the older search criteria's sort style (PRICE_DESC, NUM_PHOTOS_DESC...). */
        fun fromName(name: String?): SearchBuySortOptions = when (name) {
            "PRICE_DESC" -> PRICE_HIGH_TO_LOW
            "PRICE_ASC" -> PRICE_LOW_TO_HIGH
            "NUM_PHOTOS_DESC" -> PHOTO_COUNT
            "CREATE_DATE_DESC" -> NEWEST_LISTINGS
            "OPEN_HOUSE_ASC" -> OPEN_HOUSE_DATE
            else -> default()
        }
    }
}
