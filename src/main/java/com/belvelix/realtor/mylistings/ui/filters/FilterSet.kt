/*
 * Holds the sort choices and the current sort and filter selection for a listings list. The
 * selection is an observable Triple of sort, status filters and extra filters. The UI reads and
 * writes liveData, while the companion builds an instance for each listing type and supplies the
 * defaults. The starting sort is captured once at construction, so resetFilters can return to it.
 */
package com.belvelix.realtor.mylistings.ui.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.realtor_core.javalib.model.FilterStyle
import com.belvelix.realtor_core.javalib.model.MyListingsViewType
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.belvelix.realtor_core.javalib.model.StatusFilterStyle
import java.io.Serializable

/**
 * The default allSorts is the same set that fromListingType builds for SavedHomes.
 */
data class FilterSet(
    val allSorts: Set<SortStyle> = setOf(
        SortStyle.CREATE_DATE_DESC,
        SortStyle.SAVE_DATE_DESC,
        SortStyle.PRICE_ASC,
        SortStyle.PRICE_DESC,
        SortStyle.PRICE_REDUCED_DATE,
        SortStyle.LARGEST_SQFT,
    ),
    val liveData: MutableLiveData<Triple<SortStyle, Set<StatusFilterStyle>, Set<FilterStyle>>> =
        MutableLiveData(newFilterValue()),
    val myListingsViewType: LiveData<MyListingsViewType>
): Serializable {
    companion object {
        @JvmStatic
        fun newFilterValue() = Triple(
            SortStyle.SAVE_DATE_DESC,
            defaultFilterStyle(),
            setOf<FilterStyle>()
        )

        @JvmStatic
        fun fromListingType(
            myListingsType: MyListingsType?,
            defaultSortStyle: SortStyle = defaultSortStyle(myListingsType),
            defaultFilterStyle: Set<StatusFilterStyle> = defaultFilterStyle(),
            myListingsViewType: LiveData<MyListingsViewType>,
        ): FilterSet {

            // Contacted swaps SAVE_DATE_DESC for CONTACTED_DATE_DESC, while Hidden, null and any
            // other type get no sort options at all.
            val sorts = when (myListingsType) {
                MyListingsType.SavedHomes -> setOf(
                    SortStyle.CREATE_DATE_DESC,
                    SortStyle.SAVE_DATE_DESC,
                    SortStyle.PRICE_ASC,
                    SortStyle.PRICE_DESC,
                    SortStyle.PRICE_REDUCED_DATE,
                    SortStyle.LARGEST_SQFT
                )
                MyListingsType.Contacted -> setOf(
                    SortStyle.CREATE_DATE_DESC,
                    SortStyle.CONTACTED_DATE_DESC,
                    SortStyle.PRICE_ASC,
                    SortStyle.PRICE_DESC,
                    SortStyle.PRICE_REDUCED_DATE,
                    SortStyle.LARGEST_SQFT
                )
                else -> {
                    emptySet()
                }
            }
            // For example, fromListingType(Contacted) starts with sort CONTACTED_DATE_DESC, the
            // four default statuses and no extra filters.
            return FilterSet(
                allSorts = sorts,
                liveData = MutableLiveData(
                    Triple(defaultSortStyle, defaultFilterStyle, emptySet())
                ),
                myListingsViewType = myListingsViewType,
            )
        }

        @JvmStatic
        fun defaultSortStyle(myListingsType: MyListingsType?): SortStyle {
            return myListingsType.getDefaultSortStyle()
        }

        @JvmStatic
        fun defaultFilterStyle(): Set<StatusFilterStyle> {
            return setOf(
                StatusFilterStyle.FOR_SALE,
                StatusFilterStyle.FOR_RENT,
                StatusFilterStyle.PENDING_CONTINGENT,
                StatusFilterStyle.SOLD_OFF_MARKET,
            )
        }
    }

    /**
     * Read once when the instance is built, so later writes to liveData do not move it. copy()
     * shares the same liveData, so a copy captures whatever sort that liveData holds at that
     * moment.
     */
    private val initialSortStyle: SortStyle = liveData.value?.first ?: newFilterValue().first

    /**
     * Status filters return to defaultFilterStyle(), not to a custom status set given to
     * fromListingType.
     */
    fun resetFilters() {
        // Restores newFilterValue, keeping the starting sort this set was built with.
        liveData.value = newFilterValue().copy(first = initialSortStyle)
    }
}
