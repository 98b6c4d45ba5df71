package com.belvelix.realtor.search.results.di;

/**
 * This class has no members and carries only its name.
 */
public final class HiltWrapper_SearchResultsUseCaseModule {
}
