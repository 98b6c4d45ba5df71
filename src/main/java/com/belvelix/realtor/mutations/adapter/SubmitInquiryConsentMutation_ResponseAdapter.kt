/*
 * Converts the JSON response of the inquiry-consent mutation into the nested
 * SubmitInquiryConsentMutation model classes, and writes those models back out as JSON, with one
 * Adapter object per model type. Parsing enters at Data and descends through
 * Submit_inquiry_consent into two branches. One is the inquiry branch (Inquiry, Inquiry_consent,
 * Inquiry_allocation, Allocated_customer, Post_submit); the other is the You_might_also_like
 * branch (Result and its many sub-objects). Each level hands the same JsonReader or JsonWriter and
 * CustomScalarAdapters down to the next. Every fromJson gathers fields into local nullable
 * variables through reader.selectName, then calls the model constructor, applying !! to the fields
 * the model requires. Every toJson emits each key in RESPONSE_NAMES order; the only shared state
 * is those read-only name lists.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.PostSubmitExperience
import com.belvelix.realtor.type.adapter.CONSUMER_ADVERTISER_TYPE_ResponseAdapter
import com.belvelix.realtor.type.adapter.PostSubmitExperience_ResponseAdapter
import java.util.Date

/**
 * Suppresses warnings caused by the naming style used throughout, such as snake_case locals and
 * properties that mirror the JSON keys, and by explicit type arguments such as
 * responseAdapterFor<Date>.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Groups every adapter for this response as a nested singleton object. Apart from its
 * RESPONSE_NAMES val, each object keeps no state, so the same instance can serve any number of
 * parses; all cursor state lives in the reader or writer passed in.
 */
object SubmitInquiryConsentMutation_ResponseAdapter {
  /**
   * Adapter for the top-level response object. Nothing in this file wraps it in obj(), so its
   * fromJson starts reading names directly. Whatever invokes it must therefore already have
   * entered the JSON object, and must open and close the object around toJson.
   */
  object Data : Adapter<SubmitInquiryConsentMutation.Data> {
    /**
     * A name's position in this list is the number selectName returns, so the list must stay
     * aligned with the when branches in fromJson; here the single key maps to 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("submit_inquiry_consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Data {
      var submit_inquiry_consent:
          SubmitInquiryConsentMutation.Submit_inquiry_consent? = null
      // Reads one key per pass until selectName returns a value that matches no branch. A key that
      // never appears leaves submit_inquiry_consent at null. If the same key appeared twice, the
      // later assignment would overwrite the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Submit_inquiry_consent.fromJson.
          // nullable() returns null at once when the value is JSON null instead of descending into
          // it.
          0 -> submit_inquiry_consent = Submit_inquiry_consent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is optional in the model, so neither a missing key nor a JSON null makes this
      // construction fail.
      return SubmitInquiryConsentMutation.Data(
              submit_inquiry_consent = submit_inquiry_consent
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Data
    ) {
      // The writer must already be inside an open object, and the name must come before its value.
      // A null field still gets its key, followed by a JSON null that nullable() writes.
      writer.name("submit_inquiry_consent")
      Submit_inquiry_consent.obj().nullable().toJson(writer,
          customScalarAdapters, value.submit_inquiry_consent)
    }
  }

  /**
   * Reads the payload object, whose two optional parts are the inquiry array (parsed element by
   * element with Inquiry) and the you_might_also_like object (parsed with You_might_also_like).
   */
  object Submit_inquiry_consent : Adapter<SubmitInquiryConsentMutation.Submit_inquiry_consent> {
    public val RESPONSE_NAMES: List<String> = listOf("inquiry", "you_might_also_like")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Submit_inquiry_consent {
      // Both locals start as null and keep that value unless their key is read.
      var inquiry: List<SubmitInquiryConsentMutation.Inquiry>? = null
      var you_might_also_like: SubmitInquiryConsentMutation.You_might_also_like? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapper order matters here. nullable() is outermost, so a JSON null for the whole
          // array gives null. list() then reads each element through obj() into a non-null
          // Inquiry, so an array of two objects becomes a List of size two.
          0 -> inquiry = Inquiry.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> you_might_also_like = You_might_also_like.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Submit_inquiry_consent(
              inquiry = inquiry,
              you_might_also_like = you_might_also_like
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Submit_inquiry_consent
    ) {
      writer.name("inquiry")
      // The write chain adds nullable() for each element, giving it the type List<Inquiry?>?.
      // Kotlin's List is covariant, so the List<Inquiry>? built by fromJson fits that type, and
      // each element is written as a complete object.
      Inquiry.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.inquiry)
      writer.name("you_might_also_like")
      You_might_also_like.obj().nullable().toJson(writer, customScalarAdapters,
          value.you_might_also_like)
    }
  }

