package com.belvelix.myhome.data.repository

import kotlinx.coroutines.flow.Flow

interface ClaimedHomeFactsRepository {
    /**
     * Emits updates for a single property; elements are untyped, so collectors receive Any?.
     */
    fun observeClaimedHomeFacts(propertyId: String): Flow<*>
}
