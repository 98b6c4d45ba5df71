/*
 * Converts the JSON response of GetSchoolsQuery to and from its Kotlin model, one adapter object
 * per nested JSON object. Data reads the top-level "schools" and "districts" objects. Schools
 * holds a total and a list of School entries, each with Coordinate, District and Location objects.
 * Districts holds a total and a list of District1 entries, each with Coordinate1 and Location1
 * objects. Every fromJson matches keys against its RESPONSE_NAMES list by index, and each nested
 * object is reached through obj(), which wraps the reads and writes in the JSON object braces.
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
import com.belvelix.realtor.queries.GetSchoolsQuery

/**
 * Suppresses style and lint warnings that this code's naming and layout would otherwise raise,
 * such as snake_case local variables and property names.
 */
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ReplaceArrayOfWithLiteral",
  "LiteralAsArgument",
)
/**
 * Holds no state; the nested objects are stateless singletons, so the same adapter instance can be
 * reused for every response.
 */
object GetSchoolsQuery_ResponseAdapter {
  /**
   * Entry point for the whole response; it delegates each top-level field to the matching nested
   * adapter.
   */
  object Data : Adapter<GetSchoolsQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so the numbered branches in
     * fromJson must follow this order exactly.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "schools",
      "districts",
    )

    /**
     * Both fields start as null and stay null when their key is absent or holds JSON null, so a
     * Data with neither field is a valid result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Data {
      var schools: GetSchoolsQuery.Schools? = null
      var districts: GetSchoolsQuery.Districts? = null
      // Each selectName call consumes one key. The loop ends on any result that is not a listed
      // index, and the object's fields are expected to be exhausted at that point.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles entering and leaving the nested JSON object, and nullable() lets a JSON
          // null come back as a Kotlin null instead of failing.
          0 -> schools = GetSchoolsQuery_ResponseAdapter.Schools.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> districts = GetSchoolsQuery_ResponseAdapter.Districts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that appears twice leaves the later value in place, because each branch simply
      // reassigns its variable.
      return GetSchoolsQuery.Data(
        schools = schools,
        districts = districts,
      )
    }

    /**
     * Always writes both names, even when the value is null. The enclosing object braces are not
     * written here but by whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Data) {
      writer.name("schools")
      GetSchoolsQuery_ResponseAdapter.Schools.obj().nullable().toJson(writer, customScalarAdapters, value.schools)
      writer.name("districts")
      GetSchoolsQuery_ResponseAdapter.Districts.obj().nullable().toJson(writer, customScalarAdapters, value.districts)
    }
  }

  /**
   * Reads the school listing: a count and the list of School entries.
   */
  object Schools : Adapter<GetSchoolsQuery.Schools> {
    val RESPONSE_NAMES: List<String> = listOf(
      "total",
      "schools",
    )

    /**
     * With a body of {"total": 3}, total becomes 3 and schools stays null, because no "schools"
     * key was seen.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Schools {
      var total: Int? = null
      var schools: List<GetSchoolsQuery.School?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Chain, read inside out: each element may be null or a School object, and the whole
          // array may itself be null.
          1 -> schools = GetSchoolsQuery_ResponseAdapter.School.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null elements are dropped. For example, [a, null, b] becomes [a, b], while total keeps the
      // value read from JSON, so total and the list size can differ.
      return GetSchoolsQuery.Schools(
        total = total,
        schools = schools?.filterNotNull(),
      )
    }

    /**
     * Writes the list with the same nullable-element adapter chain used for reading, so a list
     * with nulls already removed is written out as-is.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Schools) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("schools")
      GetSchoolsQuery_ResponseAdapter.School.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.schools)
    }
  }

  /**
   * Adapter for one school entry. Of its twenty fields, only id is required; the others may be
   * absent or null.
   */
  object School : Adapter<GetSchoolsQuery.School> {
    /**
     * Twenty names, indexed 0 to 19. For example, "distance_in_miles" is index 2, which the when
     * branch 2 maps to the distance_in_miles variable. Reordering this list without renumbering
     * the branches would put values in the wrong fields.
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
      "boundary_json",
    )

    /**
     * Each field is collected into a local var first, because JSON keys can arrive in any order
     * and the School constructor needs all of them at once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.School {
      var assigned: Boolean? = null
      var coordinate: GetSchoolsQuery.Coordinate? = null
      var distance_in_miles: Double? = null
      var district: GetSchoolsQuery.District? = null
      var education_levels: List<String>? = null
      var funding_type: String? = null
      var grades: List<String>? = null
      var greatschools_id: String? = null
      var id: String? = null
      var name: String? = null
      var nces_code: String? = null
      var parent_rating: Int? = null
      var rating: Int? = null
      var student_count: Int? = null
      var phone: String? = null
      var website: String? = null
      var student_teacher_ratio: Double? = null
      var location: GetSchoolsQuery.Location? = null
      var boundary: String? = null
      var boundary_json: Any? = null
      // Keys absent from the JSON leave their variables at null; only id is checked when the
      // object is built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> assigned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Nested coordinate object, read through the Coordinate adapter defined below.
          1 -> coordinate = GetSchoolsQuery_ResponseAdapter.Coordinate.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> distance_in_miles = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> district = GetSchoolsQuery_ResponseAdapter.District.obj().nullable().fromJson(reader, customScalarAdapters)
          // Elements are read with the non-null StringAdapter, so each element must be a string.
          // Only the list as a whole may be null.
          4 -> education_levels = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> funding_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> grades = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> greatschools_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // id is read with the non-null StringAdapter, unlike every other scalar field in this
          // object.
          8 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> nces_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> parent_rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> student_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> website = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> student_teacher_ratio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          17 -> location = GetSchoolsQuery_ResponseAdapter.Location.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> boundary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps any JSON value untyped, including maps, lists, numbers and
          // strings, so consumers must inspect the runtime type of boundary_json themselves.
          19 -> boundary_json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no "id" key was read, the id!! below throws NullPointerException, which fails the parse
      // of the whole response.
      return GetSchoolsQuery.School(
        assigned = assigned,
        coordinate = coordinate,
        distance_in_miles = distance_in_miles,
        district = district,
        education_levels = education_levels,
        funding_type = funding_type,
        grades = grades,
        greatschools_id = greatschools_id,
        id = id!!,
        name = name,
        nces_code = nces_code,
        parent_rating = parent_rating,
        rating = rating,
        student_count = student_count,
        phone = phone,
        website = website,
        student_teacher_ratio = student_teacher_ratio,
        location = location,
        boundary = boundary,
        boundary_json = boundary_json,
      )
    }

    /**
     * Writes all twenty names in RESPONSE_NAMES order, including null values, so the output always
     * has every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.School) {
      writer.name("assigned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.assigned)
      writer.name("coordinate")
      GetSchoolsQuery_ResponseAdapter.Coordinate.obj().nullable().toJson(writer, customScalarAdapters, value.coordinate)
      writer.name("distance_in_miles")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance_in_miles)
      writer.name("district")
      GetSchoolsQuery_ResponseAdapter.District.obj().nullable().toJson(writer, customScalarAdapters, value.district)
      writer.name("education_levels")
      // The list is written through a nullable-element string adapter, whereas reading uses
      // StringAdapter for the elements; both handle the same List<String> value.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.education_levels)
      writer.name("funding_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.funding_type)
      writer.name("grades")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.grades)
      writer.name("greatschools_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.greatschools_id)
      writer.name("id")
      // Non-null string writer, matching the required id field.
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
      GetSchoolsQuery_ResponseAdapter.Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("boundary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boundary)
      writer.name("boundary_json")
      // Writes back whatever structure was read into boundary_json, whether that is a map, a list
      // or a scalar.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary_json)
    }
  }

  /**
   * Latitude and longitude for a School. Either value may be absent or null independently of the
   * other.
   */
  object Coordinate : Adapter<GetSchoolsQuery.Coordinate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon",
    )

    /**
     * With {"lat": 40.1}, the result is Coordinate(lat = 40.1, lon = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Coordinate {
      var lat: Double? = null
      var lon: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Coordinate(
        lat = lat,
        lon = lon,
      )
    }

    /**
     * Writes lat before lon, so both keys are always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Coordinate) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * The district attached to a single School; it carries only id and name, unlike District1 in the
   * districts listing.
   */
  object District : Adapter<GetSchoolsQuery.District> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
    )

    /**
     * The id variable stays null until the "id" key is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.District {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is read with the non-null StringAdapter, so a present "id" must hold a
          // string.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws when the "id" key never appeared, which rejects the enclosing School as well.
      return GetSchoolsQuery.District(
        id = id!!,
        name = name,
      )
    }

    /**
     * Writes id with the non-null adapter and name with the nullable one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.District) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Postal address of a School. All five parts are optional strings.
   */
  object Location : Adapter<GetSchoolsQuery.Location> {
    /**
     * In this list, street comes before city. Location1 lists them the other way around, so their
     * branch numbers differ and the two cannot share index logic.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "postal_code",
      "state",
      "county",
      "street",
      "city",
    )

    /**
     * Keys outside the five listed ones do not match an index here and set no field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Location {
      var postal_code: String? = null
      var state: String? = null
      var county: String? = null
      var street: String? = null
      var city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Location(
        postal_code = postal_code,
        state = state,
        county = county,
        street = street,
        city = city,
      )
    }

    /**
     * Output key order follows this adapter's RESPONSE_NAMES, with street written before city.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Location) {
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
   * Reads the district listing: a count and the list of District1 entries, mirroring Schools.
   */
  object Districts : Adapter<GetSchoolsQuery.Districts> {
    val RESPONSE_NAMES: List<String> = listOf(
      "total",
      "districts",
    )

    /**
     * districts stays null when the key is missing or JSON null, which is distinct from an empty
     * list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Districts {
      var total: Int? = null
      var districts: List<GetSchoolsQuery.District1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Same chain as for schools: nullable District1 elements inside a nullable array.
          1 -> districts = GetSchoolsQuery_ResponseAdapter.District1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull removes null entries. For example, [null] yields an empty list, while total
      // still reflects the JSON value.
      return GetSchoolsQuery.Districts(
        total = total,
        districts = districts?.filterNotNull(),
      )
    }

    /**
     * Writes total and then districts, each with its nullable adapter, so nulls are written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Districts) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("districts")
      GetSchoolsQuery_ResponseAdapter.District1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.districts)
    }
  }

  /**
   * One entry in the districts listing; it has more fields than District, including counts, a
   * coordinate and a location.
   */
  object District1 : Adapter<GetSchoolsQuery.District1> {
    /**
     * Nine names indexed 0 to 8. "id" sits at index 6, which the when branch 6 reads.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "rating",
      "name",
      "nces_code",
      "greatschools_id",
      "school_count",
      "student_count",
      "id",
      "coordinate",
      "location",
    )

    /**
     * Every field except id is optional. Missing keys leave their variables null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.District1 {
      var rating: Int? = null
      var name: String? = null
      var nces_code: String? = null
      var greatschools_id: String? = null
      var school_count: Int? = null
      var student_count: Int? = null
      var id: String? = null
      var coordinate: GetSchoolsQuery.Coordinate1? = null
      var location: GetSchoolsQuery.Location1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nces_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> greatschools_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> school_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> student_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The non-null StringAdapter requires the value of "id" to be a string.
          6 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> coordinate = GetSchoolsQuery_ResponseAdapter.Coordinate1.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> location = GetSchoolsQuery_ResponseAdapter.Location1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws when "id" never arrived, which fails the whole districts list and thus the
      // response.
      return GetSchoolsQuery.District1(
        rating = rating,
        name = name,
        nces_code = nces_code,
        greatschools_id = greatschools_id,
        school_count = school_count,
        student_count = student_count,
        id = id!!,
        coordinate = coordinate,
        location = location,
      )
    }

    /**
     * Writes the nine keys in RESPONSE_NAMES order, delegating coordinate and location to their
     * own adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.District1) {
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("nces_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nces_code)
      writer.name("greatschools_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.greatschools_id)
      writer.name("school_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.school_count)
      writer.name("student_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.student_count)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("coordinate")
      GetSchoolsQuery_ResponseAdapter.Coordinate1.obj().nullable().toJson(writer, customScalarAdapters, value.coordinate)
      writer.name("location")
      GetSchoolsQuery_ResponseAdapter.Location1.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  /**
   * Same shape as Coordinate but bound to the District1 model type, so the two adapters are not
   * interchangeable.
   */
  object Coordinate1 : Adapter<GetSchoolsQuery.Coordinate1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon",
    )

    /**
     * Missing lat or lon stays null; no default such as 0.0 is substituted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Coordinate1 {
      var lat: Double? = null
      var lon: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Coordinate1(
        lat = lat,
        lon = lon,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Coordinate1) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * Address for a District1, with the same five optional strings as Location.
   */
  object Location1 : Adapter<GetSchoolsQuery.Location1> {
    /**
     * City is index 3 and street is index 4 here, the reverse of Location.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "postal_code",
      "state",
      "county",
      "city",
      "street",
    )

    /**
     * Each branch number must match the index of its name in the list above. For example, branch 3
     * stores "city".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Location1 {
      var postal_code: String? = null
      var state: String? = null
      var county: String? = null
      var city: String? = null
      var street: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Location1(
        postal_code = postal_code,
        state = state,
        county = county,
        city = city,
        street = street,
      )
    }

    /**
     * Writes keys in this adapter's own order, with city before street, so serialized District1
     * and School locations differ in key order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Location1) {
      writer.name("postal_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("county")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.county)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
    }
  }
}
