/*
 * Converts between JSON and the RentalsFeeDetailsFragment model and its nested Amount and Counter
 * objects, using Apollo's JsonReader and JsonWriter. Each fromJson loop asks selectName which of
 * its RESPONSE_NAMES comes next, stores the value in a nullable local, and stops on any index
 * without a branch; required fields are then forced with !!, so a missing one throws. Amount reads
 * only __typename, rewinds, and hands the same object to the RentalsAmountWithDisplayFragment
 * adapter. Each toJson writes names in a fixed order, whatever order they were read in.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object RentalsFeeDetailsFragmentImpl_ResponseAdapter {
  /**
   * @path: [$.amount]
   */
  public object Amount : Adapter<com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Amount> {
    /**
     * Only __typename is picked out here; the rest of the amount object is read by the fragment
     * adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Amount {
      var __typename: String? = null

      // selectName matches by name, so fields may arrive in any order; the branch number is the
      // position in RESPONSE_NAMES, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // Reads the whole amount object a second time as the fragment; the rewind before it relies
      // on the caller wrapping Amount with obj(true), as the parent adapter does.
      val rentalsAmountWithDisplayFragment =
          RentalsAmountWithDisplayFragmentImpl_ResponseAdapter.RentalsAmountWithDisplayFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required: if the object lacked it, the !! throws a NullPointerException.
      return com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Amount(
        __typename = __typename!!,
        rentalsAmountWithDisplayFragment = rentalsAmountWithDisplayFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go through the same writer right after __typename, and no object of
      // their own is opened here.
      RentalsAmountWithDisplayFragmentImpl_ResponseAdapter.RentalsAmountWithDisplayFragment.toJson(writer,
          customScalarAdapters, value.rentalsAmountWithDisplayFragment)
    }
  }

  /**
   * @path: [$.counter]
   */
  public object Counter : Adapter<com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Counter> {
    public val RESPONSE_NAMES: List<String> = listOf("min", "max")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Counter {
      var min: Int? = null

      var max: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> min = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // min is required and max may be null: {"min": 1} gives Counter(min = 1, max = null), while
      // {"max": 3} alone makes min!! throw.
      return com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Counter(
        min = min!!,
        max = max
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Counter,
    ) {
      writer.name("min")
      IntAdapter.toJson(writer, customScalarAdapters, value.min)

      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }

  public object RentalsFeeDetailsFragment : Adapter<com.belvelix.realtor.fragment.RentalsFeeDetailsFragment> {
    /**
     * Positions here are the branch numbers in fromJson, 0 for type through 5 for
     * zillow_disclaimers, so reordering this list means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("type", "display_name", "partner_disclaimer",
        "amount", "counter", "zillow_disclaimers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeeDetailsFragment {
      var type: String? = null

      var display_name: String? = null

      var partner_disclaimer: String? = null

      var amount: com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Amount? = null

      var counter: com.belvelix.realtor.fragment.RentalsFeeDetailsFragment.Counter? = null

      var zillow_disclaimers: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> display_name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> partner_disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the amount object, which Amount.fromJson needs for its rewind.
          3 -> amount = RentalsFeeDetailsFragmentImpl_ResponseAdapter.Amount.obj(true).fromJson(reader, customScalarAdapters)
          // Counter never rewinds, so the plain obj() wrapper is enough.
          4 -> counter = RentalsFeeDetailsFragmentImpl_ResponseAdapter.Counter.obj().fromJson(reader, customScalarAdapters)
          // Absent or null stays null; when present, every element must be a non-null string.
          5 -> zillow_disclaimers = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // type, display_name, amount and counter are required and throw via !! when missing;
      // partner_disclaimer and zillow_disclaimers pass through as null.
      return com.belvelix.realtor.fragment.RentalsFeeDetailsFragment(
        type = type!!,
        display_name = display_name!!,
        partner_disclaimer = partner_disclaimer,
        amount = amount!!,
        counter = counter!!,
        zillow_disclaimers = zillow_disclaimers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeeDetailsFragment,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("display_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.display_name)

      writer.name("partner_disclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partner_disclaimer)

      writer.name("amount")
      RentalsFeeDetailsFragmentImpl_ResponseAdapter.Amount.obj(true).toJson(writer,
          customScalarAdapters, value.amount)

      writer.name("counter")
      RentalsFeeDetailsFragmentImpl_ResponseAdapter.Counter.obj().toJson(writer,
          customScalarAdapters, value.counter)

      writer.name("zillow_disclaimers")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.zillow_disclaimers)
    }
  }
}
