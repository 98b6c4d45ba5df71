/*
 * Sealed outcomes of a saved-item operation: one success, three kinds of failure, and a deletion.
 */
package com.belvelix.realtor.search.state

sealed class SavedManagerState {
    object OnSuccess : SavedManagerState()
    object OnFailureDuplicate : SavedManagerState()
    object OnFailureExceededMax : SavedManagerState()
    object OnFailureUnknown : SavedManagerState()
    /**
     * Because ids is a vararg, one event can report zero, one or many deleted ids; as a plain
     * class, two separate instances never compare equal.
     */
    class OnDeleted(vararg val ids: String) : SavedManagerState()
}
