/*
 * Result of loading user connections: loaded list, failure, or still loading.
 */
package com.belvelix.repositories.cobuyer

sealed class GetConnectionState {
    data class GetConnectionSuccess(val userConnections: List<Any?>) : GetConnectionState()
    object GetConnectionFailure : GetConnectionState()
    object GetConnectionLoading : GetConnectionState()
}
