/*
 * Builds a fixed tree of Apollo compiled selections for one query: a single root field, home,
 * called with three variable arguments, with nested lists of fields and fragment spreads down to
 * scalar leaves. Each private list is the selection set of one object field and is attached to its
 * owner through .selections(...), so the tree is assembled from the leaf lists upward into __home
 * and finally __root. Apollo's normalized cache walks __root to split a response into records and
 * to read them back, so the field names, arguments and aliases here decide which stored fields are
 * written and looked up. Object properties initialize top to bottom, so every child list is
 * declared above each list that nests it.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.geoStatisticsFragmentSelections
import com.belvelix.realtor.fragment.selections.schoolFragmentSelections
import com.belvelix.realtor.type.AdvertiserAddress
import com.belvelix.realtor.type.AdvertiserBuilder
import com.belvelix.realtor.type.AdvertiserPhone
import com.belvelix.realtor.type.AdvertiserRentalManagement
import com.belvelix.realtor.type.Assessment
import com.belvelix.realtor.type.Branding
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.BuildingPermitsHistory
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.City
import com.belvelix.realtor.type.CommunityRentalFloorplan
import com.belvelix.realtor.type.ConsumerAdvertiser
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.DetailedText
import com.belvelix.realtor.type.EstimateRecord
import com.belvelix.realtor.type.EstimateSource
import com.belvelix.realtor.type.Flood
import com.belvelix.realtor.type.FloorPlanCubiCasa
import com.belvelix.realtor.type.FloorPlans
import com.belvelix.realtor.type.FloorplanDescription
import com.belvelix.realtor.type.FloorplanKind
import com.belvelix.realtor.type.FloorplanUnits
import com.belvelix.realtor.type.ForecastEstimate
import com.belvelix.realtor.type.GeoStatistics
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HistoricalEstimate
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.HomeAddress
import com.belvelix.realtor.type.HomeAdvertiser
import com.belvelix.realtor.type.HomeAdvertiserBroker
import com.belvelix.realtor.type.HomeAdvertiserOffice
import com.belvelix.realtor.type.HomeAvailability
import com.belvelix.realtor.type.HomeBuilder
import com.belvelix.realtor.type.HomeCoordinate
import com.belvelix.realtor.type.HomeCounty
import com.belvelix.realtor.type.HomeDescription
import com.belvelix.realtor.type.HomeDetails
import com.belvelix.realtor.type.HomeEstimates
import com.belvelix.realtor.type.HomeFlags
import com.belvelix.realtor.type.HomeHOA
import com.belvelix.realtor.type.HomeListing
import com.belvelix.realtor.type.HomeLocation
import com.belvelix.realtor.type.HomeMonthlyFee
import com.belvelix.realtor.type.HomeOneTimeFee
import com.belvelix.realtor.type.HomeOpenHouse
import com.belvelix.realtor.type.HomePetPolicy
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.HomePromotions
import com.belvelix.realtor.type.HomePropertyHistory
import com.belvelix.realtor.type.HomeProviderUrl
import com.belvelix.realtor.type.HomeSpecials
import com.belvelix.realtor.type.HomeTerms
import com.belvelix.realtor.type.HomeTours
import com.belvelix.realtor.type.HomeVirtualTour
import com.belvelix.realtor.type.Href
import com.belvelix.realtor.type.InsuranceQuote
import com.belvelix.realtor.type.JSON
import com.belvelix.realtor.type.LatestEstimate
import com.belvelix.realtor.type.LeadAttributes
import com.belvelix.realtor.type.LoanType
import com.belvelix.realtor.type.Local
import com.belvelix.realtor.type.Matterport
import com.belvelix.realtor.type.MatterportVideo
import com.belvelix.realtor.type.MlsAgent
import com.belvelix.realtor.type.MlsCopyrightnotice
import com.belvelix.realtor.type.MlsDisclaimer
import com.belvelix.realtor.type.MlsSource
import com.belvelix.realtor.type.MonthlyOwnershipExpense
import com.belvelix.realtor.type.Mortgage
import com.belvelix.realtor.type.MortgageEstimate
import com.belvelix.realtor.type.Neighborhood
import com.belvelix.realtor.type.Noise
import com.belvelix.realtor.type.NoiseCategory
import com.belvelix.realtor.type.OpCityLeadAttributes
import com.belvelix.realtor.type.OpCityLocalPhone
import com.belvelix.realtor.type.OwnershipExpenseType
import com.belvelix.realtor.type.Photo
import com.belvelix.realtor.type.PhotoCategories
import com.belvelix.realtor.type.PhotoTag
import com.belvelix.realtor.type.ProductSummary
import com.belvelix.realtor.type.Rate
import com.belvelix.realtor.type.ReadyConnectMortgage
import com.belvelix.realtor.type.School
import com.belvelix.realtor.type.SchoolList
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeDescription
import com.belvelix.realtor.type.Tag
import com.belvelix.realtor.type.TaxHistory
import com.belvelix.realtor.type.UnitDescription
import com.belvelix.realtor.type.VeteranLinks
import com.belvelix.realtor.type.Video
import com.belvelix.realtor.type.VirtualTour

/**
 * Singleton holding the selection tree. Only __root is public, and every private list is reached
 * through it. All members are read-only vals built with listOf, so one tree is shared by every
 * reader once the object has initialized on first access.
 */
