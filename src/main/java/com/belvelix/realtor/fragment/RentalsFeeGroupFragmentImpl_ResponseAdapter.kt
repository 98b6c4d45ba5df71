/*
 * Converts between JSON and the RentalsFeeGroupFragment model. The group adapter reads type,
 * display_name and a list of fees; each fee element is wrapped with obj(true) for buffering, so
 * Fee.fromJson can read __typename, rewind, and pass the same object to the
 * RentalsFeeDetailsFragment adapter. Writing mirrors this: a fee's __typename is followed by the
 * detail fields in the same object.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object RentalsFeeGroupFragmentImpl_ResponseAdapter {
  /**
   * @path: [$.fees]
   */
  public object Fee : Adapter<com.belvelix.realtor.fragment.RentalsFeeGroupFragment.Fee> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeeGroupFragment.Fee {
      var __typename: String? = null

      // Only __typename is taken here; any other index from selectName ends the loop, and the
      // details fields are read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // Parses the whole fee object again, so the fee's type, display_name, amount and counter
      // must all be present or this call throws.
      val rentalsFeeDetailsFragment =
          RentalsFeeDetailsFragmentImpl_ResponseAdapter.RentalsFeeDetailsFragment.fromJson(reader,
          customScalarAdapters)

      return com.belvelix.realtor.fragment.RentalsFeeGroupFragment.Fee(
        __typename = __typename!!,
        rentalsFeeDetailsFragment = rentalsFeeDetailsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeeGroupFragment.Fee,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The details adapter writes its names and values without opening an object, so they join
      // __typename inside the fee's object.
      RentalsFeeDetailsFragmentImpl_ResponseAdapter.RentalsFeeDetailsFragment.toJson(writer,
          customScalarAdapters, value.rentalsFeeDetailsFragment)
    }
  }

  public object RentalsFeeGroupFragment : Adapter<com.belvelix.realtor.fragment.RentalsFeeGroupFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "display_name", "fees")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeeGroupFragment {
      var type: String? = null

      var display_name: String? = null

      var fees: List<com.belvelix.realtor.fragment.RentalsFeeGroupFragment.Fee>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element goes through obj(true), so every fee is buffered for the rewind in
          // Fee.fromJson.
          2 -> fees = RentalsFeeGroupFragmentImpl_ResponseAdapter.Fee.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // type and fees are required and throw via !! when absent; display_name may be missing or
      // null. An empty fees array gives an empty list.
      return com.belvelix.realtor.fragment.RentalsFeeGroupFragment(
        type = type!!,
        display_name = display_name,
        fees = fees!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeeGroupFragment,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("display_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)

      writer.name("fees")
      RentalsFeeGroupFragmentImpl_ResponseAdapter.Fee.obj(true).list().toJson(writer,
          customScalarAdapters, value.fees)
    }
  }
}
