/*
 * Empty sealed type that the experiment use case decodes variables into.
 */
package com.belvelix.discover.domain.model

sealed class DiscoverDomGeoFilters