  /**
   * Reads one element of the inquiry array: an optional consent object and a required submitted
   * flag.
   */
  object Inquiry : Adapter<SubmitInquiryConsentMutation.Inquiry> {
    public val RESPONSE_NAMES: List<String> = listOf("inquiry_consent", "inquiry_consent_submitted")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Inquiry {
      var inquiry_consent: SubmitInquiryConsentMutation.Inquiry_consent? = null
      var inquiry_consent_submitted: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inquiry_consent = Inquiry_consent.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // BooleanAdapter is the non-null variant, so this branch expects a real true or false
          // value rather than JSON null.
          1 -> inquiry_consent_submitted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on inquiry_consent_submitted makes the flag mandatory. If the key never appears,
      // the local stays null and !! throws a NullPointerException. That exception propagates up
      // through every enclosing adapter in this file, because none of them catch it.
      return SubmitInquiryConsentMutation.Inquiry(
              inquiry_consent = inquiry_consent,
              inquiry_consent_submitted = inquiry_consent_submitted!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Inquiry
    ) {
      writer.name("inquiry_consent")
      Inquiry_consent.obj().nullable().toJson(writer, customScalarAdapters,
          value.inquiry_consent)
      // The flag is written with the same non-null BooleanAdapter used for reading, so no null
      // branch is needed for it.
      writer.name("inquiry_consent_submitted")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.inquiry_consent_submitted)
    }
  }

  /**
   * Reads the consent record. Example: for {"inquiry_id":"a1","post_submit":null}, selectName
   * yields 0 and then 2. inquiry_id becomes "a1", post_submit stays null through nullable(), and
   * inquiry_allocation is never assigned, so the result is Inquiry_consent("a1", null, null).
   */
  object Inquiry_consent : Adapter<SubmitInquiryConsentMutation.Inquiry_consent> {
    public val RESPONSE_NAMES: List<String> = listOf("inquiry_id", "inquiry_allocation",
            "post_submit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Inquiry_consent {
      var inquiry_id: String? = null
      var inquiry_allocation: List<SubmitInquiryConsentMutation.Inquiry_allocation>? = null
      var post_submit: SubmitInquiryConsentMutation.Post_submit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, unlike the NullableStringAdapter used
          // for optional strings elsewhere in this file.
          0 -> inquiry_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same chain as the inquiry array: a missing or null array becomes null, while an empty
          // array becomes an empty list.
          1 -> inquiry_allocation = Inquiry_allocation.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> post_submit = Post_submit.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // inquiry_id is the only required field of this object; the allocation list and the
      // post-submit block pass through as null when missing.
      return SubmitInquiryConsentMutation.Inquiry_consent(
              inquiry_id = inquiry_id!!,
              inquiry_allocation = inquiry_allocation,
              post_submit = post_submit
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Inquiry_consent
    ) {
      writer.name("inquiry_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.inquiry_id)
      writer.name("inquiry_allocation")
      // Unlike the inquiry and results lists, this write chain matches its read chain exactly,
      // with no nullable() per element. The list may be null, but each element is written as a
      // non-null Inquiry_allocation.
      Inquiry_allocation.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.inquiry_allocation)
      writer.name("post_submit")
      Post_submit.obj().nullable().toJson(writer, customScalarAdapters,
          value.post_submit)
    }
  }

  /**
   * Reads one allocation entry: a required product string and an optional list that
   * Allocated_customer parses element by element.
   */
  object Inquiry_allocation : Adapter<SubmitInquiryConsentMutation.Inquiry_allocation> {
    public val RESPONSE_NAMES: List<String> = listOf("product", "allocated_customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Inquiry_allocation {
      var product: String? = null
      var allocated_customer: List<SubmitInquiryConsentMutation.Allocated_customer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> product = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allocated_customer = Allocated_customer.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // product!! throws when the key is missing, which stops the whole parse even if
      // allocated_customer was read successfully.
      return SubmitInquiryConsentMutation.Inquiry_allocation(
              product = product!!,
              allocated_customer = allocated_customer
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Inquiry_allocation
    ) {
      writer.name("product")
      StringAdapter.toJson(writer, customScalarAdapters, value.product)
      writer.name("allocated_customer")
      Allocated_customer.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.allocated_customer)
    }
  }

