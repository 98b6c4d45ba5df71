package com.belvelix.realtor.tokenmanagement.data.legacyAuth.response

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Process-wide flag that starts false and keeps the last value set; setting an equal value emits
 * nothing new.
 */
internal object FailedAuthFlow {
    private val didFailRefresh = MutableStateFlow(false)

    /**
     * Indicates that at some point there was a failure refreshing the access token
     */
    val didFailRefreshFlow = didFailRefresh as StateFlow<Boolean>

    fun setDidFailRefresh(didFail: Boolean) {
        didFailRefresh.value = didFail
    }
}
