package com.obdato.functional.search_business.recent_searches;

/**
 * Empty final type; nothing here runs, only its name is referenced.
 */
public final class HiltWrapper_RecentSearchesModule {
}