object GetListingDetailQuerySelections {
  /**
   * Selection for the loan_type object inside average_rate, asking only for the term. The
   * loan_type inside average_rates uses __loan_type1 and asks for loan_id instead, so the same
   * field name exposes different data depending on the path.
   */
  private val __loan_type = listOf(
    CompiledField.Builder(
      name = "term",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Selection for the single average rate inside the mortgage estimate: a float rate plus its loan
   * type, term only. It must sit below __loan_type because it passes that list to .selections
   * while the object is initializing.
   */
  private val __average_rate = listOf(
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "loan_type",
      type = LoanType.type
    ).selections(__loan_type).build()
  )

  /**
   * Per-item selection for monthly_payment_details. The type is an enum, the amount an Int and the
   * label a string. Because the owning field is a plain .list() with no notNull, both the list and
   * each entry in it are nullable in the schema.
   */
  private val __monthly_payment_details = listOf(
    CompiledField.Builder(
      name = "type",
      type = OwnershipExpenseType.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Mortgage estimate block: loan amount, monthly, total and down payment as Ints, one
   * average_rate object and the monthly breakdown list. None of these types is wrapped in notNull,
   * so the schema allows any of them to be null.
   */
  private val __estimate = listOf(
    CompiledField.Builder(
      name = "loan_amount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "monthly_payment",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total_payment",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "down_payment",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "average_rate",
      type = Rate.type
    ).selections(__average_rate).build(),
    CompiledField.Builder(
      name = "monthly_payment_details",
      type = MonthlyOwnershipExpense.type.list()
    ).selections(__monthly_payment_details).build()
  )

  /**
   * Selection for loan_type under average_rates, asking for the loan_id identifier rather than the
   * term chosen in __loan_type.
   */
  private val __loan_type1 = listOf(
    CompiledField.Builder(
      name = "loan_id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Per-item selection for the average_rates list: each rate with a loan type that carries its
   * loan id. __average_rate selects the same two field names but a different loan_type child, so
   * the two rate shapes are not interchangeable.
   */
  private val __average_rates = listOf(
    CompiledField.Builder(
      name = "loan_type",
      type = LoanType.type
    ).selections(__loan_type1).build(),
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Veteran link strings, all five typed String! through notNull. Unlike most fields in this tree,
   * the schema promises a value for each whenever the veteran_links object is present, although
   * the object field itself, declared in __mortgage, stays nullable.
   */
  private val __veteran_links = listOf(
    CompiledField.Builder(
      name = "cost_calc_android",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cost_calc_edit_android",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vet_link_card_android",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vet_card_button_android",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "more_menu_android",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection under mortgage: two eligibility flags, a county loan limit, a tax rate and a rates
   * URL as scalars, plus the estimate, average_rates and veteran_links objects. All three child
   * lists are declared above, so they already exist when this list is built.
   */
  private val __mortgage = listOf(
    CompiledField.Builder(
      name = "is_listing_price_eligible_for_fha",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_dpa_eligible",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "county_fha_loan_limit",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "property_tax_rate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "rates_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "estimate",
      type = MortgageEstimate.type
    ).selections(__estimate).build(),
    CompiledField.Builder(
      name = "average_rates",
      type = Rate.type.list()
    ).selections(__average_rates).build(),
    CompiledField.Builder(
      name = "veteran_links",
      type = VeteranLinks.type
    ).selections(__veteran_links).build()
  )

  /**
   * HOA object selection: only the fee, as a nullable Float.
   */
  private val __hoa = listOf(
    CompiledField.Builder(
      name = "fee",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * href-only selection for a buyer's own photo in __buyers. It has the same single field as
   * __photo1, which serves the buyer's office photo, but the two are separate lists, so editing
   * one leaves the other unchanged.
   */
  private val __photo = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Phone entry selection for a buyer office's phones list: number, type and extension, all
   * nullable strings.
   */
  private val __phones = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).build()
  )

  /**
   * href-only selection for the office photo inside __office. It matches __photo field for field
   * but is kept as its own list.
   */
  private val __photo1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Office under a buyer: fulfillment id, name, email, link, a phones list and a photo. The photo
   * field carries the literal argument https = true. Apollo folds argument values into the stored
   * field key, so this photo is cached apart from any photo field requested without that argument
   * or with a different value.
   */
  private val __office = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = AdvertiserPhone.type.list()
    ).selections(__phones).build(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).build()
      )
    ).selections(__photo1).build()
  )

  /**
   * Per-item selection for buyers, a list of advertisers. Each buyer has name, link and license
   * strings, a photo requested with https = true, and an office built from __office, which in turn
   * nests its phones and its own photo.
   */
  private val __buyers = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state_license",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).build()
      )
    ).selections(__photo).build(),
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).selections(__office).build()
  )

