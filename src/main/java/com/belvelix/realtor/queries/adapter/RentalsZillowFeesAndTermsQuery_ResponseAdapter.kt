/*
 * Converts between the JSON of a rentals fees-and-terms GraphQL response and the query's Kotlin
 * model classes, in both directions, using Apollo adapters. Reading starts at Data, which passes
 * the root object to the root-field adapter. That adapter branches out to Costs, Fees and
 * Selectors, and from there to the per-category adapters and the per-bed and per-unit adapters.
 * Several leaf adapters read only __typename, then rewind the reader so a shared fragment adapter
 * can read the rest of the same object. This works only because their callers wrap them with
 * obj(true), which buffers the object so it can be replayed. Writing mirrors reading field by
 * field, and no adapter keeps state between calls.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.RentalsCostsFragmentImpl_ResponseAdapter
import com.belvelix.realtor.fragment.RentalsFeeCategoryFragmentImpl_ResponseAdapter
import com.belvelix.realtor.fragment.RentalsSelectorDetailsFragmentImpl_ResponseAdapter
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery

/**
 * Holds one stateless adapter object per model class of the query. Each fromJson fills local
 * variables from a name-matching loop and then builds the model, and each toJson writes the same
 * fields back in a fixed order.
 */
object RentalsZillowFeesAndTermsQuery_ResponseAdapter {

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Data]
     */
    object Data: Adapter<RentalsZillowFeesAndTermsQuery.Data> {
        /**
         * Loops until selectName stops matching a wanted name, which for Apollo readers happens at
         * the end of the current object after skipping unknown keys. The root field is the only
         * name recognised here. If its key is absent, the result holds null rather than failing,
         * because this field alone is nullable at this level.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Data {
            var _rentals_zillow_fees_and_terms: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() adds the begin and end object handling without buffering. That is
                    // enough because the nested adapter reads straight through and never rewinds.
                    // nullable() lets a JSON null through as a Kotlin null.
                    0 -> _rentals_zillow_fees_and_terms = Rentals_zillow_fees_and_terms.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RentalsZillowFeesAndTermsQuery.Data(rentals_zillow_fees_and_terms = _rentals_zillow_fees_and_terms)
        }

        /**
         * Positions in this list are the numbers matched by the when branches above. Reordering
         * the list without changing the branches would route fields into the wrong variables.
         */
        val RESPONSE_NAMES = listOf("rentals_zillow_fees_and_terms")

        /**
         * Always emits the key, writing an explicit null when the value is null, so the serialised
         * response has the same shape whether or not data came back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Data) {
            writer.name("rentals_zillow_fees_and_terms")
            Rentals_zillow_fees_and_terms.obj().nullable().toJson(writer, customScalarAdapters, value.rentals_zillow_fees_and_terms)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms]
     */
    object Rentals_zillow_fees_and_terms: Adapter<RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms> {
        /**
         * Only disclaimer may be missing or null. Costs, fees and selectors are checked with !!
         * when the model is built, so a response lacking any of them ends in a
         * NullPointerException instead of a partial object. If a key appears twice, the later
         * value overwrites the earlier one.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms {
            var _disclaimer: String? = null
            var _costs: RentalsZillowFeesAndTermsQuery.Costs? = null
            var _fees: RentalsZillowFeesAndTermsQuery.Fees? = null
            var _selectors: RentalsZillowFeesAndTermsQuery.Selectors? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _disclaimer = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Costs rewinds the reader to reread its object, so it must receive a buffered
                    // copy, and obj(true) supplies one. Fees and Selectors below read straight
                    // through and therefore use plain obj().
                    1 -> _costs = Costs.obj(true).fromJson(reader, customScalarAdapters)
                    2 -> _fees = Fees.obj().fromJson(reader, customScalarAdapters)
                    3 -> _selectors = Selectors.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms(disclaimer = _disclaimer, costs = _costs!!, fees = _fees!!, selectors = _selectors!!)
        }

        val RESPONSE_NAMES = listOf("disclaimer", "costs", "fees", "selectors")

        /**
         * Writes the four keys in the order of RESPONSE_NAMES. Reading does not depend on that
         * order, since selectName matches keys by name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Rentals_zillow_fees_and_terms) {
            writer.name("disclaimer")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.disclaimer)
            writer.name("costs")
            Costs.obj(true).toJson(writer, customScalarAdapters, value.costs)
            writer.name("fees")
            Fees.obj().toJson(writer, customScalarAdapters, value.fees)
            writer.name("selectors")
            Selectors.obj().toJson(writer, customScalarAdapters, value.selectors)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Costs]
     */
    object Costs: Adapter<RentalsZillowFeesAndTermsQuery.Costs> {
        /**
         * Reads one object in two passes. The loop takes __typename and skips everything else,
         * then rewind() returns to the start of the object so the costs fragment adapter can read
         * its own fields from the same data. The rewind relies on the caller having buffered this
         * object, as obj(true) does in the root-field adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Costs {
            var _typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without this step, the fragment adapter would start where the loop stopped, at the
            // end of the object, and would find none of its fields.
            reader.rewind()
            val _rentalsCostsFragment = RentalsCostsFragmentImpl_ResponseAdapter.RentalsCostsFragment.fromJson(reader, customScalarAdapters)

            // __typename is required. If the object lacks it, !! throws, and it does so only after
            // the fragment has already been read.
            return RentalsZillowFeesAndTermsQuery.Costs(__typename = _typename!!, rentalsCostsFragment = _rentalsCostsFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")

        /**
         * The fragment's fields are written straight after __typename with no name of their own.
         * The output is therefore one flat object, as on input, rather than a nested one.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Costs) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            RentalsCostsFragmentImpl_ResponseAdapter.RentalsCostsFragment.toJson(writer, customScalarAdapters, value.rentalsCostsFragment)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Fees]
     */
    object Fees: Adapter<RentalsZillowFeesAndTermsQuery.Fees> {
        /**
         * All three categories are required, and each goes through obj(true) because the category
         * adapters rewind to hand their object to the fee category fragment. Example: for an
         * object with move_in, monthly and when_used, selectName yields 0, 1 and 2 in turn. A
         * non-matching result then ends the loop and all three !! checks pass. If monthly were
         * dropped, the second check would throw.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Fees {
            var _move_in: RentalsZillowFeesAndTermsQuery.Move_in? = null
            var _monthly: RentalsZillowFeesAndTermsQuery.Monthly? = null
            var _when_used: RentalsZillowFeesAndTermsQuery.When_used? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _move_in = Move_in.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> _monthly = Monthly.obj(true).fromJson(reader, customScalarAdapters)
                    2 -> _when_used = When_used.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RentalsZillowFeesAndTermsQuery.Fees(move_in = _move_in!!, monthly = _monthly!!, when_used = _when_used!!)
        }

        val RESPONSE_NAMES = listOf("move_in", "monthly", "when_used")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Fees) {
            writer.name("move_in")
            Move_in.obj(true).toJson(writer, customScalarAdapters, value.move_in)
            writer.name("monthly")
            Monthly.obj(true).toJson(writer, customScalarAdapters, value.monthly)
            writer.name("when_used")
            When_used.obj(true).toJson(writer, customScalarAdapters, value.when_used)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Selectors]
     */
    object Selectors: Adapter<RentalsZillowFeesAndTermsQuery.Selectors> {
        /**
         * Both lists are optional: a missing key or a JSON null leaves the field null, while an
         * empty array gives an empty list. The elements themselves are non-null. Each element
         * object is read by Bed or Unit through plain obj(), since those two adapters do not
         * rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Selectors {
            var _beds: List<RentalsZillowFeesAndTermsQuery.Bed>? = null
            var _units: List<RentalsZillowFeesAndTermsQuery.Unit>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _beds = Bed.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _units = Unit.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RentalsZillowFeesAndTermsQuery.Selectors(beds = _beds, units = _units)
        }

        val RESPONSE_NAMES = listOf("beds", "units")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Selectors) {
            writer.name("beds")
            Bed.obj().list().nullable().toJson(writer, customScalarAdapters, value.beds)
            writer.name("units")
            Unit.obj().list().nullable().toJson(writer, customScalarAdapters, value.units)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Move_in]
     */
    object Move_in: Adapter<RentalsZillowFeesAndTermsQuery.Move_in> {
        /**
         * Uses the same two-pass read as Costs but delegates to the fee category fragment. Monthly
         * and When_used below repeat this shape and differ only in the model class they build.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Move_in {
            var _typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds the buffered object that obj(true) provided in Fees, so the fragment sees
            // __typename and every other field from the start.
            reader.rewind()
            val _rentalsFeeCategoryFragment = RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.fromJson(reader, customScalarAdapters)

            return RentalsZillowFeesAndTermsQuery.Move_in(__typename = _typename!!, rentalsFeeCategoryFragment = _rentalsFeeCategoryFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Writes __typename first, then lets the fragment adapter append its fields to the same
         * open object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Move_in) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.toJson(writer, customScalarAdapters, value.rentalsFeeCategoryFragment)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Monthly]
     */
    object Monthly: Adapter<RentalsZillowFeesAndTermsQuery.Monthly> {
        /**
         * Reads __typename, rewinds, then lets the fee category fragment reread the object,
         * exactly as Move_in does. A missing __typename throws at !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Monthly {
            var _typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val _rentalsFeeCategoryFragment = RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.fromJson(reader, customScalarAdapters)

            return RentalsZillowFeesAndTermsQuery.Monthly(__typename = _typename!!, rentalsFeeCategoryFragment = _rentalsFeeCategoryFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Writes __typename and then the fragment's fields into one flat object, matching the
         * shape Monthly reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Monthly) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.toJson(writer, customScalarAdapters, value.rentalsFeeCategoryFragment)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.When_used]
     */
    object When_used: Adapter<RentalsZillowFeesAndTermsQuery.When_used> {
        /**
         * Same two-pass read as Move_in. It depends on the buffering that Fees applies with
         * obj(true).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.When_used {
            var _typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without this step, the fragment would start past the last field and read nothing.
            reader.rewind()
            val _rentalsFeeCategoryFragment = RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.fromJson(reader, customScalarAdapters)

            return RentalsZillowFeesAndTermsQuery.When_used(__typename = _typename!!, rentalsFeeCategoryFragment = _rentalsFeeCategoryFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.When_used) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            RentalsFeeCategoryFragmentImpl_ResponseAdapter.RentalsFeeCategoryFragment.toJson(writer, customScalarAdapters, value.rentalsFeeCategoryFragment)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Bed]
     */
    object Bed: Adapter<RentalsZillowFeesAndTermsQuery.Bed> {
        /**
         * Both fields are required. Example: for an object with num_beds 2 and a selector, the
         * loop stores 2 under index 0, then reads the selector through a buffered obj(true) so
         * that Selector can rewind. The loop then ends and Bed(num_beds = 2, selector = ...) is
         * built. A missing num_beds throws at !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Bed {
            var _num_beds: Int? = null
            var _selector: RentalsZillowFeesAndTermsQuery.Selector? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter is not wrapped in nullable(), so this field must hold a number.
                    0 -> _num_beds = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _selector = Selector.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RentalsZillowFeesAndTermsQuery.Bed(num_beds = _num_beds!!, selector = _selector!!)
        }

        val RESPONSE_NAMES = listOf("num_beds", "selector")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Bed) {
            writer.name("num_beds")
            IntAdapter.toJson(writer, customScalarAdapters, value.num_beds)
            writer.name("selector")
            Selector.obj(true).toJson(writer, customScalarAdapters, value.selector)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Selector]
     */
    object Selector: Adapter<RentalsZillowFeesAndTermsQuery.Selector> {
        /**
         * Reads __typename, rewinds, and hands the same object to the selector details fragment.
         * Selector1 below repeats this for the unit list with its own model class.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Selector {
            var _typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Replays the selector object from its start, which is possible only because Bed
            // passed it through obj(true).
            reader.rewind()
            val _rentalsSelectorDetailsFragment = RentalsSelectorDetailsFragmentImpl_ResponseAdapter.RentalsSelectorDetailsFragment.fromJson(reader, customScalarAdapters)

            return RentalsZillowFeesAndTermsQuery.Selector(__typename = _typename!!, rentalsSelectorDetailsFragment = _rentalsSelectorDetailsFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Selector) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            RentalsSelectorDetailsFragmentImpl_ResponseAdapter.RentalsSelectorDetailsFragment.toJson(writer, customScalarAdapters, value.rentalsSelectorDetailsFragment)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Unit]
     */
    object Unit: Adapter<RentalsZillowFeesAndTermsQuery.Unit> {
        /**
         * num_beds, unit_feed_model_id and selector are required and checked with !!. unit_zpid
         * alone is read with a nullable adapter and may be absent or null. The selector goes
         * through obj(true) because Selector1 rewinds.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Unit {
            var _num_beds: Int? = null
            var _unit_zpid: String? = null
            var _unit_feed_model_id: String? = null
            var _selector: RentalsZillowFeesAndTermsQuery.Selector1? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _num_beds = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _unit_zpid = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> _unit_feed_model_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _selector = Selector1.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RentalsZillowFeesAndTermsQuery.Unit(num_beds = _num_beds!!, unit_zpid = _unit_zpid, unit_feed_model_id = _unit_feed_model_id!!, selector = _selector!!)
        }

        val RESPONSE_NAMES = listOf("num_beds", "unit_zpid", "unit_feed_model_id", "selector")

        /**
         * Emits unit_zpid even when it is null, so every written unit carries all four keys in a
         * fixed order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Unit) {
            writer.name("num_beds")
            IntAdapter.toJson(writer, customScalarAdapters, value.num_beds)
            writer.name("unit_zpid")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.unit_zpid)
            writer.name("unit_feed_model_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.unit_feed_model_id)
            writer.name("selector")
            Selector1.obj(true).toJson(writer, customScalarAdapters, value.selector)
        }
    }

    /**
     * @return [RentalsZillowFeesAndTermsQuery.Selector1]
     */
    object Selector1: Adapter<RentalsZillowFeesAndTermsQuery.Selector1> {
        /**
         * Same two-pass read as Selector, feeding the selector details fragment. A missing
         * __typename throws at !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery.Selector1 {
            var _typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns to the start of the buffered selector object so the details fragment can
            // read it in full.
            reader.rewind()
            val _rentalsSelectorDetailsFragment = RentalsSelectorDetailsFragmentImpl_ResponseAdapter.RentalsSelectorDetailsFragment.fromJson(reader, customScalarAdapters)

            return RentalsZillowFeesAndTermsQuery.Selector1(__typename = _typename!!, rentalsSelectorDetailsFragment = _rentalsSelectorDetailsFragment)
        }

        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Writes __typename followed by the fragment's fields in one flat object, mirroring
         * Selector.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RentalsZillowFeesAndTermsQuery.Selector1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            RentalsSelectorDetailsFragmentImpl_ResponseAdapter.RentalsSelectorDetailsFragment.toJson(writer, customScalarAdapters, value.rentalsSelectorDetailsFragment)
        }
    }
}
