/*
 * Defines search panel UI events; the only one checks rent tab visibility.
 */
package com.belvelix.realtor.search.panel.viewmodel

sealed class SearchPanelUiEvent {

    data object CheckRentTabVisibility : SearchPanelUiEvent()
}
