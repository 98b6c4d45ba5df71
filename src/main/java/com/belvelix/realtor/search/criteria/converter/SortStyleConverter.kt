/*
 * Maps a client SortStyle to an ordered list of SearchAPISort field and direction entries. The
 * single companion function builds a fresh list on each call and appends one to three entries.
 * When isSold is true it picks sold price or sold date fields instead of the list ones. Several
 * styles append photo_count descending after their main key, and styles without a branch produce
 * an empty list.
 */
package com.belvelix.realtor.search.criteria.converter

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.type.SearchSortField
import com.belvelix.realtor.type.SortDirection
import com.belvelix.realtor_core.javalib.model.SortStyle

class SortStyleConverter {
    companion object {
        /**
         * isSold only affects the price and date fields. The photo count, square footage, open
         * house and price-reduced styles ignore it, as do the first two best-match keys.
         */
        fun getSearchAPISortList(clientSort : SortStyle, isSold: Boolean) : List<SearchAPISort> {
            // A new list is built on every call; nothing is kept between calls.
            val searchAPISortList = mutableListOf<SearchAPISort>()
            when (clientSort) {
                SortStyle.PRICE_DESC -> {
                    // For example, PRICE_DESC with isSold true gives one entry, sold_price
                    // descending; with isSold false it gives list_price descending.
                    val price = if (isSold) SearchSortField.sold_price else SearchSortField.list_price
                    searchAPISortList.add(
                        SearchAPISort(
                        field = price.toOptional(),
                        direction = SortDirection.desc.toOptional()
                    ))
                }
                SortStyle.PRICE_ASC -> {
                    val price = if (isSold) SearchSortField.sold_price else SearchSortField.list_price
                    searchAPISortList.add(
                        SearchAPISort(
                            field = price.toOptional(),
                            direction = SortDirection.asc.toOptional()
                    ))
                }

                SortStyle.NUM_PHOTOS_DESC -> {
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.photo_count.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                }
                SortStyle.CREATE_DATE_DESC -> {
                    // CREATE_DATE_DESC yields two entries in this order: the listing or sold date
                    // descending, then photo_count descending.
                    val searchSortField = if (isSold) SearchSortField.sold_date else SearchSortField.list_date
                    searchAPISortList.add(
                        SearchAPISort(
                            field = searchSortField.toOptional(),
                            direction = SortDirection.desc.toOptional()
                    ))
                    // This is appended second, so photo_count only orders listings whose dates
                    // match.
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.photo_count.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                }

                // This style has two keys: open_house_date, then photo_count descending as the
                // second key.
                SortStyle.OPEN_HOUSE_DESC -> {
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.open_house_date.toOptional(),
                            direction = SortDirection.asc.toOptional()
                        ))
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.photo_count.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                }

                // This style has a single key; no photo_count entry is appended.
                SortStyle.LARGEST_SQFT -> {
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.sqft.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                }

                // Price-reduced date descending comes first, then photo_count descending.
                SortStyle.PRICE_REDUCED_DATE -> {
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.price_reduced_date.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.photo_count.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                }

                // BEST_MATCH_DESC is the only style with three keys: completeness, then
                // photo_count, then the date chosen by isSold, all descending.
                SortStyle.BEST_MATCH_DESC -> {
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.completeness.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                    searchAPISortList.add(
                        SearchAPISort(
                            field = SearchSortField.photo_count.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                    // This date is the third key and only orders listings tied
                    // on both earlier fields.
                    val dateSortField = if (isSold) SearchSortField.sold_date else SearchSortField.list_date
                    searchAPISortList.add(
                        SearchAPISort(
                            field = dateSortField.toOptional(),
                            direction = SortDirection.desc.toOptional()
                        ))
                }

                else -> {}
            }
            // For an unhandled SortStyle this list is still empty, so callers get no sort entries
            // rather than an error.
            return searchAPISortList
        }
    }
}