  /**
   * Reads one customer entry. Both of its fields are required, unlike most objects in this file.
   */
  object Allocated_customer : Adapter<SubmitInquiryConsentMutation.Allocated_customer> {
    public val RESPONSE_NAMES: List<String> = listOf("party_id", "party_full_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Allocated_customer {
      var party_id: String? = null
      var party_full_name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> party_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> party_full_name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either missing key makes its !! throw. With party_id present but party_full_name absent,
      // the loop still ends normally, and the failure happens only here at construction.
      return SubmitInquiryConsentMutation.Allocated_customer(
              party_id = party_id!!,
              party_full_name = party_full_name!!
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Allocated_customer
    ) {
      writer.name("party_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.party_id)
      writer.name("party_full_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.party_full_name)
    }
  }

  /**
   * Reads the post-submit block: a required value typed as the PostSubmitExperience enum, and an
   * optional string id.
   */
  object Post_submit : Adapter<SubmitInquiryConsentMutation.Post_submit> {
    public val RESPONSE_NAMES: List<String> = listOf("post_submit_experience",
            "arn_follow_up_original_inquiry_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Post_submit {
      var post_submit_experience: PostSubmitExperience? = null
      var arn_follow_up_original_inquiry_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value goes through PostSubmitExperience_ResponseAdapter with no nullable()
          // wrapper, so a JSON null is handed straight to that adapter; the !! below then demands
          // a non-null result.
          0 -> post_submit_experience = PostSubmitExperience_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> arn_follow_up_original_inquiry_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing post_submit_experience throws here, while a missing
      // arn_follow_up_original_inquiry_id is simply kept as null.
      return SubmitInquiryConsentMutation.Post_submit(
              post_submit_experience = post_submit_experience!!,
              arn_follow_up_original_inquiry_id = arn_follow_up_original_inquiry_id
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Post_submit
    ) {
      writer.name("post_submit_experience")
      PostSubmitExperience_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.post_submit_experience)
      // Because writer.name runs unconditionally, the key is always present in the output, with a
      // JSON null when the id is absent.
      writer.name("arn_follow_up_original_inquiry_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.arn_follow_up_original_inquiry_id)
    }
  }

  /**
   * Reads a wrapper object whose only field is the results array, each element of which Result
   * parses.
   */
  object You_might_also_like : Adapter<SubmitInquiryConsentMutation.You_might_also_like> {
    public val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.You_might_also_like {
      var results: List<SubmitInquiryConsentMutation.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing results key leaves results null, while an empty JSON array gives an
          // empty list. Callers can therefore tell "no array" apart from "no entries".
          0 -> results = Result.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.You_might_also_like(
              results = results
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.You_might_also_like
    ) {
      writer.name("results")
      // As with the inquiry list, the writer's per-element nullable() widens the element type so
      // it accepts the non-null list that fromJson produces.
      Result.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  /**
   * Reads one entry of the results array, the widest object here with twenty keys. Only
   * property_id is required. Eleven of the fields are nested objects or arrays handled by the
   * adapters declared below, and last_sold_date is a custom scalar.
   */
  object Result : Adapter<SubmitInquiryConsentMutation.Result> {
    /**
     * The when in fromJson relies on these positions: "list_price" is index 7, "last_sold_date" is
     * 11 and "consumer_advertisers" is 19. Inserting a name anywhere but the end would shift every
     * later branch onto the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("property_id", "listing_id", "source",
            "community", "primary_photo", "photos", "permalink", "list_price", "list_price_min",
            "list_price_max", "last_sold_price", "last_sold_date", "status", "location",
            "description", "flags", "lead_attributes", "products", "advertisers",
            "consumer_advertisers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Result {
      // All twenty locals start as null, and each stays null unless its key is read, so partial
      // JSON still builds a Result as long as property_id is present.
      var property_id: String? = null
      var listing_id: String? = null
      var source: SubmitInquiryConsentMutation.Source? = null
      var community: SubmitInquiryConsentMutation.Community? = null
      var primary_photo: SubmitInquiryConsentMutation.Primary_photo? = null
      var photos: List<SubmitInquiryConsentMutation.Photo>? = null
      var permalink: String? = null
      var list_price: Double? = null
      var list_price_min: Double? = null
      var list_price_max: Double? = null
      var last_sold_price: Double? = null
      var last_sold_date: Date? = null
      var status: String? = null
      var location: SubmitInquiryConsentMutation.Location? = null
      var description: SubmitInquiryConsentMutation.Description? = null
      var flags: SubmitInquiryConsentMutation.Flags? = null
      var lead_attributes: SubmitInquiryConsentMutation.Lead_attributes? = null
      var products: SubmitInquiryConsentMutation.Products? = null
      var advertisers: List<SubmitInquiryConsentMutation.Advertiser>? = null
      var consumer_advertisers: List<SubmitInquiryConsentMutation.Consumer_advertiser>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read with the non-null StringAdapter and checked with !! at construction, this is the
          // one mandatory field of a result.
          0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> community = Community.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> primary_photo = Primary_photo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> photos = Photo.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Prices and price bounds are read as Double, so a whole-number JSON value such as
          // 350000 comes back as 350000.0.
          7 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> list_price_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> list_price_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> last_sold_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // last_sold_date is a custom scalar. Its adapter is looked up in the
          // CustomScalarAdapters supplied by the caller under DateTime.type, typed as
          // java.util.Date, and wrapped in nullable() so a JSON null skips the lookup result
          // entirely.
          11 -> last_sold_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          12 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> description = Description.obj().nullable().fromJson(reader,
              customScalarAdapters)
          15 -> flags = Flags.obj().nullable().fromJson(reader, customScalarAdapters)
          16 -> lead_attributes = Lead_attributes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          17 -> products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> advertisers = Advertiser.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Both advertiser arrays use list() without per-element nullable(), so each element is
          // parsed as a full object. Advertiser and Consumer_advertiser build different model
          // types from differently shaped objects.
          19 -> consumer_advertisers =
              Consumer_advertiser.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // This constructor call is where missing required data is detected; the other nineteen
      // arguments pass through as read, nulls included.
      return SubmitInquiryConsentMutation.Result(
              property_id = property_id!!,
              listing_id = listing_id,
              source = source,
              community = community,
              primary_photo = primary_photo,
              photos = photos,
              permalink = permalink,
              list_price = list_price,
              list_price_min = list_price_min,
              list_price_max = list_price_max,
              last_sold_price = last_sold_price,
              last_sold_date = last_sold_date,
              status = status,
              location = location,
              description = description,
              flags = flags,
              lead_attributes = lead_attributes,
              products = products,
              advertisers = advertisers,
              consumer_advertisers = consumer_advertisers
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Result
    ) {
      // Keys are written in RESPONSE_NAMES order, and every key is emitted even when its value is
      // null, so each written result carries all twenty names.
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
      writer.name("source")
      Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("community")
      Community.obj().nullable().toJson(writer, customScalarAdapters, value.community)
      writer.name("primary_photo")
      Primary_photo.obj().nullable().toJson(writer, customScalarAdapters,
          value.primary_photo)
      writer.name("photos")
      Photo.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.photos)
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
      writer.name("last_sold_date")
      // Writing repeats the same lookup as reading, so both directions use whatever adapter the
      // caller registered for DateTime.type.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.last_sold_date)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("flags")
      Flags.obj().nullable().toJson(writer, customScalarAdapters, value.flags)
      writer.name("lead_attributes")
      Lead_attributes.obj().nullable().toJson(writer, customScalarAdapters,
          value.lead_attributes)
      writer.name("products")
      Products.obj().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("advertisers")
      Advertiser.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.advertisers)
      writer.name("consumer_advertisers")
      Consumer_advertiser.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.consumer_advertisers)
    }
  }

  /**
   * Reads a block of identifiers, all optional; community_id is the only integer among otherwise
   * string-valued ids.
   */
  object Source : Adapter<SubmitInquiryConsentMutation.Source> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "type", "plan_id", "spec_id",
            "community_id", "listing_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Source {
      var id: String? = null
      var type: String? = null
      var plan_id: String? = null
      var spec_id: String? = null
      var community_id: Int? = null
      var listing_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> spec_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // community_id is read as an Int through NullableIntAdapter, while listing_id at index 5
          // stays a String even though both hold ids.
          4 -> community_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty JSON object yields a Source whose six fields are all null.
      return SubmitInquiryConsentMutation.Source(
              id = id,
              type = type,
              plan_id = plan_id,
              spec_id = spec_id,
              community_id = community_id,
              listing_id = listing_id
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Source
    ) {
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
    }
  }

  /**
   * Reads an object with a single optional property_id string, so {} yields Community(null).
   */
  object Community : Adapter<SubmitInquiryConsentMutation.Community> {
    public val RESPONSE_NAMES: List<String> = listOf("property_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Community {
      var property_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Community(
              property_id = property_id
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Community
    ) {
      writer.name("property_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    }
  }

  /**
   * Reads the main photo: an optional href string and an optional array of tag objects.
   */
  object Primary_photo : Adapter<SubmitInquiryConsentMutation.Primary_photo> {
    public val RESPONSE_NAMES: List<String> = listOf("href", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Primary_photo {
      var href: String? = null
      var tags: List<SubmitInquiryConsentMutation.Tag>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each tag element is opened through obj() and handed to Tag.fromJson; a null tags value
          // stops at nullable() without reading any elements.
          1 -> tags = Tag.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Primary_photo(
              href = href,
              tags = tags
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Primary_photo
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("tags")
      // The writer again allows null elements, so the List<Tag>? kept in the model fits without
      // conversion.
      Tag.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.tags)
    }
  }

  /**
   * Reads one photo tag pairing a label with a numeric probability. Both are optional, so
   * {"label":"x"} produces Tag("x", null).
   */
  object Tag : Adapter<SubmitInquiryConsentMutation.Tag> {
    public val RESPONSE_NAMES: List<String> = listOf("label", "probability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Tag {
      var label: String? = null
      var probability: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Tag(
              label = label,
              probability = probability
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Tag
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("probability")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
    }
  }

  /**
   * Reads one element of the photos array, which has only an optional href and no tags, unlike
   * Primary_photo.
   */
  object Photo : Adapter<SubmitInquiryConsentMutation.Photo> {
    public val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Photo {
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Photo(
              href = href
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Photo
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * Reads the location wrapper, whose single field delegates to Address for the actual address
   * parts.
   */
  object Location : Adapter<SubmitInquiryConsentMutation.Location> {
    public val RESPONSE_NAMES: List<String> = listOf("address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Location {
      var address: SubmitInquiryConsentMutation.Address? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Location(
              address = address
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Location
    ) {
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters,
          value.address)
    }
  }

  /**
   * Reads the physical description, whose counts and sizes use two number types. beds, its bounds
   * and the full and partial bath counts are Int. baths, the bath bounds and all square-footage
   * values are Double, so a baths value of 2.5 is kept exactly.
   */
  object Description : Adapter<SubmitInquiryConsentMutation.Description> {
    /**
     * Thirteen names drive the thirteen when branches: "name" is index 0, "baths" is 4 and "type"
     * is 12.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "beds", "beds_min", "beds_max", "baths",
            "baths_full_calc", "baths_partial_calc", "baths_min", "baths_max", "sqft", "sqft_min",
            "sqft_max", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Description {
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
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> baths_full_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> baths_partial_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> sqft_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> sqft_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field here is optional, so this constructor never throws for missing data.
      return SubmitInquiryConsentMutation.Description(
              name = name,
              beds = beds,
              beds_min = beds_min,
              beds_max = beds_max,
              baths = baths,
              baths_full_calc = baths_full_calc,
              baths_partial_calc = baths_partial_calc,
              baths_min = baths_min,
              baths_max = baths_max,
              sqft = sqft,
              sqft_min = sqft_min,
              sqft_max = sqft_max,
              type = type
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Description
    ) {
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
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads nine optional yes-or-no markers. Each is Boolean? rather than Boolean, so a flag that is
   * missing or JSON null stays null and remains distinct from an explicit false.
   */
  object Flags : Adapter<SubmitInquiryConsentMutation.Flags> {
    public val RESPONSE_NAMES: List<String> = listOf("is_plan", "is_new_construction",
            "is_contingent", "is_pending", "is_new_listing", "is_price_reduced", "is_coming_soon",
            "is_foreclosure", "is_subdivision")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Flags {
      var is_plan: Boolean? = null
      var is_new_construction: Boolean? = null
      var is_contingent: Boolean? = null
      var is_pending: Boolean? = null
      var is_new_listing: Boolean? = null
      var is_price_reduced: Boolean? = null
      var is_coming_soon: Boolean? = null
      var is_foreclosure: Boolean? = null
      var is_subdivision: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> is_plan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> is_new_construction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_contingent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> is_pending = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_new_listing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> is_price_reduced = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> is_coming_soon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> is_foreclosure = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> is_subdivision = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nine values are passed through unchanged; no default is filled in for a missing flag.
      return SubmitInquiryConsentMutation.Flags(
              is_plan = is_plan,
              is_new_construction = is_new_construction,
              is_contingent = is_contingent,
              is_pending = is_pending,
              is_new_listing = is_new_listing,
              is_price_reduced = is_price_reduced,
              is_coming_soon = is_coming_soon,
              is_foreclosure = is_foreclosure,
              is_subdivision = is_subdivision
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Flags
    ) {
      writer.name("is_plan")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_plan)
      writer.name("is_new_construction")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_construction)
      writer.name("is_contingent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_contingent)
      writer.name("is_pending")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_pending)
      writer.name("is_new_listing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_listing)
      writer.name("is_price_reduced")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_price_reduced)
      writer.name("is_coming_soon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_coming_soon)
      writer.name("is_foreclosure")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_foreclosure)
      writer.name("is_subdivision")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subdivision)
    }
  }

  /**
   * Reads lead settings: two optional strings, two optional booleans and an optional nested
   * Opcity_lead_attributes object at index 4.
   */
  object Lead_attributes : Adapter<SubmitInquiryConsentMutation.Lead_attributes> {
    public val RESPONSE_NAMES: List<String> = listOf("lead_type", "show_lead_form",
            "show_contact_an_agent", "market_type", "opcity_lead_attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Lead_attributes {
      var lead_type: String? = null
      var show_lead_form: Boolean? = null
      var show_contact_an_agent: Boolean? = null
      var market_type: String? = null
      var opcity_lead_attributes: SubmitInquiryConsentMutation.Opcity_lead_attributes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lead_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> show_lead_form = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> show_contact_an_agent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> market_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is read only when the key is present and not JSON null; otherwise
          // opcity_lead_attributes stays null.
          4 -> opcity_lead_attributes = Opcity_lead_attributes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Lead_attributes(
              lead_type = lead_type,
              show_lead_form = show_lead_form,
              show_contact_an_agent = show_contact_an_agent,
              market_type = market_type,
              opcity_lead_attributes = opcity_lead_attributes
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Lead_attributes
    ) {
      writer.name("lead_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead_type)
      writer.name("show_lead_form")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.show_lead_form)
      writer.name("show_contact_an_agent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.show_contact_an_agent)
      writer.name("market_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.market_type)
      writer.name("opcity_lead_attributes")
      Opcity_lead_attributes.obj().nullable().toJson(writer, customScalarAdapters,
          value.opcity_lead_attributes)
    }
  }

  /**
   * Reads two optional booleans; as in Flags, null here means the value was absent, not false.
   */
  object Opcity_lead_attributes : Adapter<SubmitInquiryConsentMutation.Opcity_lead_attributes> {
    public val RESPONSE_NAMES: List<String> = listOf("flip_the_market_enabled",
            "cashback_enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Opcity_lead_attributes {
      var flip_the_market_enabled: Boolean? = null
      var cashback_enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flip_the_market_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> cashback_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Opcity_lead_attributes(
              flip_the_market_enabled = flip_the_market_enabled,
              cashback_enabled = cashback_enabled
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Opcity_lead_attributes
    ) {
      writer.name("flip_the_market_enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.flip_the_market_enabled)
      writer.name("cashback_enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.cashback_enabled)
    }
  }

  /**
   * Reads one advertiser entry, with all seven fields optional. phones is an array of Phone
   * objects. office and broker are single nested objects with the same two-key shape, each parsed
   * by its own adapter into its own model type.
   */
  object Advertiser : Adapter<SubmitInquiryConsentMutation.Advertiser> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "name", "fulfillment_id", "phones",
            "email", "office", "broker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Advertiser {
      var type: String? = null
      var name: String? = null
      var fulfillment_id: String? = null
      var phones: List<SubmitInquiryConsentMutation.Phone>? = null
      var email: String? = null
      var office: SubmitInquiryConsentMutation.Office? = null
      var broker: SubmitInquiryConsentMutation.Broker? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each phone element goes through obj() into Phone.fromJson, and the list as a whole may
          // be null.
          3 -> phones = Phone.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> office = Office.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> broker = Broker.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Advertiser(
              type = type,
              name = name,
              fulfillment_id = fulfillment_id,
              phones = phones,
              email = email,
              office = office,
              broker = broker
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Advertiser
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("phones")
      // The element-nullable write chain accepts the non-null list read by fromJson, as the other
      // object lists in this file do.
      Phone.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.phones)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("office")
      Office.obj().nullable().toJson(writer, customScalarAdapters, value.office)
      writer.name("broker")
      Broker.obj().nullable().toJson(writer, customScalarAdapters, value.broker)
    }
  }

  /**
   * Reads one consumer advertiser. Its type is decoded by CONSUMER_ADVERTISER_TYPE_ResponseAdapter
   * into the CONSUMER_ADVERTISER_TYPE enum, unlike Advertiser.type, which stays a plain string.
   */
  object Consumer_advertiser : Adapter<SubmitInquiryConsentMutation.Consumer_advertiser> {
    public val RESPONSE_NAMES: List<String> = listOf("advertiser_id", "type", "name", "phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Consumer_advertiser {
      var advertiser_id: String? = null
      var type: CONSUMER_ADVERTISER_TYPE? = null
      var name: String? = null
      var phone: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advertiser_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() catches a JSON null before it reaches the enum adapter, so that adapter
          // only ever sees non-null values.
          1 -> type = CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Consumer_advertiser(
              advertiser_id = advertiser_id,
              type = type,
              name = name,
              phone = phone
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Consumer_advertiser
    ) {
      writer.name("advertiser_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiser_id)
      writer.name("type")
      // The same enum adapter, wrapped in nullable(), writes the value back, and writes JSON null
      // when type is null.
      CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.type)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
    }
  }

  /**
   * Reads one phone entry with an optional number, type, primary flag and extension. Because
   * number and ext are kept as strings, any leading zeros or formatting characters survive as
   * received.
   */
  object Phone : Adapter<SubmitInquiryConsentMutation.Phone> {
    public val RESPONSE_NAMES: List<String> = listOf("number", "type", "primary", "ext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Phone {
      var number: String? = null
      var type: String? = null
      var primary: Boolean? = null
      var ext: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no required fields, even an empty object becomes a Phone with four null values.
      return SubmitInquiryConsentMutation.Phone(
              number = number,
              type = type,
              primary = primary,
              ext = ext
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Phone
    ) {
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
   * Reads an advertiser's office block: an optional fulfillment_id and an optional name, both
   * strings.
   */
  object Office : Adapter<SubmitInquiryConsentMutation.Office> {
    public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Office {
      var fulfillment_id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Office(
              fulfillment_id = fulfillment_id,
              name = name
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Office
    ) {
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Uses the same two keys and reading steps as Office but builds a Broker, so a change to either
   * adapter does not carry over to the other.
   */
  object Broker : Adapter<SubmitInquiryConsentMutation.Broker> {
    public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Broker {
      var fulfillment_id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Broker(
              fulfillment_id = fulfillment_id,
              name = name
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Broker
    ) {
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads an object holding one optional array of strings under the key products, which sits
   * inside Result's own products field.
   */
  object Products : Adapter<SubmitInquiryConsentMutation.Products> {
    public val RESPONSE_NAMES: List<String> = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Products {
      var products: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are read with the non-null StringAdapter, so the list itself may be null but
          // each entry is expected to be a string.
          0 -> products = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubmitInquiryConsentMutation.Products(
              products = products
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Products
    ) {
      writer.name("products")
      // The writer uses NullableStringAdapter for each element; its List<String?>? type accepts
      // the List<String>? built by fromJson.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.products)
    }
  }

  /**
   * Reads the address parts of a location. All four are optional strings, so a postal_code with
   * leading zeros keeps them intact.
   */
  object Address : Adapter<SubmitInquiryConsentMutation.Address> {
    public val RESPONSE_NAMES: List<String> = listOf("line", "city", "state_code", "postal_code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitInquiryConsentMutation.Address {
      var line: String? = null
      var city: String? = null
      var state_code: String? = null
      var postal_code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any part absent from the JSON becomes null, so an address with only city set is still
      // built without error.
      return SubmitInquiryConsentMutation.Address(
              line = line,
              city = city,
              state_code = state_code,
              postal_code = postal_code
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitInquiryConsentMutation.Address
    ) {
      writer.name("line")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
      writer.name("postal_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
    }
  }
}
