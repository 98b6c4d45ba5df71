/*
 * Converts the JSON response of a single-school lookup into GetSchoolQuery model objects and back
 * again. Data reads the top-level "school" field and hands it to School, which passes its nested
 * coordinate, district and location objects on to Coordinate, District and Location. Each fromJson
 * reads the fields by name through selectName and keeps every value in a local variable that
 * starts as null. It builds the model only once the names run out, so the fields can arrive in any
 * order. Each toJson writes every field name in a fixed order and writes JSON null for values that
 * are absent.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSchoolQuery

/**
 * Holds one adapter per response type; none of the nested adapters keeps state between calls, so
 * one instance serves every parse.
 */
object GetSchoolQuery_ResponseAdapter {
  object Coordinate: Adapter<GetSchoolQuery.Coordinate> {
    /**
     * The position in this list is the number selectName returns, so the order here must match the
     * branches in fromJson; for example "lon" is at index 1 and lands in _lon.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon"
    )

    /**
     * Reads only the fields, not the surrounding braces: callers reach it through obj(), which
     * begins and ends the JSON object around this call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.Coordinate {
      var _lat: Double? = null
      var _lon: Double? = null

      // Loops until selectName returns an index that no branch handles; a name seen twice
      // overwrites the earlier value, and a name never seen leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both coordinates are optional, so an object with neither lat nor lon still yields a
      // Coordinate holding two nulls.
      return GetSchoolQuery.Coordinate(
        lat = _lat,
        lon = _lon
      )
    }

    /**
     * Writes both names even when their values are null, producing for example "lat":null rather
     * than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.Coordinate) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * Top level of the response: "school" may be missing or JSON null, and either case gives
   * Data(school = null).
   */
  object Data: Adapter<GetSchoolQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "school"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.Data {
      var _school: GetSchoolQuery.School? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested object with begin and end calls before School reads its
          // fields, and nullable() turns a JSON null into a Kotlin null without calling School at
          // all.
          0 -> _school = School.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSchoolQuery.Data(
        school = _school
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.Data) {
      writer.name("school")
      // Mirrors the read path: a null school is written as JSON null, otherwise as a braced object
      // filled by School.toJson.
      School.obj().nullable().toJson(writer, customScalarAdapters, value.school)
    }
  }

  object District: Adapter<GetSchoolQuery.District> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.District {
      // Starts as null even though id is required, so that a missing field can be detected after
      // the loop.
      var _id: String? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null string adapter, so a JSON null for id is not accepted, unlike the
          // nullable name below.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response never contained "id", _id is still null here and the !! throws
      // NullPointerException, so the parse fails instead of producing a District without an id.
      return GetSchoolQuery.District(
        id = _id!!,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.District) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Location: Adapter<GetSchoolQuery.Location> {
    /**
     * Order defines the indices used in fromJson: postal_code is 0 and city is 4, so a new field
     * must be appended here and given the matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "postal_code",
      "state",
      "county",
      "street",
      "city"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.Location {
      var _postal_code: String? = null
      var _state: String? = null
      var _county: String? = null
      var _street: String? = null
      var _city: String? = null

      // Same name-driven loop as above: any subset of the five address parts may be present, and
      // those absent stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSchoolQuery.Location(
        postal_code = _postal_code,
        state = _state,
        county = _county,
        street = _street,
        city = _city
      )
    }

    /**
     * Writes all five keys in list order, with JSON null for each missing part of the address.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.Location) {
      writer.name("postal_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)

      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("county")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.county)

      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)

      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * id is the only field of a school that must be present; every other field may be absent or
   * null.
   */
  object School: Adapter<GetSchoolQuery.School> {
    /**
     * Twenty names indexed 0 to 19; the branch numbers in fromJson rely on this exact order, so
     * inserting a name in the middle would shift every field after it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "assigned",
      "coordinate",
      "distance_in_miles",
      "district",
      "education_levels",
      "funding_type",
      "grades",
      "greatschools_id",
      "id",
      "name",
      "nces_code",
      "parent_rating",
      "rating",
      "student_count",
      "phone",
      "website",
      "student_teacher_ratio",
      "location",
      "boundary",
      "boundary_json"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.School {
      // Each local stays null unless its name appears in the reader, which is what lets optional
      // fields be left out of the response.
      var _assigned: Boolean? = null
      var __coordinate: GetSchoolQuery.Coordinate? = null
      var _distance_in_miles: Double? = null
      var __district: GetSchoolQuery.District? = null
      var _education_levels: List<String>? = null
      var _funding_type: String? = null
      var _grades: List<String>? = null
      var _greatschools_id: String? = null
      var _id: String? = null
      var _name: String? = null
      var _nces_code: String? = null
      var _parent_rating: Int? = null
      var _rating: Int? = null
      var _student_count: Int? = null
      var _phone: String? = null
      var _website: String? = null
      var _student_teacher_ratio: Double? = null
      var _location: GetSchoolQuery.Location? = null
      var _boundary: String? = null
      // Holds whatever JSON value "boundary_json" carries, with no fixed shape.
      var _boundary_json: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _assigned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects go through obj() for the braces and nullable() so that a JSON null
          // skips the inner adapter.
          1 -> __coordinate = Coordinate.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _distance_in_miles = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> __district = District.obj().nullable().fromJson(reader, customScalarAdapters)
          // A list of non-null strings where the list itself may be null; grades follows the same
          // pattern.
          4 -> _education_levels = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _funding_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _grades = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _greatschools_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // As in District, id is read with the non-null adapter and later forced with !!.
          8 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _nces_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _parent_rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _student_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _website = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _student_teacher_ratio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          17 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> _boundary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter reads any JSON shape, such as an object of nested arrays, into
          // plain Kotlin maps, lists and primitive values.
          19 -> _boundary_json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id throws NullPointerException here, only after the whole object has already
      // been consumed from the reader.
      return GetSchoolQuery.School(
        assigned = _assigned,
        coordinate = __coordinate,
        distance_in_miles = _distance_in_miles,
        district = __district,
        education_levels = _education_levels,
        funding_type = _funding_type,
        grades = _grades,
        greatschools_id = _greatschools_id,
        id = _id!!,
        name = _name,
        nces_code = _nces_code,
        parent_rating = _parent_rating,
        rating = _rating,
        student_count = _student_count,
        phone = _phone,
        website = _website,
        student_teacher_ratio = _student_teacher_ratio,
        location = _location,
        boundary = _boundary,
        boundary_json = _boundary_json
      )
    }

    /**
     * Writes all twenty keys in the same order as RESPONSE_NAMES, so a school that is read and
     * written back comes out in that order whatever the input order was.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.School) {
      writer.name("assigned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.assigned)

      writer.name("coordinate")
      Coordinate.obj().nullable().toJson(writer, customScalarAdapters, value.coordinate)

      writer.name("distance_in_miles")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance_in_miles)

      writer.name("district")
      District.obj().nullable().toJson(writer, customScalarAdapters, value.district)

      writer.name("education_levels")
      // The list is written element by element, and a null list becomes JSON null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.education_levels)

      writer.name("funding_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.funding_type)

      writer.name("grades")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.grades)

      writer.name("greatschools_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.greatschools_id)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("nces_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nces_code)

      writer.name("parent_rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parent_rating)

      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)

      writer.name("student_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.student_count)

      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)

      writer.name("website")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.website)

      writer.name("student_teacher_ratio")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.student_teacher_ratio)

      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)

      writer.name("boundary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boundary)

      writer.name("boundary_json")
      // boundary_json goes back out as whatever structure it was read into.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary_json)
    }
  }
}
