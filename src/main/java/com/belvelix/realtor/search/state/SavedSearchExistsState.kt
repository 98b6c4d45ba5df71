/*
 * Sealed state with one case that carries a flag telling whether a saved search exists.
 */
package com.belvelix.realtor.search.state

sealed class SavedSearchExistsState {
    data class SavedSearchExists(val exists: Boolean) : SavedSearchExistsState()
}
