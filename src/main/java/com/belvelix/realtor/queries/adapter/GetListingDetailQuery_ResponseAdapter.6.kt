package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Each nested object turns one JSON object of the listing detail response into its model type and
 * back. Keys are matched by exact string, so every name here must match the response key exactly.
 */
object GetListingDetailQuery_ResponseAdapter {

  // Type, GetListingDetailQuery.Current_value
  object Current_value : Adapter<GetListingDetailQuery.Current_value> {
    /**
     * The position of each name is its branch number in fromJson. Reordering or inserting names
     * without renumbering the when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("source", "estimate", "isbest_homevalue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Current_value {
      var _source: GetListingDetailQuery.Source1? = null
      var _estimate: Int? = null
      var _isbest_homevalue: Boolean? = null
      // The loop reads keys until selectName gives an index outside this list. Any key the
      // response leaves out keeps its null start value, so an empty object yields an instance with
      // every field null. If a key appears twice, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null source without reading into Source1. Otherwise obj()
          // reads the nested object through Source1.
          0 -> _source = Source1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isbest_homevalue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by name, so the constructor's parameter order does not have to follow
      // RESPONSE_NAMES.
      return GetListingDetailQuery.Current_value(
        source = _source,
        estimate = _estimate,
        isbest_homevalue = _isbest_homevalue
      )
    }

    /**
     * Every field is written, with null ones as JSON null, in RESPONSE_NAMES order, so reading the
     * output back through fromJson gives the same field values. Only names and values are written
     * here; beginning and ending the object is left to the wrapper that obj() adds, as used for
     * Source1 and Home.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Current_value) {
      writer.name("source")
      Source1.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("estimate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
      writer.name("isbest_homevalue")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isbest_homevalue)
    }
  }

  // Type, GetListingDetailQuery.Data
  object Data : Adapter<GetListingDetailQuery.Data> {
    /**
     * Data is the root of the response, and home is its only key. A missing or null home leaves
     * Data.home null.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Data {
      var _home: GetListingDetailQuery.Home? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Home is read as a nested object through obj(), and a JSON null here skips Home
          // entirely.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Data(
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  // Type, GetListingDetailQuery.Description
  object Description : Adapter<GetListingDetailQuery.Description> {
    /**
     * There are 25 names, indices 0 to 24, one for each branch in fromJson. Adding a field means
     * adding a name here, a variable, a branch, a constructor argument and a write in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("baths_consolidated", "baths", "baths_min",
        "baths_max", "heating", "cooling", "beds", "beds_min", "beds_max", "fireplace", "garage",
        "garage_min", "garage_max", "pool", "sqft", "sqft_min", "sqft_max", "styles", "lot_sqft",
        "units", "stories", "type", "text", "year_built", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description {
      var _baths_consolidated: String? = null
      var _baths: Double? = null
      var _baths_min: Double? = null
      var _baths_max: Double? = null
      var _heating: String? = null
      var _cooling: String? = null
      var _beds: Int? = null
      var _beds_min: Int? = null
      var _beds_max: Int? = null
      var _fireplace: String? = null
      var _garage: Int? = null
      var _garage_min: Int? = null
      var _garage_max: Int? = null
      var _pool: String? = null
      var _sqft: Double? = null
      var _sqft_min: Double? = null
      var _sqft_max: Double? = null
      var _styles: List<String?>? = null
      var _lot_sqft: Double? = null
      var _units: Int? = null
      var _stories: Int? = null
      var _type: String? = null
      var _text: String? = null
      var _year_built: Int? = null
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _baths_consolidated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Bath counts are read as Double so a value such as 2.5 keeps its fraction, while beds
          // and garage are read as Int.
          1 -> _baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _heating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _cooling = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _fireplace = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _garage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _garage_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _garage_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _pool = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> _sqft_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          16 -> _sqft_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // styles is a nullable list whose entries are nullable too. A null list and null entries
          // inside a list, as in ["a", null], are both accepted.
          17 -> _styles = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          18 -> _lot_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          19 -> _units = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          20 -> _stories = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          21 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _year_built = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          24 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Description(
        baths_consolidated = _baths_consolidated,
        baths = _baths,
        baths_min = _baths_min,
        baths_max = _baths_max,
        heating = _heating,
        cooling = _cooling,
        beds = _beds,
        beds_min = _beds_min,
        beds_max = _beds_max,
        fireplace = _fireplace,
        garage = _garage,
        garage_min = _garage_min,
        garage_max = _garage_max,
        pool = _pool,
        sqft = _sqft,
        sqft_min = _sqft_min,
        sqft_max = _sqft_max,
        styles = _styles,
        lot_sqft = _lot_sqft,
        units = _units,
        stories = _stories,
        type = _type,
        text = _text,
        year_built = _year_built,
        name = _name
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, though fromJson accepts them in any order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description) {
      writer.name("baths_consolidated")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baths_consolidated)
      writer.name("baths")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
      writer.name("baths_min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
      writer.name("baths_max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
      writer.name("heating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heating)
      writer.name("cooling")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cooling)
      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
      writer.name("beds_min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
      writer.name("beds_max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
      writer.name("fireplace")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fireplace)
      writer.name("garage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage)
      writer.name("garage_min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage_min)
      writer.name("garage_max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage_max)
      writer.name("pool")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pool)
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
      writer.name("sqft_min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_min)
      writer.name("sqft_max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_max)
      writer.name("styles")
      // The list wrapper writes a JSON array with null entries kept in place, and nullable()
      // writes a plain null when the whole list is absent.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.styles)
      writer.name("lot_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)
      writer.name("units")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.units)
      writer.name("stories")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stories)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("year_built")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year_built)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  // Type, GetListingDetailQuery.Description1
  object Description1 : Adapter<GetListingDetailQuery.Description1> {
    /**
     * Unlike Description, this type carries only name, text and type, all as nullable strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "text", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description1 {
      var _name: String? = null
      var _text: String? = null
      var _type: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Description1(
        name = _name,
        text = _text,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description1) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  // Type, GetListingDetailQuery.Description2
  object Description2 : Adapter<GetListingDetailQuery.Description2> {
    /**
     * This is a single-key object: sqft only, read as a Double, so an empty or unrelated object
     * gives sqft null.
     */
    val RESPONSE_NAMES: List<String> = listOf("sqft")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description2 {
      var _sqft: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Description2(
        sqft = _sqft
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description2) {
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
    }
  }

