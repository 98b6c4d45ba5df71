/*
 * Converts the JSON response of DomGeoQuery to and from its nested Kotlin result classes, with one
 * adapter object per level: Data holds For_you_feeds_location_fallback, which holds Price_reduced,
 * which holds Consumer_criteria (four min/max ranges) and Dominant_zip (three strings). Each
 * fromJson walks the fields of one JSON object by asking the reader which of its RESPONSE_NAMES
 * comes next. It hands nested objects to the child adapter wrapped in obj().nullable(), and builds
 * the result once no listed index is returned. Each toJson writes the same field names in a fixed
 * order through the same child adapters, so reading and writing stay symmetric.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.DomGeoQuery

/**
 * Holds no state of its own; each nested adapter keeps only its constant RESPONSE_NAMES list.
 */
object DomGeoQuery_ResponseAdapter {
  object Data: Adapter<DomGeoQuery.Data> {
    /**
     * The reader must already be positioned inside the top-level object, since this method reads
     * names directly without opening one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DomGeoQuery.Data {
      var _for_you_feeds_location_fallback: DomGeoQuery.For_you_feeds_location_fallback? = null

      while(true) {
        // selectName gives the position of the next field name within RESPONSE_NAMES, so branch 0
        // means "for_you_feeds_location_fallback"; any other result falls to the else branch,
        // whose return is the only exit from while(true).
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the child adapter, and nullable()
          // turns a JSON null into a Kotlin null; if the field never appears, the variable keeps
          // its initial null.
          0 -> _for_you_feeds_location_fallback = For_you_feeds_location_fallback.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
          return DomGeoQuery.Data(_for_you_feeds_location_fallback)        }
      }
    }

    /**
     * Writes only the field name and value; the enclosing object must be opened by the caller or
     * by an obj() wrapper, as with the child calls below.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.Data) {
      writer.name("for_you_feeds_location_fallback")
      For_you_feeds_location_fallback.obj().nullable().toJson(writer, customScalarAdapters, value.for_you_feeds_location_fallback)
    }

    /**
     * The order here fixes the indexes tested in fromJson; reordering this list without
     * renumbering the when branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("for_you_feeds_location_fallback")
  }

  /**
   * Same read loop as Data, one level down, with the single field price_reduced.
   */
  object For_you_feeds_location_fallback: Adapter<DomGeoQuery.For_you_feeds_location_fallback> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.For_you_feeds_location_fallback {
      var _price_reduced: DomGeoQuery.Price_reduced? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _price_reduced = Price_reduced.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else ->
          return DomGeoQuery.For_you_feeds_location_fallback(_price_reduced)        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.For_you_feeds_location_fallback) {
      writer.name("price_reduced")
      Price_reduced.obj().nullable().toJson(writer, customScalarAdapters,
          value.price_reduced)
    }

    val RESPONSE_NAMES: List<String> = listOf("price_reduced")
  }

  object Price_reduced: Adapter<DomGeoQuery.Price_reduced> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.Price_reduced {
      // Both fields start null so that a response that omits either one still builds a
      // Price_reduced.
      var _consumer_criteria: DomGeoQuery.Consumer_criteria? = null
      var _dominant_zip: DomGeoQuery.Dominant_zip? = null

