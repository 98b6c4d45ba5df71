/*
 * Returns the first neighborhood name that is neither null nor empty, or null.
 */
package com.obdato.functional.search_business.extensions

import com.obdato.functional.search_business.domain.model.SearchLocationNeighborhood

fun List<SearchLocationNeighborhood>.firstNamedNeighborhood(): String? =
    firstOrNull { !it.name.isNullOrEmpty() }?.name
