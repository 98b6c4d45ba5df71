/*
 * Picks the starting sort for a listing type: save date for SavedHomes, contacted date for
 * Contacted, and price descending for Hidden, null and any other type.
 */
@file:JvmName("FilterSetKt")

package com.belvelix.realtor.mylistings.ui.filters

import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.realtor_core.javalib.model.SortStyle

fun MyListingsType?.getDefaultSortStyle() = when (this) {
    MyListingsType.SavedHomes -> SortStyle.SAVE_DATE_DESC
    MyListingsType.Contacted -> SortStyle.CONTACTED_DATE_DESC
    MyListingsType.Hidden -> SortStyle.PRICE_DESC
    else -> SortStyle.PRICE_DESC
}
