/*
 * Pairs each min and max field of an ISearch into one Range, for baths, beds, move-in date, price
 * and square footage. The JvmName lets Java call these as ISearchExtensionsKt static methods.
 */
@file:JvmName("ISearchExtensionsKt")

package com.belvelix.realtor_core.utils

import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.Range
import java.util.Date

fun ISearch.bathRange(): Range<Float> {
    return Range(bathsMin, bathsMax)
}

fun ISearch.bedRange(): Range<Int> {
    return Range(bedsMin, bedsMax)
}

fun ISearch.moveInDateRange(): Range<Date> {
    return Range(moveInDateMin, moveInDateMax)
}

fun ISearch.priceRange(): Range<Int> {
    return Range(priceMin, priceMax)
}

fun ISearch.squareFootRange(): Range<Int> {
    return Range(sqftMin, sqftMax)
}
