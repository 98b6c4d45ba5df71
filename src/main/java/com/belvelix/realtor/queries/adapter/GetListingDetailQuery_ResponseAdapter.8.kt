package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.fragment.GeoStatisticsFragmentImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Holds one adapter per nested response type of GetListingDetailQuery. Each adapter reads and
 * writes one JSON object by field name.
 */
object GetListingDetailQuery_ResponseAdapter {
  public object Flood : Adapter<GetListingDetailQuery.Flood> {
    /**
     * A name's position in this list is the index matched in fromJson, so 0 is "fsid" and 6 is
     * "insurance_rates". Reordering the list without renumbering the when branches sends values
     * into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fsid", "flood_factor_score",
        "flood_trend_paragraph", "firststreet_url", "fema_zone", "flood_insurance_text",
        "insurance_rates")

    /**
     * Every field starts null and stays null when its key is absent. A response missing all seven
     * keys still yields a Flood with every property null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Flood {
      var __fsid: String? = null
      var __flood_factor_score: Int? = null
      var __flood_trend_paragraph: String? = null
      var __firststreet_url: String? = null
      var __fema_zone: List<String?>? = null
      var __flood_insurance_text: String? = null
      var __insurance_rates: List<GetListingDetailQuery.Insurance_rate?>? = null
      while(true) {
        // Any index other than 0 through 6 ends the loop. If a key appears twice, the later value
        // overwrites the earlier one.
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __fsid = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> __flood_factor_score = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> __flood_trend_paragraph = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> __firststreet_url = Adapters.i.fromJson(reader, customScalarAdapters)
          // The same adapter chain is used in toJson. A change on one side must be mirrored on the
          // other, or a written value will not read back the same.
          4 -> __fema_zone = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader,
              customScalarAdapters)
          5 -> __flood_insurance_text = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> __insurance_rates = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Insurance_rate,
              false, 1, null)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments follow the constructor's parameter order, not the order keys arrive in, so keys
      // may come in any order in the input.
      return GetListingDetailQuery.Flood(
        __fsid,
        __flood_factor_score,
        __flood_trend_paragraph,
        __firststreet_url,
        __fema_zone,
        __flood_insurance_text,
        __insurance_rates
      )
    }

    /**
     * Writes all seven keys every time, including those whose value is null, in RESPONSE_NAMES
     * order. The key strings here are literals separate from RESPONSE_NAMES, so renaming a field
     * means editing both places.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Flood
    ) {
      writer.v0("fsid")
      Adapters.i.toJson(writer, customScalarAdapters, value.fsid)
      writer.v0("flood_factor_score")
      Adapters.k.toJson(writer, customScalarAdapters, value.flood_factor_score)
      writer.v0("flood_trend_paragraph")
      Adapters.i.toJson(writer, customScalarAdapters, value.flood_trend_paragraph)
      writer.v0("firststreet_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.firststreet_url)
      writer.v0("fema_zone")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.fema_zone)
      writer.v0("flood_insurance_text")
      Adapters.i.toJson(writer, customScalarAdapters, value.flood_insurance_text)
      writer.v0("insurance_rates")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Insurance_rate, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.insurance_rates)
    }
  }

  public object Floorplan_description : Adapter<GetListingDetailQuery.Floorplan_description> {
    /**
     * "baths" (index 2) and "sqft" (index 3) share one adapter and are both Double?, so fractional
     * values such as 2.5 baths are kept.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "beds", "baths", "sqft", "text")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Floorplan_description {
      var __name: String? = null
      var __beds: Int? = null
      var __baths: Double? = null
      var __sqft: Double? = null
      var __text: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __name = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> __beds = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> __baths = Adapters.j_2.fromJson(reader, customScalarAdapters)
          3 -> __sqft = Adapters.j_2.fromJson(reader, customScalarAdapters)
          4 -> __text = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Floorplan_description(
        __name,
        __beds,
        __baths,
        __sqft,
        __text
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Floorplan_description
    ) {
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("beds")
      Adapters.k.toJson(writer, customScalarAdapters, value.beds)
      writer.v0("baths")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.baths)
      writer.v0("sqft")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.sqft)
      writer.v0("text")
      Adapters.i.toJson(writer, customScalarAdapters, value.text)
    }
  }

  public object Floorplan_unit : Adapter<GetListingDetailQuery.Floorplan_unit> {
    /**
     * Both entries are nested objects. Each is handed to its own adapter, Availability2 or
     * Unit_description, through the same chain on read and on write.
     */
    public val RESPONSE_NAMES: List<String> = listOf("availability", "unit_description")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Floorplan_unit {
      var __availability: GetListingDetailQuery.Availability2? = null
      var __unit_description: GetListingDetailQuery.Unit_description? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __availability = Adapters.b(Adapters.d(Availability2, false, 1,
              null)).fromJson(reader, customScalarAdapters)
          1 -> __unit_description = Adapters.b(Adapters.d(Unit_description, false, 1,
              null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Floorplan_unit(
        __availability,
        __unit_description
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Floorplan_unit
    ) {
      writer.v0("availability")
      Adapters.b(Adapters.d(Availability2, false, 1, null)).toJson(writer, customScalarAdapters,
          value.availability)
      writer.v0("unit_description")
      Adapters.b(Adapters.d(Unit_description, false, 1, null)).toJson(writer, customScalarAdapters,
          value.unit_description)
    }
  }

  public object Floorplans : Adapter<GetListingDetailQuery.Floorplans> {
    /**
     * A single key, so the loop ends as soon as the index is anything but 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("cubicasa_floorplan")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Floorplans {
      var __cubicasa_floorplan: List<GetListingDetailQuery.Cubicasa_floorplan?>? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __cubicasa_floorplan = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Cubicasa_floorplan,
              false, 1, null)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Floorplans(
        __cubicasa_floorplan
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Floorplans
    ) {
      writer.v0("cubicasa_floorplan")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Cubicasa_floorplan, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.cubicasa_floorplan)
    }
  }

  public object Forecast_value : Adapter<GetListingDetailQuery.Forecast_value> {
    /**
     * Historical_value below has the same two names but different types (Source2/Estimate1 there,
     * Source3/Estimate2 here). The two adapters are not interchangeable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("source", "estimates")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Forecast_value {
      var __source: GetListingDetailQuery.Source3? = null
      var __estimates: List<GetListingDetailQuery.Estimate2?>? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __source = Adapters.b(Adapters.d(Source3, false, 1, null)).fromJson(reader,
              customScalarAdapters)
          1 -> __estimates = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Estimate2, false, 1,
              null)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Forecast_value(
        __source,
        __estimates
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Forecast_value
    ) {
      writer.v0("source")
      Adapters.b(Adapters.d(Source3, false, 1, null)).toJson(writer, customScalarAdapters,
          value.source)
      writer.v0("estimates")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Estimate2, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.estimates)
    }
  }

  public object Geo_statistics : Adapter<GetListingDetailQuery.Geo_statistics> {
    /**
     * Only __typename is matched here. The rest of the object is left to the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Geo_statistics {
      // Unlike every other field in this file, __typename is required. If no value is read for it,
      // the !! below throws NullPointerException.
      var __typename: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs after the loop and before the fragment adapter reads from the same reader, so the
      // fragment read starts from whatever state this call leaves.
      reader.d()
      val geoStatisticsFragment = GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.fromJson(reader, customScalarAdapters)
      return GetListingDetailQuery.Geo_statistics(
        __typename!!,
        geoStatisticsFragment
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Geo_statistics
    ) {
      writer.v0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the same object right after __typename, so its fields sit
      // alongside it with no nesting key.
      GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.toJson(writer, customScalarAdapters, value.geoStatisticsFragment)
    }
  }

  /**
   * Same logic as Geo_statistics, with only the result type differing. A change to one of the
   * three Geo_statistics adapters should be applied to all of them.
   */
  public object Geo_statistics1 : Adapter<GetListingDetailQuery.Geo_statistics1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Geo_statistics1 {
      var __typename: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.d()
      val geoStatisticsFragment = GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.fromJson(reader, customScalarAdapters)
      return GetListingDetailQuery.Geo_statistics1(
        __typename!!,
        geoStatisticsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Geo_statistics1
    ) {
      writer.v0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.toJson(writer, customScalarAdapters, value.geoStatisticsFragment)
    }
  }

  public object Geo_statistics2 : Adapter<GetListingDetailQuery.Geo_statistics2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Geo_statistics2 {
      var __typename: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.d()
      val geoStatisticsFragment = GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.fromJson(reader, customScalarAdapters)
      return GetListingDetailQuery.Geo_statistics2(
        __typename!!,
        geoStatisticsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Geo_statistics2
    ) {
      writer.v0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.toJson(writer, customScalarAdapters, value.geoStatisticsFragment)
    }
  }

  /**
   * Same shape as Forecast_value, but parses into Source2 and Estimate1.
   */
  public object Historical_value : Adapter<GetListingDetailQuery.Historical_value> {
    public val RESPONSE_NAMES: List<String> = listOf("source", "estimates")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Historical_value {
      var __source: GetListingDetailQuery.Source2? = null
      var __estimates: List<GetListingDetailQuery.Estimate1?>? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __source = Adapters.b(Adapters.d(Source2, false, 1, null)).fromJson(reader,
              customScalarAdapters)
          1 -> __estimates = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Estimate1, false, 1,
              null)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Historical_value(
        __source,
        __estimates
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Historical_value
    ) {
      writer.v0("source")
      Adapters.b(Adapters.d(Source2, false, 1, null)).toJson(writer, customScalarAdapters,
          value.source)
      writer.v0("estimates")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Estimate1, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.estimates)
    }
  }

}
