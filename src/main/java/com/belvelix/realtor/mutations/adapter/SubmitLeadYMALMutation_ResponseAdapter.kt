/*
 * Converts the JSON response of SubmitLeadYMALMutation to and from its Kotlin model classes, with
 * one stateless adapter object per nested selection. Reading starts at Data. Data hands the
 * submit_lead object to Submit_lead, which passes lead, lead_value and you_might_also_like to
 * their own adapters, and so on down through Result to leaves such as Address, Phone2 and
 * Housing_market. Every fromJson follows one pattern: nullable locals, a selectName loop keyed by
 * RESPONSE_NAMES, then a constructor call once the loop ends. Every toJson writes each name and
 * value in RESPONSE_NAMES order, nulls included. DateTime values and the two enum types are
 * converted by adapters reached through customScalarAdapters or the imported enum adapters.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.BrandingType_ResponseAdapter
import com.belvelix.realtor.type.adapter.CONSUMER_ADVERTISER_TYPE_ResponseAdapter
import java.util.Date

/**
 * Groups the adapters as nested singletons. None of them holds mutable state, so one instance
 * serves every parse and every write. The adapters call each other by name; for example, Result
 * calls Source and Location calls Address.
 */
object SubmitLeadYMALMutation_ResponseAdapter {
  /**
   * Adapter for the top level of the response, whose only selected field is submit_lead. Every
   * nested adapter below is wrapped with obj() when used, but Data is not wrapped anywhere in this
   * file. Opening and closing the surrounding JSON object is therefore left to whoever calls it.
   */
  object Data: Adapter<SubmitLeadYMALMutation.Data> {
    /**
     * The position of each name in this list is the number that the when branch in fromJson
     * matches on. The list and the branches must keep the same order, or values land in the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("submit_lead")

    /**
     * submit_lead starts as null. A response object without that key still builds Data, with a
     * null submit_lead, instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Data {
      var submit_lead: SubmitLeadYMALMutation.Submit_lead? = null
      // selectName reports where the current key sits in RESPONSE_NAMES. Index 0 reads
      // submit_lead, and any other result breaks out of the loop, which is the only way this loop
      // ends.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Submit_lead.fromJson. nullable()
          // turns a JSON null into a Kotlin null without calling Submit_lead at all.
          0 -> submit_lead = Submit_lead.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built once the loop has ended, so if the key appeared more than once, only the last value
      // read reaches Data.
      return SubmitLeadYMALMutation.Data(submit_lead)
    }

    /**
     * Writes only the submit_lead name and its value. The braces of the enclosing object are not
     * written here, which mirrors fromJson not opening them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Data) {
      writer.name("submit_lead")
      // The same obj().nullable() chain as reading. A null submit_lead is written as JSON null and
      // the key is still emitted.
      Submit_lead.obj().nullable().toJson(writer, customScalarAdapters, value.submit_lead)
    }
  }

  /**
   * Reads the payload of submit_lead, made of the lead, its lead_value figures and the
   * you_might_also_like block. All three parts are optional, and each is built by its own adapter
   * below.
   */
  object Submit_lead: Adapter<SubmitLeadYMALMutation.Submit_lead> {
    val RESPONSE_NAMES: List<String> = listOf("lead", "lead_value", "you_might_also_like")

