package com.belvelix.discover.presentation.ui.state

/**
 * A sealed interface representing the different states a Discover screen can be in.
 *
 * This interface defines a set of states that the Discover screen can be expected to handle.
 */
sealed interface DiscoverViewState {

    /**
     * Represents a successful state where data is available.
     *
     * @param data The list of data to be displayed.
     */
    data class Success(val data: List<*>) : DiscoverViewState

    /**
     * Represents an error state where an error occurred during the
     * process of loading data.
     */
    data class Error(val message: String? = "") : DiscoverViewState

    /**
     * Represents an initial state where data is being fetched.
     */
    data object Loading : DiscoverViewState
}
