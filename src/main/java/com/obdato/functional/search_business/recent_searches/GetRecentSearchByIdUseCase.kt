package com.obdato.functional.search_business.recent_searches

import com.belvelix.realtor_core.javalib.model.ISearch

/**
 * Public entry point; its implementation sits in the internal package.
 */
interface GetRecentSearchByIdUseCase {
    /**
     * Gets a single recent search by its unique ID.
     * @param searchId The unique ID of the search to retrieve.
     * @return An [ISearch] object or null if no search is found for the ID.
     */
    suspend fun getRecentSearchById(searchId: String): ISearch?
}
