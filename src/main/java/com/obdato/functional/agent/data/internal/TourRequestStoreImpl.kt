/*
 * Keeps one shared in-memory set of property IDs with tour requests and exposes it as a read-only
 * state flow that emits on each change.
 */
package com.obdato.functional.agent.data.internal

import com.obdato.functional.agent.data.datasource.TourRequestStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TourRequestStoreImpl @Inject constructor() : TourRequestStore {
    private val propertyIds = MutableStateFlow<Set<String>>(emptySet())

    override fun getTourRequestsFlow(): Flow<Set<String>> {
        return propertyIds.asStateFlow()
    }

    override fun addTourRequest(propertyId: String) {
        // Adding an ID already present leaves an equal set, so the state flow emits nothing new.
        propertyIds.update { it + propertyId }
    }

    override fun setTourRequests(propertyIds: Set<String>) {
        this.propertyIds.update { propertyIds }
    }

    override fun removeTourRequest(propertyId: String) {
        propertyIds.update { it - propertyId }
    }
}
