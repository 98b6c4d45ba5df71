package com.belvelix.realtor.type

/**
 * The sort of a home search started from the map: the search API's own sort input.
 */
typealias MapOptionsSearchSort = SearchAPISort
