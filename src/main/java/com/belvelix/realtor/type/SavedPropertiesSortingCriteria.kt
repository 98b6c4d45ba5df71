package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Sorting criteria used for a property saved search
 */
data class SavedPropertiesSortingCriteria(
  /**
   * The field to be used for sorting the saved properties
   */
  val field: Optional<SavedPropertiesSortingField?> = Optional.Absent,
  /**
   * The sorting order directions
   */
  val direction: Optional<SortDirection?> = Optional.Absent
)
