/*
 * Groups the optional arguments for a shared-collections query, each defaulting to Optional.Absent
 * so unset fields carry no value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Both page fields also accept Present(null), which stays distinct from leaving them Absent.
 */
data class RmnCustomerSharedCollectionsInput(
  val filters: Optional<RmnCustomerSharedCollectionFilters> = Optional.Absent,
  val listings_page_info: Optional<RmnPageInfo?> = Optional.Absent,
  val listings_sorting_order: Optional<List<RmnCustomerSharedCollectionsListingsSortOrder>> =
      Optional.Absent,
  val page_info: Optional<RmnPageInfo?> = Optional.Absent,
)
