/*
 * Contract for reading the experiment; invoking it yields an optional experiment value.
 */
package com.belvelix.discover.domain.usecase

import com.belvelix.discover.domain.model.DomGeoFiltersExperiment

interface DiscoverDomGeoExperimentUseCase {
    operator fun invoke():DomGeoFiltersExperiment?
}
