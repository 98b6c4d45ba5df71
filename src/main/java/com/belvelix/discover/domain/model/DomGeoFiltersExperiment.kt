/*
 * Empty sealed type that the experiment use case interface returns, nullable.
 */
package com.belvelix.discover.domain.model

sealed class DomGeoFiltersExperiment
