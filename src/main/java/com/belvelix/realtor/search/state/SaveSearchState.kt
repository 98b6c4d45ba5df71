/*
 * Sealed state whose only case, a singleton, signals that a search save should run.
 */
package com.belvelix.realtor.search.state

sealed class SaveSearchState {
    data object PerformSaveSearch : SaveSearchState()
}
