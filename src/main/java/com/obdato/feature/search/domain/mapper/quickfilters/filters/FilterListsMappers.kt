/*
 * Contract for mappers that turn search filters into one FiltersListsMappersResults, such as a
 * list of feature label ids.
 */
package com.obdato.feature.search.domain.mapper.quickfilters.filters

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersListsMappersResults

interface FilterListsMappers {
    fun mapLists(): FiltersListsMappersResults
}
