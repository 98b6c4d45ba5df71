/*
 * Models a click on a popular filter, identified by its PopularFilterType.
 */
package com.obdato.feature.search.presentation.ui.component.filter

sealed interface RentalsPopularFiltersEvent {
    data class OnFilterClicked(val filterType: PopularFilterType) : RentalsPopularFiltersEvent
}
