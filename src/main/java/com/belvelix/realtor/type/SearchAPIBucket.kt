/*
 * Holds optional sorting and ranking settings for a search request as a GraphQL input value; unset
 * fields default to Absent and are left out of the request.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SearchAPIBucket(
  val sort: Optional<String?> = Optional.Absent,
  val rerank: Optional<String?> = Optional.Absent,
  val psr_model: Optional<String?> = Optional.Absent,
  val page_extension: Optional<Boolean?> = Optional.Absent,
  val sort_options: Optional<SortOptions?> = Optional.Absent,
  val boost: Optional<SearchAPIBucketBoost?> = Optional.Absent,
)
