/*
 * Lists the fields the school query reads: one school looked up by id. For that school it reads
 * coordinate, distance, district, grades and education levels, ratings and counts, contact
 * details, address and two forms of the boundary. __root binds the id variable to school and nests
 * __school, which nests the coordinate, district and location lists. The district part reads only
 * id and name, a small subset of what the school district query selects for a district.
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
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.School
import com.belvelix.realtor.type.SchoolDistrict
import com.belvelix.realtor.type.SchoolLocation

public object GetSchoolQuerySelections {
  /**
   * Both coordinate parts are nullable floats, so either may be missing.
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
   * Only id (ID!) and the nullable name are read for the school's district; other district data is
   * not selected here.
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
   * This has the same nullable address fields as the school district query's location selection.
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
   * id is the only non-null field of a school. education_levels and grades are nullable lists of
   * nullable strings. The boundary comes twice, as a plain String in boundary and as a GeoJSON
   * scalar in boundary_json.
   */
  private val __school: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "assigned",
      type = GraphQLBoolean.type
    ).build(),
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
      name = "greatschools_id",
      type = GraphQLString.type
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
      name = "nces_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parent_rating",
      type = GraphQLInt.type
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
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "website",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "student_teacher_ratio",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = SchoolLocation.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "boundary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "boundary_json",
      type = GeoJSON.type
    ).build()
  )

  /**
   * school is nullable and takes the id variable. The cache keys the field by that argument, so
   * schools with different ids are stored apart.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "school",
      type = School.type
    ).arguments(listOf(CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("id")
        ).build())).selections(__school).build()
  )
}
