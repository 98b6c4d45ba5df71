/*
 * Maps a SearchPropertyStatus to a Boolean; its single method lets a lambda implement it.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

fun interface IsAppliedFiltersEnabledForStatusUseCase {
    fun isAppliedFiltersEnabledForStatus(searchPropertyStatus: SearchPropertyStatus): Boolean
}