  // Type, GetListingDetailQuery.Description3
  object Description3 : Adapter<GetListingDetailQuery.Description3> {
    /**
     * Here beds_max comes before beds_min, the reverse of Description. The branch numbers in
     * fromJson and the write order in toJson follow this list, not that one.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "beds", "beds_max", "beds_min", "baths",
        "baths_half", "baths_full_calc", "baths_partial_calc", "baths_min", "baths_max", "sqft")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description3 {
      var _name: String? = null
      var _beds: Int? = null
      var _beds_max: Int? = null
      var _beds_min: Int? = null
      var _baths: Double? = null
      var _baths_half: Int? = null
      var _baths_full_calc: Int? = null
      var _baths_partial_calc: Int? = null
      var _baths_min: Double? = null
      var _baths_max: Double? = null
      var _sqft: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // baths stays a Double while baths_half, baths_full_calc and baths_partial_calc are read
          // as whole Int counts.
          5 -> _baths_half = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _baths_full_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _baths_partial_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> _baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Description3(
        name = _name,
        beds = _beds,
        beds_max = _beds_max,
        beds_min = _beds_min,
        baths = _baths,
        baths_half = _baths_half,
        baths_full_calc = _baths_full_calc,
        baths_partial_calc = _baths_partial_calc,
        baths_min = _baths_min,
        baths_max = _baths_max,
        sqft = _sqft
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description3) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
      writer.name("beds_max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
      writer.name("beds_min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
      writer.name("baths")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
      writer.name("baths_half")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_half)
      writer.name("baths_full_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full_calc)
      writer.name("baths_partial_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_partial_calc)
      writer.name("baths_min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
      writer.name("baths_max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
    }
  }

  // Type, GetListingDetailQuery.Detail
  object Detail : Adapter<GetListingDetailQuery.Detail> {
    val RESPONSE_NAMES: List<String> = listOf("category", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Detail {
      var _category: String? = null
      // text is a list of nullable strings here, not a single string as in Description and
      // Description1.
      var _text: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null text array gives a null list, and null entries inside the array are kept as
          // null elements.
          1 -> _text = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Detail(
        category = _category,
        text = _text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Detail) {
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("text")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.text)
    }
  }
}
