package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter criteria used for a property saved search
 */
data class SavedPropertiesFilterCriteria(
  val property_ids: Optional<List<String?>?> = Optional.Absent,
  /**
   * The status of the property must be in any of the listed statuses
   */
  val filters: Optional<List<SavedPropertyFilterStatus?>?> = Optional.Absent,
  val exclude_deleted: Optional<Boolean?> = Optional.Absent
)
