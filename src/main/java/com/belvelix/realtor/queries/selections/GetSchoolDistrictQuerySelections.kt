/*
 * Lists the fields the school district query reads: one district looked up by id. For that
 * district it reads ratings and counts, contact details, address, trimmed boundary and map
 * coordinate. __root passes the id variable to school_district and nests __school_district, which
 * in turn nests the location and coordinate lists.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Coordinate
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SchoolDistrict
import com.belvelix.realtor.type.SchoolLocation

public object GetSchoolDistrictQuerySelections {
  /**
   * All five address parts are nullable strings, so a partial address is accepted.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "county",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build()
  )

  /**
   * lat and lon are separate nullable floats, so one may arrive without the other.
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
   * Only id is non-null here. grades is [String], so the list and its entries may both be null,
   * and boundary_trimmed is read whole as a GeoJSON scalar.
   */
  private val __school_district: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "grades",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "nces_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "greatschools_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "website",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "school_count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = SchoolLocation.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "boundary_trimmed",
      type = GeoJSON.type
    ).build(),
    CompiledField.Builder(
      name = "coordinate",
      type = Coordinate.type
    ).selections(__coordinate).build()
  )

  /**
   * school_district is nullable and takes id from the operation variable of the same name. The
   * cache keys the field by that argument, so each district id is stored as its own entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "school_district",
      type = SchoolDistrict.type
    ).arguments(listOf(CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("id")
        ).build())).selections(__school_district).build()
  )
}
