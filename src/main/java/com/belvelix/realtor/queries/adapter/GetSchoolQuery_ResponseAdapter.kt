package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetSchoolQuery

/**
 * Holds one adapter per response object. Data is at the top, School is inside it, and Coordinate,
 * District and Location are inside School.
 */
object GetSchoolQuery_ResponseAdapter {
  /**
   * Both lat and lon are optional. A coordinate where neither was read is still returned, holding
   * two nulls.
   */
  object Coordinate: Adapter<GetSchoolQuery.Coordinate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.Coordinate {
      var _lat: Double? = null
      var _lon: Double? = null

      // Any index not handled by the when ends the loop. A field that never appears keeps its
      // null.
      while (true) {
        // Each branch number is the index of a name in RESPONSE_NAMES. Reordering or inserting
        // names there without renumbering these branches would store values in the wrong fields.
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _lat = Adapters.j_2.fromJson(reader, customScalarAdapters)
          1 -> _lon = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSchoolQuery.Coordinate(
        lat = _lat,
        lon = _lon
      )
    }

    /**
     * Keys are always written as lat then lon, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.Coordinate) {
      writer.v0("lat")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lat)

      writer.v0("lon")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * The top level holds only school. It stays null when that key never appears.
   */
  object Data: Adapter<GetSchoolQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "school"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.Data {
      var _school: GetSchoolQuery.School? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _school = Adapters.b(Adapters.d(School)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSchoolQuery.Data(
        school = _school
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.Data) {
      writer.v0("school")
      Adapters.b(Adapters.d(School)).toJson(writer, customScalarAdapters, value.school)
    }
  }

  object District: Adapter<GetSchoolQuery.District> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.District {
      var _id: String? = null
      var _name: String? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is forced with !!. A District without an assigned id fails with NullPointerException
      // instead of being built with a null id.
      return GetSchoolQuery.District(
        id = _id!!,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.District) {
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)

      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * All five address parts are optional and read independently, so any subset may be present.
   */
  object Location: Adapter<GetSchoolQuery.Location> {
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

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _postal_code = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> _state = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> _county = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> _street = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> _city = Adapters.i.fromJson(reader, customScalarAdapters)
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
     * Every one of the five keys is written, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.Location) {
      writer.v0("postal_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.postal_code)

      writer.v0("state")
      Adapters.i.toJson(writer, customScalarAdapters, value.state)

      writer.v0("county")
      Adapters.i.toJson(writer, customScalarAdapters, value.county)

      writer.v0("street")
      Adapters.i.toJson(writer, customScalarAdapters, value.street)

      writer.v0("city")
      Adapters.i.toJson(writer, customScalarAdapters, value.city)
    }
  }

  object School: Adapter<GetSchoolQuery.School> {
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

    /**
     * Twenty names are recognised, matched by position in RESPONSE_NAMES. The School is built only
     * once the loop stops, so fields read later in the input still take part.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery.School {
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
      var _boundary_json: Any? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> _assigned = Adapters.l.fromJson(reader, customScalarAdapters)
          1 -> __coordinate = Adapters.b(Adapters.d(Coordinate)).fromJson(reader, customScalarAdapters)
          2 -> _distance_in_miles = Adapters.j_2.fromJson(reader, customScalarAdapters)
          3 -> __district = Adapters.b(Adapters.d(District)).fromJson(reader, customScalarAdapters)
          4 -> _education_levels = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
          5 -> _funding_type = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> _grades = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
          7 -> _greatschools_id = Adapters.i.fromJson(reader, customScalarAdapters)
          // id goes through a different adapter from the other string fields. It is also the one
          // value the constructor below requires.
          8 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
          9 -> _name = Adapters.i.fromJson(reader, customScalarAdapters)
          10 -> _nces_code = Adapters.i.fromJson(reader, customScalarAdapters)
          11 -> _parent_rating = Adapters.k.fromJson(reader, customScalarAdapters)
          12 -> _rating = Adapters.k.fromJson(reader, customScalarAdapters)
          13 -> _student_count = Adapters.k.fromJson(reader, customScalarAdapters)
          14 -> _phone = Adapters.i.fromJson(reader, customScalarAdapters)
          15 -> _website = Adapters.i.fromJson(reader, customScalarAdapters)
          16 -> _student_teacher_ratio = Adapters.j_2.fromJson(reader, customScalarAdapters)
          17 -> _location = Adapters.b(Adapters.d(Location)).fromJson(reader, customScalarAdapters)
          18 -> _boundary = Adapters.i.fromJson(reader, customScalarAdapters)
          // Unlike boundary, this value is held as Any?, so nothing here constrains its structure.
          // Code reading boundary_json must check its shape itself.
          19 -> _boundary_json = Adapters.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is forced non-null with !!. If it was never assigned, or was read as null,
      // building the School throws NullPointerException. Every other field, including nested
      // objects and lists, may come back null.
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
     * All twenty names are written unconditionally, in RESPONSE_NAMES order. No key is skipped
     * because its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolQuery.School) {
      writer.v0("assigned")
      Adapters.l.toJson(writer, customScalarAdapters, value.assigned)

      writer.v0("coordinate")
      Adapters.b(Adapters.d(Coordinate)).toJson(writer, customScalarAdapters, value.coordinate)

      writer.v0("distance_in_miles")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.distance_in_miles)

      writer.v0("district")
      Adapters.b(Adapters.d(District)).toJson(writer, customScalarAdapters, value.district)

      writer.v0("education_levels")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.education_levels)

      writer.v0("funding_type")
      Adapters.i.toJson(writer, customScalarAdapters, value.funding_type)

      writer.v0("grades")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.grades)

      writer.v0("greatschools_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.greatschools_id)

      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)

      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)

      writer.v0("nces_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.nces_code)

      writer.v0("parent_rating")
      Adapters.k.toJson(writer, customScalarAdapters, value.parent_rating)

      writer.v0("rating")
      Adapters.k.toJson(writer, customScalarAdapters, value.rating)

      writer.v0("student_count")
      Adapters.k.toJson(writer, customScalarAdapters, value.student_count)

      writer.v0("phone")
      Adapters.i.toJson(writer, customScalarAdapters, value.phone)

      writer.v0("website")
      Adapters.i.toJson(writer, customScalarAdapters, value.website)

      writer.v0("student_teacher_ratio")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.student_teacher_ratio)

      writer.v0("location")
      Adapters.b(Adapters.d(Location)).toJson(writer, customScalarAdapters, value.location)

      writer.v0("boundary")
      Adapters.i.toJson(writer, customScalarAdapters, value.boundary)

      writer.v0("boundary_json")
      Adapters.m.toJson(writer, customScalarAdapters, value.boundary_json)
    }
  }
}
