package com.obdato.functional.agent.data.datasource

import kotlinx.coroutines.flow.Flow

/**
 * Keeps a set of property ids with tour requests, which callers change and observe as a flow;
 * because it is a set, an id never repeats.
 */
interface TourRequestStore {
    fun getTourRequestsFlow(): Flow<Set<String>>

    fun addTourRequest(propertyId: String)

    fun setTourRequests(propertyIds: Set<String>)

    fun removeTourRequest(propertyId: String)
}
