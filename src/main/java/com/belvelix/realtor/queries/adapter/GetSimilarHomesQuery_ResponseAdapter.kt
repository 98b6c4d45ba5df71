/*
 * Converts the JSON response of GetSimilarHomesQuery into the query's Kotlin data classes and
 * back, with one stateless adapter object for each level of the selection. Reading starts at Data
 * and goes down through home and related_homes to a list of results. Each Result then hands off to
 * nested adapters for source, photos, location with address and coordinate, description,
 * comparable data, flags and estimates. Each fromJson collects fields into local variables as the
 * reader hands out names, then builds the data class once the object ends. Each toJson writes
 * every field back in a fixed order, nulls included, and the same customScalarAdapters instance is
 * passed through every call so DateTime values resolve to java.util.Date.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import java.util.Date

/**
 * Holds the adapters so GetSimilarHomesQuery can refer to them by name. The objects reference each
 * other directly: Result uses Location, which uses Address, which uses Coordinate. Renaming one
 * means updating its users in this file.
 */
object GetSimilarHomesQuery_ResponseAdapter {
  /**
   * Every adapter here reads and writes only the fields inside one object. Opening and closing the
   * object itself is left to the obj() wrapper or to the caller.
   */
  object Data : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so the when branches depend on
     * this order. Inserting or reordering names without renumbering the branches would send values
     * into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")


    /**
     * home starts as null, so both an absent key and an explicit JSON null yield Data(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Data {
      var home: GetSimilarHomesQuery.Home? = null
      
      // selectName returns the index of the next listed key. Any result outside the handled
      // indices leaves the loop, which is how the reader marks the end of the object, and keys not
      // in RESPONSE_NAMES never reach a branch. If the same key appears twice, the later value
      // overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Home.obj() opens the nested object, lets Home read its fields and closes it again. The
          // nullable() in front returns null for a JSON null without calling Home at all.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Data(home)
    }

    /**
     * Writes the name, then the value. The key is always written, so a null home comes out as
     * "home": null rather than being left out. Reading that back gives Data(null) again.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  /**
   * Second level of the path. It holds only related_homes and uses the same read loop as Data.
   */
  object Home : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Home> {
    val RESPONSE_NAMES: List<String> = listOf("related_homes")


