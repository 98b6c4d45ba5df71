/*
 * Options loading is exactly one of three states: loading, success holding the container, or
 * failure holding an error message.
 */
package com.belvelix.functional.rdc_map.domain.model

sealed class MapOptionsState {
    object OnLoading : MapOptionsState()
    data class OnSuccess(val mapOptionItemsContainer: MapOptionItemsContainer) : MapOptionsState()
    data class OnFailure(val error: String) : MapOptionsState()
}
