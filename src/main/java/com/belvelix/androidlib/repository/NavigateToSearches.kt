/*
 * Action whose performNewSearch flag is true unless the caller passes false.
 */
package com.belvelix.androidlib.repository

data class NavigateToSearches(val performNewSearch: Boolean = true) : EventAction()
