package com.belvelix.androidlib.util

import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty

/**
 * What the co-buyer avatar shows of a home or search the co-buyer has touched.
 */
object CobuyerUtils {

    /** The first letters of the co-buyer's first and last names, e.g. "JD"; empty without names. */
    fun getInitials(cobuyerProperty: CobuyerProperty?): String =
        listOfNotNull(cobuyerProperty?.firstName, cobuyerProperty?.lastName)
            .mapNotNull { it.trim().firstOrNull() }
            .joinToString("")

    /** Whether the co-buyer saved the home. */
    fun isCobuyerLiked(cobuyerProperty: CobuyerProperty?): Boolean = cobuyerProperty?.isFavorite == true
}
