package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Each nested object reads and writes one response type of GetListingDetailQuery. The JSON keys in
 * each RESPONSE_NAMES list must match the keys the server sends, character for character.
 */
object GetListingDetailQuery_ResponseAdapter {
  object Detail1 : Adapter<GetListingDetailQuery.Detail1> {
    val RESPONSE_NAMES: List<String> = listOf("category", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Detail1 {
      // Fields start as null, so a key that never appears yields a null field in the result.
      var _category: String? = null
      var _text: List<String?>? = null
      loop@ while (true) {
        // selectName returns a position in RESPONSE_NAMES, so each branch number must match its
        // key's position in the list. Reordering or inserting a name without renumbering the
        // branches would put values into the wrong fields. Any result outside the listed positions
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The inner nullability applies to elements and the outer to the list. For example,
          // ["a", null] reads as a two-item list with a null second item, and a JSON null reads as
          // a null list.
          1 -> _text = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Detail1(
        category = _category,
        text = _text,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Detail1,
    ) {
      // Every field is written, including nulls, which come out as JSON null rather than being
      // left out. Only name/value pairs are written here; the enclosing object braces come from
      // the caller or from obj().
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)

      writer.name("text")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.text)
    }
  }

  object DetailedText : Adapter<GetListingDetailQuery.DetailedText> {
    val RESPONSE_NAMES: List<String> = listOf("subCategory", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.DetailedText {
      var _subCategory: String? = null
      var _text: List<String>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept null, so a JSON null for subCategory fails here rather
          // than being stored.
          0 -> _subCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements may be null, unlike Detail1.text, which accepts both
          // a null list and null entries.
          1 -> _text = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required here. If either key is absent, its variable stays null and the !!
      // throws instead of building a partial DetailedText.
      return GetListingDetailQuery.DetailedText(
        subCategory = _subCategory!!,
        text = _text!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.DetailedText,
    ) {
      writer.name("subCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.subCategory)

      writer.name("text")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Disclaimer : Adapter<GetListingDetailQuery.Disclaimer> {
    val RESPONSE_NAMES: List<String> = listOf("text", "href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Disclaimer {
      var _text: String? = null
      var _href: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // href is read as a plain string. No URL format is checked here, and an empty or null
          // value passes through unchanged.
          1 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Disclaimer(
        text = _text,
        href = _href,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Disclaimer,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  object Estimate : Adapter<GetListingDetailQuery.Estimate> {
    /**
     * The keys keep the response's snake_case spelling. They are matched literally and are not
     * converted from the Kotlin property names.
     */
    val RESPONSE_NAMES: List<String> = listOf("loan_amount", "monthly_payment",
        "total_payment", "down_payment", "average_rate", "monthly_payment_details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Estimate {
      var _loan_amount: Int? = null
      var _monthly_payment: Int? = null
      var _total_payment: Int? = null
      var _down_payment: Int? = null
      var _average_rate: GetListingDetailQuery.Average_rate? = null
      var _monthly_payment_details: List<GetListingDetailQuery.Monthly_payment_detail?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _loan_amount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _monthly_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _total_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _down_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested object with the Average_rate adapter. nullable() lets a JSON
          // null through as a null field instead of an error.
          4 -> _average_rate = Average_rate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The adapter chain is read inside out: the element object may be null, and then the
          // whole list may be null. For example, [null, {...}] gives a two-item list whose first
          // item is null.
          5 -> _monthly_payment_details =
              Monthly_payment_detail.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Estimate(
        loan_amount = _loan_amount,
        monthly_payment = _monthly_payment,
        total_payment = _total_payment,
        down_payment = _down_payment,
        average_rate = _average_rate,
        monthly_payment_details = _monthly_payment_details,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Estimate,
    ) {
      writer.name("loan_amount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.loan_amount)

      writer.name("monthly_payment")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.monthly_payment)

      writer.name("total_payment")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_payment)

      writer.name("down_payment")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.down_payment)

      writer.name("average_rate")
      Average_rate.obj().nullable().toJson(writer, customScalarAdapters,
          value.average_rate)

      writer.name("monthly_payment_details")
      // The wrapper order must match the one used in fromJson so that a value that was read can be
      // written back with the same shape.
      Monthly_payment_detail.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.monthly_payment_details)
    }
  }

  /**
   * Estimate1 and Estimate2 share the keys "estimate" and "date" and decode them the same way, but
   * they build distinct result types.
   */
  object Estimate1 : Adapter<GetListingDetailQuery.Estimate1> {
    val RESPONSE_NAMES: List<String> = listOf("estimate", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Estimate1 {
      var _estimate: Int? = null
      var _date: Date? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The Date conversion comes from whatever adapter customScalarAdapters holds for
          // DateTime. That mapping must be set up before these responses can be read or written.
          1 -> _date =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Estimate1(
        estimate = _estimate,
        date = _date,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Estimate1,
    ) {
      writer.name("estimate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)

      writer.name("date")
      // This uses the same DateTime adapter as reading, so a Date read from a response is written
      // back in the format that adapter produces.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.date)
    }
  }

  object Estimate2 : Adapter<GetListingDetailQuery.Estimate2> {
    val RESPONSE_NAMES: List<String> = listOf("estimate", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Estimate2 {
      var _estimate: Int? = null
      var _date: Date? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Estimate2(
        estimate = _estimate,
        date = _date,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Estimate2,
    ) {
      writer.name("estimate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)

      writer.name("date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.date)
    }
  }

  object Estimates : Adapter<GetListingDetailQuery.Estimates> {
    val RESPONSE_NAMES: List<String> = listOf("current_values", "historical_values",
        "forecast_values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Estimates {
      var _current_values: List<GetListingDetailQuery.Current_value?>? = null
      var _historical_values: List<GetListingDetailQuery.Historical_value?>? = null
      var _forecast_values: List<GetListingDetailQuery.Forecast_value?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The three lists follow the same nullability rule: the whole list or any entry may be
          // null. Each list is decoded with its own element adapter, so entries are never shared
          // between the lists.
          0 -> _current_values = Current_value.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          1 -> _historical_values = Historical_value.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> _forecast_values = Forecast_value.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Estimates(
        current_values = _current_values,
        historical_values = _historical_values,
        forecast_values = _forecast_values,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Estimates,
    ) {
      writer.name("current_values")
      Current_value.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.current_values)

      writer.name("historical_values")
      Historical_value.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.historical_values)

      writer.name("forecast_values")
      Forecast_value.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.forecast_values)
    }
  }

  object Flags : Adapter<GetListingDetailQuery.Flags> {
    /**
     * There are fourteen names here, matching branches 0 through 13 below. Adding a flag means
     * appending its name and a branch with the next number.
     */
    val RESPONSE_NAMES: List<String> = listOf("is_contingent", "is_new_construction",
        "is_pending", "is_foreclosure", "is_deal_available", "is_subdivision", "is_plan",
        "is_price_reduced", "is_new_listing", "is_coming_soon", "is_usda_eligible", "is_auction",
        "is_non_deeded", "is_fractionally_owned")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Flags {
      var _is_contingent: Boolean? = null
      var _is_new_construction: Boolean? = null
      var _is_pending: Boolean? = null
      var _is_foreclosure: Boolean? = null
      var _is_deal_available: Boolean? = null
      var _is_subdivision: Boolean? = null
      var _is_plan: Boolean? = null
      var _is_price_reduced: Boolean? = null
      var _is_new_listing: Boolean? = null
      var _is_coming_soon: Boolean? = null
      var _is_usda_eligible: Boolean? = null
      var _is_auction: Boolean? = null
      var _is_non_deeded: Boolean? = null
      var _is_fractionally_owned: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each flag accepts true, false or null. A flag that is missing or null stays null, so
          // callers can tell an unknown value apart from false.
          0 -> _is_contingent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _is_new_construction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _is_pending = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _is_foreclosure = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _is_deal_available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _is_subdivision = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _is_plan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _is_price_reduced = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _is_new_listing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _is_coming_soon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _is_usda_eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _is_auction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _is_non_deeded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _is_fractionally_owned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Flags(
        is_contingent = _is_contingent,
        is_new_construction = _is_new_construction,
        is_pending = _is_pending,
        is_foreclosure = _is_foreclosure,
        is_deal_available = _is_deal_available,
        is_subdivision = _is_subdivision,
        is_plan = _is_plan,
        is_price_reduced = _is_price_reduced,
        is_new_listing = _is_new_listing,
        is_coming_soon = _is_coming_soon,
        is_usda_eligible = _is_usda_eligible,
        is_auction = _is_auction,
        is_non_deeded = _is_non_deeded,
        is_fractionally_owned = _is_fractionally_owned,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Flags,
    ) {
      // Flags are written in the same order as RESPONSE_NAMES. A reader that expects that order
      // can then match keys by position.
      writer.name("is_contingent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_contingent)

      writer.name("is_new_construction")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_construction)

      writer.name("is_pending")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_pending)

      writer.name("is_foreclosure")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_foreclosure)

      writer.name("is_deal_available")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_deal_available)

      writer.name("is_subdivision")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subdivision)

      writer.name("is_plan")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_plan)

      writer.name("is_price_reduced")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_price_reduced)

      writer.name("is_new_listing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_listing)

      writer.name("is_coming_soon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_coming_soon)

      writer.name("is_usda_eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_usda_eligible)

      writer.name("is_auction")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_auction)

      writer.name("is_non_deeded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_non_deeded)

      writer.name("is_fractionally_owned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_fractionally_owned)
    }
  }
}
