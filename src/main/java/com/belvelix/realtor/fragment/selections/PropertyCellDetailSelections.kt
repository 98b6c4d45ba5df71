/*
 * Describes, as a static tree of Apollo compiled fields, what the property cell detail fragment
 * selects from a home. Each private list holds the sub-fields of one object-typed field, and
 * `__root` links them by passing each list to `.selections(...)` on its parent field. Data nests
 * from leaf lists such as `__coordinate` up through `__address` and `__location` into `__root`,
 * the only public member. The lists are built once, when the object is first accessed, and are
 * shared after that. Kotlin initializes object properties in declaration order, so every child
 * list must be declared above the list that uses it.
 */
package com.belvelix.realtor.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.belvelix.realtor.type.AdvertiserBuilder
import com.belvelix.realtor.type.Branding
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.Coordinate
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.HomeAdvertiser
import com.belvelix.realtor.type.HomeAdvertiserOffice
import com.belvelix.realtor.type.HomeCounty
import com.belvelix.realtor.type.HomeDetails
import com.belvelix.realtor.type.HomeOpenHouse
import com.belvelix.realtor.type.HomePetPolicy
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.HomePromotions
import com.belvelix.realtor.type.LatestEstimate
import com.belvelix.realtor.type.LeadAttributes
import com.belvelix.realtor.type.MlsAgent
import com.belvelix.realtor.type.MlsDisclaimer
import com.belvelix.realtor.type.MlsSource
import com.belvelix.realtor.type.Neighborhood
import com.belvelix.realtor.type.OpCityLeadAttributes
import com.belvelix.realtor.type.ProductSummarySearchHome
import com.belvelix.realtor.type.SearchHomeAddress
import com.belvelix.realtor.type.SearchHomeDescription
import com.belvelix.realtor.type.SearchHomeFlags
import com.belvelix.realtor.type.SearchHomeListing
import com.belvelix.realtor.type.SearchHomeLocation
import com.belvelix.realtor.type.SearchHomePhoto
import com.belvelix.realtor.type.SearchHomePropertyHistory
import com.belvelix.realtor.type.SearchPromotion
import com.belvelix.realtor.type.VirtualTour

/**
 * The object holds only read-only lists, built on first access. The suppression applies to the two
 * named inspections on every member.
 */
