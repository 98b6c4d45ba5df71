/*
 * Declares, for Apollo's runtime, which fields the school fragment reads: a flat root list plus
 * nested lists for the coordinate and district objects. Each nested list is attached to its object
 * field through selections(), so that field carries its own sub-fields. The nested lists are
 * declared before __root because object properties initialise in order, and __root reads them
 * while it is built.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Coordinate
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SchoolDistrict

object schoolFragmentSelections {
  /**
   * Both coordinate components are nullable floats.
   */
  private val __coordinate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lat",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "lon",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Only the district id is declared non-null; the name may be absent.
   */
  private val __district: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Top-level fields are in alphabetical order. The education_levels and grades lists and their
   * string items are all nullable, and only id is non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coordinate",
      type = Coordinate.type
    ).selections(__coordinate).build(),
    CompiledField.Builder(
      name = "distance_in_miles",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "district",
      type = SchoolDistrict.type
    ).selections(__district).build(),
    CompiledField.Builder(
      name = "education_levels",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "funding_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "grades",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "rating",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "student_count",
      type = GraphQLInt.type
    ).build()
  )
}
