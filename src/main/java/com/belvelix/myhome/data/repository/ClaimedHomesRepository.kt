package com.belvelix.myhome.data.repository

import kotlinx.coroutines.flow.Flow

interface ClaimedHomesRepository {
    /**
     * Untyped stream of claimed homes; collectors receive each element as Any?.
     */
    fun observeClaimedHomes(): Flow<*>
}