  /**
   * The home's main description: baths, beds, garage and square footage each appear as a single
   * value plus separate min and max fields, together with amenity strings, a styles list, lot
   * size, units, stories, type, text, year built and name. Baths and square footage are Floats, so
   * a value such as 2.5 fits, while beds, garage, units and stories are Ints. Every field is
   * nullable, so any mix of value, min and max may be null.
   */
  private val __description = listOf(
    CompiledField.Builder(
      name = "baths_consolidated",
      type = GraphQLString.type
    ).build(),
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
      name = "heating",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cooling",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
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
      name = "fireplace",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "garage",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "garage_min",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "garage_max",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "pool",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "sqft_min",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "sqft_max",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "styles",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "lot_sqft",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "units",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "stories",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "year_built",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Pet policy: two nullable booleans. Each can be true, false or null, and null is a separate
   * state from false.
   */
  private val __pet_policy = listOf(
    CompiledField.Builder(
      name = "cats",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "dogs",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * School list item selection: __typename plus a fragment spread whose fields come from
   * schoolFragmentSelections.__root. __typename is requested because Apollo compares the returned
   * type name with possibleTypes before it applies a fragment, and here School is the only
   * possible type.
   */
  private val __schools = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "School",
      possibleTypes = listOf("School")
    ).selections(schoolFragmentSelections.__root).build()
  )

  /**
   * Wrapper for the nearby_schools field: the school items live one level down, in the schools
   * list of a SchoolList object, and use __schools for their shape.
   */
  private val __nearby_schools = listOf(
    CompiledField.Builder(
      name = "schools",
      type = School.type.list()
    ).selections(__schools).build()
  )

  /**
   * Same shape as __schools, but used under the home's unargumented schools field. Both lists
   * point at the same shared fragment selection, so a change to that fragment reaches both paths
   * at once.
   */
  private val __schools2 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "School",
      possibleTypes = listOf("School")
    ).selections(schoolFragmentSelections.__root).build()
  )

  /**
   * Wrapper for the home's schools field, which has no arguments. The item shape comes from
   * __schools2.
   */
  private val __schools1 = listOf(
    CompiledField.Builder(
      name = "schools",
      type = School.type.list()
    ).selections(__schools2).build()
  )

  /**
   * Product summary: the product codes as a nullable list of strings and a promoted-listing flag.
   */
  private val __products = listOf(
    CompiledField.Builder(
      name = "products",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "is_promoted_listing",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Builder selection under the community's first advertisers field: a fulfillment id typed as
   * String, where __broker uses ID, plus the name.
   */
  private val __builder = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * First advertisers selection of the community, asking only for the builder. __community selects
   * advertisers a second time with __advertisers1, with no alias or arguments, so both entries
   * target the same response key and their selection sets merge into one list of advertisers.
   */
  private val __advertisers = listOf(
    CompiledField.Builder(
      name = "builder",
      type = AdvertiserBuilder.type
    ).selections(__builder).build()
  )

  /**
   * href-only selection for the community's videos list.
   */
  private val __videos = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Detail entries for the community: a category string and a list of text lines belonging to that
   * category.
   */
  private val __details = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Community description: name, text and type only, a much narrower set than the home's own
   * description in __description.
   */
  private val __description1 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Logo object of the community builder, with only its href.
   */
  private val __logo = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Builder object on the community: id, name, link and a logo object. In __builder3 the logo is a
   * plain string instead, so the two builder shapes read logo differently.
   */
  private val __builder1 = listOf(
    CompiledField.Builder(
      name = "builder_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = Href.type
    ).selections(__logo).build()
  )

  /**
   * Address for a community consumer advertiser: six nullable strings. __address1 and __address2
   * repeat the same six fields for other parents as independent lists, so a change here does not
   * carry over to them.
   */
  private val __address = listOf(
    CompiledField.Builder(
      name = "line",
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
    ).build()
  )

  /**
   * Consumer advertiser entries on the community: an enum type, a name, hours as a plain string
   * and an address object. The home-level __consumer_advertisers1 selects a wider set and no
   * address.
   */
  private val __consumer_advertisers = listOf(
    CompiledField.Builder(
      name = "type",
      type = CONSUMER_ADVERTISER_TYPE.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hours",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = AdvertiserAddress.type
    ).selections(__address).build()
  )

  /**
   * Promotion entries on the community object: headline, description, link and promotion type.
   * __promotions1 repeats these four fields for the aliased community_promotions field on the
   * home.
   */
  private val __promotions = listOf(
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
   * Address under the office of a community advertiser, with the same six fields as __address.
   */
  private val __address1 = listOf(
    CompiledField.Builder(
      name = "line",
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
    ).build()
  )

  /**
   * Phone entries for the community advertiser office: number and type only, without the extension
   * that __phones includes.
   */
  private val __phones1 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Office of a community advertiser: name, hours typed as the JSON scalar rather than the string
   * used in __consumer_advertisers, an address, a phones list and an out-of-community flag.
   */
  private val __office1 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hours",
      type = JSON.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = AdvertiserAddress.type
    ).selections(__address1).build(),
    CompiledField.Builder(
      name = "phones",
      type = AdvertiserPhone.type.list()
    ).selections(__phones1).build(),
    CompiledField.Builder(
      name = "out_of_community",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Broker identity under community advertisers: an ID-typed fulfillment id and a name.
   */
  private val __broker = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Builder under community advertisers, with the same two fields as __builder.
   */
  private val __builder2 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Second advertisers selection of the community: a type string plus office, broker and builder
   * objects. It shares the field name and the empty argument set with the earlier advertisers
   * entry, so the response has one advertisers list whose items carry the union of both selection
   * sets. The builder is selected in both, with identical fields.
   */
  private val __advertisers1 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).selections(__office1).build(),
    CompiledField.Builder(
      name = "broker",
      type = HomeAdvertiserBroker.type
    ).selections(__broker).build(),
    CompiledField.Builder(
      name = "builder",
      type = AdvertiserBuilder.type
    ).selections(__builder2).build()
  )

  /**
   * Community address used through the community_address alias, with the same six fields as
   * __address.
   */
  private val __address2 = listOf(
    CompiledField.Builder(
      name = "line",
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
    ).build()
  )

  /**
   * Neighborhood names for the aliased community_neighborhoods field, with no geo statistics,
   * unlike __neighborhoods1.
   */
  private val __neighborhoods = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Community location: address and neighborhoods, each renamed with an alias, community_address
   * and community_neighborhoods. An alias changes only the key in the JSON response; Apollo's
   * cache still keys the stored field by its schema name and arguments.
   */
  private val __location = listOf(
    CompiledField.Builder(
      name = "address",
      type = HomeAddress.type
    ).alias("community_address").selections(__address2).build(),
    CompiledField.Builder(
      name = "neighborhoods",
      type = Neighborhood.type.list()
    ).alias("community_neighborhoods").selections(__neighborhoods).build()
  )

  /**
   * Selection of the community object, which is itself typed Home. It covers advertisers twice,
   * ids, videos, details, description, link, builder, consumer advertisers, promotions, a minimum
   * list price and a location aliased community_location. property_id, typed ID!, is the only
   * non-null field at this level, so a community returned without it breaks the schema contract.
   */
  private val __community = listOf(
    CompiledField.Builder(
      name = "advertisers",
      type = HomeAdvertiser.type.list()
    ).selections(__advertisers).build(),
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = Video.type.list()
    ).selections(__videos).build(),
    CompiledField.Builder(
      name = "details",
      type = HomeDetails.type.list()
    ).selections(__details).build(),
    CompiledField.Builder(
      name = "description",
      type = HomeDescription.type
    ).selections(__description1).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "builder",
      type = HomeBuilder.type
    ).selections(__builder1).build(),
    CompiledField.Builder(
      name = "consumer_advertisers",
      type = ConsumerAdvertiser.type.list()
    ).selections(__consumer_advertisers).build(),
    CompiledField.Builder(
      name = "promotions",
      type = HomePromotions.type.list()
    ).selections(__promotions).build(),
    CompiledField.Builder(
      name = "advertisers",
      type = HomeAdvertiser.type.list()
    ).selections(__advertisers1).build(),
    CompiledField.Builder(
      name = "list_price_min",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = HomeLocation.type
    ).alias("community_location").selections(__location).build()
  )

  /**
   * Promotions for the home's community_promotions alias, with the same four fields as
   * __promotions.
   */
  private val __promotions1 = listOf(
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
   * href-only video entries for the home's community_videos alias.
   */
  private val __videos1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Office hours only, as a JSON scalar, for the aliased community advertiser office.
   */
  private val __office2 = listOf(
    CompiledField.Builder(
      name = "hours",
      type = JSON.type
    ).build()
  )

  /**
   * Advertisers reached through the community_advertisers alias on the home. The office inside is
   * itself aliased community_advertisers_office. These aliases keep the response keys apart from
   * the home's unaliased advertisers field, which uses the much wider __advertisers3.
   */
  private val __advertisers2 = listOf(
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).alias("community_advertisers_office").selections(__office2).build()
  )

  /**
   * Local phone entries inside the lead attributes: number and category.
   */
  private val __phones2 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Nested lead-attribute settings: two feature flags and a phones list built from __phones2,
   * which is declared just above.
   */
  private val __opcity_lead_attributes = listOf(
    CompiledField.Builder(
      name = "flip_the_market_enabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "cashback_enabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = OpCityLocalPhone.type.list()
    ).selections(__phones2).build()
  )

  /**
   * Mortgage contact toggles within lead attributes: two nullable booleans.
   */
  private val __ready_connect_mortgage = listOf(
    CompiledField.Builder(
      name = "show_contact_a_lender",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "show_veterans_united",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Lead attributes block: market type and lead type strings, two nested settings objects, a
   * disclaimer text and a run of booleans that gate lead forms, text leads, premium pages and tour
   * scheduling. The owning field in __home passes caller = "native_android" as a literal argument,
   * so the stored field key includes that value.
   */
  private val __lead_attributes = listOf(
    CompiledField.Builder(
      name = "market_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "opcity_lead_attributes",
      type = OpCityLeadAttributes.type
    ).selections(__opcity_lead_attributes).build(),
    CompiledField.Builder(
      name = "ready_connect_mortgage",
      type = ReadyConnectMortgage.type
    ).selections(__ready_connect_mortgage).build(),
    CompiledField.Builder(
      name = "lead_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "show_lead_form",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "disclaimer_text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "is_tcpa_message_enabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "show_text_leads",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_premium_ldp",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_schedule_a_tour",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_veterans_united_eligible",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Home flags: fourteen nullable booleans about listing status and kinds of ownership. A null
   * flag is a separate state from false, so code that reads these should not treat a missing value
   * as false without deciding to.
   */
  private val __flags = listOf(
    CompiledField.Builder(
      name = "is_contingent",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_new_construction",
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
      name = "is_subdivision",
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
      name = "is_usda_eligible",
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
   * Provider URL object, with only its href.
   */
  private val __provider_url = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  private val __copyrightnotice = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Disclaimer object of the listing source: text and link.
   */
  private val __disclaimer = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Agent entries of the listing source: id, agent and office contact strings and a type, all
   * nullable. The id here is typed String, not ID.
   */
  private val __agents = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "agent_email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "agent_phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "agent_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "office_phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "office_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Listing source block. Its ids use mixed scalar types (listing_id String, plan_id ID, spec_id
   * String, community_id Int), next to names, source and feed types, days_on_mls as an Int, a
   * package type string, notice and disclaimer objects, and the agents list. A change to an id's
   * type here has to match the schema type of that exact field.
   */
  private val __source = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "copyrightnotice",
      type = MlsCopyrightnotice.type
    ).selections(__copyrightnotice).build(),
    CompiledField.Builder(
      name = "disclaimer",
      type = MlsDisclaimer.type
    ).selections(__disclaimer).build(),
    CompiledField.Builder(
      name = "imagedisclaimer",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "listing_id",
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
      name = "community_id",
      type = GraphQLInt.type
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
      name = "feed_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "days_on_mls",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "source_provided_package_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "agents",
      type = MlsAgent.type.list()
    ).selections(__agents).build()
  )

  /**
   * Home detail entries: a category plus text lines, the same shape as __details under the
   * community.
   */
  private val __details1 = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Open house entries: start and end dates, each requested with timezone = "local" as a literal
   * argument, plus a time zone string and a list of methods. Since arguments enter the cache key,
   * a start_date stored with timezone "local" is a different cached field from a start_date
   * requested with any other value.
   */
  private val __open_houses = listOf(
    CompiledField.Builder(
      name = "start_date",
      type = DateTime.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "timezone",
          value = "local"
        ).build()
      )
    ).build(),
    CompiledField.Builder(
      name = "end_date",
      type = DateTime.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "timezone",
          value = "local"
        ).build()
      )
    ).build(),
    CompiledField.Builder(
      name = "time_zone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "methods",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Assessment values: building, land and total as Ints. Each is read on its own, and nothing here
   * ties total to the sum of the other two.
   */
  private val __assessment = listOf(
    CompiledField.Builder(
      name = "building",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "land",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Tax history entries: tax and year as Ints plus an assessment object built from __assessment.
   */
  private val __tax_history = listOf(
    CompiledField.Builder(
      name = "tax",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "assessment",
      type = Assessment.type
    ).selections(__assessment).build()
  )

  /**
   * Coordinate pair as two nullable Floats, so either one can be null independently of the other.
   */
  private val __coordinate = listOf(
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
   * Home address: street line, city, state code, postal code, state and a coordinate object.
   * Compared with __address it has no country and adds coordinate.
   */
  private val __address3 = listOf(
    CompiledField.Builder(
      name = "line",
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
      name = "postal_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "coordinate",
      type = HomeCoordinate.type
    ).selections(__coordinate).build()
  )

  /**
   * GeoStatistics selection for the city: __typename plus a fragment spread limited to
   * GeoStatistics. The county and neighborhood paths use the same
   * geoStatisticsFragmentSelections.__root through their own lists.
   */
  private val __geo_statistics = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GeoStatistics",
      possibleTypes = listOf("GeoStatistics")
    ).selections(geoStatisticsFragmentSelections.__root).build()
  )

  /**
   * City selection: only geo_statistics, requested with group_by = "property_type" as a literal
   * argument.
   */
  private val __city4 = listOf(
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "group_by",
          value = "property_type"
        ).build()
      )
    ).selections(__geo_statistics).build()
  )

  /**
   * GeoStatistics selection for the county path, the same shape as __geo_statistics.
   */
  private val __geo_statistics1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GeoStatistics",
      possibleTypes = listOf("GeoStatistics")
    ).selections(geoStatisticsFragmentSelections.__root).build()
  )

  /**
   * County selection: the fips_code string and geo statistics grouped by property_type.
   */
  private val __county = listOf(
    CompiledField.Builder(
      name = "fips_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "group_by",
          value = "property_type"
        ).build()
      )
    ).selections(__geo_statistics1).build()
  )

  /**
   * GeoStatistics selection for each neighborhood entry.
   */
  private val __geo_statistics2 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GeoStatistics",
      possibleTypes = listOf("GeoStatistics")
    ).selections(geoStatisticsFragmentSelections.__root).build()
  )

  /**
   * Neighborhood entries of the home location: name and geo statistics grouped by property_type.
   * __neighborhoods, used under the community, has only the name.
   */
  private val __neighborhoods1 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "group_by",
          value = "property_type"
        ).build()
      )
    ).selections(__geo_statistics2).build()
  )

  /**
   * Home location: address with coordinates, city, county, a street-view URL and neighborhoods.
   * City, county and each neighborhood all reach the shared GeoStatistics fragment with the same
   * group_by value, so the three levels return statistics grouped the same way.
   */
  private val __location1 = listOf(
    CompiledField.Builder(
      name = "address",
      type = HomeAddress.type
    ).selections(__address3).build(),
    CompiledField.Builder(
      name = "city",
      type = City.type
    ).selections(__city4).build(),
    CompiledField.Builder(
      name = "county",
      type = HomeCounty.type
    ).selections(__county).build(),
    CompiledField.Builder(
      name = "street_view_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "neighborhoods",
      type = Neighborhood.type.list()
    ).selections(__neighborhoods1).build()
  )

  /**
   * Branding entries: an enum type plus photo, name, phone, slogan and accent color, all requested
   * as plain strings.
   */
  private val __branding = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slogan",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "accent_color",
      type = GraphQLString.type
    ).build()
  )

  /**
   * href-only photo object for the home's consumer advertisers.
   */
  private val __photo3 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Home-level consumer advertiser entries: advertiser, office and agent ids as strings, name,
   * phone, enum type, link, a photo object, a logo flag and hours as a string.
   */
  private val __consumer_advertisers1 = listOf(
    CompiledField.Builder(
      name = "advertiser_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "office_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "agent_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CONSUMER_ADVERTISER_TYPE.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "photo",
      type = Photo.type
    ).selections(__photo3).build(),
    CompiledField.Builder(
      name = "show_realtor_logo",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "hours",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Special offers: only the description text of each entry.
   */
  private val __specials = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Phone entries for home advertisers: number, type and extension plus trackable and primary
   * flags. __phones4 repeats the same five fields for the advertiser's office.
   */
  private val __phones3 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "trackable",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "primary",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Builder under home advertisers. Here logo is a plain string, not the object used in
   * __builder1.
   */
  private val __builder3 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).build()
  )

  /**
   * href-only office photo; its parent field in __office3 passes https = true.
   */
  private val __photo4 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Office phone entries, with the same five fields as __phones3.
   */
  private val __phones4 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "trackable",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "primary",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Office address reduced to city and state code.
   */
  private val __address4 = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Office under home advertisers: id, name, link, a photo with https = true, email, phones and a
   * short address.
   */
  private val __office3 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).build()
      )
    ).selections(__photo4).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = AdvertiserPhone.type.list()
    ).selections(__phones4).build(),
    CompiledField.Builder(
      name = "address",
      type = AdvertiserAddress.type
    ).selections(__address4).build()
  )

  /**
   * Broker under home advertisers: an ID-typed fulfillment id and a name.
   */
  private val __broker1 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * href-only advertiser photo; the parent field passes https = true.
   */
  private val __photo5 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Rental management object, with only a logo string.
   */
  private val __rental_management = listOf(
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per-advertiser selection for the home's unaliased advertisers field: identity, type, email,
   * link, license, phones, builder, office, broker, a photo with https = true and rental
   * management. It is the widest advertiser selection in the tree, and its items fill the plain
   * advertisers key of the response, apart from the aliased community_advertisers.
   */
  private val __advertisers3 = listOf(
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
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state_license",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = AdvertiserPhone.type.list()
    ).selections(__phones3).build(),
    CompiledField.Builder(
      name = "builder",
      type = AdvertiserBuilder.type
    ).selections(__builder3).build(),
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).selections(__office3).build(),
    CompiledField.Builder(
      name = "broker",
      type = HomeAdvertiserBroker.type
    ).selections(__broker1).build(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).build()
      )
    ).selections(__photo5).build(),
    CompiledField.Builder(
      name = "rental_management",
      type = AdvertiserRentalManagement.type
    ).selections(__rental_management).build()
  )

  /**
   * Photo tags: a label with a Float probability.
   */
  private val __tags = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Home photo entries: href, type and tags, requested with version = "v2". The owning photos
   * field adds https = true, so both literal arguments end up in their fields' cache keys.
   */
  private val __photos = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "version",
          value = "v2"
        ).build()
      )
    ).selections(__tags).build()
  )

  /**
   * Tag selection for photos inside a property history listing, the same two fields as __tags.
   */
  private val __tags1 = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Photo entries inside property history listings, with the same fields and the same version
   * argument on tags as __photos.
   */
  private val __photos1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "version",
          value = "v2"
        ).build()
      )
    ).selections(__tags1).build()
  )

  /**
   * Listing description inside property history: square footage only.
   */
  private val __description5 = listOf(
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Listing snapshot attached to a history event: its photos, requested with https = true, and its
   * description.
   */
  private val __listing = listOf(
    CompiledField.Builder(
      name = "photos",
      type = HomePhoto.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).build()
      )
    ).selections(__photos1).build(),
    CompiledField.Builder(
      name = "description",
      type = HomeDescription.type
    ).selections(__description5).build()
  )

  /**
   * Property history entries: event date, event name, price and price change as Floats, source
   * name, and the related listing. price_change is read as sent, and nothing in this selection
   * derives it from consecutive prices.
   */
  private val __property_history = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "event_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "price_change",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "source_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "listing",
      type = HomeListing.type
    ).selections(__listing).build()
  )

  /**
   * Noise category entries: type and text.
   */
  private val __noise_categories = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Noise block: a Float score and a list of categories.
   */
  private val __noise = listOf(
    CompiledField.Builder(
      name = "score",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "noise_categories",
      type = NoiseCategory.type.list()
    ).selections(__noise_categories).build()
  )

  /**
   * Insurance quote entries: a provider link only.
   */
  private val __insurance_rates = listOf(
    CompiledField.Builder(
      name = "provider_url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Flood block: an id string and an Int score, explanatory strings, a list of zone strings and
   * insurance quote links.
   */
  private val __flood = listOf(
    CompiledField.Builder(
      name = "fsid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "flood_factor_score",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "flood_trend_paragraph",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firststreet_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fema_zone",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "flood_insurance_text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "insurance_rates",
      type = InsuranceQuote.type.list()
    ).selections(__insurance_rates).build()
  )

  /**
   * Local environment block that groups the noise and flood objects.
   */
  private val __local = listOf(
    CompiledField.Builder(
      name = "noise",
      type = Noise.type
    ).selections(__noise).build(),
    CompiledField.Builder(
      name = "flood",
      type = Flood.type
    ).selections(__flood).build()
  )

  /**
   * Source of current value estimates: type and name.
   */
  private val __source1 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Current value entries: a source, an Int estimate and a flag marking the best value. Several
   * entries can arrive in the list, and this selection leaves choosing among them to whoever reads
   * the flag.
   */
  private val __current_values = listOf(
    CompiledField.Builder(
      name = "source",
      type = EstimateSource.type
    ).selections(__source1).build(),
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
   * Source of historical estimates: type and name.
   */
  private val __source2 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Dated estimate records for historical values: an Int estimate and a date.
   */
  private val __estimates1 = listOf(
    CompiledField.Builder(
      name = "estimate",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build()
  )

  /**
   * Historical value series: a source plus its dated estimate records.
   */
  private val __historical_values = listOf(
    CompiledField.Builder(
      name = "source",
      type = EstimateSource.type
    ).selections(__source2).build(),
    CompiledField.Builder(
      name = "estimates",
      type = EstimateRecord.type.list()
    ).selections(__estimates1).build()
  )

  /**
   * Source of forecast estimates: type and name.
   */
  private val __source3 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Dated records for forecast values, the same two fields as __estimates1.
   */
  private val __estimates2 = listOf(
    CompiledField.Builder(
      name = "estimate",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build()
  )

  /**
   * Forecast value series: a source plus its dated records.
   */
  private val __forecast_values = listOf(
    CompiledField.Builder(
      name = "source",
      type = EstimateSource.type
    ).selections(__source3).build(),
    CompiledField.Builder(
      name = "estimates",
      type = EstimateRecord.type.list()
    ).selections(__estimates2).build()
  )

  /**
   * Estimates block holding current, historical and forecast lists. Each series carries its own
   * source, so one home can hold values from several sources side by side.
   */
  private val __estimates = listOf(
    CompiledField.Builder(
      name = "current_values",
      type = LatestEstimate.type.list()
    ).selections(__current_values).build(),
    CompiledField.Builder(
      name = "historical_values",
      type = HistoricalEstimate.type.list()
    ).selections(__historical_values).build(),
    CompiledField.Builder(
      name = "forecast_values",
      type = ForecastEstimate.type.list()
    ).selections(__forecast_values).build()
  )

  /**
   * Home-level virtual tour entries, with href only.
   */
  private val __virtual_tours = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Virtual tour entries inside home_tours: href plus label, category and type, a wider shape than
   * __virtual_tours.
   */
  private val __virtual_tours1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Home tours object holding its virtual tours list.
   */
  private val __home_tours = listOf(
    CompiledField.Builder(
      name = "virtual_tours",
      type = HomeVirtualTour.type.list()
    ).selections(__virtual_tours1).build()
  )

  /**
   * href-only video entries for the tour media object.
   */
  private val __videos2 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Tour media object holding a list of videos built from __videos2.
   */
  private val __matterport = listOf(
    CompiledField.Builder(
      name = "videos",
      type = MatterportVideo.type.list()
    ).selections(__videos2).build()
  )

  /**
   * Terms entries: a category and its text lines.
   */
  private val __terms = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Monthly fee selection: a description and a display amount already formatted as a string; no
   * numeric amount is requested. In __home monthly_fees is a single object, while one_time_fees is
   * a list.
   */
  private val __monthly_fees = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "display_amount",
      type = GraphQLString.type
    ).build()
  )

  /**
   * One-time fee entries, the same two fields as __monthly_fees.
   */
  private val __one_time_fees = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "display_amount",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Description of each unit: name, beds with min and max, baths as a Float with half, full and
   * partial counts as Ints, a bath range, and square footage.
   */
  private val __description8 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "beds_max",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "beds_min",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "baths_half",
      type = GraphQLInt.type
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
      name = "baths_min",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "baths_max",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Unit photo entries: href and type.
   */
  private val __photos2 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unit availability: a date and an available flag.
   */
  private val __availability = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Unit entries of the home, typed as a SearchHome list: list price, description, photos
   * requested with https = true, and availability.
   */
  private val __units1 = listOf(
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = SearchHomeDescription.type
    ).selections(__description8).build(),
    CompiledField.Builder(
      name = "photos",
      type = HomePhoto.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).build()
      )
    ).selections(__photos2).build(),
    CompiledField.Builder(
      name = "availability",
      type = HomeAvailability.type
    ).selections(__availability).build()
  )

  /**
   * Floorplan availability: date only.
   */
  private val __availability1 = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build()
  )

  /**
   * Floorplan description: name, beds, baths, square footage and text.
   */
  private val __floorplan_description = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Floorplan photos, with href only. The owning photos field in __community_rental_floorplans
   * passes no https argument, unlike the other photos fields in this tree, so its cache key has no
   * argument part.
   */
  private val __photos3 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Availability of each unit inside a floorplan: date only.
   */
  private val __availability2 = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).build()
  )

  /**
   * Unit description inside a floorplan: name, beds, baths, half baths, unit number, price and
   * square footage.
   */
  private val __unit_description = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "baths_half",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "unit_number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Floorplan unit entries: availability and unit description.
   */
  private val __floorplan_units = listOf(
    CompiledField.Builder(
      name = "availability",
      type = HomeAvailability.type
    ).selections(__availability2).build(),
    CompiledField.Builder(
      name = "unit_description",
      type = UnitDescription.type
    ).selections(__unit_description).build()
  )

  /**
   * Rental floorplans: price, availability, id, description, photos and units. Each floorplan
   * nests its own units list, so units appear here and again at the home level through __units1,
   * in a different shape.
   */
  private val __community_rental_floorplans = listOf(
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "availability",
      type = HomeAvailability.type
    ).selections(__availability1).build(),
    CompiledField.Builder(
      name = "floorplan_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "floorplan_description",
      type = FloorplanDescription.type
    ).selections(__floorplan_description).build(),
    CompiledField.Builder(
      name = "photos",
      type = HomePhoto.type.list()
    ).selections(__photos3).build(),
    CompiledField.Builder(
      name = "floorplan_units",
      type = FloorplanUnits.type.list()
    ).selections(__floorplan_units).build()
  )

  /**
   * Building permit entries: project name, type of work, three project type strings, an effective
   * date and a status.
   */
  private val __building_permits_history = listOf(
    CompiledField.Builder(
      name = "project_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "permit_type_of_work",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "permit_project_type_1",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "permit_project_type_2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "permit_project_type_3",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "permit_effective_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "permit_status",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Detailed text entries of the augmented gallery. subCategory is String!, and text is
   * [String!]!, built as notNull().list().notNull(), so both the list and every line in it are
   * non-null, the strictest typing in this tree.
   */
  private val __detailedText = listOf(
    CompiledField.Builder(
      name = "subCategory",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type =
          GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Gallery photo entries with a non-null href.
   */
  private val __photos4 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Gallery category entries: a nullable category name, a non-null photo count, and two lists
   * built as notNull().list(). Such a list may itself be null, but an element inside it may not.
   * For example, a category may send detailedText as null, but not a list containing a null entry.
   */
  private val __augmented_gallery = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "detailedText",
      type = DetailedText.type.notNull().list()
    ).selections(__detailedText).build(),
    CompiledField.Builder(
      name = "photoCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "photos",
      type = PhotoTag.type.notNull().list()
    ).selections(__photos4).build()
  )

  /**
   * Floorplan drawings: a link, a kind enum and a thumbnail URL.
   */
  private val __cubicasa_floorplan = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = FloorplanKind.type
    ).build(),
    CompiledField.Builder(
      name = "thumbnail_url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Floorplans object holding its list of floorplan drawings.
   */
  private val __floorplans = listOf(
    CompiledField.Builder(
      name = "cubicasa_floorplan",
      type = FloorPlanCubiCasa.type.list()
    ).selections(__cubicasa_floorplan).build()
  )

  /**
   * Full selection of the home object, the body of the query. Literal arguments fix nearby_schools
   * to limit_per_level = 3 and radius = 5.0, lead_attributes to caller = "native_android", and
   * photos to https = true, and each value becomes part of its field's cache key. Three aliases,
   * community_promotions, community_videos and community_advertisers, read the home's own
   * promotions, videos and advertisers under new response keys. property_id is the only non-null
   * field selected directly on the home, and augmented_gallery is a nullable list of non-null
   * categories.
   */
  private val __home = listOf(
    CompiledField.Builder(
      name = "rmn_listing_attribution",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "last_update_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "last_price_change_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "last_price_change_amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "listing_key",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "list_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "mortgage",
      type = Mortgage.type
    ).selections(__mortgage).build(),
    CompiledField.Builder(
      name = "hoa",
      type = HomeHOA.type
    ).selections(__hoa).build(),
    CompiledField.Builder(
      name = "buyers",
      type = HomeAdvertiser.type.list()
    ).selections(__buyers).build(),
    CompiledField.Builder(
      name = "description",
      type = HomeDescription.type
    ).selections(__description).build(),
    CompiledField.Builder(
      name = "pet_policy",
      type = HomePetPolicy.type
    ).selections(__pet_policy).build(),
    CompiledField.Builder(
      name = "nearby_schools",
      type = SchoolList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit_per_level",
          value = 3
        ).build(),
        CompiledArgument.Builder(
          name = "radius",
          value = 5.0
        ).build()
      )
    ).selections(__nearby_schools).build(),
    CompiledField.Builder(
      name = "schools",
      type = SchoolList.type
    ).selections(__schools1).build(),
    CompiledField.Builder(
      name = "products",
      type = ProductSummary.type
    ).selections(__products).build(),
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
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
      name = "price_per_sqft",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "community",
      type = Home.type
    ).selections(__community).build(),
    CompiledField.Builder(
      name = "promotions",
      type = HomePromotions.type.list()
    ).alias("community_promotions").selections(__promotions1).build(),
    CompiledField.Builder(
      name = "videos",
      type = Video.type.list()
    ).alias("community_videos").selections(__videos1).build(),
    CompiledField.Builder(
      name = "advertisers",
      type = HomeAdvertiser.type.list()
    ).alias("community_advertisers").selections(__advertisers2).build(),
    CompiledField.Builder(
      name = "lead_attributes",
      type = LeadAttributes.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "caller",
          value = "native_android"
        ).build()
      )
    ).selections(__lead_attributes).build(),
    CompiledField.Builder(
      name = "coming_soon_date",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "flags",
      type = HomeFlags.type
    ).selections(__flags).build(),
    CompiledField.Builder(
      name = "suppression_flags",
      type = JSON.type
    ).build(),
    CompiledField.Builder(
      name = "provider_url",
      type = HomeProviderUrl.type
    ).selections(__provider_url).build(),
    CompiledField.Builder(
      name = "source",
      type = MlsSource.type
    ).selections(__source).build(),
    CompiledField.Builder(
      name = "details",
      type = HomeDetails.type.list()
    ).selections(__details1).build(),
    CompiledField.Builder(
      name = "open_houses",
      type = HomeOpenHouse.type.list()
    ).selections(__open_houses).build(),
    CompiledField.Builder(
      name = "tax_history",
      type = TaxHistory.type.list()
    ).selections(__tax_history).build(),
    CompiledField.Builder(
      name = "location",
      type = HomeLocation.type
    ).selections(__location1).build(),
    CompiledField.Builder(
      name = "branding",
      type = Branding.type.list()
    ).selections(__branding).build(),
    CompiledField.Builder(
      name = "consumer_advertisers",
      type = ConsumerAdvertiser.type.list()
    ).selections(__consumer_advertisers1).build(),
    CompiledField.Builder(
      name = "specials",
      type = HomeSpecials.type.list()
    ).selections(__specials).build(),
    CompiledField.Builder(
      name = "advertisers",
      type = HomeAdvertiser.type.list()
    ).selections(__advertisers3).build(),
    CompiledField.Builder(
      name = "photo_count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "photos",
      type = HomePhoto.type.list()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).build()
      )
    ).selections(__photos).build(),
    CompiledField.Builder(
      name = "property_history",
      type = HomePropertyHistory.type.list()
    ).selections(__property_history).build(),
    CompiledField.Builder(
      name = "local",
      type = Local.type
    ).selections(__local).build(),
    CompiledField.Builder(
      name = "application_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "last_sold_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "last_sold_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "estimates",
      type = HomeEstimates.type
    ).selections(__estimates).build(),
    CompiledField.Builder(
      name = "virtual_tours",
      type = VirtualTour.type.list()
    ).selections(__virtual_tours).build(),
    CompiledField.Builder(
      name = "home_tours",
      type = HomeTours.type
    ).selections(__home_tours).build(),
    CompiledField.Builder(
      name = "matterport",
      type = Matterport.type
    ).selections(__matterport).build(),
    CompiledField.Builder(
      name = "terms",
      type = HomeTerms.type.list()
    ).selections(__terms).build(),
    CompiledField.Builder(
      name = "monthly_fees",
      type = HomeMonthlyFee.type
    ).selections(__monthly_fees).build(),
    CompiledField.Builder(
      name = "one_time_fees",
      type = HomeOneTimeFee.type.list()
    ).selections(__one_time_fees).build(),
    CompiledField.Builder(
      name = "units",
      type = SearchHome.type.list()
    ).selections(__units1).build(),
    CompiledField.Builder(
      name = "community_rental_floorplans",
      type = CommunityRentalFloorplan.type.list()
    ).selections(__community_rental_floorplans).build(),
    CompiledField.Builder(
      name = "building_permits_history",
      type = BuildingPermitsHistory.type.list()
    ).selections(__building_permits_history).build(),
    CompiledField.Builder(
      name = "augmented_gallery",
      type =
          PhotoCategories.type.notNull().list()
    ).selections(__augmented_gallery).build(),
    CompiledField.Builder(
      name = "floorplans",
      type = FloorPlans.type
    ).selections(__floorplans).build()
  )

  /**
   * Public entry point: the home field with listing_id, listing_type and property_id bound through
   * CompiledVariable to the operation variables of the same names. When Apollo computes this
   * field's cache key it substitutes the current variable values, so two requests with different
   * listing ids produce two separate home entries in the cache. The whole selection below it comes
   * from __home, which must already be built, as it is by declaration order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "listing_id",
          value = CompiledVariable("listing_id")
        ).build(),
        CompiledArgument.Builder(
          name = "listing_type",
          value = CompiledVariable("listing_type")
        ).build(),
        CompiledArgument.Builder(
          name = "property_id",
          value = CompiledVariable("property_id")
        ).build()
      )
    ).selections(__home).build()
  )
}
