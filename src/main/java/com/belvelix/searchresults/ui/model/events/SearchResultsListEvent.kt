/*
 * Empty interface that search results list event types can implement to share one common type.
 */
package com.belvelix.searchresults.ui.model.events

interface SearchResultsListEvent
