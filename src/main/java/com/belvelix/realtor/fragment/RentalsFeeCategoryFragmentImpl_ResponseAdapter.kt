/*
 * Converts fee category data between JSON and the model classes. The outer adapter reads
 * display_name as a string and passes each fee_group list element to the nested Fee_group adapter.
 * That adapter reads __typename, rewinds the reader to the same object and lets the group fragment
 * adapter read it again. As a result, one JSON object fills both the typename and the embedded
 * fragment, and writing mirrors that order.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object RentalsFeeCategoryFragmentImpl_ResponseAdapter {
    object RentalsFeeCategoryFragment: Adapter<com.belvelix.realtor.fragment.RentalsFeeCategoryFragment> {
        /**
         * The index in this list is what selectName returns, so its order must match the when
         * branches below.
         */
        val RESPONSE_NAMES = listOf<String>("display_name",
                                            "fee_group")
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.RentalsFeeCategoryFragment {
            var displayName: String? = null
            var feeGroup: List<com.belvelix.realtor.fragment.RentalsFeeCategoryFragment.Fee_group>? = null
            // The loop runs until selectName reports a name outside RESPONSE_NAMES, and a field
            // that never appears leaves its variable null.
            while (true) {
            	when (reader.selectName(RESPONSE_NAMES)) {
            		0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
            		// obj(true) buffers each element so that the Fee_group adapter can rewind over
            		// it.
            		1 -> feeGroup = Fee_group.obj(true).list().fromJson(reader, customScalarAdapters)
            		else -> break
            	}
            }
            // A missing display_name or fee_group makes the !! throw a NullPointerException
            // instead of building a partial object.
            return com.belvelix.realtor.fragment.RentalsFeeCategoryFragment(
        			display_name = displayName!!,
        			fee_group = feeGroup!!
        		)
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.RentalsFeeCategoryFragment) {
            writer.name("display_name")
            StringAdapter.toJson(writer, customScalarAdapters, value.display_name)
            writer.name("fee_group")
            Fee_group.obj(true).list().toJson(writer, customScalarAdapters, value.fee_group)
        }
    }
    
    object Fee_group: Adapter<com.belvelix.realtor.fragment.RentalsFeeCategoryFragment.Fee_group> {
        val RESPONSE_NAMES = listOf<String>("__typename")
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.RentalsFeeCategoryFragment.Fee_group {
    
            var __typename: String? = null
            while (true) {
            	when (reader.selectName(RESPONSE_NAMES)) {
            		0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            		else -> break
            	}
            }
            
            // Read the same object again for the fragment's own fields
            reader.rewind()
        	// The fragment's fields come from this same object, so no separate JSON key holds the
        	// fragment.
        	val rentalsFeeGroupFragment = RentalsFeeGroupFragmentImpl_ResponseAdapter.RentalsFeeGroupFragment.fromJson(reader, customScalarAdapters)
            return com.belvelix.realtor.fragment.RentalsFeeCategoryFragment.Fee_group(
        			__typename = __typename!!,
        			rentalsFeeGroupFragment = rentalsFeeGroupFragment
        		)
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.RentalsFeeCategoryFragment.Fee_group) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written without a name of their own, which flattens them
            // into the current object beside __typename.
            RentalsFeeGroupFragmentImpl_ResponseAdapter.RentalsFeeGroupFragment.toJson(writer, customScalarAdapters,
                value.rentalsFeeGroupFragment)
        }
    }
}
