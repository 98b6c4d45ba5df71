/*
 * Converts the school data classes to and from JSON with Apollo's streaming reader and writer.
 * Each of the three adapters uses the same pattern: `fromJson` loops over `selectName` against its
 * `RESPONSE_NAMES`, stores each matched value in a local variable, and builds the data class when
 * the object ends. The top-level adapter hands the `coordinate` and `district` values to the
 * nested adapters through `obj().nullable()`, which also lets a JSON null stand in for them.
 * `toJson` writes the fields back in the same fixed order.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * @see SchoolFragment
 */
@Suppress("UNCHECKED_CAST")
object SchoolFragmentImpl_ResponseAdapter {
  /**
   * @see SchoolFragment
   */
  object SchoolFragment : Adapter<com.belvelix.realtor.fragment.SchoolFragment> {
    /**
     * Expects the reader to be already inside the school object, because no `beginObject` is
     * called here. For example, `{"id":"s1","rating":8}` matches index 6 and then index 8, so the
     * result has id "s1", rating 8 and every other field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.SchoolFragment
        {
      var __coordinate: com.belvelix.realtor.fragment.SchoolFragment.Coordinate? = null
      var __distance_in_miles: Double? = null
      var __district: com.belvelix.realtor.fragment.SchoolFragment.District? = null
      var __education_levels: List<String?>? = null
      var __funding_type: String? = null
      var __grades: List<String?>? = null
      var __id: String? = null
      var __name: String? = null
      var __rating: Int? = null
      var __student_count: Int? = null
      while (true) {
        // The returned index is the field's position in `RESPONSE_NAMES`, so the `when` branches
        // must keep the same order as that list. Any value that is not an index listed here ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __coordinate = Coordinate.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> __distance_in_miles = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> __district = District.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, and so may each entry. For example, `["K", null]` parses
          // to a two-element list whose second element is null.
          3 -> __education_levels = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> __funding_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __grades = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // `id` uses the non-null adapter, unlike every other field.
          6 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> __rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> __student_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `__id!!` throws when the object had no "id" key, so a school record without an id cannot
      // be built.
      return com.belvelix.realtor.fragment.SchoolFragment(
        coordinate = __coordinate,
        distance_in_miles = __distance_in_miles,
        district = __district,
        education_levels = __education_levels,
        funding_type = __funding_type,
        grades = __grades,
        id = __id!!,
        name = __name,
        rating = __rating,
        student_count = __student_count
      )
    }

    /**
     * Writes only the names and values; the surrounding object must be opened and closed by the
     * caller, or by the `obj()` wrapper for nested use. Null fields are written out rather than
     * left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.SchoolFragment) {
      writer.name("coordinate")
      Coordinate.obj().nullable().toJson(writer, customScalarAdapters, value.coordinate)
      writer.name("distance_in_miles")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance_in_miles)
      writer.name("district")
      District.obj().nullable().toJson(writer, customScalarAdapters, value.district)
      writer.name("education_levels")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.education_levels)
      writer.name("funding_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.funding_type)
      writer.name("grades")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.grades)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("student_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.student_count)
    }

    /**
     * Shared by `fromJson` for matching names, and its order defines the indices used in the
     * `when` branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "coordinate",
      "distance_in_miles",
      "district",
      "education_levels",
      "funding_type",
      "grades",
      "id",
      "name",
      "rating",
      "student_count"
    )
  }

  /**
   * @see Coordinate
   */
  object Coordinate : Adapter<com.belvelix.realtor.fragment.SchoolFragment.Coordinate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.SchoolFragment.Coordinate
        {
      var __lat: Double? = null
      var __lon: Double? = null
      // A missing "lat" or "lon" simply leaves that coordinate null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> __lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.belvelix.realtor.fragment.SchoolFragment.Coordinate(
        lat = __lat,
        lon = __lon
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.SchoolFragment.Coordinate) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon"
    )
  }

  /**
   * @see District
   */
  object District : Adapter<com.belvelix.realtor.fragment.SchoolFragment.District> {
    /**
     * `id` goes through the non-null `StringAdapter`, while `name` accepts null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.SchoolFragment.District
        {
      var __id: String? = null
      var __name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fails with a null-pointer error when the district object has no "id" key, which also stops
      // the enclosing school from being parsed.
      return com.belvelix.realtor.fragment.SchoolFragment.District(
        id = __id!!,
        name = __name
      )
    }

    /**
     * Emits "id" before "name", matching the order of `RESPONSE_NAMES`.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.SchoolFragment.District) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Index 0 maps to `id` and index 1 maps to `name` in `fromJson`.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )
  }
}
