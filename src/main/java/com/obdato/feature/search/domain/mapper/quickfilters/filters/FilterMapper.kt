/*
 * Contract for single-result quick-filter mappers; the mappers here return Empty from map when
 * nothing applies.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult

interface FilterMapper {
    fun map(): FiltersMappersResult
}
