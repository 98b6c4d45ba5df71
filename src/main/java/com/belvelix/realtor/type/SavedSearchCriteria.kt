/*
 * Input object with a single optional source_id, left out unless set Present.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SavedSearchCriteria(
   val source_id: Optional<String?> = Optional.Absent,
)
