/*
 * Converts RentalsFeesFragment to and from Apollo JSON. The outer adapter reads the three fields
 * in any order and passes each nested object to its own adapter through obj(true), which buffers
 * the object so it can be read twice. Each nested adapter scans the object for __typename,
 * rewinds, and then lets RentalsFeeCategoryFragmentImpl_ResponseAdapter parse the same fields
 * again. Writing follows the same shape: __typename first, then the category fragment's fields in
 * the same JSON object.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RentalsFeesFragmentImpl_ResponseAdapter {
  object RentalsFeesFragment : Adapter<com.belvelix.realtor.fragment.RentalsFeesFragment> {
    /**
     * Reads whichever of the three fields turn up, in any order, and builds the fragment once
     * selectName finds no more of them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeesFragment {
      var move_in: com.belvelix.realtor.fragment.RentalsFeesFragment.Move_in? = null
      var monthly: com.belvelix.realtor.fragment.RentalsFeesFragment.Monthly? = null
      var when_used: com.belvelix.realtor.fragment.RentalsFeesFragment.When_used? = null
      while(true) {
        // selectName returns the field's index in RESPONSE_NAMES, so 0, 1 and 2 map to move_in,
        // monthly and when_used, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which the nested adapter needs so that its rewind
          // works.
          0 -> move_in = Move_in.obj(true).fromJson(reader, customScalarAdapters)
          1 -> monthly = Monthly.obj(true).fromJson(reader, customScalarAdapters)
          2 -> when_used = When_used.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so if one never appeared its !! throws a
      // NullPointerException and no partial fragment is built.
      return com.belvelix.realtor.fragment.RentalsFeesFragment(
        move_in = move_in!!,
        monthly = monthly!!,
        when_used = when_used!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeesFragment
    ) {
      // These written names must match RESPONSE_NAMES so that fromJson can read this output back.
      writer.name("move_in")
      Move_in.obj(true).toJson(writer, customScalarAdapters, value.move_in)
      writer.name("monthly")
      Monthly.obj(true).toJson(writer, customScalarAdapters, value.monthly)
      writer.name("when_used")
      When_used.obj(true).toJson(writer, customScalarAdapters, value.when_used)
    }

    /**
     * Order matters, because each name's index is the branch number that fromJson matches on.
     */
    val RESPONSE_NAMES: List<String> = listOf("move_in", "monthly", "when_used")
  }

  object Monthly : Adapter<com.belvelix.realtor.fragment.RentalsFeesFragment.Monthly> {
    /**
     * Reads the monthly object in two passes. The first pass picks up __typename, and after rewind
     * the second parses the category fragment's fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeesFragment.Monthly {
      var __typename: String? = null
      // Only __typename is listed, so the loop keeps the last value it read and ends when
      // selectName returns anything but 0.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // After the rewind the reader is back at the top of the object, so the fragment adapter sees
      // every field, __typename included.
      val rentalsFeeCategoryFragment =
          RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.fromJson(reader,
          customScalarAdapters)

      return com.belvelix.realtor.fragment.RentalsFeesFragment.Monthly(
        __typename = __typename!!,
        rentalsFeeCategoryFragment = rentalsFeeCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeesFragment.Monthly
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the category fragment's fields to the same object instead of nesting them under a
      // separate name.
      RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.toJson(writer,
          customScalarAdapters, value.rentalsFeeCategoryFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Move_in : Adapter<com.belvelix.realtor.fragment.RentalsFeesFragment.Move_in> {
    /**
     * Uses the same two-pass read as Monthly, here for move_in.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeesFragment.Move_in {
      var __typename: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      val rentalsFeeCategoryFragment =
          RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.fromJson(reader,
          customScalarAdapters)

      return com.belvelix.realtor.fragment.RentalsFeesFragment.Move_in(
        __typename = __typename!!,
        rentalsFeeCategoryFragment = rentalsFeeCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeesFragment.Move_in
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.toJson(writer,
          customScalarAdapters, value.rentalsFeeCategoryFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object When_used : Adapter<com.belvelix.realtor.fragment.RentalsFeesFragment.When_used> {
    /**
     * Uses the same two-pass read as Monthly, here for when_used. The three nested adapters differ
     * only in the type they build.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsFeesFragment.When_used {
      var __typename: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      val rentalsFeeCategoryFragment =
          RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.fromJson(reader,
          customScalarAdapters)

      return com.belvelix.realtor.fragment.RentalsFeesFragment.When_used(
        __typename = __typename!!,
        rentalsFeeCategoryFragment = rentalsFeeCategoryFragment
      )
    }

    /**
     * Follows Monthly's toJson layout, with __typename first and then the category fragment's
     * fields inline.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsFeesFragment.When_used
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.toJson(writer,
          customScalarAdapters, value.rentalsFeeCategoryFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
