/*
 * Converts a school district query's JSON response to and from GetSchoolDistrictQuery model
 * objects, with one adapter per object level. Data reads school_district and hands it to
 * School_district, which hands its location and coordinate sub-objects to Location and Coordinate.
 * Each fromJson reads keys in whatever order they arrive, keeps them in locals, and builds the
 * model once the loop ends. Each toJson writes every key in a fixed order. The nested adapters
 * handle only the fields inside an object, so they are wrapped in obj() for the braces and
 * nullable() for JSON null.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSchoolDistrictQuery

public object GetSchoolDistrictQuery_ResponseAdapter {
  public object Data : Adapter<GetSchoolDistrictQuery.Data> {
    /**
     * The position of each name is the index selectName returns and the when branches switch on,
     * so reordering this list without the branches would fill the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("school_district")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolDistrictQuery.Data {
      // Stays null if the key is absent or explicitly null, and Data is still built.
      var _school_district: GetSchoolDistrictQuery.School_district? = null

      // A key appearing twice overwrites the earlier value, so the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _school_district =
              School_district.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSchoolDistrictQuery.Data(
        school_district = _school_district
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolDistrictQuery.Data) {
      writer.name("school_district")
      School_district.obj().nullable().toJson(writer, customScalarAdapters, value.school_district)
    }
  }

  public object School_district : Adapter<GetSchoolDistrictQuery.School_district> {
    /**
     * Thirteen names, matched by index to branches 0 through 12 in fromJson; toJson writes the
     * same keys in this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "rating", "student_count", "grades", "nces_code", "greatschools_id", "phone", "website", "school_count", "location", "boundary_trimmed", "coordinate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolDistrictQuery.School_district {
      // Every local starts null, so a missing key leaves its property null, except id, which is
      // checked when the model is built.
      var _id: String? = null
      var _name: String? = null
      var _rating: Int? = null
      var _student_count: Int? = null
      var _grades: List<String?>? = null
      var _nces_code: String? = null
      var _greatschools_id: String? = null
      var _phone: String? = null
      var _website: String? = null
      var _school_count: Int? = null
      var _location: GetSchoolDistrictQuery.Location? = null
      var _boundary_trimmed: Any? = null
      var _coordinate: GetSchoolDistrictQuery.Coordinate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is the only field read with the non-null StringAdapter; together with the !! below,
          // this makes id mandatory.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _student_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() lets the whole list be null and the inner NullableStringAdapter
          // lets elements be null, so ["K", null, "5"] yields three entries with a null in the
          // middle.
          4 -> _grades = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _nces_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _greatschools_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _website = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _school_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter reads this value untyped, as nested maps, lists and scalars, and
          // toJson writes that structure back unchanged.
          11 -> _boundary_trimmed = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          12 -> _coordinate = Coordinate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If no id key was read, _id is still null and !! throws a NullPointerException, so a
      // school_district without an id cannot be parsed.
      return GetSchoolDistrictQuery.School_district(
        id = _id!!,
        name = _name,
        rating = _rating,
        student_count = _student_count,
        grades = _grades,
        nces_code = _nces_code,
        greatschools_id = _greatschools_id,
        phone = _phone,
        website = _website,
        school_count = _school_count,
        location = _location,
        boundary_trimmed = _boundary_trimmed,
        coordinate = _coordinate
      )
    }

    /**
     * Emits all thirteen keys even when values are null, so toJson output always has the full key
     * set in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolDistrictQuery.School_district) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("student_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.student_count)
      writer.name("grades")
      // A null grades is written as JSON null; otherwise an array is written, with null elements
      // written as JSON nulls.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.grades)
      writer.name("nces_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nces_code)
      writer.name("greatschools_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.greatschools_id)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("website")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.website)
      writer.name("school_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.school_count)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("boundary_trimmed")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.boundary_trimmed)
      writer.name("coordinate")
      Coordinate.obj().nullable().toJson(writer, customScalarAdapters, value.coordinate)
    }
  }

  public object Location : Adapter<GetSchoolDistrictQuery.Location> {
    /**
     * Every Location field is optional: an empty object {} gives a Location with all five
     * properties null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("postal_code", "state", "county", "street", "city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolDistrictQuery.Location {
      var _postal_code: String? = null
      var _state: String? = null
      var _county: String? = null
      var _street: String? = null
      var _city: String? = null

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

      return GetSchoolDistrictQuery.Location(
        postal_code = _postal_code,
        state = _state,
        county = _county,
        street = _street,
        city = _city
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolDistrictQuery.Location) {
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

  public object Coordinate : Adapter<GetSchoolDistrictQuery.Coordinate> {
    /**
     * Keys may arrive in either order because selectName matches by name, not position.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolDistrictQuery.Coordinate {
      var _lat: Double? = null
      var _lon: Double? = null

      // For {"lon": -74.2, "lat": 40.1}, selectName returns 1 and then 0, setting _lon and then
      // _lat, and the next call ends the loop, giving Coordinate(lat = 40.1, lon = -74.2).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing lat or lon is not an error; that property is left null.
      return GetSchoolDistrictQuery.Coordinate(
        lat = _lat,
        lon = _lon
      )
    }

    /**
     * Writes lat before lon whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolDistrictQuery.Coordinate) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }
}
