package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.DateTime

// This file shows part 10 of 16 of the class GetListingDetailQuery_ResponseAdapter. It holds the
// response adapters for Home, Home_tours, Insurance_rate, Lead_attributes and Listing, which
// write a query response to JSON and read it back. The members below are declared in other parts:
//   object Advertiser1 : Adapter<GetListingDetailQuery.Advertiser1>
//   object Description2 : Adapter<GetListingDetailQuery.Description2>
//   object Opcity_lead_attributes : Adapter<GetListingDetailQuery.Opcity_lead_attributes>
//   object Photo6 : Adapter<GetListingDetailQuery.Photo6>
//   object Ready_connect_mortgage : Adapter<GetListingDetailQuery.Ready_connect_mortgage>
//   object Virtual_tour1 : Adapter<GetListingDetailQuery.Virtual_tour1>
// Also used, declared elsewhere: Augmented_gallery, Branding, Building_permits_history, Buyer,
// Community, Community_advertiser, Community_promotion, Community_rental_floorplan, Community_video,
// Consumer_advertiser1, Description, Detail1, Estimates, Flags, Floorplans, Hoa, Local, Location,
// Matterport, Monthly_fees, Mortgage, Nearby_schools, One_time_fee, Open_house, Pet_policy, Photo5,
// Products, Property_history, Provider_url, Schools, Source, Special, Tax_history, Term, Unit, Virtual_tour
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments")
object GetListingDetailQuery_ResponseAdapter {
  object Home : Adapter<GetListingDetailQuery.Home> {
    /**
     * Home is written with a fixed key order, one name followed by its value for each field. Every
     * property of the value is written, including the ones that are null.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetListingDetailQuery.Home
    ) {
      // Each name call comes right before the value it labels. Moving a value call away from its
      // name would pair that key with the wrong data.
      writer.v0("rmn_listing_attribution")
      Adapters.l.toJson(writer, customScalarAdapters, value.rmn_listing_attribution)
      writer.v0("property_id")
      Adapters.a.toJson(writer, customScalarAdapters, value.property_id)
      writer.v0("last_update_date")
      // The four DateTime fields get their encoding from whatever adapter customScalarAdapters
      // holds for DateTime.type, not from this file. The same lookup serves last_update_date,
      // last_price_change_date, list_date and last_sold_date.
      Adapters.b(customScalarAdapters.responseAdapterFor<Any>(DateTime.type)).toJson(writer,
          customScalarAdapters, value.last_update_date)
      writer.v0("last_price_change_date")
      Adapters.b(customScalarAdapters.responseAdapterFor<Any>(DateTime.type)).toJson(writer,
          customScalarAdapters, value.last_price_change_date)
      writer.v0("last_price_change_amount")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.last_price_change_amount)
      writer.v0("listing_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.listing_id)
      writer.v0("listing_key")
      Adapters.i.toJson(writer, customScalarAdapters, value.listing_key)
      writer.v0("status")
      Adapters.i.toJson(writer, customScalarAdapters, value.status)
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("list_date")
      Adapters.b(customScalarAdapters.responseAdapterFor<Any>(DateTime.type)).toJson(writer,
          customScalarAdapters, value.list_date)
      writer.v0("mortgage")
      Adapters.b(Adapters.d(Mortgage, false, 1, null)).toJson(writer, customScalarAdapters,
          value.mortgage)
      writer.v0("hoa")
      Adapters.b(Adapters.d(Hoa, false, 1, null)).toJson(writer, customScalarAdapters, value.hoa)
      writer.v0("buyers")
      // The list fields all use the same four-layer wrapping, and the reader for each field needs
      // the identical wrapping to accept what is written here.
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Buyer, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.buyers)
      writer.v0("description")
      Adapters.b(Adapters.d(Description, false, 1, null)).toJson(writer, customScalarAdapters,
          value.description)
      writer.v0("pet_policy")
      Adapters.b(Adapters.d(Pet_policy, false, 1, null)).toJson(writer, customScalarAdapters,
          value.pet_policy)
      writer.v0("nearby_schools")
      Adapters.b(Adapters.d(Nearby_schools, false, 1, null)).toJson(writer, customScalarAdapters,
          value.nearby_schools)
      writer.v0("schools")
      Adapters.b(Adapters.d(Schools, false, 1, null)).toJson(writer, customScalarAdapters,
          value.schools)
      writer.v0("products")
      Adapters.b(Adapters.d(Products, false, 1, null)).toJson(writer, customScalarAdapters,
          value.products)
      writer.v0("list_price")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.list_price)
      writer.v0("list_price_min")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.list_price_min)
      writer.v0("list_price_max")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.list_price_max)
      writer.v0("price_per_sqft")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.price_per_sqft)
      writer.v0("community")
      Adapters.b(Adapters.d(Community, false, 1, null)).toJson(writer, customScalarAdapters,
          value.community)
      writer.v0("community_promotions")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_promotion, false, 1, null)))).toJson(
          writer, customScalarAdapters, value.community_promotions)
      writer.v0("community_videos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_video, false, 1, null)))).toJson(
          writer, customScalarAdapters, value.community_videos)
      writer.v0("community_advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_advertiser, false, 1, null)))).toJson(
          writer, customScalarAdapters, value.community_advertisers)
      writer.v0("lead_attributes")
      // Lead_attributes is the adapter defined below in this object, so its key names and order
      // here come from that adapter.
      Adapters.b(Adapters.d(Lead_attributes, false, 1, null)).toJson(writer, customScalarAdapters,
          value.lead_attributes)
      writer.v0("coming_soon_date")
      Adapters.i.toJson(writer, customScalarAdapters, value.coming_soon_date)
      writer.v0("flags")
      Adapters.b(Adapters.d(Flags, false, 1, null)).toJson(writer, customScalarAdapters,
          value.flags)
      writer.v0("suppression_flags")
      Adapters.m.toJson(writer, customScalarAdapters, value.suppression_flags)
      writer.v0("provider_url")
      Adapters.b(Adapters.d(Provider_url, false, 1, null)).toJson(writer, customScalarAdapters,
          value.provider_url)
      writer.v0("source")
      Adapters.b(Adapters.d(Source, false, 1, null)).toJson(writer, customScalarAdapters,
          value.source)
      writer.v0("details")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Detail1, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.details)
      writer.v0("open_houses")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Open_house, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.open_houses)
      writer.v0("tax_history")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Tax_history, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.tax_history)
      writer.v0("location")
      Adapters.b(Adapters.d(Location, false, 1, null)).toJson(writer, customScalarAdapters,
          value.location)
      writer.v0("branding")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Branding, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.branding)
      writer.v0("consumer_advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Consumer_advertiser1, false, 1, null)))).toJson(
          writer, customScalarAdapters, value.consumer_advertisers)
      writer.v0("specials")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Special, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.specials)
      writer.v0("advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Advertiser1, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.advertisers)
      writer.v0("photo_count")
      Adapters.k.toJson(writer, customScalarAdapters, value.photo_count)
      writer.v0("photos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo5, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.photos)
      writer.v0("property_history")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Property_history, false, 1, null)))).toJson(
          writer, customScalarAdapters, value.property_history)
      writer.v0("local")
      Adapters.b(Adapters.d(Local, false, 1, null)).toJson(writer, customScalarAdapters,
          value.local)
      writer.v0("application_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.application_url)
      writer.v0("last_sold_price")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.last_sold_price)
      writer.v0("last_sold_date")
      Adapters.b(customScalarAdapters.responseAdapterFor<Any>(DateTime.type)).toJson(writer,
          customScalarAdapters, value.last_sold_date)
      writer.v0("estimates")
      Adapters.b(Adapters.d(Estimates, false, 1, null)).toJson(writer, customScalarAdapters,
          value.estimates)
      writer.v0("virtual_tours")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Virtual_tour, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.virtual_tours)
      writer.v0("home_tours")
      // Home_tours is written through the adapter defined below, which emits a single
      // "virtual_tours" key.
      Adapters.b(Adapters.d(Home_tours, false, 1, null)).toJson(writer, customScalarAdapters,
          value.home_tours)
      writer.v0("matterport")
      Adapters.b(Adapters.d(Matterport, false, 1, null)).toJson(writer, customScalarAdapters,
          value.matterport)
      writer.v0("terms")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Term, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.terms)
      writer.v0("monthly_fees")
      Adapters.b(Adapters.d(Monthly_fees, false, 1, null)).toJson(writer, customScalarAdapters,
          value.monthly_fees)
      writer.v0("one_time_fees")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(One_time_fee, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.one_time_fees)
      writer.v0("units")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Unit, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.units)
      writer.v0("community_rental_floorplans")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_rental_floorplan, false, 1,
          null)))).toJson(writer, customScalarAdapters, value.community_rental_floorplans)
      writer.v0("building_permits_history")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Building_permits_history, false, 1,
          null)))).toJson(writer, customScalarAdapters, value.building_permits_history)
      writer.v0("augmented_gallery")
      // augmented_gallery nests its adapters with one fewer layer around Augmented_gallery than
      // the other list fields do. Any reader for this field has to mirror the same nesting.
      Adapters.b(Adapters.a(Adapters.d(Augmented_gallery, false, 1, null))).toJson(writer,
          customScalarAdapters, value.augmented_gallery)
      writer.v0("floorplans")
      Adapters.b(Adapters.d(Floorplans, false, 1, null)).toJson(writer, customScalarAdapters,
          value.floorplans)
    }
  }

  object Home_tours : Adapter<GetListingDetailQuery.Home_tours> {
    val RESPONSE_NAMES: List<String> = listOf("virtual_tours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Home_tours {
      var virtual_tours: List<GetListingDetailQuery.Virtual_tour1?>? = null
      loop@ while (true) {
        // With one name in the list, only index 0 assigns a value. Any other result stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          // This nesting of adapters must match the one in toJson exactly, or a round trip would
          // read a different shape from the one written.
          0 -> virtual_tours =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Virtual_tour1, false, 1, null)))).fromJson(
              reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If "virtual_tours" is absent, the constructor gets null, not an empty list.
      return GetListingDetailQuery.Home_tours(virtual_tours)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetListingDetailQuery.Home_tours
    ) {
      // Home_tours wraps Virtual_tour1, while Home.virtual_tours uses Virtual_tour. The two types
      // are separate, so swapping one for the other changes the element type.
      writer.v0("virtual_tours")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Virtual_tour1, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.virtual_tours)
    }
  }

  /**
   * Insurance_rate carries a single string field. Its reader and writer share the one key
   * "provider_url".
   */
  object Insurance_rate : Adapter<GetListingDetailQuery.Insurance_rate> {
    val RESPONSE_NAMES: List<String> = listOf("provider_url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Insurance_rate {
      var provider_url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When "provider_url" is missing, the result holds null.
          0 -> provider_url = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetListingDetailQuery.Insurance_rate(provider_url)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetListingDetailQuery.Insurance_rate
    ) {
      // The key spelling must stay equal to the entry in RESPONSE_NAMES for the value to be read
      // back.
      writer.v0("provider_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.provider_url)
    }
  }

