/*
 * Converts the selector details fragment between JSON and its data classes. The top adapter walks
 * the object's keys and passes the two nested objects to the Fee_overrides and Costs adapters
 * through obj(true), which wraps each one in braces and buffers it. Each nested adapter first
 * picks out __typename, then rewinds and lets the matching fragment adapter read the same object
 * again, so one JSON object yields both the type name and the fragment. Writing follows the same
 * path in reverse: each fragment's fields are written flat into the same object after __typename.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RentalsSelectorDetailsFragmentImpl_ResponseAdapter {

    object Fee_overrides : Adapter<com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Fee_overrides> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Fee_overrides {
          var __typename: String? = null
          // Keeps reading while the key is __typename, which is index 0 in RESPONSE_NAMES; any
          // other result stops the loop, and the rewind below means the position where it stopped
          // does not matter.
          while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          // go back so the fragment adapter reads the same object from its start
          reader.rewind()
          val rentalsFeesFragment = RentalsFeesFragmentImpl_ResponseAdapter.RentalsFeesFragment.fromJson(reader, customScalarAdapters)

          // The !! throws if the object had no __typename key.
          return com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Fee_overrides(__typename = __typename!!,rentalsFeesFragment =
              rentalsFeesFragment
          )
    }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Fee_overrides) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // No new object is opened here, so the fragment's fields land in the same object as
          // __typename, mirroring how fromJson reads both from one object.
          RentalsFeesFragmentImpl_ResponseAdapter.RentalsFeesFragment.toJson(writer, customScalarAdapters, value.rentalsFeesFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    object Costs : Adapter<com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Costs> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Costs {
          var __typename: String? = null
          while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          // go back so the fragment adapter reads the same object from its start
          reader.rewind()
          // Same two-pass read as in Fee_overrides: the costs fragment adapter sees the whole
          // object, including __typename.
          val rentalsCostsFragment = RentalsCostsFragmentImpl_ResponseAdapter.RentalsCostsFragment.fromJson(reader, customScalarAdapters)

          return com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Costs(__typename = __typename!!,rentalsCostsFragment =
              rentalsCostsFragment
          )
    }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Costs) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          RentalsCostsFragmentImpl_ResponseAdapter.RentalsCostsFragment.toJson(writer, customScalarAdapters, value.rentalsCostsFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    object RentalsSelectorDetailsFragment : Adapter<com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment {
          var display_name: String? = null
          var fee_overrides: com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Fee_overrides? = null
          var costs: com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment.Costs? = null
          // Dispatches each key by its index in RESPONSE_NAMES; any result outside 0 to 2 ends the
          // loop.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
              1 -> fee_overrides = Fee_overrides.obj(true).fromJson(reader, customScalarAdapters)
              2 -> costs = Costs.obj(true).fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // display_name may stay null, but if fee_overrides or costs never appeared, the !!
          // throws a NullPointerException.
          return com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment(display_name, fee_overrides!!, costs!!)
    }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment) {
          writer.name("display_name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)

          writer.name("fee_overrides")
          // The same buffered wrapper as in fromJson supplies the braces around the nested object
          // that Fee_overrides.toJson itself never writes.
          Fee_overrides.obj(true).toJson(writer, customScalarAdapters, value.fee_overrides)

          writer.name("costs")
          Costs.obj(true).toJson(writer, customScalarAdapters, value.costs)
        }

        /**
         * The order matters, because each position is the number matched in the when above, so
         * reordering these names would send values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf("display_name", "fee_overrides", "costs")
    }
}
