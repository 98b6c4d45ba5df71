package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so unset fields are left out of the request entirely.
 */
data class SearchAPISort(
  /**
   * Sort by field.
   */
  val field: Optional<SearchSortField?> = Optional.Absent,
  /**
   * Sort field direction.
   */
  val direction: Optional<SortDirection?> = Optional.Absent,
  /**
   * Sort target location.
   */
  val criteria: Optional<TargetLocation?> = Optional.Absent
)
