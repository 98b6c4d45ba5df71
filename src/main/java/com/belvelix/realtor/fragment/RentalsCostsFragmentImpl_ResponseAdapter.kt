/*
 * Converts RentalsCostsFragment and its three nested groups between JSON and Kotlin objects. The
 * top adapter reads the monthly, move_in and base_rent keys and hands each value to its group
 * adapter through obj(true), which reads that value as a buffered object. Each group adapter picks
 * __typename out of the object, rewinds the reader to the object's start, then lets the
 * RentalsCostSummaryFragment adapter read the same fields again. Writing runs the same way: the
 * group's __typename and the summary fragment's fields go into one shared JSON object.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RentalsCostsFragmentImpl_ResponseAdapter {
  object Monthly : Adapter<com.belvelix.realtor.fragment.RentalsCostsFragment.Monthly> {
    /**
     * Only __typename is listed here; the summary fragment's fields are read in the second pass,
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsCostsFragment.Monthly {
      // Stays null unless the object holds a __typename key.
      var __typename: String? = null
      // Any selectName result other than 0 ends the loop, so the scan stops once no listed name is
      // left in the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed because the loop has already consumed the object. It works because
      // the caller reads through obj(true), which buffers the object so it can be replayed.
      reader.rewind()
      val rentalsCostSummaryFragment =
          RentalsCostSummaryFragmentImpl_ResponseAdapter.RentalsCostSummaryFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws NullPointerException when the object had no __typename key.
      return com.belvelix.realtor.fragment.RentalsCostsFragment.Monthly(
        __typename = __typename!!,
        rentalsCostSummaryFragment = rentalsCostSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsCostsFragment.Monthly
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment, so its fields land in the same object beside
      // __typename, giving one flat object such as {"__typename": "T", ...fragment keys}.
      RentalsCostSummaryFragmentImpl_ResponseAdapter.RentalsCostSummaryFragment.toJson(writer,
          customScalarAdapters, value.rentalsCostSummaryFragment)
    }
  }

  /**
   * Follows the same read-twice pattern as Monthly, for the move-in group.
   */
  object Move_in : Adapter<com.belvelix.realtor.fragment.RentalsCostsFragment.Move_in> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsCostsFragment.Move_in {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val rentalsCostSummaryFragment =
          RentalsCostSummaryFragmentImpl_ResponseAdapter.RentalsCostSummaryFragment.fromJson(reader,
          customScalarAdapters)
      return com.belvelix.realtor.fragment.RentalsCostsFragment.Move_in(
        __typename = __typename!!,
        rentalsCostSummaryFragment = rentalsCostSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsCostsFragment.Move_in
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RentalsCostSummaryFragmentImpl_ResponseAdapter.RentalsCostSummaryFragment.toJson(writer,
          customScalarAdapters, value.rentalsCostSummaryFragment)
    }
  }

  /**
   * Follows the same read-twice pattern as Monthly, for the base-rent group.
   */
  object Base_rent : Adapter<com.belvelix.realtor.fragment.RentalsCostsFragment.Base_rent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsCostsFragment.Base_rent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val rentalsCostSummaryFragment =
          RentalsCostSummaryFragmentImpl_ResponseAdapter.RentalsCostSummaryFragment.fromJson(reader,
          customScalarAdapters)
      return com.belvelix.realtor.fragment.RentalsCostsFragment.Base_rent(
        __typename = __typename!!,
        rentalsCostSummaryFragment = rentalsCostSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsCostsFragment.Base_rent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RentalsCostSummaryFragmentImpl_ResponseAdapter.RentalsCostSummaryFragment.toJson(writer,
          customScalarAdapters, value.rentalsCostSummaryFragment)
    }
  }

  object RentalsCostsFragment : Adapter<com.belvelix.realtor.fragment.RentalsCostsFragment> {
    /**
     * The order of this list sets the when branches below: index 0 is monthly, 1 is move_in and 2
     * is base_rent.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "monthly",
      "move_in",
      "base_rent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvelix.realtor.fragment.RentalsCostsFragment {
      var monthly: com.belvelix.realtor.fragment.RentalsCostsFragment.Monthly? = null
      var move_in: com.belvelix.realtor.fragment.RentalsCostsFragment.Move_in? = null
      var base_rent: com.belvelix.realtor.fragment.RentalsCostsFragment.Base_rent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the group adapter's rewind can replay it.
          0 -> monthly = Monthly.obj(true).fromJson(reader, customScalarAdapters)
          1 -> move_in = Move_in.obj(true).fromJson(reader, customScalarAdapters)
          2 -> base_rent = Base_rent.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three keys must be present, because a missing one leaves its variable null and the !!
      // throws.
      return com.belvelix.realtor.fragment.RentalsCostsFragment(
        monthly = monthly!!,
        move_in = move_in!!,
        base_rent = base_rent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvelix.realtor.fragment.RentalsCostsFragment
    ) {
      // Keys are written in the order monthly, move_in, base_rent, and obj(true) opens and closes
      // the nested object around each group's fields.
      writer.name("monthly")
      Monthly.obj(true).toJson(writer, customScalarAdapters, value.monthly)
      writer.name("move_in")
      Move_in.obj(true).toJson(writer, customScalarAdapters, value.move_in)
      writer.name("base_rent")
      Base_rent.obj(true).toJson(writer, customScalarAdapters, value.base_rent)
    }
  }
}
