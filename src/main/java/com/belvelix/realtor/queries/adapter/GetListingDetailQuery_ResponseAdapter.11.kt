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
import com.belvelix.realtor.type.OwnershipExpenseType
import com.belvelix.realtor.type.adapter.OwnershipExpenseType_ResponseAdapter

/**
 * Adapters for nested selections of GetListingDetailQuery. Each fromJson reads keys in any order.
 * Each toJson writes every field, nulls included, in a fixed order. It never opens or closes the
 * object itself, so the caller must supply the surrounding braces.
 */
public object GetListingDetailQuery_ResponseAdapter {
  public object Mortgage : Adapter<GetListingDetailQuery.Mortgage> {
    /**
     * Position i in this list must match branch i of the when in fromJson. Reordering or inserting
     * a name without renumbering the branches sends values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("is_listing_price_eligible_for_fha",
        "is_dpa_eligible", "county_fha_loan_limit", "property_tax_rate", "rates_url", "estimate",
        "average_rates", "veteran_links")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Mortgage {
      var is_listing_price_eligible_for_fha: Boolean? = null
      var is_dpa_eligible: Boolean? = null
      var county_fha_loan_limit: Int? = null
      var property_tax_rate: Double? = null
      var rates_url: String? = null
      var estimate: GetListingDetailQuery.Estimate? = null
      var average_rates: List<GetListingDetailQuery.Average_rate1?>? = null
      var veteran_links: GetListingDetailQuery.Veteran_links? = null
      // The loop ends as soon as selectName returns a value outside 0..7. A repeated key
      // overwrites the earlier value, and a key that never appears leaves its field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> is_listing_price_eligible_for_fha =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> is_dpa_eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> county_fha_loan_limit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> property_tax_rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> rates_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> estimate = Estimate.obj().nullable().fromJson(reader, customScalarAdapters)
          // The inner nullable() allows single null entries and the outer one allows a null list,
          // giving List<Average_rate1?>?. Dropping either one turns a JSON null at that level into
          // a read failure.
          6 -> average_rates =
              Average_rate1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> veteran_links = Veteran_links.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional and must follow the Mortgage constructor. The first two are both
      // Boolean?, so swapping them still compiles and silently exchanges the two flags.
      return GetListingDetailQuery.Mortgage(is_listing_price_eligible_for_fha, is_dpa_eligible,
          county_fha_loan_limit, property_tax_rate, rates_url, estimate, average_rates,
          veteran_links)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Mortgage
    ) {
      // Names written here must equal the RESPONSE_NAMES entries, or fromJson will not find these
      // fields when reading the output back.
      writer.name("is_listing_price_eligible_for_fha")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.is_listing_price_eligible_for_fha)
      writer.name("is_dpa_eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_dpa_eligible)
      writer.name("county_fha_loan_limit")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.county_fha_loan_limit)
      writer.name("property_tax_rate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.property_tax_rate)
      writer.name("rates_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rates_url)
      writer.name("estimate")
      Estimate.obj().nullable().toJson(writer, customScalarAdapters, value.estimate)
      writer.name("average_rates")
      Average_rate1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.average_rates)
      writer.name("veteran_links")
      Veteran_links.obj().nullable().toJson(writer, customScalarAdapters, value.veteran_links)
    }
  }

  public object Monthly_payment_detail : Adapter<GetListingDetailQuery.Monthly_payment_detail> {
    /**
     * Same index rule as in Mortgage: "type", "amount" and "display_name" map to branches 0, 1 and
     * 2.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "amount", "display_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Monthly_payment_detail {
      var type: OwnershipExpenseType? = null
      var amount: Int? = null
      var display_name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null type before
          // OwnershipExpenseType_ResponseAdapter is reached. Any non-null value is left to that
          // adapter to decode.
          0 -> type = OwnershipExpenseType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> amount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no key present, all three fields stay null and an empty Monthly_payment_detail is
      // still returned.
      return GetListingDetailQuery.Monthly_payment_detail(type, amount, display_name)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Monthly_payment_detail
    ) {
      writer.name("type")
      OwnershipExpenseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("amount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("display_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)
    }
  }

  public object Monthly_fees : Adapter<GetListingDetailQuery.Monthly_fees> {
    public val RESPONSE_NAMES: List<String> = listOf("description", "display_amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Monthly_fees {
      var description: String? = null
      var display_amount: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> display_amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both arguments are String?, so a swap of description and display_amount would compile
      // without error.
      return GetListingDetailQuery.Monthly_fees(description, display_amount)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Monthly_fees
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("display_amount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_amount)
    }
  }

  public object Matterport : Adapter<GetListingDetailQuery.Matterport> {
    public val RESPONSE_NAMES: List<String> = listOf("videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Matterport {
      var videos: List<GetListingDetailQuery.Video1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This has the same two-level nullability as average_rates: the list and each Video1
          // entry may each be null.
          0 -> videos = Video1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Matterport(videos)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Matterport
    ) {
      writer.name("videos")
      Video1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.videos)
    }
  }

  public object Logo : Adapter<GetListingDetailQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Logo {
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Logo(href)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Logo
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  public object Location : Adapter<GetListingDetailQuery.Location> {
    /**
     * Indices 0..4 here drive the when in fromJson. Keep the two in step when adding a field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("address", "city", "county", "street_view_url",
        "neighborhoods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Location {
      var address: GetListingDetailQuery.Address2? = null
      var city: GetListingDetailQuery.City? = null
      var county: GetListingDetailQuery.County? = null
      var street_view_url: String? = null
      var neighborhoods: List<GetListingDetailQuery.Neighborhood?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address = Address2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> county = County.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> street_view_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list of neighbourhoods and every element in it may be null independently.
          4 -> neighborhoods =
              Neighborhood.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // address, city and county have distinct types, so swapping them fails to compile. Only the
      // position of street_view_url, the sole String, is unchecked.
      return GetListingDetailQuery.Location(address, city, county, street_view_url, neighborhoods)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Location
    ) {
      writer.name("address")
      Address2.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("city")
      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
      writer.name("county")
      County.obj().nullable().toJson(writer, customScalarAdapters, value.county)
      writer.name("street_view_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_view_url)
      writer.name("neighborhoods")
      Neighborhood.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.neighborhoods)
    }
  }

  public object Local : Adapter<GetListingDetailQuery.Local> {
    /**
     * Keys other than "noise" and "flood" never select a branch, and a missing one leaves that
     * field null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("noise", "flood")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Local {
      var noise: GetListingDetailQuery.Noise? = null
      var flood: GetListingDetailQuery.Flood? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> noise = Noise.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> flood = Flood.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Local(noise, flood)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Local
    ) {
      writer.name("noise")
      Noise.obj().nullable().toJson(writer, customScalarAdapters, value.noise)
      writer.name("flood")
      Flood.obj().nullable().toJson(writer, customScalarAdapters, value.flood)
    }
  }

  /**
   * Reads only "loan_id" as a String. Loan_type below reads "term" as an Int, so the two adapters
   * are not interchangeable despite the similar names.
   */
  public object Loan_type1 : Adapter<GetListingDetailQuery.Loan_type1> {
    public val RESPONSE_NAMES: List<String> = listOf("loan_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Loan_type1 {
      var loan_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Loan_type1(loan_id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Loan_type1
    ) {
      writer.name("loan_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loan_id)
    }
  }

  /**
   * A single Int field. A JSON null for "term" gives a null term rather than an error.
   */
  public object Loan_type : Adapter<GetListingDetailQuery.Loan_type> {
    public val RESPONSE_NAMES: List<String> = listOf("term")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Loan_type {
      var term: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> term = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Loan_type(term)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Loan_type
    ) {
      writer.name("term")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.term)
    }
  }

}