@Suppress("RemoveRedundantQualifierName", "unused")
object PropertyCellDetailSelections {
  /**
   * Sub-selection for `primary_photo` in `__root`: only the image `href`. The `https = true`
   * argument is attached to the parent field in `__root`, so this list carries no arguments of its
   * own.
   */
  private val __primary_photo = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "href",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Sub-selection for the `photos` list in `__root`. It has the same shape as `__primary_photo`
   * but is a separate list. No `https` or `limit` argument is passed on this field, unlike
   * `primary_photo` and `property_history.listing.photos`.
   */
  private val __photos = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "href",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Fields of the `county` object under `location`. Both are typed as nullable strings, so either
   * may come back null on its own.
   */
  private val __county = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "fips_code",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection applied to each element of `neighborhoods`. The parent type is
   * `CompiledListType(Neighborhood.type)` with no not-null wrapper, so both the list and each
   * element may be null. `level` is read as a plain string.
   */
  private val __neighborhoods = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "city",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "state_code",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "level",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Leaf selection for `coordinate`, the deepest level reached from `__root`. The path is root ->
   * `location` -> `address` -> `coordinate` -> `lat`/`lon`, three nested objects down. Both values
   * are GraphQL floats.
   */
  private val __coordinate = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "lat",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "lon",
          type = GraphQLFloat.type
      ).build()
  )

  /**
   * Address fields for `location.address`. The combined `line` and its street parts
   * (`street_number`, `street_name`, `street_suffix`) are both requested, so either form is in the
   * result. `coordinate` is the one nested object here, and it needs `__coordinate` to be
   * initialized above this list.
   */
  private val __address = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "line",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "unit",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "street_number",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "street_name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "street_suffix",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "city",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "postal_code",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "state_code",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "state",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "country",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "coordinate",
          type = Coordinate.type
      ).selections(__coordinate).build()
  )

  /**
   * Selection for `location` on `SearchHomeLocation`. It is built from `__county`, the list-typed
   * `__neighborhoods` and `__address`, plus the scalar `street_view_url`. If this declaration
   * moved above any of those three, `.selections(...)` would receive a not-yet-initialized, null
   * list while the object is being built.
   */
  private val __location = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "county",
          type = HomeCounty.type
      ).selections(__county).build(),
      CompiledField.Builder(
          name = "neighborhoods",
          type = CompiledListType(Neighborhood.type)
      ).selections(__neighborhoods).build(),
      CompiledField.Builder(
          name = "address",
          type = SearchHomeAddress.type
      ).selections(__address).build(),
      CompiledField.Builder(
          name = "street_view_url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for `ProductSummarySearchHome`. The parent field in `__root` is also named
   * `products`, and the inner `products` is a list of strings, so the value sits at
   * `products.products`.
   */
  private val __products = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "products",
          type = CompiledListType(GraphQLString.type)
      ).build()
  )

  /**
   * Size and room counts for `description`, all nullable. Counts come both as single values and as
   * `_min`/`_max` pairs, so a result may carry `beds_min = 2` and `beds_max = 4` while `beds` is
   * null. Baths come in three forms: floats, integer full/partial splits, and the string
   * `baths_consolidated`.
   */
  private val __description = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "baths",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "baths_min",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "baths_max",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "baths_full_calc",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "baths_partial_calc",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "baths_consolidated",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "beds_min",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "beds_max",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "beds",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "sqft",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "lot_sqft",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "sqft_min",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "sqft_max",
          type = GraphQLFloat.type
      ).build()
  )

  /**
   * Per-entry selection for `open_houses`. Start and end use the `DateTime` scalar. `time_zone`
   * and `dst` are fields of each entry, not of the home, so two open houses of one home may carry
   * different values.
   */
  private val __open_houses = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "start_date",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "end_date",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "time_zone",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "dst",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Per-entry selection for `branding`. `type` uses the schema type `BrandingType` instead of a
   * string, while `photo` and `name` are plain strings.
   */
  private val __branding = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "type",
          type = BrandingType.type
      ).build(),
      CompiledField.Builder(
          name = "photo",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Fourteen boolean flags for `flags`, each nullable, so an absent flag reads as null, not false.
   * Code that treats null as false must map it itself.
   */
  private val __flags = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "is_contingent",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_new_construction",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_subdivision",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_pending",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_foreclosure",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_deal_available",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_plan",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_price_reduced",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_new_listing",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_coming_soon",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "has_new_availability",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_auction",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_non_deeded",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_fractionally_owned",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Innermost selection of `lead_attributes`: one boolean under `opcity_lead_attributes`. It must
   * be declared before `__lead_attributes`, which embeds it.
   */
  private val __opcity_lead_attributes = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "flip_the_market_enabled",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Fields of `lead_attributes`. The parent field in `__root` passes `caller = "native_android"`.
   * Apollo's normalized cache keys a field by its name together with its arguments, so data stored
   * for another caller value is a different entry.
   */
  private val __lead_attributes = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "market_type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "opcity_lead_attributes",
          type = OpCityLeadAttributes.type
      ).selections(__opcity_lead_attributes).build(),
      CompiledField.Builder(
          name = "show_contact_an_agent",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_tcpa_message_enabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "is_premium_ldp",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Per-entry selection for `virtual_tours`: only the `href` of each tour. The separate boolean
   * `matterport` is a sibling field in `__root`, not part of this list.
   */
  private val __virtual_tours = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "href",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for an advertiser's `office`: its name only.
   */
  private val __office = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for an advertiser's `builder`: its name only. It has the same shape as `__office`
   * but targets `AdvertiserBuilder`.
   */
  private val __builder = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Per-entry selection for `advertisers`. `fulfillment_id` uses the GraphQL ID scalar. `office`
   * and `builder` are separate nullable objects, so for one advertiser either may be null without
   * the other.
   */
  private val __advertisers = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "fulfillment_id",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "office",
          type = HomeAdvertiserOffice.type
      ).selections(__office).build(),
      CompiledField.Builder(
          name = "builder",
          type = AdvertiserBuilder.type
      ).selections(__builder).build()
  )

  /**
   * Disclaimer nested under `source`: only its text.
   */
  private val __disclaimer = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "text",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Per-entry selection for `source.agents`: only the agent name.
   */
  private val __agents = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "agent_name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Fields of `source` on `MlsSource`. The identifiers use mixed scalars: `plan_id` is an ID,
   * `spec_id`, `listing_id` and `id` are strings, and `community_id` is an integer. Comparing them
   * needs care about type. It nests `__disclaimer` and the `__agents` list, both declared above
   * it.
   */
  private val __source = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "plan_id",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "spec_id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "listing_id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "community_id",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "disclaimer",
          type = MlsDisclaimer.type
      ).selections(__disclaimer).build(),
      CompiledField.Builder(
          name = "feed_type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "agents",
          type = CompiledListType(MlsAgent.type)
      ).selections(__agents).build()
  )

  /**
   * Pet policy booleans, each nullable on its own. A result with `dogs` true and `dogs_small` null
   * is therefore valid.
   */
  private val __pet_policy = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "cats",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "dogs",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "dogs_small",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "dogs_large",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Photo selection used inside `property_history.listing`. The `1` suffix keeps it apart from the
   * top-level `__photos`, which has the same shape but a different parent and no `limit` argument.
   */
  private val __photos1 = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "href",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for each history entry's `listing`: its `photos` field, passed `limit = 1`. A
   * different limit value changes the field's argument set and therefore its cache key.
   */
  private val __listing = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "photos",
          type = CompiledListType(SearchHomePhoto.type)
      ).selections(__photos1).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "limit",
                  value = 1
              ).build()
          )
      ).build()
  )

  /**
   * Per-entry selection for `property_history`. Nothing is read from an entry except its nested
   * `listing`, which leads to the limited photo list.
   */
  private val __property_history = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "listing",
          type = SearchHomeListing.type
      ).selections(__listing).build()
  )

  /**
   * Per-entry selection for `search_promotions`: only `asset_id`.
   */
  private val __search_promotions = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "asset_id",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for the single `estimate` object. The inner field is also named `estimate`, so the
   * integer is at `estimate.estimate`.
   */
  private val __estimate = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "estimate",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Selection for `current_estimates`. It targets the same `LatestEstimate` type as `__estimate`
   * but adds `isbest_homevalue`, so the two lists are not interchangeable.
   */
  private val __current_estimates = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "estimate",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "isbest_homevalue",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Per-entry selection for `details`. Each entry pairs one `category` string with a `text` list
   * of strings, so one category can hold several lines.
   */
  private val __details = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "text",
          type = CompiledListType(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "category",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Per-entry selection for `community.promotions`: four nullable strings per promotion.
   */
  private val __promotions = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "headline",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "href",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "promotion_type",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for `community`, which is itself typed as `Home`. `property_id` is the only not-null
   * field in this list. Under GraphQL null rules, a null there makes the enclosing `community`
   * null instead.
   */
  private val __community = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "property_id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "promotions",
          type = CompiledListType(HomePromotions.type)
      ).selections(__promotions).build()
  )

  /**
   * Top-level selection set and the only public member. Every private list above is reached only
   * through it, directly or by nesting. `property_id` is the only not-null field at this level.
   * The fixed arguments `https = true` on `primary_photo` and `caller = "native_android"` on
   * `lead_attributes` are set here, so changing them means editing this list.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "property_id",
          type = CompiledNotNullType(GraphQLID.type)
      ).build(),
      CompiledField.Builder(
          name = "listing_id",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "status",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "rmn_listing_attribution",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "primary_photo",
          type = HomePhoto.type
      ).selections(__primary_photo).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "https",
                  value = true
              ).build()
          )
      ).build(),
      CompiledField.Builder(
          name = "photo_count",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "photos",
          type = CompiledListType(HomePhoto.type)
      ).selections(__photos).build(),
      CompiledField.Builder(
          name = "location",
          type = SearchHomeLocation.type
      ).selections(__location).build(),
      CompiledField.Builder(
          name = "list_price",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "list_date",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "list_price_min",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "list_price_max",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "price_reduced_date",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "price_reduced_amount",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "last_sold_date",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "last_sold_price",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "href",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "products",
          type = ProductSummarySearchHome.type
      ).selections(__products).build(),
      CompiledField.Builder(
          name = "description",
          type = SearchHomeDescription.type
      ).selections(__description).build(),
      CompiledField.Builder(
          name = "open_houses",
          type = CompiledListType(HomeOpenHouse.type)
      ).selections(__open_houses).build(),
      CompiledField.Builder(
          name = "branding",
          type = CompiledListType(Branding.type)
      ).selections(__branding).build(),
      CompiledField.Builder(
          name = "flags",
          type = SearchHomeFlags.type
      ).selections(__flags).build(),
      CompiledField.Builder(
          name = "lead_attributes",
          type = LeadAttributes.type
      ).selections(__lead_attributes).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "caller",
                  value = "native_android"
              ).build()
          )
      ).build(),
      CompiledField.Builder(
          name = "virtual_tours",
          type = CompiledListType(VirtualTour.type)
      ).selections(__virtual_tours).build(),
      CompiledField.Builder(
          name = "matterport",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "advertisers",
          type = CompiledListType(HomeAdvertiser.type)
      ).selections(__advertisers).build(),
      CompiledField.Builder(
          name = "source",
          type = MlsSource.type
      ).selections(__source).build(),
      CompiledField.Builder(
          name = "pet_policy",
          type = HomePetPolicy.type
      ).selections(__pet_policy).build(),
      CompiledField.Builder(
          name = "property_history",
          type = CompiledListType(SearchHomePropertyHistory.type)
      ).selections(__property_history).build(),
      CompiledField.Builder(
          name = "search_promotions",
          type = CompiledListType(SearchPromotion.type)
      ).selections(__search_promotions).build(),
      CompiledField.Builder(
          name = "has_specials",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "estimate",
          type = LatestEstimate.type
      ).selections(__estimate).build(),
      CompiledField.Builder(
          name = "current_estimates",
          type = CompiledListType(LatestEstimate.type)
      ).selections(__current_estimates).build(),
      CompiledField.Builder(
          name = "details",
          type = CompiledListType(HomeDetails.type)
      ).selections(__details).build(),
      CompiledField.Builder(
          name = "community",
          type = Home.type
      ).selections(__community).build(),
      CompiledField.Builder(
          name = "available_date_change_timestamp",
          type = DateTime.type
      ).build()
  )
}
