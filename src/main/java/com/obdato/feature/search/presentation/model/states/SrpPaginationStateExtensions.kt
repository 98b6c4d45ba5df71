/*
 * Gives every pagination state one accessor for its appended properties, so callers need not match
 * each variant.
 */
@file:JvmName("SrpPaginationStateKt")

package com.obdato.feature.search.presentation.model.states

import com.obdato.functional.search_business.domain.model.SearchProperty

/**
 * Error returns its previousAppended list, while Idle and Loading return an empty list.
 */
internal val SrpPaginationState.appendedProperties: List<SearchProperty>
    get() = when (this) {
        is SrpPaginationState.Loaded -> appendedProperties
        is SrpPaginationState.EndOfResults -> appendedProperties
        is SrpPaginationState.Error -> previousAppended
        else -> emptyList()
    }
