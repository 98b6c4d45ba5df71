/*
 * Tracks a result as having none, loading, or a loaded value.
 */
package com.obdato.feature.search.presentation.model.states

/**
 * Because T is covariant, the Nothing-typed NoResult and Loading objects fit any
 * ResultContainerState<T>.
 */
sealed class ResultContainerState<out T> {
    data object NoResult : ResultContainerState<Nothing>()
    data object Loading : ResultContainerState<Nothing>()
    data class Success<T>(val result: T) : ResultContainerState<T>()
}
