/*
 * Input object with optional user_query and source_id, each left out unless set Present.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SavedSearchExistsInput(
   val user_query: Optional<SavedSearchUserQuery?> = Optional.Absent,
   val source_id: Optional<String?> = Optional.Absent,
)
