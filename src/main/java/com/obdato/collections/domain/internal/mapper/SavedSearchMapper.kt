package com.obdato.collections.domain.internal.mapper

import kotlinx.coroutines.flow.Flow

interface SavedSearchMapper {

    /**
     * Takes and emits untyped values, and the emitted value may be null.
     */
    fun mapSavedSearches(savedSearches: List<Any>):
        Flow<Any?>
}
