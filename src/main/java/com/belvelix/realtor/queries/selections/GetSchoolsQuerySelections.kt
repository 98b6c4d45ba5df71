/*
 * Describes, as Apollo compiled selection trees, every field one GraphQL operation asks for, where
 * a school search and a school district search are sent together. Each private list is the
 * selection set of one object type and is attached to its parent field through selections(),
 * building the tree from the leaves up to __root. Kotlin initializes object properties in textual
 * order, so a list must be declared above any list that references it. Otherwise the parent would
 * capture an uninitialized value. Only __root is public, and it binds both searches to the
 * operation variables.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.Coordinate
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.School
import com.belvelix.realtor.type.SchoolDistrict
import com.belvelix.realtor.type.SchoolDistrictComplete
import com.belvelix.realtor.type.SchoolDistrictList
import com.belvelix.realtor.type.SchoolList
import com.belvelix.realtor.type.SchoolLocation

/**
 * Holds no state beyond immutable lists built once, when the object is first accessed.
 */
public object GetSchoolsQuerySelections {
  /**
   * Selection for the coordinate of a single school. Both lat and lon are nullable floats, so a
   * response may omit either one.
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
   * Selection for the district embedded in each school. It asks only for id and name, far fewer
   * fields than the full district records in __districts. The id is wrapped in
   * CompiledNotNullType, so a response without it does not match this selection.
   */
  private val __district: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for a school's address. All five parts are nullable strings. The order here lists
   * street before city, which differs from __location1.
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
   * Per-school selection used for every element of the schools list. Three fields, coordinate,
   * district and location, carry nested selections. All other fields are leaves. The id is the
   * only non-null field. Both education_levels and grades are nullable lists of nullable strings.
   * The boundary_json field has the GeoJSON type but no sub-selection, so its value is requested
   * whole, like a scalar, next to the plain string boundary.
   */
  private val __schools: List<CompiledSelection> = listOf(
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
          type = CompiledListType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "funding_type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "grades",
          type = CompiledListType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "greatschools_id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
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
   * Body of the school search result: an integer total plus a list of School objects, each of
   * which uses __schools.
   */
  private val __school_search: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "total",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "schools",
          type = CompiledListType(School.type)
      ).selections(__schools).build()
  )

  /**
   * Same lat/lon shape as __coordinate. It is kept as its own list because it hangs under the
   * district records in __districts rather than under a school.
   */
  private val __coordinate1: List<CompiledSelection> = listOf(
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
   * Address selection for district records. It has the same five nullable strings as __location,
   * but city is listed before street.
   */
  private val __location1: List<CompiledSelection> = listOf(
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
          name = "city",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "street",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Per-district selection for the district search. It adds school_count, student_count and
   * rating, and reuses the coordinate and location shapes through __coordinate1 and __location1.
   * As with schools, id is the only non-null field.
   */
  private val __districts: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "rating",
          type = GraphQLInt.type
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
          name = "greatschools_id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "school_count",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "student_count",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "coordinate",
          type = Coordinate.type
      ).selections(__coordinate1).build(),
      CompiledField.Builder(
          name = "location",
          type = SchoolLocation.type
      ).selections(__location1).build()
  )

  /**
   * Body of the district search result: an integer total plus a list of SchoolDistrictComplete
   * objects, each of which uses __districts.
   */
  private val __school_district_search: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "total",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "districts",
          type = CompiledListType(SchoolDistrictComplete.type)
      ).selections(__districts).build()
  )

  /**
   * Top-level selection of the operation. The school_search field is aliased to "schools" and
   * school_district_search to "districts", so responses are keyed by these aliases rather than by
   * the field names. Both fields read the same limit and offset variables and differ only in their
   * query variable. For example, with limit 10 and offset 20, both searches request the same
   * window of results, and they cannot be paged independently.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "school_search",
          type = SchoolList.type
      ).alias("schools").arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("limit")
      ).build(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("offset")
      ).build(),
      CompiledArgument.Builder(
        name = "query",
        value = CompiledVariable("schoolSearchQuery")
      ).build()
  )).selections(__school_search).build(),
      CompiledField.Builder(
          name = "school_district_search",
          type = SchoolDistrictList.type
      ).alias("districts").arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("limit")
      ).build(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("offset")
      ).build(),
      CompiledArgument.Builder(
        name = "query",
        value = CompiledVariable("schoolDistrictSearchQuery")
      ).build()
  )).selections(__school_district_search).build()
  )
}
