/*
 * Enumeration with exactly two constants, SORT and FILTER, in that order.
 */
package com.belvelix.realtor_core.javalib.model

enum class FilterStyleEnum {
    SORT, FILTER
}