    /**
     * Same read pattern as Data.fromJson: the local starts at null, the loop fills it from the
     * matching key, and the object is built only after the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Home {
      var related_homes: GetSimilarHomesQuery.Related_homes? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When related_homes is absent or null the result is Home(null), and no results are read
          // below it.
          0 -> related_homes = Related_homes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Home(related_homes)
    }

    /**
     * Always writes the related_homes key, whether or not the value is null.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Home) {
      writer.name("related_homes")
      Related_homes.obj().nullable().toJson(writer, customScalarAdapters, value.related_homes)
    }
  }

  /**
   * Holds the list of similar homes, and each entry of that list is parsed by Result.
   */
  object Related_homes : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Related_homes> {
    val RESPONSE_NAMES: List<String> = listOf("results")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Related_homes {
      // A nullable list of nullable entries: the list may be missing or null, and each element may
      // also be null on its own.
      var results: List<GetSimilarHomesQuery.Result?>? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out. obj() handles each element's braces, the
          // inner nullable() lets an element be null, list() walks the JSON array, and the outer
          // nullable() lets the whole value be null. For example, [{"property_id": "a"}, null]
          // yields a two-element list whose second entry is null, while null yields results =
          // null.
          0 -> results = Result.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Related_homes(results)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Related_homes) {
      writer.name("results")
      // Uses the same chain on write. A null list is written as JSON null, and null elements are
      // written as null entries, so the array keeps its length.
      Result.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * Adapter for one similar home and the widest object in the response, with 22 keys. It is the
   * only adapter here with a required field, property_id.
   */
  object Result : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Result> {
    /**
     * Indices 0 through 21 map to the when branches in fromJson, and toJson writes the keys by
     * literal name in the same order. A new field therefore needs an entry here, a branch, a local
     * variable, a constructor argument and a write.
     */
    val RESPONSE_NAMES: List<String> = listOf("source", "property_id", "listing_id", "plan_id", "status", "list_price", "last_sold_price", "last_sold_date", "primary_photo", "location", "description", "comparable_data", "list_price_min", "list_price_max", "href", "permalink", "list_date", "last_update_date", "flags", "photos", "estimate", "current_estimates")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Result {
      // Every field starts as null, and a key missing from the JSON keeps that null. The
      // constructor accepts null for all fields except property_id.
      var source: GetSimilarHomesQuery.Source? = null
      // Declared nullable only so that it can start empty while the loop runs; it must be non-null
      // by the time the constructor is called.
      var property_id: String? = null
      var listing_id: String? = null
      var plan_id: String? = null
      var status: String? = null
      var list_price: Double? = null
      var last_sold_price: Double? = null
      var last_sold_date: Date? = null
      var primary_photo: GetSimilarHomesQuery.Primary_photo? = null
      var location: GetSimilarHomesQuery.Location? = null
      var description: GetSimilarHomesQuery.Description? = null
      var comparable_data: GetSimilarHomesQuery.Comparable_data? = null
      var list_price_min: Double? = null
      var list_price_max: Double? = null
      var href: String? = null
      var permalink: String? = null
      var list_date: Date? = null
      var last_update_date: Date? = null
      var flags: GetSimilarHomesQuery.Flags? = null
      var photos: List<GetSimilarHomesQuery.Photo?>? = null
      var estimate: GetSimilarHomesQuery.Estimate? = null
      var current_estimates: List<GetSimilarHomesQuery.Current_estimate?>? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Object-valued fields go through obj().nullable(), so any of them can be null without
          // failing the Result.
          0 -> source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter has no null handling, unlike the nullable adapters used elsewhere. A
          // JSON null here therefore fails the read instead of producing null.
          1 -> property_id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> listing_id = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> plan_id = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Prices are read by NullableDoubleAdapter, so an integer in the JSON such as 350000
          // comes back as 350000.0.
          5 -> list_price = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> last_sold_price = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Dates use whatever adapter customScalarAdapters holds for the DateTime scalar type,
          // cast to java.util.Date. The lookup is repeated for each date field that appears.
          7 -> last_sold_date = customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          8 -> primary_photo = Primary_photo.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          // The description object, with its 19 mixed numeric and text keys, is read entirely by
          // Description.
          10 -> description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> comparable_data = Comparable_data.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> list_price_min = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> list_price_max = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> href = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> permalink = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> list_date = customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          17 -> last_update_date = customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          18 -> flags = Flags.obj().nullable().fromJson(reader, customScalarAdapters)
          // photos and current_estimates use the same list chain as results, so either the list or
          // any element in it may be null.
          19 -> photos = Photo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          20 -> estimate = Estimate.obj().nullable().fromJson(reader, customScalarAdapters)
          21 -> current_estimates = Current_estimate.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // property_id!! throws a NullPointerException if the key never appeared. The exception then
      // propagates out through the enclosing adapters instead of producing a partial Result.
      return GetSimilarHomesQuery.Result(source, property_id!!, listing_id, plan_id, status, list_price, last_sold_price, last_sold_date, primary_photo, location, description, comparable_data, list_price_min, list_price_max, href, permalink, list_date, last_update_date, flags, photos, estimate, current_estimates)
    }

    /**
     * Writes all 22 keys in RESPONSE_NAMES order, with nulls written as JSON null. Only
     * property_id is written with the non-null StringAdapter, matching its non-null type.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Result) {
      writer.name("source")
      Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("property_id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("listing_id")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
      writer.name("plan_id")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)
      writer.name("status")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("list_price")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
      writer.name("last_sold_price")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.last_sold_price)
      writer.name("last_sold_date")
      // Uses the same DateTime adapter lookup as fromJson, so dates are read and written through
      // one registered conversion.
      customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().toJson(writer, customScalarAdapters, value.last_sold_date)
      writer.name("primary_photo")
      Primary_photo.obj().nullable().toJson(writer, customScalarAdapters, value.primary_photo)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("comparable_data")
      Comparable_data.obj().nullable().toJson(writer, customScalarAdapters, value.comparable_data)
      writer.name("list_price_min")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_min)
      writer.name("list_price_max")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_max)
      writer.name("href")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("permalink")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
      writer.name("list_date")
      customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().toJson(writer, customScalarAdapters, value.list_date)
      writer.name("last_update_date")
      customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().toJson(writer, customScalarAdapters, value.last_update_date)
      writer.name("flags")
      Flags.obj().nullable().toJson(writer, customScalarAdapters, value.flags)
      writer.name("photos")
      Photo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.photos)
      writer.name("estimate")
      Estimate.obj().nullable().toJson(writer, customScalarAdapters, value.estimate)
      writer.name("current_estimates")
      Current_estimate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.current_estimates)
    }
  }

  /**
   * Wraps the single optional id of the listing's source. An empty JSON object {} gives
   * Source(null), the same as {"id": null}.
   */
  object Source : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Source> {
    val RESPONSE_NAMES: List<String> = listOf("id")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Source {
      var id: String? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Source(id)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Source) {
      writer.name("id")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads only the photo's href. Photo below has the same shape but builds a separate type, so the
   * two adapters cannot be swapped.
   */
  object Primary_photo : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Primary_photo> {
    val RESPONSE_NAMES: List<String> = listOf("href")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Primary_photo {
      var href: String? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Primary_photo(href)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Primary_photo) {
      writer.name("href")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * Pairs the nested address, which is handed to Address, with an optional street view URL.
   */
  object Location : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("address", "street_view_url")


    /**
     * Either key may be missing, so an empty object yields Location(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Location {
      var address: GetSimilarHomesQuery.Address? = null
      var street_view_url: String? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> street_view_url = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Location(address, street_view_url)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Location) {
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("street_view_url")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_view_url)
    }
  }

  object Address : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Address> {
    /**
     * Eleven keys: indices 0 to 9 are plain strings and index 10 is the nested coordinate,
     * matching the branch numbers below.
     */
    val RESPONSE_NAMES: List<String> = listOf("unit", "line", "street_number", "street_name", "city", "state", "state_code", "postal_code", "street_suffix", "country", "coordinate")


    /**
     * All eleven locals start as null, so any subset of address parts can be present. For example,
     * only city and state_code gives an Address whose other nine values are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Address {
      var unit: String? = null
      var line: String? = null
      var street_number: String? = null
      var street_name: String? = null
      var city: String? = null
      var state: String? = null
      var state_code: String? = null
      var postal_code: String? = null
      var street_suffix: String? = null
      var country: String? = null
      var coordinate: GetSimilarHomesQuery.Coordinate? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unit = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> line = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> street_number = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street_name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> state_code = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> postal_code = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> street_suffix = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> country = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The only nested object inside an address. A null or missing coordinate leaves
          // Address.coordinate null while the string fields still fill.
          10 -> coordinate = Coordinate.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Address(unit, line, street_number, street_name, city, state, state_code, postal_code, street_suffix, country, coordinate)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Address) {
      writer.name("unit")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("line")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
      writer.name("street_number")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_number)
      writer.name("street_name")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_name)
      writer.name("city")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("state_code")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
      writer.name("postal_code")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
      writer.name("street_suffix")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_suffix)
      writer.name("country")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("coordinate")
      Coordinate.obj().nullable().toJson(writer, customScalarAdapters, value.coordinate)
    }
  }

  /**
   * Latitude and longitude are read as independent nullable doubles, so a coordinate can come back
   * with one value set and the other null.
   */
  object Coordinate : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Coordinate> {
    val RESPONSE_NAMES: List<String> = listOf("lat", "lon")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Coordinate {
      var lat: Double? = null
      var lon: Double? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"lat": 40, "lon": null} reads as Coordinate(40.0, null).
          0 -> lat = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Coordinate(lat, lon)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Coordinate) {
      writer.name("lat")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  object Description : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Description> {
    /**
     * 19 keys that mix Int, Double and String values. The adapter for each index is fixed by its
     * branch, not by the form of the JSON value.
     */
    val RESPONSE_NAMES: List<String> = listOf("beds", "baths_full_calc", "baths_partial_calc", "baths", "sqft", "beds_min", "beds_max", "baths_min", "baths_max", "baths_full", "baths_half", "sqft_min", "sqft_max", "lot_sqft", "type", "sub_type", "year_built", "sold_price", "text")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Description {
      // baths, sqft and the min/max bounds for baths and sqft are Double, while beds, beds_min,
      // beds_max, baths_full and baths_half are Int. Keep this split in step with the data class
      // when adding fields.
      var beds: Int? = null
      var baths_full_calc: Int? = null
      var baths_partial_calc: Int? = null
      var baths: Double? = null
      var sqft: Double? = null
      var beds_min: Int? = null
      var beds_max: Int? = null
      var baths_min: Double? = null
      var baths_max: Double? = null
      var baths_full: Int? = null
      var baths_half: Int? = null
      var sqft_min: Double? = null
      var sqft_max: Double? = null
      var lot_sqft: Double? = null
      var type: String? = null
      var sub_type: String? = null
      var year_built: Int? = null
      var sold_price: Double? = null
      var text: String? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> beds = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> baths_full_calc = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> baths_partial_calc = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> baths = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> sqft = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> beds_min = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> beds_max = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> baths_min = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> baths_max = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> baths_full = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> baths_half = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> sqft_min = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 -> sqft_max = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> lot_sqft = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> type = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> sub_type = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This year_built is a plain Int on the description. The Year_built adapter further down
          // belongs to comparable_data and is a different field with the same name.
          16 -> year_built = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          17 -> sold_price = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          18 -> text = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional arguments in RESPONSE_NAMES order, so they must stay in step with the parameter
      // order of the Description constructor.
      return GetSimilarHomesQuery.Description(beds, baths_full_calc, baths_partial_calc, baths, sqft, beds_min, beds_max, baths_min, baths_max, baths_full, baths_half, sqft_min, sqft_max, lot_sqft, type, sub_type, year_built, sold_price, text)
    }

    /**
     * Writes the 19 keys in RESPONSE_NAMES order, each through the same scalar adapter fromJson
     * uses for that index, so Int fields stay integers in the output.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Description) {
      writer.name("beds")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
      writer.name("baths_full_calc")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full_calc)
      writer.name("baths_partial_calc")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_partial_calc)
      writer.name("baths")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
      writer.name("sqft")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
      writer.name("beds_min")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
      writer.name("beds_max")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
      writer.name("baths_min")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
      writer.name("baths_max")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
      writer.name("baths_full")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full)
      writer.name("baths_half")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_half)
      writer.name("sqft_min")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_min)
      writer.name("sqft_max")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_max)
      writer.name("lot_sqft")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)
      writer.name("type")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("sub_type")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub_type)
      writer.name("year_built")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.year_built)
      writer.name("sold_price")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sold_price)
      writer.name("text")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Groups four comparison sub-objects. price, comparable_sqft and comparable_lot_sqft each hold
   * percent and absolute, while year_built holds only absolute.
   */
  object Comparable_data : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Comparable_data> {
    val RESPONSE_NAMES: List<String> = listOf("price", "comparable_sqft", "comparable_lot_sqft", "year_built")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Comparable_data {
      var price: GetSimilarHomesQuery.Price? = null
      var comparable_sqft: GetSimilarHomesQuery.Comparable_sqft? = null
      var comparable_lot_sqft: GetSimilarHomesQuery.Comparable_lot_sqft? = null
      var year_built: GetSimilarHomesQuery.Year_built? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> comparable_sqft = Comparable_sqft.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> comparable_lot_sqft = Comparable_lot_sqft.obj().nullable().fromJson(reader, customScalarAdapters)
          // The year_built key here is read through the Year_built object adapter, unlike the Int
          // field of the same name in Description.
          3 -> year_built = Year_built.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Comparable_data(price, comparable_sqft, comparable_lot_sqft, year_built)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Comparable_data) {
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("comparable_sqft")
      Comparable_sqft.obj().nullable().toJson(writer, customScalarAdapters, value.comparable_sqft)
      writer.name("comparable_lot_sqft")
      Comparable_lot_sqft.obj().nullable().toJson(writer, customScalarAdapters, value.comparable_lot_sqft)
      writer.name("year_built")
      Year_built.obj().nullable().toJson(writer, customScalarAdapters, value.year_built)
    }
  }

  /**
   * Price, Comparable_sqft and Comparable_lot_sqft share the same two keys and Int types, but each
   * builds its own data class, so their code is repeated rather than shared.
   */
  object Price : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Price> {
    val RESPONSE_NAMES: List<String> = listOf("percent", "absolute")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Price {
      // Both values are Int, and either may be missing independently of the other, leaving that
      // one null.
      var percent: Int? = null
      var absolute: Int? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> percent = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> absolute = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Price(percent, absolute)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Price) {
      writer.name("percent")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.percent)
      writer.name("absolute")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.absolute)
    }
  }

  /**
   * Same two-key layout as Price. A change to one of the three comparison adapters is not picked
   * up by the other two.
   */
  object Comparable_sqft : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Comparable_sqft> {
    val RESPONSE_NAMES: List<String> = listOf("percent", "absolute")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Comparable_sqft {
      var percent: Int? = null
      var absolute: Int? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> percent = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> absolute = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Comparable_sqft(percent, absolute)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Comparable_sqft) {
      writer.name("percent")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.percent)
      writer.name("absolute")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.absolute)
    }
  }

  /**
   * Third copy of the percent/absolute layout, used for comparable_lot_sqft.
   */
  object Comparable_lot_sqft : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Comparable_lot_sqft> {
    val RESPONSE_NAMES: List<String> = listOf("percent", "absolute")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Comparable_lot_sqft {
      var percent: Int? = null
      var absolute: Int? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> percent = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> absolute = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Comparable_lot_sqft(percent, absolute)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Comparable_lot_sqft) {
      writer.name("percent")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.percent)
      writer.name("absolute")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.absolute)
    }
  }

  /**
   * The year comparison has only absolute, so a percent key in the JSON never reaches a branch
   * here.
   */
  object Year_built : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Year_built> {
    val RESPONSE_NAMES: List<String> = listOf("absolute")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Year_built {
      var absolute: Int? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absolute = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Year_built(absolute)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Year_built) {
      writer.name("absolute")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.absolute)
    }
  }

  /**
   * Five independent nullable booleans. null means the flag was missing or null in the JSON, which
   * stays distinct from false.
   */
  object Flags : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Flags> {
    val RESPONSE_NAMES: List<String> = listOf("is_contingent", "is_pending", "is_price_reduced", "is_new_listing", "is_foreclosure")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Flags {
      var is_contingent: Boolean? = null
      var is_pending: Boolean? = null
      var is_price_reduced: Boolean? = null
      var is_new_listing: Boolean? = null
      var is_foreclosure: Boolean? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"is_pending": true} gives Flags(null, true, null, null, null).
          0 -> is_contingent = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> is_pending = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_price_reduced = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> is_new_listing = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_foreclosure = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Flags(is_contingent, is_pending, is_price_reduced, is_new_listing, is_foreclosure)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Flags) {
      writer.name("is_contingent")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_contingent)
      writer.name("is_pending")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_pending)
      writer.name("is_price_reduced")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_price_reduced)
      writer.name("is_new_listing")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_listing)
      writer.name("is_foreclosure")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_foreclosure)
    }
  }

  /**
   * Adapter for each element of Result.photos. Result wraps it with obj(), nullable() and list(),
   * so here it only sees one photo's fields.
   */
  object Photo : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("href")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Photo {
      var href: String? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Photo(href)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Photo) {
      writer.name("href")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * Reads a single Int from the estimate object. The outer key and the inner key share the name,
   * so a Result carries estimate.estimate.
   */
  object Estimate : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Estimate> {
    val RESPONSE_NAMES: List<String> = listOf("estimate")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Estimate {
      var estimate: Int? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"estimate": 412000} yields Estimate(412000), while an empty object
          // yields Estimate(null).
          0 -> estimate = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Estimate(estimate)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Estimate) {
      writer.name("estimate")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
    }
  }

  /**
   * Element adapter for the current_estimates list. Each entry pairs an Int estimate with the
   * isbest_homevalue flag, and either may be null.
   */
  object Current_estimate : com.apollographql.apollo3.api.Adapter<GetSimilarHomesQuery.Current_estimate> {
    val RESPONSE_NAMES: List<String> = listOf("estimate", "isbest_homevalue")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery.Current_estimate {
      var estimate: Int? = null
      var isbest_homevalue: Boolean? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> estimate = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> isbest_homevalue = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimilarHomesQuery.Current_estimate(estimate, isbest_homevalue)
    }

    /**
     * Writes estimate before isbest_homevalue, the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimilarHomesQuery.Current_estimate) {
      writer.name("estimate")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
      writer.name("isbest_homevalue")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isbest_homevalue)
    }
  }
}
