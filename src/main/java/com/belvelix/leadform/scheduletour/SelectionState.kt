package com.belvelix.leadform.scheduletour

/**
 * A tour date or time pill to draw as unselected again, by its index in the current list.
 */
sealed class SelectionState {
    data class UnSelectedTourDateIndex(val index: Int) : SelectionState()
    data class UnSelectedTourTimeIndex(val index: Int) : SelectionState()
}
