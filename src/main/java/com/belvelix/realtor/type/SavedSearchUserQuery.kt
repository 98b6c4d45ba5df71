package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Saved search user query object
 *
 * @param search_query Save search search query object
 * @param search_params Saved search search params object
 */
data class SavedSearchUserQuery(
  val search_query: Optional<HomeSearchCriteria?> = Optional.Absent,
  val search_params: Optional<SavedSearchSearchParam?> = Optional.Absent
)