      while(true) {
        // Fields may arrive in any order: for {"dominant_zip":{...},"consumer_criteria":{...}} the
        // first call yields 1 and the second 0, and the result equals the one built from list
        // order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consumer_criteria = Consumer_criteria.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _dominant_zip = Dominant_zip.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else ->
          return DomGeoQuery.Price_reduced(_consumer_criteria, _dominant_zip)        }
      }
    }

    /**
     * Emits both names unconditionally, writing null for an absent child, so the output carries
     * every field even when the input lacked some.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.Price_reduced) {
      writer.name("consumer_criteria")
      Consumer_criteria.obj().nullable().toJson(writer, customScalarAdapters, value.consumer_criteria)
      writer.name("dominant_zip")
      Dominant_zip.obj().nullable().toJson(writer, customScalarAdapters,
          value.dominant_zip)
    }

    val RESPONSE_NAMES: List<String> = listOf("consumer_criteria", "dominant_zip")
  }

  object Consumer_criteria: Adapter<DomGeoQuery.Consumer_criteria> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.Consumer_criteria {
      // Each range is its own nested object; a range absent from the response stays null while the
      // others are filled.
      var _baths: DomGeoQuery.Baths? = null
      var _beds: DomGeoQuery.Beds? = null
      var _list_price: DomGeoQuery.List_price? = null
      var _sqft: DomGeoQuery.Sqft? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _baths = Baths.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _beds = Beds.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _list_price = List_price.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // If a name repeats within one object, the later value overwrites the earlier one, since
          // each branch just reassigns.
          3 -> _sqft = Sqft.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
          return DomGeoQuery.Consumer_criteria(_baths, _beds, _list_price, _sqft)        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.Consumer_criteria) {
      writer.name("baths")
      Baths.obj().nullable().toJson(writer, customScalarAdapters, value.baths)
      writer.name("beds")
      Beds.obj().nullable().toJson(writer, customScalarAdapters, value.beds)
      writer.name("list_price")
      List_price.obj().nullable().toJson(writer, customScalarAdapters,
          value.list_price)
      writer.name("sqft")
      Sqft.obj().nullable().toJson(writer, customScalarAdapters, value.sqft)
    }

    /**
     * Indexes 0 to 3 in the when above map to these four names in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("baths", "beds", "list_price", "sqft")
  }

  /**
   * Reads one min/max pair of integers; Beds, List_price and Sqft below repeat this exact logic
   * for their own types.
   */
  object Baths: Adapter<DomGeoQuery.Baths> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.Baths {
      var _max: Int? = null
      var _min: Int? = null

      // Worked case: reading {"min":2,"max":4} yields index 1 then 0, so _min is 2 and _max is 4,
      // and the result is Baths(4, 2), matching the constructor's max-then-min order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null here and leaves the bound null, so a pair with
          // only a minimum is kept with max null.
          0 -> _max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> return DomGeoQuery.Baths(_max, _min)
        }
      }
    }

    /**
     * Writes max before min, the same order as RESPONSE_NAMES, though fromJson does not depend on
     * it because it matches fields by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.Baths) {
      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
    }

    val RESPONSE_NAMES: List<String> = listOf("max", "min")
  }

  /**
   * Same two-field integer handling as Baths, producing DomGeoQuery.Beds.
   */
  object Beds: Adapter<DomGeoQuery.Beds> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.Beds {
      var _max: Int? = null
      var _min: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> return DomGeoQuery.Beds(_max, _min)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.Beds) {
      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
    }

    val RESPONSE_NAMES: List<String> = listOf("max", "min")
  }

  /**
   * Same two-field handling as Baths; both bounds are parsed as Int.
   */
  object List_price: Adapter<DomGeoQuery.List_price> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.List_price {
      var _max: Int? = null
      var _min: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> return DomGeoQuery.List_price(_max, _min)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.List_price) {
      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
    }

    val RESPONSE_NAMES: List<String> = listOf("max", "min")
  }

  /**
   * Same two-field handling as Baths, producing DomGeoQuery.Sqft.
   */
  object Sqft: Adapter<DomGeoQuery.Sqft> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.Sqft {
      var _max: Int? = null
      var _min: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> return DomGeoQuery.Sqft(_max, _min)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.Sqft) {
      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
    }

    val RESPONSE_NAMES: List<String> = listOf("max", "min")
  }

  /**
   * Reads three plain string fields; unlike the adapters above, no field here is a nested object,
   * so no obj() wrapping is involved.
   */
  object Dominant_zip: Adapter<DomGeoQuery.Dominant_zip> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DomGeoQuery.Dominant_zip {
      // Each string stays null when its field is missing or is JSON null.
      var _city: String? = null
      var _state: String? = null
      var _county: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return DomGeoQuery.Dominant_zip(_city, _state, _county)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DomGeoQuery.Dominant_zip) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("county")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.county)
    }

    /**
     * The constructor call in fromJson passes city, state and county in this same order, so
     * changing one requires changing the other.
     */
    val RESPONSE_NAMES: List<String> = listOf("city", "state", "county")
  }
}
