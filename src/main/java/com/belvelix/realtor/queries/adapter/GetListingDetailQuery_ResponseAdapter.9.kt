package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery
import java.util.Date

// Response adapters for the Hoa and Home objects, which read and write the listing detail fields by name.
object GetListingDetailQuery_ResponseAdapter {
  /**
   * Adapter for the "hoa" object. Home also uses it, at branch 11 of its read loop and for "hoa"
   * in its toJson.
   */
  object Hoa : Adapter<GetListingDetailQuery.Hoa> {
    /**
     * A name's position in this list is the branch number in fromJson, so "fee" must stay at index
     * 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("fee")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Hoa {
      // fee stays null when the key is missing. A Hoa is still built, so an empty JSON object
      // gives Hoa(fee = null), not a null Hoa.
      var fee: Double? = null

      // A repeated "fee" key overwrites the earlier value. The loop exits on any result other than
      // 0.
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> fee = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Hoa(
         fee = fee
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Hoa
    ) {
      // The written name must equal RESPONSE_NAMES[0], or fromJson will not read the field back.
      writer.v0("fee")
      // value.fee goes to the adapter even when it is null.
      Adapters.j_2.toJson(writer, customScalarAdapters, value.fee)
    }
  }

  /**
   * Adapter for the listing "home" object: 59 named fields, read into locals and then passed to
   * GetListingDetailQuery.Home.
   */
  object Home : Adapter<GetListingDetailQuery.Home> {
    /**
     * Order is load-bearing. Each name's index is its branch number in fromJson: 59 names map to
     * branches 0..58, for example "hoa" is index 11 and "floorplans" is 58. Inserting a name
     * shifts every later branch, so new names belong at the end, with a matching branch and a
     * matching write in toJson.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("rmn_listing_attribution", "property_id", "last_update_date",
        "last_price_change_date", "last_price_change_amount", "listing_id", "listing_key",
        "status", "href", "list_date", "mortgage", "hoa", "buyers", "description", "pet_policy",
        "nearby_schools", "schools", "products", "list_price", "list_price_min", "list_price_max",
        "price_per_sqft", "community", "community_promotions", "community_videos",
        "community_advertisers", "lead_attributes", "coming_soon_date", "flags",
        "suppression_flags", "provider_url", "source", "details", "open_houses", "tax_history",
        "location", "branding", "consumer_advertisers", "specials", "advertisers", "photo_count",
        "photos", "property_history", "local", "application_url", "last_sold_price",
        "last_sold_date", "estimates", "virtual_tours", "home_tours", "matterport", "terms",
        "monthly_fees", "one_time_fees", "units", "community_rental_floorplans",
        "building_permits_history", "augmented_gallery", "floorplans")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Home {
      // Every local starts as null, so a field missing from the JSON reaches Home as null. Only
      // propertyId is checked when Home is built.
      var rmnListingAttribution: Boolean? = null
      // Nullable only while reading. The !! when Home is built turns a missing or null
      // "property_id" into an exception.
      var propertyId: String? = null
      var lastUpdateDate: Date? = null
      var lastPriceChangeDate: Date? = null
      var lastPriceChangeAmount: Double? = null
      var listingId: String? = null
      var listingKey: String? = null
      var status: String? = null
      var href: String? = null
      var listDate: Date? = null
      var mortgage: GetListingDetailQuery.Mortgage? = null
      var hoa: GetListingDetailQuery.Hoa? = null
      var buyers: List<GetListingDetailQuery.Buyer?>? = null
      var description: GetListingDetailQuery.Description? = null
      var petPolicy: GetListingDetailQuery.Pet_policy? = null
      var nearbySchools: GetListingDetailQuery.Nearby_schools? = null
      var schools: GetListingDetailQuery.Schools? = null
      var products: GetListingDetailQuery.Products? = null
      var listPrice: Double? = null
      var listPriceMin: Double? = null
      var listPriceMax: Double? = null
      var pricePerSqft: Double? = null
      var community: GetListingDetailQuery.Community? = null
      var communityPromotions: List<GetListingDetailQuery.Community_promotion?>? = null
      var communityVideos: List<GetListingDetailQuery.Community_video?>? = null
      var communityAdvertisers: List<GetListingDetailQuery.Community_advertiser?>? = null
      var leadAttributes: GetListingDetailQuery.Lead_attributes? = null
      // comingSoonDate is a String here (see branch 27), unlike the Date-typed date fields.
      var comingSoonDate: String? = null
      var flags: GetListingDetailQuery.Flags? = null
      // Typed kotlin.Any?, so callers must check the runtime type before using suppressionFlags.
      var suppressionFlags: kotlin.Any? = null
      var providerUrl: GetListingDetailQuery.Provider_url? = null
      var source: GetListingDetailQuery.Source? = null
      var details: List<GetListingDetailQuery.Detail1?>? = null
      var openHouses: List<GetListingDetailQuery.Open_house?>? = null
      var taxHistory: List<GetListingDetailQuery.Tax_history?>? = null
      var location: GetListingDetailQuery.Location? = null
      var branding: List<GetListingDetailQuery.Branding?>? = null
      var consumerAdvertisers: List<GetListingDetailQuery.Consumer_advertiser1?>? = null
      var specials: List<GetListingDetailQuery.Special?>? = null
      var advertisers: List<GetListingDetailQuery.Advertiser1?>? = null
      // photoCount is read separately from photos. Nothing here compares it with the size of the
      // photos list.
      var photoCount: Int? = null
      var photos: List<GetListingDetailQuery.Photo5?>? = null
      var propertyHistory: List<GetListingDetailQuery.Property_history?>? = null
      var local: GetListingDetailQuery.Local? = null
      var applicationUrl: String? = null
      var lastSoldPrice: Double? = null
      var lastSoldDate: Date? = null
      var estimates: GetListingDetailQuery.Estimates? = null
      var virtualTours: List<GetListingDetailQuery.Virtual_tour?>? = null
      var homeTours: GetListingDetailQuery.Home_tours? = null
      var matterport: GetListingDetailQuery.Matterport? = null
      var terms: List<GetListingDetailQuery.Term?>? = null
      var monthlyFees: GetListingDetailQuery.Monthly_fees? = null
      var oneTimeFees: List<GetListingDetailQuery.One_time_fee?>? = null
      var units: List<GetListingDetailQuery.Unit?>? = null
      var communityRentalFloorplans: List<GetListingDetailQuery.Community_rental_floorplan?>? = null
      var buildingPermitsHistory: List<GetListingDetailQuery.Building_permits_history?>? = null
      // Unlike the other lists, elements here are non-null. The adapter chain at branch 57 and in
      // toJson has one wrapper fewer around the element, and must change together with this type.
      var augmentedGallery: List<GetListingDetailQuery.Augmented_gallery>? = null
      var floorplans: GetListingDetailQuery.Floorplans? = null

      // Branches are chosen by name index, so JSON keys may come in any order. If a key repeats,
      // the last value wins. Any result without a branch ends the loop, and the fields read so far
      // are kept.
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> rmnListingAttribution = Adapters.l.fromJson(reader, customScalarAdapters)
          // property_id uses Adapters.a, while the other String fields use Adapters.i. toJson uses
          // Adapters.a for it too, so the read and write adapters stay paired.
          1 -> propertyId = Adapters.a.fromJson(reader, customScalarAdapters)
          // Date fields take their adapter from customScalarAdapters under
          // com.belvelix.realtor.type.DateTime.type. Date parsing therefore depends on what the caller
          // registered, and toJson uses the same lookup so both directions agree.
          2 -> lastUpdateDate =
              Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).fromJson(reader, customScalarAdapters)
          3 -> lastPriceChangeDate =
              Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).fromJson(reader, customScalarAdapters)
          4 -> lastPriceChangeAmount = Adapters.j_2.fromJson(reader, customScalarAdapters)
          5 -> listingId = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> listingKey = Adapters.i.fromJson(reader, customScalarAdapters)
          7 -> status = Adapters.i.fromJson(reader, customScalarAdapters)
          8 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          9 -> listDate =
              Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).fromJson(reader, customScalarAdapters)
          10 -> mortgage = Adapters.b(Adapters.d(Mortgage)).fromJson(reader, customScalarAdapters)
          // Hoa here is the sibling adapter object defined above, so changes to its read or write
          // affect this field.
          11 -> hoa = Adapters.b(Adapters.d(Hoa)).fromJson(reader, customScalarAdapters)
          // Most list fields are built with the same four-level chain. augmented_gallery at branch
          // 57 is the one exception.
          12 -> buyers = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Buyer)))).fromJson(reader,
              customScalarAdapters)
          13 -> description = Adapters.b(Adapters.d(Description)).fromJson(reader,
              customScalarAdapters)
          14 -> petPolicy = Adapters.b(Adapters.d(Pet_policy)).fromJson(reader,
              customScalarAdapters)
          15 -> nearbySchools = Adapters.b(Adapters.d(Nearby_schools)).fromJson(reader,
              customScalarAdapters)
          16 -> schools = Adapters.b(Adapters.d(Schools)).fromJson(reader, customScalarAdapters)
          17 -> products = Adapters.b(Adapters.d(Products)).fromJson(reader, customScalarAdapters)
          18 -> listPrice = Adapters.j_2.fromJson(reader, customScalarAdapters)
          19 -> listPriceMin = Adapters.j_2.fromJson(reader, customScalarAdapters)
          20 -> listPriceMax = Adapters.j_2.fromJson(reader, customScalarAdapters)
          21 -> pricePerSqft = Adapters.j_2.fromJson(reader, customScalarAdapters)
          22 -> community = Adapters.b(Adapters.d(Community)).fromJson(reader, customScalarAdapters)
          23 -> communityPromotions =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_promotion)))).fromJson(reader,
              customScalarAdapters)
          24 -> communityVideos =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_video)))).fromJson(reader,
              customScalarAdapters)
          25 -> communityAdvertisers =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_advertiser)))).fromJson(reader,
              customScalarAdapters)
          26 -> leadAttributes = Adapters.b(Adapters.d(Lead_attributes)).fromJson(reader,
              customScalarAdapters)
          // coming_soon_date goes through the same adapter as href and status, not the DateTime
          // lookup, so no date conversion happens here.
          27 -> comingSoonDate = Adapters.i.fromJson(reader, customScalarAdapters)
          28 -> flags = Adapters.b(Adapters.d(Flags)).fromJson(reader, customScalarAdapters)
          // suppression_flags is the only field read with Adapters.m. toJson uses the same adapter
          // for it.
          29 -> suppressionFlags = Adapters.m.fromJson(reader, customScalarAdapters)
          30 -> providerUrl = Adapters.b(Adapters.d(Provider_url)).fromJson(reader,
              customScalarAdapters)
          31 -> source = Adapters.b(Adapters.d(Source)).fromJson(reader, customScalarAdapters)
          32 -> details = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Detail1)))).fromJson(reader,
              customScalarAdapters)
          33 -> openHouses =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Open_house)))).fromJson(reader,
              customScalarAdapters)
          34 -> taxHistory =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Tax_history)))).fromJson(reader,
              customScalarAdapters)
          35 -> location = Adapters.b(Adapters.d(Location)).fromJson(reader, customScalarAdapters)
          36 -> branding =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Branding)))).fromJson(reader,
              customScalarAdapters)
          37 -> consumerAdvertisers =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Consumer_advertiser1)))).fromJson(reader,
              customScalarAdapters)
          38 -> specials =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Special)))).fromJson(reader,
              customScalarAdapters)
          39 -> advertisers =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Advertiser1)))).fromJson(reader,
              customScalarAdapters)
          // photo_count is the only field read with Adapters.k. toJson uses the same adapter for
          // it.
          40 -> photoCount = Adapters.k.fromJson(reader, customScalarAdapters)
          41 -> photos =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo5)))).fromJson(reader,
              customScalarAdapters)
          42 -> propertyHistory =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Property_history)))).fromJson(reader,
              customScalarAdapters)
          43 -> local = Adapters.b(Adapters.d(Local)).fromJson(reader, customScalarAdapters)
          44 -> applicationUrl = Adapters.i.fromJson(reader, customScalarAdapters)
          45 -> lastSoldPrice = Adapters.j_2.fromJson(reader, customScalarAdapters)
          46 -> lastSoldDate =
              Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).fromJson(reader, customScalarAdapters)
          47 -> estimates = Adapters.b(Adapters.d(Estimates)).fromJson(reader,
              customScalarAdapters)
          48 -> virtualTours =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Virtual_tour)))).fromJson(reader,
              customScalarAdapters)
          49 -> homeTours = Adapters.b(Adapters.d(Home_tours)).fromJson(reader, customScalarAdapters)
          50 -> matterport = Adapters.b(Adapters.d(Matterport)).fromJson(reader, customScalarAdapters)
          51 -> terms =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Term)))).fromJson(reader,
              customScalarAdapters)
          52 -> monthlyFees = Adapters.b(Adapters.d(Monthly_fees)).fromJson(reader,
              customScalarAdapters)
          53 -> oneTimeFees =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(One_time_fee)))).fromJson(reader,
              customScalarAdapters)
          54 -> units =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Unit)))).fromJson(reader,
              customScalarAdapters)
          55 -> communityRentalFloorplans =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_rental_floorplan)))).fromJson(reader,
              customScalarAdapters)
          56 -> buildingPermitsHistory =
              Adapters.b(Adapters.a(Adapters.b(Adapters.d(Building_permits_history)))).fromJson(reader,
              customScalarAdapters)
          // This chain matches the non-null element type of augmentedGallery. Adding the inner
          // wrapper here would not match that type.
          57 -> augmentedGallery =
              Adapters.b(Adapters.a(Adapters.d(Augmented_gallery))).fromJson(reader,
              customScalarAdapters)
          58 -> floorplans =
              Adapters.b(Adapters.d(Floorplans)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // propertyId!! throws a NullPointerException if "property_id" was absent or null, even
      // though the reader has already consumed the whole object. All other fields pass through as
      // read, null included.
      return GetListingDetailQuery.Home(
         rmnListingAttribution = rmnListingAttribution, 
         propertyId = propertyId!!, 
         lastUpdateDate = lastUpdateDate, 
         lastPriceChangeDate = lastPriceChangeDate, 
         lastPriceChangeAmount = lastPriceChangeAmount, 
         listingId = listingId, 
         listingKey = listingKey, 
         status = status, 
         href = href, 
         listDate = listDate, 
         mortgage = mortgage, 
         hoa = hoa, 
         buyers = buyers, 
         description = description, 
         petPolicy = petPolicy, 
         nearbySchools = nearbySchools, 
         schools = schools, 
         products = products, 
         listPrice = listPrice, 
         listPriceMin = listPriceMin, 
         listPriceMax = listPriceMax, 
         pricePerSqft = pricePerSqft, 
         community = community, 
         communityPromotions = communityPromotions, 
         communityVideos = communityVideos, 
         communityAdvertisers = communityAdvertisers, 
         leadAttributes = leadAttributes, 
         comingSoonDate = comingSoonDate, 
         flags = flags, 
         suppressionFlags = suppressionFlags, 
         providerUrl = providerUrl, 
         source = source, 
         details = details, 
         openHouses = openHouses, 
         taxHistory = taxHistory, 
         location = location, 
         branding = branding, 
         consumerAdvertisers = consumerAdvertisers, 
         specials = specials, 
         advertisers = advertisers, 
         photoCount = photoCount, 
         photos = photos, 
         propertyHistory = propertyHistory, 
         local = local, 
         applicationUrl = applicationUrl, 
         lastSoldPrice = lastSoldPrice, 
         lastSoldDate = lastSoldDate, 
         estimates = estimates, 
         virtualTours = virtualTours, 
         homeTours = homeTours, 
         matterport = matterport, 
         terms = terms, 
         monthlyFees = monthlyFees, 
         oneTimeFees = oneTimeFees, 
         units = units, 
         communityRentalFloorplans = communityRentalFloorplans, 
         buildingPermitsHistory = buildingPermitsHistory, 
         augmentedGallery = augmentedGallery, 
         floorplans = floorplans
      )
    }

    /**
     * Writes all 59 names in RESPONSE_NAMES order, whether or not a value is set. Each name must
     * be spelled exactly as in RESPONSE_NAMES so that fromJson can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Home
    ) {
      writer.v0("rmn_listing_attribution")
      Adapters.l.toJson(writer, customScalarAdapters, value.rmnListingAttribution)
      writer.v0("property_id")
      // Same adapter as the read of property_id. Changing one without the other breaks reading the
      // output back.
      Adapters.a.toJson(writer, customScalarAdapters, value.propertyId)
      writer.v0("last_update_date")
      // Same DateTime lookup as the read side, so a Date written here is read back by the same
      // registered adapter.
      Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).toJson(writer, customScalarAdapters, value.lastUpdateDate)
      writer.v0("last_price_change_date")
      Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).toJson(writer, customScalarAdapters, value.lastPriceChangeDate)
      writer.v0("last_price_change_amount")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lastPriceChangeAmount)
      writer.v0("listing_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.listingId)
      writer.v0("listing_key")
      Adapters.i.toJson(writer, customScalarAdapters, value.listingKey)
      writer.v0("status")
      Adapters.i.toJson(writer, customScalarAdapters, value.status)
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("list_date")
      Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).toJson(writer, customScalarAdapters, value.listDate)
      writer.v0("mortgage")
      Adapters.b(Adapters.d(Mortgage)).toJson(writer, customScalarAdapters, value.mortgage)
      writer.v0("hoa")
      Adapters.b(Adapters.d(Hoa)).toJson(writer, customScalarAdapters, value.hoa)
      writer.v0("buyers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Buyer)))).toJson(writer, customScalarAdapters,
          value.buyers)
      writer.v0("description")
      Adapters.b(Adapters.d(Description)).toJson(writer, customScalarAdapters, value.description)
      writer.v0("pet_policy")
      Adapters.b(Adapters.d(Pet_policy)).toJson(writer, customScalarAdapters, value.petPolicy)
      writer.v0("nearby_schools")
      Adapters.b(Adapters.d(Nearby_schools)).toJson(writer, customScalarAdapters,
          value.nearbySchools)
      writer.v0("schools")
      Adapters.b(Adapters.d(Schools)).toJson(writer, customScalarAdapters, value.schools)
      writer.v0("products")
      Adapters.b(Adapters.d(Products)).toJson(writer, customScalarAdapters, value.products)
      writer.v0("list_price")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.listPrice)
      writer.v0("list_price_min")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.listPriceMin)
      writer.v0("list_price_max")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.listPriceMax)
      writer.v0("price_per_sqft")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.pricePerSqft)
      writer.v0("community")
      Adapters.b(Adapters.d(Community)).toJson(writer, customScalarAdapters, value.community)
      writer.v0("community_promotions")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_promotion)))).toJson(writer,
          customScalarAdapters, value.communityPromotions)
      writer.v0("community_videos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_video)))).toJson(writer,
          customScalarAdapters, value.communityVideos)
      writer.v0("community_advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_advertiser)))).toJson(writer,
          customScalarAdapters, value.communityAdvertisers)
      writer.v0("lead_attributes")
      Adapters.b(Adapters.d(Lead_attributes)).toJson(writer, customScalarAdapters,
          value.leadAttributes)
      writer.v0("coming_soon_date")
      // coming_soon_date is written with the String adapter, matching its read at branch 27.
      Adapters.i.toJson(writer, customScalarAdapters, value.comingSoonDate)
      writer.v0("flags")
      Adapters.b(Adapters.d(Flags)).toJson(writer, customScalarAdapters, value.flags)
      writer.v0("suppression_flags")
      // suppressionFlags is written with Adapters.m, matching its read at branch 29.
      Adapters.m.toJson(writer, customScalarAdapters, value.suppressionFlags)
      writer.v0("provider_url")
      Adapters.b(Adapters.d(Provider_url)).toJson(writer, customScalarAdapters, value.providerUrl)
      writer.v0("source")
      Adapters.b(Adapters.d(Source)).toJson(writer, customScalarAdapters, value.source)
      writer.v0("details")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Detail1)))).toJson(writer, customScalarAdapters,
          value.details)
      writer.v0("open_houses")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Open_house)))).toJson(writer,
          customScalarAdapters, value.openHouses)
      writer.v0("tax_history")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Tax_history)))).toJson(writer,
          customScalarAdapters, value.taxHistory)
      writer.v0("location")
      Adapters.b(Adapters.d(Location)).toJson(writer, customScalarAdapters, value.location)
      writer.v0("branding")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Branding)))).toJson(writer, customScalarAdapters,
          value.branding)
      writer.v0("consumer_advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Consumer_advertiser1)))).toJson(writer,
          customScalarAdapters, value.consumerAdvertisers)
      writer.v0("specials")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Special)))).toJson(writer, customScalarAdapters,
          value.specials)
      writer.v0("advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Advertiser1)))).toJson(writer,
          customScalarAdapters, value.advertisers)
      writer.v0("photo_count")
      Adapters.k.toJson(writer, customScalarAdapters, value.photoCount)
      writer.v0("photos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo5)))).toJson(writer, customScalarAdapters,
          value.photos)
      writer.v0("property_history")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Property_history)))).toJson(writer,
          customScalarAdapters, value.propertyHistory)
      writer.v0("local")
      Adapters.b(Adapters.d(Local)).toJson(writer, customScalarAdapters, value.local)
      writer.v0("application_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.applicationUrl)
      writer.v0("last_sold_price")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lastSoldPrice)
      writer.v0("last_sold_date")
      Adapters.b(customScalarAdapters.g(com.belvelix.realtor.type.DateTime.type)).toJson(writer, customScalarAdapters, value.lastSoldDate)
      writer.v0("estimates")
      Adapters.b(Adapters.d(Estimates)).toJson(writer, customScalarAdapters, value.estimates)
      writer.v0("virtual_tours")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Virtual_tour)))).toJson(writer,
          customScalarAdapters, value.virtualTours)
      writer.v0("home_tours")
      Adapters.b(Adapters.d(Home_tours)).toJson(writer, customScalarAdapters, value.homeTours)
      writer.v0("matterport")
      Adapters.b(Adapters.d(Matterport)).toJson(writer, customScalarAdapters, value.matterport)
      writer.v0("terms")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Term)))).toJson(writer, customScalarAdapters,
          value.terms)
      writer.v0("monthly_fees")
      Adapters.b(Adapters.d(Monthly_fees)).toJson(writer, customScalarAdapters, value.monthlyFees)
      writer.v0("one_time_fees")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(One_time_fee)))).toJson(writer,
          customScalarAdapters, value.oneTimeFees)
      writer.v0("units")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Unit)))).toJson(writer, customScalarAdapters,
          value.units)
      writer.v0("community_rental_floorplans")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Community_rental_floorplan)))).toJson(writer,
          customScalarAdapters, value.communityRentalFloorplans)
      writer.v0("building_permits_history")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Building_permits_history)))).toJson(writer,
          customScalarAdapters, value.buildingPermitsHistory)
      // The chain must mirror branch 57 exactly, with its non-null elements and no inner wrapper.
      writer.v0("augmented_gallery")
      Adapters.b(Adapters.a(Adapters.d(Augmented_gallery))).toJson(writer, customScalarAdapters,
          value.augmentedGallery)
      writer.v0("floorplans")
      // The last write, matching the last name in RESPONSE_NAMES (index 58).
      Adapters.b(Adapters.d(Floorplans)).toJson(writer, customScalarAdapters, value.floorplans)
    }
  }

}