  object Lead_attributes : Adapter<GetListingDetailQuery.Lead_attributes> {
    /**
     * Each position in this list is the number that selectName hands back for that key, so the
     * when branches below depend on this order. Inserting or moving an entry means renumbering
     * every branch after it; here index 10 must stay "is_veterans_united_eligible".
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "market_type",
        "opcity_lead_attributes",
        "ready_connect_mortgage",
        "lead_type",
        "show_lead_form",
        "disclaimer_text",
        "is_tcpa_message_enabled",
        "show_text_leads",
        "is_premium_ldp",
        "is_schedule_a_tour",
        "is_veterans_united_eligible"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Lead_attributes {
      var market_type: String? = null
      var opcity_lead_attributes: GetListingDetailQuery.Opcity_lead_attributes? = null
      var ready_connect_mortgage: GetListingDetailQuery.Ready_connect_mortgage? = null
      var lead_type: String? = null
      var show_lead_form: Boolean? = null
      var disclaimer_text: String? = null
      var is_tcpa_message_enabled: Boolean? = null
      var show_text_leads: Boolean? = null
      var is_premium_ldp: Boolean? = null
      var is_schedule_a_tour: Boolean? = null
      var is_veterans_united_eligible: Boolean? = null
      // Keys may arrive in any order, because each one is matched by name. Any index without a
      // branch ends the loop. A key that is seen twice keeps the value read last.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> market_type = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> opcity_lead_attributes =
              Adapters.b(Adapters.d(Opcity_lead_attributes, false, 1, null)).fromJson(reader,
              customScalarAdapters)
          2 -> ready_connect_mortgage =
              Adapters.b(Adapters.d(Ready_connect_mortgage, false, 1, null)).fromJson(reader,
              customScalarAdapters)
          3 -> lead_type = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> show_lead_form = Adapters.l.fromJson(reader, customScalarAdapters)
          5 -> disclaimer_text = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> is_tcpa_message_enabled = Adapters.l.fromJson(reader, customScalarAdapters)
          7 -> show_text_leads = Adapters.l.fromJson(reader, customScalarAdapters)
          8 -> is_premium_ldp = Adapters.l.fromJson(reader, customScalarAdapters)
          9 -> is_schedule_a_tour = Adapters.l.fromJson(reader, customScalarAdapters)
          // The last index equals the list size minus one (11 names, 0 to 10). A new name needs
          // both a list entry and a branch, or it is never assigned.
          10 -> is_veterans_united_eligible = Adapters.l.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A key that never appeared leaves its variable at null, so a missing field and a field sent
      // as null build the same object.
      return GetListingDetailQuery.Lead_attributes(
        market_type = market_type,
        opcity_lead_attributes = opcity_lead_attributes,
        ready_connect_mortgage = ready_connect_mortgage,
        lead_type = lead_type,
        show_lead_form = show_lead_form,
        disclaimer_text = disclaimer_text,
        is_tcpa_message_enabled = is_tcpa_message_enabled,
        show_text_leads = show_text_leads,
        is_premium_ldp = is_premium_ldp,
        is_schedule_a_tour = is_schedule_a_tour,
        is_veterans_united_eligible = is_veterans_united_eligible
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetListingDetailQuery.Lead_attributes
    ) {
      // Keys are written in the same order and spelling as RESPONSE_NAMES, so output from this
      // method can be read back by fromJson.
      writer.v0("market_type")
      Adapters.i.toJson(writer, customScalarAdapters, value.market_type)
      writer.v0("opcity_lead_attributes")
      Adapters.b(Adapters.d(Opcity_lead_attributes, false, 1, null)).toJson(writer,
          customScalarAdapters, value.opcity_lead_attributes)
      writer.v0("ready_connect_mortgage")
      Adapters.b(Adapters.d(Ready_connect_mortgage, false, 1, null)).toJson(writer,
          customScalarAdapters, value.ready_connect_mortgage)
      writer.v0("lead_type")
      Adapters.i.toJson(writer, customScalarAdapters, value.lead_type)
      writer.v0("show_lead_form")
      Adapters.l.toJson(writer, customScalarAdapters, value.show_lead_form)
      writer.v0("disclaimer_text")
      Adapters.i.toJson(writer, customScalarAdapters, value.disclaimer_text)
      writer.v0("is_tcpa_message_enabled")
      Adapters.l.toJson(writer, customScalarAdapters, value.is_tcpa_message_enabled)
      writer.v0("show_text_leads")
      Adapters.l.toJson(writer, customScalarAdapters, value.show_text_leads)
      writer.v0("is_premium_ldp")
      Adapters.l.toJson(writer, customScalarAdapters, value.is_premium_ldp)
      writer.v0("is_schedule_a_tour")
      Adapters.l.toJson(writer, customScalarAdapters, value.is_schedule_a_tour)
      writer.v0("is_veterans_united_eligible")
      Adapters.l.toJson(writer, customScalarAdapters, value.is_veterans_united_eligible)
    }
  }

  object Listing : Adapter<GetListingDetailQuery.Listing> {
    /**
     * Index 0 is "photos" and index 1 is "description". The when branches below rely on this
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("photos", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Listing {
      var photos: List<GetListingDetailQuery.Photo6?>? = null
      var description: GetListingDetailQuery.Description2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Photos here use Photo6, whereas Home.photos uses Photo5. Each is bound to a different
          // generated type, and the two cannot be swapped.
          0 -> photos = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo6, false, 1, null)))).fromJson(
              reader, customScalarAdapters)
          // Description2 is likewise separate from the Description used by Home.
          1 -> description = Adapters.b(Adapters.d(Description2, false, 1, null)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Either field may end up null if its key was absent or sent as null.
      return GetListingDetailQuery.Listing(photos = photos, description = description)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetListingDetailQuery.Listing
    ) {
      // The write order matches RESPONSE_NAMES: photos first, then description.
      writer.v0("photos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo6, false, 1, null)))).toJson(writer,
          customScalarAdapters, value.photos)
      writer.v0("description")
      Adapters.b(Adapters.d(Description2, false, 1, null)).toJson(writer, customScalarAdapters,
          value.description)
    }
  }
}
