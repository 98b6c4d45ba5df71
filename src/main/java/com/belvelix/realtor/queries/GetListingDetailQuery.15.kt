package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import com.belvelix.realtor.fragment.SchoolFragment

/*
 * Nested data holders for schools, sources, special notes and tags.
 */
class GetListingDetailQuery(
  private val listing_id: String
) : Query<GetListingDetailQuery.Data> {
  public data class School(
    val __typename: String,
    val schoolFragment: SchoolFragment
  )

  /**
   * Same fields as School but a separate type, so a School and a School1 with matching values
   * never compare equal.
   */
  public data class School1(
    val __typename: String,
    val schoolFragment: SchoolFragment
  )

  /**
   * A null list and an empty list are different values here, so callers must handle both.
   */
  public data class Schools(
    val schools: List<School1>?
  )

  public data class Source(
    val id: String?,
    val copyrightnotice: Copyrightnotice?,
    val disclaimer: Disclaimer?,
    val imagedisclaimer: String?,
    val listing_id: String?,
    val plan_id: String?,
    val spec_id: String?,
    val community_id: Int?,
    val name: String?,
    val type: String?,
    val feed_type: String?,
    val days_on_mls: Int?,
    val source_provided_package_type: String?,
    val agents: List<Agent>?
  )

  public data class Source1(
    val type: String?,
    val name: String?
  )

  public data class Source2(
    val type: String?,
    val name: String?
  )

  public data class Source3(
    val type: String?,
    val name: String?
  )

  public data class Special(
    val description: String?
  )

  /**
   * Probability can be null, so a tag may have a label but no score.
   */
  public data class Tag(
    val label: String?,
    val probability: Double?
  )

  public data class Tag1(
    val label: String?,
    val probability: Double?
  )
}