    /**
     * Keys may arrive in any order because each is matched by name. For example, a response
     * listing you_might_also_like before lead fills the same three locals as one in list order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Submit_lead {
      var lead: SubmitLeadYMALMutation.Lead? = null
      var lead_value: SubmitLeadYMALMutation.Lead_value? = null
      var you_might_also_like: SubmitLeadYMALMutation.You_might_also_like? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each nested part passes through obj() and nullable(). A JSON null for lead sets lead
          // to null without reaching Lead.fromJson, so the id!! check there only runs for an
          // actual object.
          0 -> lead = Lead.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> lead_value = Lead_value.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> you_might_also_like = You_might_also_like.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional arguments, so their order must match the parameter order of
      // SubmitLeadYMALMutation.Submit_lead.
      return SubmitLeadYMALMutation.Submit_lead(lead, lead_value, you_might_also_like)
    }

    /**
     * Always emits all three names, writing JSON null for a missing part instead of leaving the
     * key out. The output shape is therefore fixed whatever the value holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Submit_lead) {
      writer.name("lead")
      Lead.obj().nullable().toJson(writer, customScalarAdapters, value.lead)
      writer.name("lead_value")
      Lead_value.obj().nullable().toJson(writer, customScalarAdapters, value.lead_value)
      writer.name("you_might_also_like")
      You_might_also_like.obj().nullable().toJson(writer, customScalarAdapters, value.you_might_also_like)
    }
  }

  /**
   * Adapter for the lead object, which carries only its id. That id is the one field in this
   * adapter that cannot be null.
   */
  object Lead: Adapter<SubmitLeadYMALMutation.Lead> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Lead {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no nullable() wrapper here, so the id value is read as a required
          // string rather than an optional one.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws a NullPointerException when the object had no id key, because id then keeps
      // its initial null. For example, {} fails here while {"id": "a"} builds a Lead. The
      // exception propagates out through Submit_lead and Data.
      return SubmitLeadYMALMutation.Lead(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Lead) {
      writer.name("id")
      // Written with the non-null StringAdapter, matching the non-null id that the constructor
      // above enforces.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads two optional figures, initial_revenue_lead and revenue_lead, both held as Double.
   */
  object Lead_value: Adapter<SubmitLeadYMALMutation.Lead_value> {
    val RESPONSE_NAMES: List<String> = listOf("initial_revenue_lead", "revenue_lead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Lead_value {
      var initial_revenue_lead: Double? = null
      var revenue_lead: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter maps a JSON null to null and a number to a Double. A revenue of
          // 12 in the response becomes 12.0.
          0 -> initial_revenue_lead = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> revenue_lead = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either figure may be null independently. Only initial_revenue_lead present gives
      // Lead_value(value, null).
      return SubmitLeadYMALMutation.Lead_value(initial_revenue_lead, revenue_lead)
    }

    /**
     * Both names are written every time, in the same order as RESPONSE_NAMES, so a round trip
     * keeps both keys even when they are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Lead_value) {
      writer.name("initial_revenue_lead")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.initial_revenue_lead)
      writer.name("revenue_lead")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.revenue_lead)
    }
  }

  /**
   * Wraps the results array under you_might_also_like. Each element of the array is parsed by
   * Result.
   */
  object You_might_also_like: Adapter<SubmitLeadYMALMutation.You_might_also_like> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.You_might_also_like {
      var results: List<SubmitLeadYMALMutation.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Result.obj() to each element in order. Only the
          // array itself may be null, because the element adapter has no nullable() of its own. An
          // empty array gives an empty list, and null gives null.
          0 -> results = Result.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // results keeps the array order from the response, since list() appends elements as it reads
      // them.
      return SubmitLeadYMALMutation.You_might_also_like(results)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.You_might_also_like) {
      writer.name("results")
      // The write side adds nullable() around each element, which the read side does not have.
      // Writing therefore tolerates a null element, while reading passes every element to
      // Result.obj().
      Result.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * Adapter for one entry of results and the widest object in this file, with 29 fields.
   * property_id is the only field whose absence makes fromJson throw.
   */
  object Result: Adapter<SubmitLeadYMALMutation.Result> {
    /**
     * Index order drives the when branches below. For example, "last_sold_date" sits at index 19
     * and branch 19 reads it. Inserting a name mid-list shifts every later index unless the branch
     * numbers are renumbered too.
     */
    val RESPONSE_NAMES: List<String> = listOf("property_id", "listing_id", "plan_id", "source", "community", "primary_photo", "photos", "photo_count", "virtual_tours", "matterport", "open_houses", "tags", "permalink", "list_price", "list_price_min", "list_price_max", "last_sold_price", "estimate", "status", "last_sold_date", "location", "description", "consumer_advertisers", "advertisers", "branding", "products", "property_history", "flags", "lead_attributes")

    /**
     * All 29 locals start at null. A key missing from the response leaves its local null, and the
     * constructor accepts that for every field except property_id.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Result {
      var property_id: String? = null
      var listing_id: String? = null
      var plan_id: String? = null
      var source: SubmitLeadYMALMutation.Source? = null
      var community: SubmitLeadYMALMutation.Community? = null
      var primary_photo: SubmitLeadYMALMutation.Primary_photo? = null
      var photos: List<SubmitLeadYMALMutation.Photo>? = null
      var photo_count: Int? = null
      var virtual_tours: List<SubmitLeadYMALMutation.Virtual_tour>? = null
      var matterport: Boolean? = null
      var open_houses: List<SubmitLeadYMALMutation.Open_house>? = null
      var tags: List<String>? = null
      var permalink: String? = null
      var list_price: Double? = null
      var list_price_min: Double? = null
      var list_price_max: Double? = null
      var last_sold_price: Double? = null
      var estimate: SubmitLeadYMALMutation.Estimate? = null
      var status: String? = null
      var last_sold_date: Date? = null
      var location: SubmitLeadYMALMutation.Location? = null
      var description: SubmitLeadYMALMutation.Description? = null
      var consumer_advertisers: List<SubmitLeadYMALMutation.Consumer_advertiser>? = null
      var advertisers: List<SubmitLeadYMALMutation.Advertiser>? = null
      var branding: List<SubmitLeadYMALMutation.Branding>? = null
      var products: SubmitLeadYMALMutation.Products? = null
      var property_history: List<SubmitLeadYMALMutation.Property_history>? = null
      var flags: SubmitLeadYMALMutation.Flags? = null
      var lead_attributes: SubmitLeadYMALMutation.Lead_attributes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // property_id is read with the non-null StringAdapter, matching the property_id!! check
          // at construction.
          0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Nested single objects such as source, community and primary_photo follow one pattern:
          // nullable() handles JSON null, and obj() handles the braces before the element adapter
          // runs.
          3 -> source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> community = Community.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> primary_photo = Primary_photo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Object lists here and below reject null elements on read. The element adapter is
          // Photo.obj() with no nullable(), and only the array itself may be null.
          6 -> photos = Photo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // photo_count is read as Int, independently of photos. Nothing here checks that it
          // equals the length of the photos list.
          7 -> photo_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> virtual_tours = Virtual_tour.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> matterport = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> open_houses = Open_house.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // tags is a list of plain strings read with the non-null StringAdapter per element. The
          // write side below uses NullableStringAdapter for the elements instead.
          11 -> tags = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          12 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Prices are Double. A whole-number price such as 425000 in the JSON is stored as
          // 425000.0, and the same applies to the min, max and last sold prices.
          13 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> list_price_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> list_price_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          16 -> last_sold_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          17 -> estimate = Estimate.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // last_sold_date is a DateTime custom scalar. Its adapter is fetched from
          // customScalarAdapters on every read, so the Date conversion and its format come from
          // whatever is registered for DateTime.type, not from this file.
          19 -> last_sold_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          20 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          21 -> description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
          22 -> consumer_advertisers = Consumer_advertiser.obj().list().nullable().fromJson(reader, customScalarAdapters)
          23 -> advertisers = Advertiser.obj().list().nullable().fromJson(reader, customScalarAdapters)
          24 -> branding = Branding.obj().list().nullable().fromJson(reader, customScalarAdapters)
          25 -> products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
          26 -> property_history = Property_history.obj().list().nullable().fromJson(reader, customScalarAdapters)
          27 -> flags = Flags.obj().nullable().fromJson(reader, customScalarAdapters)
          28 -> lead_attributes = Lead_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // property_id!! throws when the key was absent. The exception propagates out through
      // You_might_also_like, Submit_lead and Data, so one result without property_id fails the
      // whole parse. The other 28 arguments pass through as read, in the positional order of the
      // Result constructor.
      return SubmitLeadYMALMutation.Result(property_id!!, listing_id, plan_id, source, community, primary_photo, photos, photo_count, virtual_tours, matterport, open_houses, tags, permalink, list_price, list_price_min, list_price_max, last_sold_price, estimate, status, last_sold_date, location, description, consumer_advertisers, advertisers, branding, products, property_history, flags, lead_attributes)
    }

    /**
     * Writes all 29 keys in RESPONSE_NAMES order, emitting null for empty fields. The output key
     * order is therefore fixed, whatever order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Result) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
      writer.name("plan_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)
      writer.name("source")
      Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("community")
      Community.obj().nullable().toJson(writer, customScalarAdapters, value.community)
      writer.name("primary_photo")
      Primary_photo.obj().nullable().toJson(writer, customScalarAdapters, value.primary_photo)
      writer.name("photos")
      Photo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.photos)
      writer.name("photo_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.photo_count)
      writer.name("virtual_tours")
      Virtual_tour.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.virtual_tours)
      writer.name("matterport")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.matterport)
      writer.name("open_houses")
      Open_house.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.open_houses)
      writer.name("tags")
      // Elements go through NullableStringAdapter here, while reading used StringAdapter. The
      // declared List<String> still fits because a list of non-null strings is accepted where
      // nullable elements are allowed.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("permalink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
      writer.name("list_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
      writer.name("list_price_min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_min)
      writer.name("list_price_max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_max)
      writer.name("last_sold_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.last_sold_price)
      writer.name("estimate")
      Estimate.obj().nullable().toJson(writer, customScalarAdapters, value.estimate)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("last_sold_date")
      // Writing uses the same DateTime lookup as reading, so the single registered adapter decides
      // the date format in both directions.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.last_sold_date)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("consumer_advertisers")
      Consumer_advertiser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.consumer_advertisers)
      writer.name("advertisers")
      Advertiser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.advertisers)
      writer.name("branding")
      Branding.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.branding)
      writer.name("products")
      Products.obj().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("property_history")
      Property_history.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.property_history)
      writer.name("flags")
      Flags.obj().nullable().toJson(writer, customScalarAdapters, value.flags)
      writer.name("lead_attributes")
      Lead_attributes.obj().nullable().toJson(writer, customScalarAdapters, value.lead_attributes)
    }
  }

  /**
   * Adapter for a result's source object. All seven fields are optional, and community_id is the
   * only Int among them while the other six are strings.
   */
  object Source: Adapter<SubmitLeadYMALMutation.Source> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "plan_id", "spec_id", "community_id", "listing_id", "feed_type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Source {
      var id: String? = null
      var type: String? = null
      var plan_id: String? = null
      var spec_id: String? = null
      var community_id: Int? = null
      var listing_id: String? = null
      var feed_type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> spec_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // community_id is an Int here, while Community.property_id is a String. The two are
          // stored separately, and nothing in this adapter links them.
          4 -> community_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> feed_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven positional arguments in RESPONSE_NAMES order. An empty source object {} yields a
      // Source with all seven fields null.
      return SubmitLeadYMALMutation.Source(id, type, plan_id, spec_id, community_id, listing_id, feed_type)
    }

    /**
     * Emits all seven keys even when every value is null, so a written source is never an empty
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Source) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("plan_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)
      writer.name("spec_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spec_id)
      writer.name("community_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.community_id)
      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
      writer.name("feed_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feed_type)
    }
  }

  /**
   * Reads a community, which has a required property_id and an optional builder.
   */
  object Community: Adapter<SubmitLeadYMALMutation.Community> {
    val RESPONSE_NAMES: List<String> = listOf("property_id", "builder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Community {
      var property_id: String? = null
      var builder: SubmitLeadYMALMutation.Builder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> builder = Builder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // property_id!! throws when the key is missing, even though Result.community is itself
      // optional. A JSON null community is caught by nullable() before this adapter runs, but {}
      // reaches here and fails.
      return SubmitLeadYMALMutation.Community(property_id!!, builder)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Community) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("builder")
      // A null builder is written as JSON null under the builder key.
      Builder.obj().nullable().toJson(writer, customScalarAdapters, value.builder)
    }
  }

  /**
   * Two optional strings, builder_id and name. An empty object {} yields Builder(null, null).
   */
  object Builder: Adapter<SubmitLeadYMALMutation.Builder> {
    val RESPONSE_NAMES: List<String> = listOf("builder_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Builder {
      var builder_id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> builder_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Builder(builder_id, name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Builder) {
      writer.name("builder_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.builder_id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the main photo of a result: three optional strings plus a list of Tag objects.
   */
  object Primary_photo: Adapter<SubmitLeadYMALMutation.Primary_photo> {
    val RESPONSE_NAMES: List<String> = listOf("description", "href", "tags", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Primary_photo {
      var description: String? = null
      var href: String? = null
      var tags: List<SubmitLeadYMALMutation.Tag>? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The tags here are objects parsed by Tag, unlike Result.tags, which is a list of plain
          // strings. The two share a key name but not a type.
          2 -> tags = Tag.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order is description, href, tags, type, matching RESPONSE_NAMES.
      return SubmitLeadYMALMutation.Primary_photo(description, href, tags, type)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Primary_photo) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("tags")
      // As with the other lists, nullable() on the element is present only on the write side.
      Tag.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Pairs an optional label with an optional probability held as a Double. For example, {"label":
   * "k", "probability": 0.9} gives Tag("k", 0.9).
   */
  object Tag: Adapter<SubmitLeadYMALMutation.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("label", "probability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Tag {
      var label: String? = null
      var probability: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No range check is applied, so a probability outside 0 to 1 is stored exactly as read.
      return SubmitLeadYMALMutation.Tag(label, probability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Tag) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("probability")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
    }
  }

  /**
   * Single-field adapter for each entry of Result.photos. Virtual_tour and Photo1 below have the
   * same href shape but build separate model types.
   */
  object Photo: Adapter<SubmitLeadYMALMutation.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Photo {
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses a named argument. With only one field there is no positional order to keep in step.
      return SubmitLeadYMALMutation.Photo(
        href = href
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Photo) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * The same one-field href layout as Photo, kept as a separate adapter because it produces
   * SubmitLeadYMALMutation.Virtual_tour.
   */
  object Virtual_tour: Adapter<SubmitLeadYMALMutation.Virtual_tour> {
    val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Virtual_tour {
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Virtual_tour(
        href = href
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Virtual_tour) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * Reads one open house entry: two DateTime values, three optional strings, an optional Boolean
   * dst and a list of method strings.
   */
  object Open_house: Adapter<SubmitLeadYMALMutation.Open_house> {
    val RESPONSE_NAMES: List<String> = listOf("start_date", "end_date", "description", "time_zone", "dst", "href", "methods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Open_house {
      var start_date: Date? = null
      var end_date: Date? = null
      var description: String? = null
      var time_zone: String? = null
      var dst: Boolean? = null
      var href: String? = null
      var methods: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // start_date and end_date each look up the DateTime adapter separately. Both go through
          // nullable(), so a JSON null date stays null without reaching the registered adapter.
          0 -> start_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> end_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> time_zone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // dst is an optional Boolean. A missing key and a JSON null both leave it null, which is
          // distinct from false.
          4 -> dst = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // methods elements are read with the non-null StringAdapter, while toJson writes them
          // with NullableStringAdapter.
          6 -> methods = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven positional arguments. No check relates start_date to end_date, so an end before the
      // start is kept as read.
      return SubmitLeadYMALMutation.Open_house(start_date, end_date, description, time_zone, dst, href, methods)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Open_house) {
      writer.name("start_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.start_date)
      writer.name("end_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.end_date)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("time_zone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.time_zone)
      writer.name("dst")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dst)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("methods")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.methods)
    }
  }

  /**
   * Wraps a single estimate value read as Int, unlike the Double prices in Result. Both the
   * enclosing field and the inner key are named estimate.
   */
  object Estimate: Adapter<SubmitLeadYMALMutation.Estimate> {
    val RESPONSE_NAMES: List<String> = listOf("estimate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Estimate {
      var estimate: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter reads the value as an Int, so an estimate is held as a whole number
          // such as 350000.
          0 -> estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The JSON path from Result is estimate.estimate, and this object holds only the inner
      // value.
      return SubmitLeadYMALMutation.Estimate(
        estimate = estimate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Estimate) {
      writer.name("estimate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
    }
  }

  /**
   * Combines an optional Address, a street_view_url string and a list of Neighborhood objects.
   */
  object Location: Adapter<SubmitLeadYMALMutation.Location> {
    val RESPONSE_NAMES: List<String> = listOf("address", "street_view_url", "neighborhoods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Location {
      var address: SubmitLeadYMALMutation.Address? = null
      var street_view_url: String? = null
      var neighborhoods: List<SubmitLeadYMALMutation.Neighborhood>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> street_view_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Neighborhood elements follow the same rule as the other object lists: the array may be
          // null, but each element is passed to Neighborhood.obj().
          2 -> neighborhoods = Neighborhood.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order is address, street_view_url, neighborhoods.
      return SubmitLeadYMALMutation.Location(address, street_view_url, neighborhoods)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Location) {
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("street_view_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_view_url)
      writer.name("neighborhoods")
      Neighborhood.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.neighborhoods)
    }
  }

  /**
   * Reads name, city and level as strings and hands geo_statistics to Geo_statistics, which in
   * turn leads to Housing_market.
   */
  object Neighborhood: Adapter<SubmitLeadYMALMutation.Neighborhood> {
    val RESPONSE_NAMES: List<String> = listOf("name", "city", "level", "geo_statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Neighborhood {
      var name: String? = null
      var city: String? = null
      var level: String? = null
      var geo_statistics: SubmitLeadYMALMutation.Geo_statistics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> level = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> geo_statistics = Geo_statistics.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each field is independent, so a neighborhood may carry statistics with a null name.
      return SubmitLeadYMALMutation.Neighborhood(name, city, level, geo_statistics)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Neighborhood) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("level")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("geo_statistics")
      Geo_statistics.obj().nullable().toJson(writer, customScalarAdapters, value.geo_statistics)
    }
  }

  /**
   * Holds only the optional housing_market object. It adds one nesting level, so the JSON path
   * from a neighborhood is geo_statistics.housing_market.
   */
  object Geo_statistics: Adapter<SubmitLeadYMALMutation.Geo_statistics> {
    val RESPONSE_NAMES: List<String> = listOf("housing_market")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Geo_statistics {
      var housing_market: SubmitLeadYMALMutation.Housing_market? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> housing_market = Housing_market.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With one field, {} and {"housing_market": null} both build Geo_statistics(null).
      return SubmitLeadYMALMutation.Geo_statistics(housing_market)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Geo_statistics) {
      writer.name("housing_market")
      Housing_market.obj().nullable().toJson(writer, customScalarAdapters, value.housing_market)
    }
  }

  /**
   * Four optional median figures, all Double, including median_days_on_market. A day count of 30
   * in the JSON becomes 30.0.
   */
  object Housing_market: Adapter<SubmitLeadYMALMutation.Housing_market> {
    val RESPONSE_NAMES: List<String> = listOf("median_price_per_sqft", "median_sold_price", "median_listing_price", "median_days_on_market")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Housing_market {
      var median_price_per_sqft: Double? = null
      var median_sold_price: Double? = null
      var median_listing_price: Double? = null
      var median_days_on_market: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> median_price_per_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> median_sold_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> median_listing_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> median_days_on_market = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order follows RESPONSE_NAMES: price per sqft, sold price, listing price, days
      // on market.
      return SubmitLeadYMALMutation.Housing_market(median_price_per_sqft, median_sold_price, median_listing_price, median_days_on_market)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Housing_market) {
      writer.name("median_price_per_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_price_per_sqft)
      writer.name("median_sold_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_sold_price)
      writer.name("median_listing_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_listing_price)
      writer.name("median_days_on_market")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.median_days_on_market)
    }
  }

  /**
   * One history entry with a DateTime date, an event_name, a Double price and a source_name, all
   * optional. Entries keep the order of the JSON array because list() reads them in sequence, and
   * nothing here sorts them by date.
   */
  object Property_history: Adapter<SubmitLeadYMALMutation.Property_history> {
    val RESPONSE_NAMES: List<String> = listOf("date", "event_name", "price", "source_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Property_history {
      var date: Date? = null
      var event_name: String? = null
      var price: Double? = null
      var source_name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same per-call DateTime lookup as Result.last_sold_date, wrapped in nullable() so a
          // null date never reaches the registered adapter.
          0 -> date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> event_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> source_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A history entry with every key missing still builds, with four nulls.
      return SubmitLeadYMALMutation.Property_history(date, event_name, price, source_name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Property_history) {
      writer.name("date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.date)
      writer.name("event_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.event_name)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("source_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source_name)
    }
  }

  /**
   * Thirteen optional Booleans. A flag left out of the response stays null, which callers can tell
   * apart from false.
   */
  object Flags: Adapter<SubmitLeadYMALMutation.Flags> {
    val RESPONSE_NAMES: List<String> = listOf("is_plan", "is_contingent", "is_pending", "is_new_listing", "is_price_reduced", "is_new_construction", "is_foreclosure", "is_coming_soon", "is_subdivision", "is_deal_available", "is_auction", "is_non_deeded", "is_fractionally_owned")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Flags {
      var is_plan: Boolean? = null
      var is_contingent: Boolean? = null
      var is_pending: Boolean? = null
      var is_new_listing: Boolean? = null
      var is_price_reduced: Boolean? = null
      var is_new_construction: Boolean? = null
      var is_foreclosure: Boolean? = null
      var is_coming_soon: Boolean? = null
      var is_subdivision: Boolean? = null
      var is_deal_available: Boolean? = null
      var is_auction: Boolean? = null
      var is_non_deeded: Boolean? = null
      var is_fractionally_owned: Boolean? = null
      // Branch numbers 0 to 12 match the RESPONSE_NAMES positions. For example, is_coming_soon
      // sits at index 7 and is read by branch 7.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> is_plan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> is_contingent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_pending = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> is_new_listing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_price_reduced = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> is_new_construction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> is_foreclosure = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> is_coming_soon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> is_subdivision = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> is_deal_available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> is_auction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> is_non_deeded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> is_fractionally_owned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All thirteen values are passed positionally. Adding a flag means updating the name list, a
      // branch, this call and toJson together, in the same position.
      return SubmitLeadYMALMutation.Flags(is_plan, is_contingent, is_pending, is_new_listing, is_price_reduced, is_new_construction, is_foreclosure, is_coming_soon, is_subdivision, is_deal_available, is_auction, is_non_deeded, is_fractionally_owned)
    }

    /**
     * Writes every flag, including null ones, so the written object always has thirteen keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Flags) {
      writer.name("is_plan")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_plan)
      writer.name("is_contingent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_contingent)
      writer.name("is_pending")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_pending)
      writer.name("is_new_listing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_listing)
      writer.name("is_price_reduced")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_price_reduced)
      writer.name("is_new_construction")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_construction)
      writer.name("is_foreclosure")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_foreclosure)
      writer.name("is_coming_soon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_coming_soon)
      writer.name("is_subdivision")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subdivision)
      writer.name("is_deal_available")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_deal_available)
      writer.name("is_auction")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_auction)
      writer.name("is_non_deeded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_non_deeded)
      writer.name("is_fractionally_owned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_fractionally_owned)
    }
  }

  /**
   * Fourteen optional fields. beds, beds_min, beds_max, baths_full_calc and baths_partial_calc are
   * Int, while baths, baths_min, baths_max and every sqft field are Double.
   */
  object Description: Adapter<SubmitLeadYMALMutation.Description> {
    val RESPONSE_NAMES: List<String> = listOf("name", "beds", "beds_min", "beds_max", "baths", "baths_full_calc", "baths_partial_calc", "baths_min", "baths_max", "sqft", "sqft_min", "sqft_max", "lot_sqft", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Description {
      var name: String? = null
      var beds: Int? = null
      var beds_min: Int? = null
      var beds_max: Int? = null
      var baths: Double? = null
      var baths_full_calc: Int? = null
      var baths_partial_calc: Int? = null
      var baths_min: Double? = null
      var baths_max: Double? = null
      var sqft: Double? = null
      var sqft_min: Double? = null
      var sqft_max: Double? = null
      var lot_sqft: Double? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // baths is a Double while baths_full_calc and baths_partial_calc are Int. A fractional
          // value such as 2.5 can therefore be held only by baths, baths_min and baths_max.
          4 -> baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> baths_full_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> baths_partial_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // sqft, sqft_min, sqft_max and lot_sqft are all Double. No check ties the min and max to
          // the single value or to each other.
          9 -> sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> sqft_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> sqft_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 -> lot_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fourteen positional arguments. Reordering RESPONSE_NAMES does not change this call, but
      // the branch numbers above must still match the list.
      return SubmitLeadYMALMutation.Description(name, beds, beds_min, beds_max, baths, baths_full_calc, baths_partial_calc, baths_min, baths_max, sqft, sqft_min, sqft_max, lot_sqft, type)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Description) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
      writer.name("beds_min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
      writer.name("beds_max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
      writer.name("baths")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
      writer.name("baths_full_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full_calc)
      writer.name("baths_partial_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_partial_calc)
      writer.name("baths_min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
      writer.name("baths_max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
      writer.name("sqft_min")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_min)
      writer.name("sqft_max")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_max)
      writer.name("lot_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads advertiser_id, name and phone as strings, and type through the CONSUMER_ADVERTISER_TYPE
   * enum adapter.
   */
  object Consumer_advertiser: Adapter<SubmitLeadYMALMutation.Consumer_advertiser> {
    val RESPONSE_NAMES: List<String> = listOf("advertiser_id", "type", "name", "phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Consumer_advertiser {
      var advertiser_id: String? = null
      var type: CONSUMER_ADVERTISER_TYPE? = null
      var name: String? = null
      var phone: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advertiser_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum conversion, including what happens to a value it does not recognise, lives in
          // CONSUMER_ADVERTISER_TYPE_ResponseAdapter. nullable() only covers a JSON null.
          1 -> type = CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Consumer_advertiser(advertiser_id, type, name, phone)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Consumer_advertiser) {
      writer.name("advertiser_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiser_id)
      writer.name("type")
      // The same enum adapter writes the value back, so reading and writing type stay consistent
      // with each other.
      CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
    }
  }

  /**
   * Reads an advertiser with its contact details: strings for type, name, fulfillment_id and
   * email, a Phone list, and nested Office and Broker objects. type here is a plain string, unlike
   * Consumer_advertiser.type.
   */
  object Advertiser: Adapter<SubmitLeadYMALMutation.Advertiser> {
    val RESPONSE_NAMES: List<String> = listOf("type", "name", "fulfillment_id", "phones", "email", "office", "broker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Advertiser {
      var type: String? = null
      var name: String? = null
      var fulfillment_id: String? = null
      var phones: List<SubmitLeadYMALMutation.Phone>? = null
      var email: String? = null
      var office: SubmitLeadYMALMutation.Office? = null
      var broker: SubmitLeadYMALMutation.Broker? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Advertiser phones use Phone, which has a primary flag. Office.phones use Phone1 and
          // Opcity_lead_attributes.phones use Phone2, and each is a different model type.
          3 -> phones = Phone.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> office = Office.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> broker = Broker.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Seven positional arguments. office and broker are separate objects and may each be null
      // independently.
      return SubmitLeadYMALMutation.Advertiser(type, name, fulfillment_id, phones, email, office, broker)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Advertiser) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("phones")
      Phone.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("office")
      Office.obj().nullable().toJson(writer, customScalarAdapters, value.office)
      writer.name("broker")
      Broker.obj().nullable().toJson(writer, customScalarAdapters, value.broker)
    }
  }

  /**
   * Seven optional fields. type is converted by BrandingType_ResponseAdapter and the rest stay
   * strings, accent_color included, so no color parsing happens here.
   */
  object Branding: Adapter<SubmitLeadYMALMutation.Branding> {
    val RESPONSE_NAMES: List<String> = listOf("type", "photo", "name", "phone", "slogan", "accent_color", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Branding {
      var type: BrandingType? = null
      var photo: String? = null
      var name: String? = null
      var phone: String? = null
      var slogan: String? = null
      var accent_color: String? = null
      var link: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = BrandingType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> slogan = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> accent_color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order is type, photo, name, phone, slogan, accent_color, link.
      return SubmitLeadYMALMutation.Branding(type, photo, name, phone, slogan, accent_color, link)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Branding) {
      writer.name("type")
      BrandingType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("slogan")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slogan)
      writer.name("accent_color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accent_color)
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Holds products, a list of strings nested under a key of the same name, so the JSON path from
   * Result is products.products.
   */
  object Products: Adapter<SubmitLeadYMALMutation.Products> {
    val RESPONSE_NAMES: List<String> = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Products {
      var products: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are read with StringAdapter and written with NullableStringAdapter, as with
          // Result.tags.
          0 -> products = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Products(products)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Products) {
      writer.name("products")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Combines two Booleans and two strings with two nested objects, Ready_connect_mortgage and
   * Opcity_lead_attributes, each parsed by its own adapter further down.
   */
  object Lead_attributes: Adapter<SubmitLeadYMALMutation.Lead_attributes> {
    val RESPONSE_NAMES: List<String> = listOf("ready_connect_mortgage", "show_contact_an_agent", "lead_type", "show_lead_form", "market_type", "opcity_lead_attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Lead_attributes {
      var ready_connect_mortgage: SubmitLeadYMALMutation.Ready_connect_mortgage? = null
      var show_contact_an_agent: Boolean? = null
      var lead_type: String? = null
      var show_lead_form: Boolean? = null
      var market_type: String? = null
      var opcity_lead_attributes: SubmitLeadYMALMutation.Opcity_lead_attributes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ready_connect_mortgage = Ready_connect_mortgage.obj().nullable().fromJson(reader, customScalarAdapters)
          // show_contact_an_agent and show_lead_form are optional Booleans. null means the key was
          // absent or null, which is not the same as false.
          1 -> show_contact_an_agent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> lead_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> show_lead_form = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> market_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> opcity_lead_attributes = Opcity_lead_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six positional arguments in RESPONSE_NAMES order. Either nested object may be null while
      // the flags are set.
      return SubmitLeadYMALMutation.Lead_attributes(ready_connect_mortgage, show_contact_an_agent, lead_type, show_lead_form, market_type, opcity_lead_attributes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Lead_attributes) {
      writer.name("ready_connect_mortgage")
      Ready_connect_mortgage.obj().nullable().toJson(writer, customScalarAdapters, value.ready_connect_mortgage)
      writer.name("show_contact_an_agent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_contact_an_agent)
      writer.name("lead_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead_type)
      writer.name("show_lead_form")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_lead_form)
      writer.name("market_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.market_type)
      writer.name("opcity_lead_attributes")
      Opcity_lead_attributes.obj().nullable().toJson(writer, customScalarAdapters, value.opcity_lead_attributes)
    }
  }

  /**
   * Advertiser phone entry: number, type and ext as strings, and primary as an optional Boolean.
   * number and ext stay strings, so no numeric parsing or formatting happens.
   */
  object Phone: Adapter<SubmitLeadYMALMutation.Phone> {
    val RESPONSE_NAMES: List<String> = listOf("number", "type", "primary", "ext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Phone {
      var number: String? = null
      var type: String? = null
      var primary: Boolean? = null
      var ext: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Nothing here enforces that only one phone in a list has primary set to true. Several
          // entries, or none, may carry it.
          2 -> primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Phone(number, type, primary, ext)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Phone) {
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("primary")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("ext")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
    }
  }

  /**
   * Office details with four strings, a Photo1 and a Phone1 list. photo here is a single object,
   * not a list like Result.photos.
   */
  object Office: Adapter<SubmitLeadYMALMutation.Office> {
    val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name", "href", "photo", "email", "phones")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Office {
      var fulfillment_id: String? = null
      var name: String? = null
      var href: String? = null
      var photo: SubmitLeadYMALMutation.Photo1? = null
      var email: String? = null
      var phones: List<SubmitLeadYMALMutation.Phone1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> photo = Photo1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phones = Phone1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order is fulfillment_id, name, href, photo, email, phones.
      return SubmitLeadYMALMutation.Office(fulfillment_id, name, href, photo, email, phones)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Office) {
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("photo")
      Photo1.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phones")
      Phone1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
    }
  }

  /**
   * The same one-field href layout as Photo, but produces SubmitLeadYMALMutation.Photo1, used only
   * for Office.photo.
   */
  object Photo1: Adapter<SubmitLeadYMALMutation.Photo1> {
    val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Photo1 {
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Photo1(
        href = href
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Photo1) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * fulfillment_id and name, both optional strings. The same two keys appear in Office, but Broker
   * has its own type.
   */
  object Broker: Adapter<SubmitLeadYMALMutation.Broker> {
    val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Broker {
      var fulfillment_id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Broker(fulfillment_id, name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Broker) {
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Two Booleans, a local_phone string and a list of Phone2 entries. local_phone is a single
   * string kept separately from the phones list.
   */
  object Opcity_lead_attributes: Adapter<SubmitLeadYMALMutation.Opcity_lead_attributes> {
    val RESPONSE_NAMES: List<String> = listOf("cashback_enabled", "local_phone", "phones", "flip_the_market_enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Opcity_lead_attributes {
      var cashback_enabled: Boolean? = null
      var local_phone: String? = null
      var phones: List<SubmitLeadYMALMutation.Phone2>? = null
      var flip_the_market_enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cashback_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> local_phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // phones here uses Phone2, which carries only a number, with the same rule as the other
          // lists: a nullable array of non-null elements on read.
          2 -> phones = Phone2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> flip_the_market_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Opcity_lead_attributes(cashback_enabled, local_phone, phones, flip_the_market_enabled)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Opcity_lead_attributes) {
      writer.name("cashback_enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cashback_enabled)
      writer.name("local_phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.local_phone)
      writer.name("phones")
      Phone2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("flip_the_market_enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flip_the_market_enabled)
    }
  }

  /**
   * Two optional Booleans that Lead_attributes reads from its ready_connect_mortgage key.
   */
  object Ready_connect_mortgage: Adapter<SubmitLeadYMALMutation.Ready_connect_mortgage> {
    val RESPONSE_NAMES: List<String> = listOf("show_contact_a_lender", "show_veterans_united")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Ready_connect_mortgage {
      var show_contact_a_lender: Boolean? = null
      var show_veterans_united: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> show_contact_a_lender = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> show_veterans_united = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {} builds Ready_connect_mortgage(null, null). Both flags stay null unless the response
      // sets them.
      return SubmitLeadYMALMutation.Ready_connect_mortgage(show_contact_a_lender, show_veterans_united)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Ready_connect_mortgage) {
      writer.name("show_contact_a_lender")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_contact_a_lender)
      writer.name("show_veterans_united")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_veterans_united)
    }
  }

  /**
   * Office phone entry with number, type and ext. It lacks the primary flag that Phone carries.
   */
  object Phone1: Adapter<SubmitLeadYMALMutation.Phone1> {
    val RESPONSE_NAMES: List<String> = listOf("number", "type", "ext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Phone1 {
      var number: String? = null
      var type: String? = null
      var ext: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Phone1(number, type, ext)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Phone1) {
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("ext")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
    }
  }

  /**
   * Four optional strings. postal_code is kept as a string, so a code with a leading zero such as
   * 01234 keeps that zero.
   */
  object Address: Adapter<SubmitLeadYMALMutation.Address> {
    val RESPONSE_NAMES: List<String> = listOf("state_code", "line", "city", "postal_code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Address {
      var state_code: String? = null
      var line: String? = null
      var city: String? = null
      var postal_code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order is state_code, line, city, postal_code. An address with only a city still
      // builds, with the other three fields null.
      return SubmitLeadYMALMutation.Address(state_code, line, city, postal_code)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Address) {
      writer.name("state_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
      writer.name("line")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("postal_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
    }
  }

  /**
   * Holds only number, as an optional string, for each entry of Opcity_lead_attributes.phones.
   */
  object Phone2: Adapter<SubmitLeadYMALMutation.Phone2> {
    val RESPONSE_NAMES: List<String> = listOf("number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation.Phone2 {
      var number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitLeadYMALMutation.Phone2(
        number = number
      )
    }

    /**
     * Writes number even when it is null, so once obj() adds the braces each written entry reads
     * {"number": ...}.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitLeadYMALMutation.Phone2) {
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }
}
