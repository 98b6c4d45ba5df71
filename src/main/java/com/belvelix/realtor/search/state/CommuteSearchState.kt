/*
 * Single-case sealed state signalling that the commute search should be shown.
 */
package com.belvelix.realtor.search.state

sealed class CommuteSearchState {
    data object ShowCommuteSearch : CommuteSearchState()
}
