package com.belvelix.searchresults.di;

/**
 * Empty class with no members or behaviour of its own.
 */
public final class HiltWrapper_SearchResultsModule {
}
