package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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
 * The selection tree for the listing detail query. Only __root is public, and every private list
 * below is a sub-selection that it reaches. Initializers in an object run top to bottom, so each
 * list sits above every list that reads it. Moving a nested list below its user would hand the
 * user a list that has not been built yet.
 */
object GetListingDetailQuerySelections {
  /**
   * LoanType under the average rate of the estimate selects only "term". __loan_type1 selects a
   * different field ("loan_id") on the same type, so the two are not interchangeable.
   */
  private val __loan_type = listOf(
    CompiledField.Builder(
      name = "term",
      type = GraphQLInt.type
    ).c()
  )

  /**
   * Single average rate inside the estimate. rate is a Float, so a value such as 6.875 keeps its
   * decimals.
   */
  private val __average_rate = listOf(
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "loan_type",
      type = LoanType.type
    ).e(__loan_type).c()
  )

  /**
   * One line of the monthly payment breakdown. amount is an Int, so cents are not carried;
   * display_name is the text shown for the line.
   */
  private val __monthly_payment_details = listOf(
    CompiledField.Builder(
      name = "type",
      type = OwnershipExpenseType.type
    ).c(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Mortgage estimate. loan_amount, monthly_payment, total_payment and down_payment are
   * GraphQLInt, which the GraphQL standard limits to 32-bit signed values. 2,147,483,647 fits, but
   * a total_payment of 3,000,000,000 does not. The schema would have to move such a field to Float
   * before larger amounts could be read.
   */
  private val __estimate = listOf(
    CompiledField.Builder(
      name = "loan_amount",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "monthly_payment",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "total_payment",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "down_payment",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "average_rate",
      type = Rate.type
    ).e(__average_rate).c(),
    CompiledField.Builder(
      name = "monthly_payment_details",
      type = CompiledGraphQL.a(MonthlyOwnershipExpense.type)
    ).e(__monthly_payment_details).c()
  )

  /**
   * LoanType under average_rates selects only "loan_id", unlike __loan_type, which selects "term".
   */
  private val __loan_type1 = listOf(
    CompiledField.Builder(
      name = "loan_id",
      type = GraphQLID.type
    ).c()
  )

  /**
   * Entry in the home's list of average rates. It pairs a loan id with a rate; the term is only
   * requested inside the estimate.
   */
  private val __average_rates = listOf(
    CompiledField.Builder(
      name = "loan_type",
      type = LoanType.type
    ).e(__loan_type1).c(),
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type
    ).c()
  )

  /**
   * The five veteran link fields all end in "_android". They are selected by exact name, so a
   * field renamed on the server breaks this selection until it is updated here.
   */
  private val __veteran_links = listOf(
    CompiledField.Builder(
      name = "cost_calc_android",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "cost_calc_edit_android",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "vet_link_card_android",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "vet_card_button_android",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "more_menu_android",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c()
  )

  /**
   * Mortgage block of the home. It nests the estimate, the list of average rates and the veteran
   * links. county_fha_loan_limit is an Int, while property_tax_rate is a Float, so a rate such as
   * 1.25 is not truncated.
   */
  private val __mortgage = listOf(
    CompiledField.Builder(
      name = "is_listing_price_eligible_for_fha",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_dpa_eligible",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "county_fha_loan_limit",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "property_tax_rate",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "rates_url",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "estimate",
      type = MortgageEstimate.type
    ).e(__estimate).c(),
    CompiledField.Builder(
      name = "average_rates",
      type = CompiledGraphQL.a(Rate.type)
    ).e(__average_rates).c(),
    CompiledField.Builder(
      name = "veteran_links",
      type = VeteranLinks.type
    ).e(__veteran_links).c()
  )

  private val __hoa = listOf(
    CompiledField.Builder(
      name = "fee",
      type = GraphQLFloat.type
    ).c()
  )

  /**
   * href only. The buyer photo uses this list; the office photo uses __photo1, which has the same
   * content.
   */
  private val __photo = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Phone shape with number, type and ext. __phones3 and __phones4 extend it with trackable and
   * primary; __phones1 drops ext.
   */
  private val __phones = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Same single href as __photo, kept separate for the office photo.
   */
  private val __photo1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Office of a buyer advertiser. Its photo is requested with https = true, the same as the
   * buyer's own photo, and it uses __photo1 for that.
   */
  private val __office = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledGraphQL.a(AdvertiserPhone.type)
    ).e(__phones).c(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).a()
      )
    ).e(__photo1).c()
  )

  /**
   * Buyer advertisers on the home. The photo field takes https = true, and the office nests its
   * own phones and photo.
   */
  private val __buyers = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state_license",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).a()
      )
    ).e(__photo).c(),
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).e(__office).c()
  )

  /**
   * Home description. baths, baths_min and baths_max are Floats so a half bath fits (2.5). beds
   * and garage are Ints. sqft and lot_sqft are Floats. styles is a list of strings.
   */
  private val __description = listOf(
    CompiledField.Builder(
      name = "baths_consolidated",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "baths_min",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "baths_max",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "heating",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "cooling",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "beds_min",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "beds_max",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "fireplace",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "garage",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "garage_min",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "garage_max",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "pool",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "sqft_min",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "sqft_max",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "styles",
      type = CompiledGraphQL.a(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "lot_sqft",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "units",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "stories",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "year_built",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Two booleans; a missing value is not the same as false, since GraphQLBoolean here may come
   * back null.
   */
  private val __pet_policy = listOf(
    CompiledField.Builder(
      name = "cats",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "dogs",
      type = GraphQLBoolean.type
    ).c()
  )

  /**
   * The __typename field is selected next to the School fragment. The fragment's fields come from
   * schoolFragmentSelections.__root, and its typeCondition and possibleTypes both name "School".
   * Editing that shared fragment changes this list, __schools2 and any other place that uses it.
   */
  private val __schools = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "School",
      possibleTypes = listOf("School")
    ).b(schoolFragmentSelections.__root).a()
  )

  /**
   * Wraps the school fragment for "nearby_schools". The caller passes limit_per_level = 3 and
   * radius = 5.0 on that field. The cap applies per level, so with three levels the list can hold
   * up to 9 schools.
   */
  private val __nearby_schools = listOf(
    CompiledField.Builder(
      name = "schools",
      type = CompiledGraphQL.a(School.type)
    ).e(__schools).c()
  )

  /**
   * Same content as __schools, but a separate list. It hangs under the home's plain "schools"
   * field, while __schools hangs under "nearby_schools". An edit here does not reach the other
   * one.
   */
  private val __schools2 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "School",
      possibleTypes = listOf("School")
    ).b(schoolFragmentSelections.__root).a()
  )

  /**
   * Wraps the school fragment for the home's "schools" field. That field takes no arguments, so no
   * limit or radius is sent with it.
   */
  private val __schools1 = listOf(
    CompiledField.Builder(
      name = "schools",
      type = CompiledGraphQL.a(School.type)
    ).e(__schools2).c()
  )

  /**
   * Product summary: product codes and the promoted-listing flag.
   */
  private val __products = listOf(
    CompiledField.Builder(
      name = "products",
      type = CompiledGraphQL.a(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "is_promoted_listing",
      type = GraphQLBoolean.type
    ).c()
  )

  /**
   * Builder selection for the first "advertisers" list in the community. It repeats __builder2
   * exactly, so with field merging both must keep the same shape.
   */
  private val __builder = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  private val __advertisers = listOf(
    CompiledField.Builder(
      name = "builder",
      type = AdvertiserBuilder.type
    ).e(__builder).c()
  )

  private val __videos = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  private val __details = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "text",
      type = CompiledGraphQL.a(GraphQLString.type)
    ).c()
  )

  private val __description1 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c()
  )

  private val __logo = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Builder on the community home. builder_id is a GraphQLID, and logo is an object holding an
   * href.
   */
  private val __builder1 = listOf(
    CompiledField.Builder(
      name = "builder_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "logo",
      type = Href.type
    ).e(__logo).c()
  )

  private val __address = listOf(
    CompiledField.Builder(
      name = "line",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Consumer advertisers under the community: type, name, hours and an address without
   * coordinates.
   */
  private val __consumer_advertisers = listOf(
    CompiledField.Builder(
      name = "type",
      type = CONSUMER_ADVERTISER_TYPE.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "hours",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "address",
      type = AdvertiserAddress.type
    ).e(__address).c()
  )

  private val __promotions = listOf(
    CompiledField.Builder(
      name = "headline",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "promotion_type",
      type = GraphQLString.type
    ).c()
  )

  private val __address1 = listOf(
    CompiledField.Builder(
      name = "line",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).c()
  )

  private val __phones1 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Community office. hours is JSON here but a String under consumer advertisers, so the two are
   * read differently.
   */
  private val __office1 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "hours",
      type = JSON.type
    ).c(),
    CompiledField.Builder(
      name = "address",
      type = AdvertiserAddress.type
    ).e(__address1).c(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledGraphQL.a(AdvertiserPhone.type)
    ).e(__phones1).c(),
    CompiledField.Builder(
      name = "out_of_community",
      type = GraphQLBoolean.type
    ).c()
  )

  private val __broker = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Builder fields under the community's second "advertisers" list. They are identical to
   * __builder, which the merge in __community relies on.
   */
  private val __builder2 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Second advertisers selection in the community. Its office includes hours as JSON, an address
   * and an out_of_community flag.
   */
  private val __advertisers1 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).e(__office1).c(),
    CompiledField.Builder(
      name = "broker",
      type = HomeAdvertiserBroker.type
    ).e(__broker).c(),
    CompiledField.Builder(
      name = "builder",
      type = AdvertiserBuilder.type
    ).e(__builder2).c()
  )

  /**
   * Community address with country, unlike __address3, which has coordinates instead.
   */
  private val __address2 = listOf(
    CompiledField.Builder(
      name = "line",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).c()
  )

  private val __neighborhoods = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Address and neighborhood names of the community, selected separately from the home's own
   * location in __location1.
   */
  private val __location = listOf(
    CompiledField.Builder(
      name = "address",
      type = HomeAddress.type
    ).a("community_address").e(__address2).c(),
    CompiledField.Builder(
      name = "neighborhoods",
      type = CompiledGraphQL.a(Neighborhood.type)
    ).a("community_neighborhoods").e(__neighborhoods).c()
  )

  /**
   * Sub-selection under the home's "community" field. It lists "advertisers" twice, once with
   * __advertisers and once with __advertisers1. Neither occurrence has arguments, so under
   * GraphQL's field-merging rules the two may share one response key, with their sub-selections
   * combined. Adding an argument to only one of them would make them conflict.
   */
  private val __community = listOf(
    CompiledField.Builder(
      name = "advertisers",
      type = CompiledGraphQL.a(HomeAdvertiser.type)
    ).e(__advertisers).c(),
    CompiledField.Builder(
      name = "property_id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "videos",
      type = CompiledGraphQL.a(Video.type)
    ).e(__videos).c(),
    CompiledField.Builder(
      name = "details",
      type = CompiledGraphQL.a(HomeDetails.type)
    ).e(__details).c(),
    CompiledField.Builder(
      name = "description",
      type = HomeDescription.type
    ).e(__description1).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "builder",
      type = HomeBuilder.type
    ).e(__builder1).c(),
    CompiledField.Builder(
      name = "consumer_advertisers",
      type = CompiledGraphQL.a(ConsumerAdvertiser.type)
    ).e(__consumer_advertisers).c(),
    CompiledField.Builder(
      name = "promotions",
      type = CompiledGraphQL.a(HomePromotions.type)
    ).e(__promotions).c(),
    CompiledField.Builder(
      name = "advertisers",
      type = CompiledGraphQL.a(HomeAdvertiser.type)
    ).e(__advertisers1).c(),
    CompiledField.Builder(
      name = "list_price_min",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "location",
      type = HomeLocation.type
    ).a("community_location").e(__location).c()
  )

  private val __promotions1 = listOf(
    CompiledField.Builder(
      name = "headline",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "promotion_type",
      type = GraphQLString.type
    ).c()
  )

  private val __videos1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * hours is JSON, the same as in __office1.
   */
  private val __office2 = listOf(
    CompiledField.Builder(
      name = "hours",
      type = JSON.type
    ).c()
  )

  /**
   * Home-level advertisers selection that asks only for office hours.
   */
  private val __advertisers2 = listOf(
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).a("community_advertisers_office").e(__office2).c()
  )

  private val __phones2 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Nested under lead_attributes. Its phones list uses __phones2, which selects number and
   * category, not the number/type/ext set used for advertiser phones.
   */
  private val __opcity_lead_attributes = listOf(
    CompiledField.Builder(
      name = "flip_the_market_enabled",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "cashback_enabled",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledGraphQL.a(OpCityLocalPhone.type)
    ).e(__phones2).c()
  )

  /**
   * Two display switches for mortgage contact options, nested under lead_attributes.
   */
  private val __ready_connect_mortgage = listOf(
    CompiledField.Builder(
      name = "show_contact_a_lender",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "show_veterans_united",
      type = GraphQLBoolean.type
    ).c()
  )

  /**
   * Lead attributes are requested with caller = "native_android" on the home field. The server may
   * answer differently for another caller value, so this string is part of the behaviour, not a
   * label.
   */
  private val __lead_attributes = listOf(
    CompiledField.Builder(
      name = "market_type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "opcity_lead_attributes",
      type = OpCityLeadAttributes.type
    ).e(__opcity_lead_attributes).c(),
    CompiledField.Builder(
      name = "ready_connect_mortgage",
      type = ReadyConnectMortgage.type
    ).e(__ready_connect_mortgage).c(),
    CompiledField.Builder(
      name = "lead_type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "show_lead_form",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "disclaimer_text",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "is_tcpa_message_enabled",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "show_text_leads",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_premium_ldp",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_schedule_a_tour",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_veterans_united_eligible",
      type = GraphQLBoolean.type
    ).c()
  )

  /**
   * Fourteen listing flags, each a nullable boolean.
   */
  private val __flags = listOf(
    CompiledField.Builder(
      name = "is_contingent",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_new_construction",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_pending",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_foreclosure",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_deal_available",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_subdivision",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_plan",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_price_reduced",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_new_listing",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_coming_soon",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_usda_eligible",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_auction",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_non_deeded",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "is_fractionally_owned",
      type = GraphQLBoolean.type
    ).c()
  )

  private val __provider_url = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  private val __copyrightnotice = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).c()
  )

  private val __disclaimer = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * MLS agents. Every field is a string, including id.
   */
  private val __agents = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "agent_email",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "agent_phone",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "agent_name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "office_phone",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "office_name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c()
  )

  /**
   * MLS source. community_id is an Int while the other ids are strings or GraphQLID, and the value
   * has to keep the type the schema declares. days_on_mls is an Int.
   */
  private val __source = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "copyrightnotice",
      type = MlsCopyrightnotice.type
    ).e(__copyrightnotice).c(),
    CompiledField.Builder(
      name = "disclaimer",
      type = MlsDisclaimer.type
    ).e(__disclaimer).c(),
    CompiledField.Builder(
      name = "imagedisclaimer",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "plan_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "spec_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "community_id",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "feed_type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "days_on_mls",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "source_provided_package_type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "agents",
      type = CompiledGraphQL.a(MlsAgent.type)
    ).e(__agents).c()
  )

  private val __details1 = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "text",
      type = CompiledGraphQL.a(GraphQLString.type)
    ).c()
  )

  /**
   * start_date and end_date are both requested with timezone = "local", and time_zone is selected
   * next to them. The zone name comes back together with the local times. Removing the argument
   * from only one of the two dates would leave the two values in different time bases.
   */
  private val __open_houses = listOf(
    CompiledField.Builder(
      name = "start_date",
      type = DateTime.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "timezone",
          value = "local"
        ).a()
      )
    ).c(),
    CompiledField.Builder(
      name = "end_date",
      type = DateTime.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "timezone",
          value = "local"
        ).a()
      )
    ).c(),
    CompiledField.Builder(
      name = "time_zone",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "methods",
      type = CompiledGraphQL.a(GraphQLString.type)
    ).c()
  )

  /**
   * building and land are selected next to total. Nothing here requires total to equal building +
   * land (for example 120000 + 80000 = 200000).
   */
  private val __assessment = listOf(
    CompiledField.Builder(
      name = "building",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "land",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).c()
  )

  /**
   * Yearly tax record. tax, year and the nested assessment values are Ints, so amounts are whole
   * units.
   */
  private val __tax_history = listOf(
    CompiledField.Builder(
      name = "tax",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "assessment",
      type = Assessment.type
    ).e(__assessment).c()
  )

  private val __coordinate = listOf(
    CompiledField.Builder(
      name = "lat",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "lon",
      type = GraphQLFloat.type
    ).c()
  )

  /**
   * Home address. It has no country, and coordinate gives lat and lon as Floats.
   */
  private val __address3 = listOf(
    CompiledField.Builder(
      name = "line",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "coordinate",
      type = HomeCoordinate.type
    ).e(__coordinate).c()
  )

  /**
   * The __typename field plus the GeoStatistics fragment taken from
   * geoStatisticsFragmentSelections.__root. It is used under the city. The county and neighborhood
   * selections use their own identical copies (__geo_statistics1, __geo_statistics2), so all three
   * have to be kept in step by hand.
   */
  private val __geo_statistics = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "GeoStatistics",
      possibleTypes = listOf("GeoStatistics")
    ).b(geoStatisticsFragmentSelections.__root).a()
  )

  /**
   * City statistics are requested with group_by = "property_type". The county and neighborhood
   * selections send the same value. A different group_by in only one of them would give figures
   * that are not grouped the same way.
   */
  private val __city4 = listOf(
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "group_by",
          value = "property_type"
        ).a()
      )
    ).e(__geo_statistics).c()
  )

  private val __geo_statistics1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "GeoStatistics",
      possibleTypes = listOf("GeoStatistics")
    ).b(geoStatisticsFragmentSelections.__root).a()
  )

  /**
   * County selection: fips_code plus geo_statistics, grouped by "property_type" like the city and
   * neighborhoods.
   */
  private val __county = listOf(
    CompiledField.Builder(
      name = "fips_code",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "group_by",
          value = "property_type"
        ).a()
      )
    ).e(__geo_statistics1).c()
  )

  private val __geo_statistics2 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledFragment.Builder(
      typeCondition = "GeoStatistics",
      possibleTypes = listOf("GeoStatistics")
    ).b(geoStatisticsFragmentSelections.__root).a()
  )

  /**
   * Each neighborhood carries its own geo_statistics with group_by = "property_type". The request
   * size therefore grows with the number of neighborhoods returned.
   */
  private val __neighborhoods1 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "group_by",
          value = "property_type"
        ).a()
      )
    ).e(__geo_statistics2).c()
  )

  /**
   * Location of the home: an address with coordinates, city and county statistics, street_view_url
   * and neighborhoods.
   */
  private val __location1 = listOf(
    CompiledField.Builder(
      name = "address",
      type = HomeAddress.type
    ).e(__address3).c(),
    CompiledField.Builder(
      name = "city",
      type = City.type
    ).e(__city4).c(),
    CompiledField.Builder(
      name = "county",
      type = HomeCounty.type
    ).e(__county).c(),
    CompiledField.Builder(
      name = "street_view_url",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "neighborhoods",
      type = CompiledGraphQL.a(Neighborhood.type)
    ).e(__neighborhoods1).c()
  )

  /**
   * Branding entries. accent_color and photo are strings.
   */
  private val __branding = listOf(
    CompiledField.Builder(
      name = "type",
      type = BrandingType.type
    ).c(),
    CompiledField.Builder(
      name = "photo",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "slogan",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "accent_color",
      type = GraphQLString.type
    ).c()
  )

  private val __photo3 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Consumer advertisers on the home. This differs from __consumer_advertisers under the
   * community, which selects an address object and no ids.
   */
  private val __consumer_advertisers1 = listOf(
    CompiledField.Builder(
      name = "advertiser_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "office_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "agent_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = CONSUMER_ADVERTISER_TYPE.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "photo",
      type = Photo.type
    ).e(__photo3).c(),
    CompiledField.Builder(
      name = "show_realtor_logo",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "hours",
      type = GraphQLString.type
    ).c()
  )

  private val __specials = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Same fields as __phones4. It is used for the advertiser's own phones, while __phones4 belongs
   * to the office.
   */
  private val __phones3 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "trackable",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "primary",
      type = GraphQLBoolean.type
    ).c()
  )

  /**
   * Builder under the main advertisers. logo is a plain string here, whereas the community
   * builder's logo (__builder1) is an object with an href.
   */
  private val __builder3 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).c()
  )

  private val __photo4 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  private val __phones4 = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "trackable",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "primary",
      type = GraphQLBoolean.type
    ).c()
  )

  private val __address4 = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Office under the main advertisers. It includes an address reduced to city and state_code
   * (__address4). Compare __office, which has no address.
   */
  private val __office3 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).a()
      )
    ).e(__photo4).c(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledGraphQL.a(AdvertiserPhone.type)
    ).e(__phones4).c(),
    CompiledField.Builder(
      name = "address",
      type = AdvertiserAddress.type
    ).e(__address4).c()
  )

  private val __broker1 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  private val __photo5 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  private val __rental_management = listOf(
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Main advertisers of the home. The phones carry trackable and primary. Both office.photo and
   * the advertiser photo are requested with https = true. rental_management selects only a logo
   * string.
   */
  private val __advertisers3 = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "state_license",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledGraphQL.a(AdvertiserPhone.type)
    ).e(__phones3).c(),
    CompiledField.Builder(
      name = "builder",
      type = AdvertiserBuilder.type
    ).e(__builder3).c(),
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).e(__office3).c(),
    CompiledField.Builder(
      name = "broker",
      type = HomeAdvertiserBroker.type
    ).e(__broker1).c(),
    CompiledField.Builder(
      name = "photo",
      type = Href.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).a()
      )
    ).e(__photo5).c(),
    CompiledField.Builder(
      name = "rental_management",
      type = AdvertiserRentalManagement.type
    ).e(__rental_management).c()
  )

  /**
   * Tag label with a Float probability, for example 0.92. Same shape as __tags1.
   */
  private val __tags = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    ).c()
  )

  /**
   * Photos on the home. Their tags are requested with version = "v2". __photos1 sends the same
   * version for property-history photos, so the two have to change together for tag labels to
   * match.
   */
  private val __photos = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "tags",
      type = CompiledGraphQL.a(Tag.type)
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "version",
          value = "v2"
        ).a()
      )
    ).e(__tags).c()
  )

  private val __tags1 = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    ).c()
  )

  /**
   * Photo fields for a past listing in the property history. They mirror __photos, including tags
   * at version "v2".
   */
  private val __photos1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "tags",
      type = CompiledGraphQL.a(Tag.type)
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "version",
          value = "v2"
        ).a()
      )
    ).e(__tags1).c()
  )

  /**
   * Only the square footage of a past listing is selected.
   */
  private val __description5 = listOf(
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).c()
  )

  /**
   * Past listing data kept on each property-history entry. The photos are requested with https =
   * true, as on the current home.
   */
  private val __listing = listOf(
    CompiledField.Builder(
      name = "photos",
      type = CompiledGraphQL.a(HomePhoto.type)
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).a()
      )
    ).e(__photos1).c(),
    CompiledField.Builder(
      name = "description",
      type = HomeDescription.type
    ).e(__description5).c()
  )

  /**
   * One entry per history event. price and price_change are Floats, so a drop from 450000 to
   * 425000 can be given as price_change -25000 without rounding issues. date is a DateTime with no
   * timezone argument.
   */
  private val __property_history = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).c(),
    CompiledField.Builder(
      name = "event_name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "price_change",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "source_name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "listing",
      type = HomeListing.type
    ).e(__listing).c()
  )

  private val __noise_categories = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Noise score is a Float, and each category has a type and a text.
   */
  private val __noise = listOf(
    CompiledField.Builder(
      name = "score",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "noise_categories",
      type = CompiledGraphQL.a(NoiseCategory.type)
    ).e(__noise_categories).c()
  )

  private val __insurance_rates = listOf(
    CompiledField.Builder(
      name = "provider_url",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Flood data. fema_zone is a list of strings, flood_factor_score is an Int, and insurance_rates
   * selects only a provider_url per quote.
   */
  private val __flood = listOf(
    CompiledField.Builder(
      name = "fsid",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "flood_factor_score",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "flood_trend_paragraph",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "firststreet_url",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "fema_zone",
      type = CompiledGraphQL.a(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "flood_insurance_text",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "insurance_rates",
      type = CompiledGraphQL.a(InsuranceQuote.type)
    ).e(__insurance_rates).c()
  )

  private val __local = listOf(
    CompiledField.Builder(
      name = "noise",
      type = Noise.type
    ).e(__noise).c(),
    CompiledField.Builder(
      name = "flood",
      type = Flood.type
    ).e(__flood).c()
  )

  /**
   * Source of a current estimate; identical to __source2 and __source3, which are used for the
   * historical and forecast lists.
   */
  private val __source1 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  /**
   * isbest_homevalue marks one of the current values. Nothing here enforces that only one entry is
   * true.
   */
  private val __current_values = listOf(
    CompiledField.Builder(
      name = "source",
      type = EstimateSource.type
    ).e(__source1).c(),
    CompiledField.Builder(
      name = "estimate",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "isbest_homevalue",
      type = GraphQLBoolean.type
    ).c()
  )

  private val __source2 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Dated estimate points for history. Same shape as __estimates2 for the forecast.
   */
  private val __estimates1 = listOf(
    CompiledField.Builder(
      name = "estimate",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).c()
  )

  private val __historical_values = listOf(
    CompiledField.Builder(
      name = "source",
      type = EstimateSource.type
    ).e(__source2).c(),
    CompiledField.Builder(
      name = "estimates",
      type = CompiledGraphQL.a(EstimateRecord.type)
    ).e(__estimates1).c()
  )

  private val __source3 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c()
  )

  private val __estimates2 = listOf(
    CompiledField.Builder(
      name = "estimate",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).c()
  )

  private val __forecast_values = listOf(
    CompiledField.Builder(
      name = "source",
      type = EstimateSource.type
    ).e(__source3).c(),
    CompiledField.Builder(
      name = "estimates",
      type = CompiledGraphQL.a(EstimateRecord.type)
    ).e(__estimates2).c()
  )

  /**
   * Estimates of three kinds. current_values carry a source and one estimate. historical_values
   * and forecast_values carry a source and a dated list of estimates.
   */
  private val __estimates = listOf(
    CompiledField.Builder(
      name = "current_values",
      type = CompiledGraphQL.a(LatestEstimate.type)
    ).e(__current_values).c(),
    CompiledField.Builder(
      name = "historical_values",
      type = CompiledGraphQL.a(HistoricalEstimate.type)
    ).e(__historical_values).c(),
    CompiledField.Builder(
      name = "forecast_values",
      type = CompiledGraphQL.a(ForecastEstimate.type)
    ).e(__forecast_values).c()
  )

  private val __virtual_tours = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Virtual tours inside home_tours carry label, category and type. The top-level virtual_tours
   * list (__virtual_tours) selects only href.
   */
  private val __virtual_tours1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c()
  )

  private val __home_tours = listOf(
    CompiledField.Builder(
      name = "virtual_tours",
      type = CompiledGraphQL.a(HomeVirtualTour.type)
    ).e(__virtual_tours1).c()
  )

  private val __videos2 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Matterport block; only video links are selected.
   */
  private val __matterport = listOf(
    CompiledField.Builder(
      name = "videos",
      type = CompiledGraphQL.a(MatterportVideo.type)
    ).e(__videos2).c()
  )

  private val __terms = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "text",
      type = CompiledGraphQL.a(GraphQLString.type)
    ).c()
  )

  /**
   * Monthly and one-time fees select the same two fields. display_amount is a string, so it is
   * shown as given and not computed from a number.
   */
  private val __monthly_fees = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "display_amount",
      type = GraphQLString.type
    ).c()
  )

  private val __one_time_fees = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "display_amount",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Unit description. baths is a Float, while baths_half, baths_full_calc and baths_partial_calc
   * are Ints. For example, 2 full and 1 half could show as baths 2.5.
   */
  private val __description8 = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "beds_max",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "beds_min",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "baths_half",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "baths_full_calc",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "baths_partial_calc",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "baths_min",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "baths_max",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).c()
  )

  private val __photos2 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).c()
  )

  private val __availability = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).c(),
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type
    ).c()
  )

  /**
   * Units of the home. Photos are requested with https = true. The description uses __description8
   * with bath counts split into half, full and partial.
   */
  private val __units1 = listOf(
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "description",
      type = SearchHomeDescription.type
    ).e(__description8).c(),
    CompiledField.Builder(
      name = "photos",
      type = CompiledGraphQL.a(HomePhoto.type)
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).a()
      )
    ).e(__photos2).c(),
    CompiledField.Builder(
      name = "availability",
      type = HomeAvailability.type
    ).e(__availability).c()
  )

  private val __availability1 = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).c()
  )

  private val __floorplan_description = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).c()
  )

  private val __photos3 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c()
  )

  private val __availability2 = listOf(
    CompiledField.Builder(
      name = "date",
      type = DateTime.type
    ).c()
  )

  /**
   * Unit description inside a floorplan. price and sqft are Floats, and unit_number is a string,
   * so values such as "4B" fit.
   */
  private val __unit_description = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "baths_half",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "unit_number",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    ).c()
  )

  private val __floorplan_units = listOf(
    CompiledField.Builder(
      name = "availability",
      type = HomeAvailability.type
    ).e(__availability2).c(),
    CompiledField.Builder(
      name = "unit_description",
      type = UnitDescription.type
    ).e(__unit_description).c()
  )

  /**
   * Rental floorplans. Unlike unit photos, the photos here are requested without an https
   * argument. Each floorplan nests its units with their own availability and description.
   */
  private val __community_rental_floorplans = listOf(
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "availability",
      type = HomeAvailability.type
    ).e(__availability1).c(),
    CompiledField.Builder(
      name = "floorplan_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "floorplan_description",
      type = FloorplanDescription.type
    ).e(__floorplan_description).c(),
    CompiledField.Builder(
      name = "photos",
      type = CompiledGraphQL.a(HomePhoto.type)
    ).e(__photos3).c(),
    CompiledField.Builder(
      name = "floorplan_units",
      type = CompiledGraphQL.a(FloorplanUnits.type)
    ).e(__floorplan_units).c()
  )

  /**
   * Permit history. The three project type fields are separate columns, not a list, so a fourth
   * type would need a new field.
   */
  private val __building_permits_history = listOf(
    CompiledField.Builder(
      name = "project_name",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "permit_type_of_work",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "permit_project_type_1",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "permit_project_type_2",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "permit_project_type_3",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "permit_effective_date",
      type = DateTime.type
    ).c(),
    CompiledField.Builder(
      name = "permit_status",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Text lines for a gallery category, each with a subCategory.
   */
  private val __detailedText = listOf(
    CompiledField.Builder(
      name = "subCategory",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c(),
    CompiledField.Builder(
      name = "text",
      type =
          CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(GraphQLString.type)))
    ).c()
  )

  private val __photos4 = listOf(
    CompiledField.Builder(
      name = "href",
      type = CompiledGraphQL.b(GraphQLString.type)
    ).c()
  )

  /**
   * Augmented gallery grouped by category. photoCount is selected next to photos, and nothing here
   * checks that the two agree.
   */
  private val __augmented_gallery = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "detailedText",
      type = CompiledGraphQL.a(CompiledGraphQL.b(DetailedText.type))
    ).e(__detailedText).c(),
    CompiledField.Builder(
      name = "photoCount",
      type = CompiledGraphQL.b(GraphQLInt.type)
    ).c(),
    CompiledField.Builder(
      name = "photos",
      type = CompiledGraphQL.a(CompiledGraphQL.b(PhotoTag.type))
    ).e(__photos4).c()
  )

  private val __cubicasa_floorplan = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "type",
      type = FloorplanKind.type
    ).c(),
    CompiledField.Builder(
      name = "thumbnail_url",
      type = GraphQLString.type
    ).c()
  )

  /**
   * Floorplans select only the cubicasa_floorplan list, each with href, kind and thumbnail.
   */
  private val __floorplans = listOf(
    CompiledField.Builder(
      name = "cubicasa_floorplan",
      type = CompiledGraphQL.a(FloorPlanCubiCasa.type)
    ).e(__cubicasa_floorplan).c()
  )

  /**
   * Fields requested on the home itself. Several of them take fixed arguments (nearby_schools,
   * lead_attributes, photos); those values are part of the request, so changing them changes what
   * the server returns, not just how it is read. "advertisers", "promotions" and "videos" each
   * appear here more than once with different sub-selections, so an edit to one occurrence leaves
   * the others as they are.
   */
  private val __home = listOf(
    CompiledField.Builder(
      name = "rmn_listing_attribution",
      type = GraphQLBoolean.type
    ).c(),
    CompiledField.Builder(
      name = "property_id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "last_update_date",
      type = DateTime.type
    ).c(),
    CompiledField.Builder(
      name = "last_price_change_date",
      type = DateTime.type
    ).c(),
    CompiledField.Builder(
      name = "last_price_change_amount",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "listing_key",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "list_date",
      type = DateTime.type
    ).c(),
    CompiledField.Builder(
      name = "mortgage",
      type = Mortgage.type
    ).e(__mortgage).c(),
    CompiledField.Builder(
      name = "hoa",
      type = HomeHOA.type
    ).e(__hoa).c(),
    CompiledField.Builder(
      name = "buyers",
      type = CompiledGraphQL.a(HomeAdvertiser.type)
    ).e(__buyers).c(),
    CompiledField.Builder(
      name = "description",
      type = HomeDescription.type
    ).e(__description).c(),
    CompiledField.Builder(
      name = "pet_policy",
      type = HomePetPolicy.type
    ).e(__pet_policy).c(),
    CompiledField.Builder(
      name = "nearby_schools",
      type = SchoolList.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "limit_per_level",
          value = 3
        ).a(),
        CompiledArgument.Builder(
          name = "radius",
          value = 5.0
        ).a()
      )
    ).e(__nearby_schools).c(),
    CompiledField.Builder(
      name = "schools",
      type = SchoolList.type
    ).e(__schools1).c(),
    CompiledField.Builder(
      name = "products",
      type = ProductSummary.type
    ).e(__products).c(),
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "list_price_min",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "list_price_max",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "price_per_sqft",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "community",
      type = Home.type
    ).e(__community).c(),
    CompiledField.Builder(
      name = "promotions",
      type = CompiledGraphQL.a(HomePromotions.type)
    ).a("community_promotions").e(__promotions1).c(),
    CompiledField.Builder(
      name = "videos",
      type = CompiledGraphQL.a(Video.type)
    ).a("community_videos").e(__videos1).c(),
    CompiledField.Builder(
      name = "advertisers",
      type = CompiledGraphQL.a(HomeAdvertiser.type)
    ).a("community_advertisers").e(__advertisers2).c(),
    CompiledField.Builder(
      name = "lead_attributes",
      type = LeadAttributes.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "caller",
          value = "native_android"
        ).a()
      )
    ).e(__lead_attributes).c(),
    CompiledField.Builder(
      name = "coming_soon_date",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "flags",
      type = HomeFlags.type
    ).e(__flags).c(),
    CompiledField.Builder(
      name = "suppression_flags",
      type = JSON.type
    ).c(),
    CompiledField.Builder(
      name = "provider_url",
      type = HomeProviderUrl.type
    ).e(__provider_url).c(),
    CompiledField.Builder(
      name = "source",
      type = MlsSource.type
    ).e(__source).c(),
    CompiledField.Builder(
      name = "details",
      type = CompiledGraphQL.a(HomeDetails.type)
    ).e(__details1).c(),
    CompiledField.Builder(
      name = "open_houses",
      type = CompiledGraphQL.a(HomeOpenHouse.type)
    ).e(__open_houses).c(),
    CompiledField.Builder(
      name = "tax_history",
      type = CompiledGraphQL.a(TaxHistory.type)
    ).e(__tax_history).c(),
    CompiledField.Builder(
      name = "location",
      type = HomeLocation.type
    ).e(__location1).c(),
    CompiledField.Builder(
      name = "branding",
      type = CompiledGraphQL.a(Branding.type)
    ).e(__branding).c(),
    CompiledField.Builder(
      name = "consumer_advertisers",
      type = CompiledGraphQL.a(ConsumerAdvertiser.type)
    ).e(__consumer_advertisers1).c(),
    CompiledField.Builder(
      name = "specials",
      type = CompiledGraphQL.a(HomeSpecials.type)
    ).e(__specials).c(),
    CompiledField.Builder(
      name = "advertisers",
      type = CompiledGraphQL.a(HomeAdvertiser.type)
    ).e(__advertisers3).c(),
    CompiledField.Builder(
      name = "photo_count",
      type = GraphQLInt.type
    ).c(),
    CompiledField.Builder(
      name = "photos",
      type = CompiledGraphQL.a(HomePhoto.type)
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "https",
          value = true
        ).a()
      )
    ).e(__photos).c(),
    CompiledField.Builder(
      name = "property_history",
      type = CompiledGraphQL.a(HomePropertyHistory.type)
    ).e(__property_history).c(),
    CompiledField.Builder(
      name = "local",
      type = Local.type
    ).e(__local).c(),
    CompiledField.Builder(
      name = "application_url",
      type = GraphQLString.type
    ).c(),
    CompiledField.Builder(
      name = "last_sold_price",
      type = GraphQLFloat.type
    ).c(),
    CompiledField.Builder(
      name = "last_sold_date",
      type = DateTime.type
    ).c(),
    CompiledField.Builder(
      name = "estimates",
      type = HomeEstimates.type
    ).e(__estimates).c(),
    CompiledField.Builder(
      name = "virtual_tours",
      type = CompiledGraphQL.a(VirtualTour.type)
    ).e(__virtual_tours).c(),
    CompiledField.Builder(
      name = "home_tours",
      type = HomeTours.type
    ).e(__home_tours).c(),
    CompiledField.Builder(
      name = "matterport",
      type = Matterport.type
    ).e(__matterport).c(),
    CompiledField.Builder(
      name = "terms",
      type = CompiledGraphQL.a(HomeTerms.type)
    ).e(__terms).c(),
    CompiledField.Builder(
      name = "monthly_fees",
      type = HomeMonthlyFee.type
    ).e(__monthly_fees).c(),
    CompiledField.Builder(
      name = "one_time_fees",
      type = CompiledGraphQL.a(HomeOneTimeFee.type)
    ).e(__one_time_fees).c(),
    CompiledField.Builder(
      name = "units",
      type = CompiledGraphQL.a(SearchHome.type)
    ).e(__units1).c(),
    CompiledField.Builder(
      name = "community_rental_floorplans",
      type = CompiledGraphQL.a(CommunityRentalFloorplan.type)
    ).e(__community_rental_floorplans).c(),
    CompiledField.Builder(
      name = "building_permits_history",
      type = CompiledGraphQL.a(BuildingPermitsHistory.type)
    ).e(__building_permits_history).c(),
    CompiledField.Builder(
      name = "augmented_gallery",
      type =
          CompiledGraphQL.a(CompiledGraphQL.b(PhotoCategories.type))
    ).e(__augmented_gallery).c(),
    CompiledField.Builder(
      name = "floorplans",
      type = FloorPlans.type
    ).e(__floorplans).c()
  )

  /**
   * Entry point of the tree: a single "home" field. Its listing_id, listing_type and property_id
   * arguments are bound to variables of the same names. Renaming any string here requires the same
   * rename in the operation's variable definitions, or the argument will point at a variable that
   * does not exist.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "listing_id",
          value = CompiledVariable("listing_id")
        ).a(),
        CompiledArgument.Builder(
          name = "listing_type",
          value = CompiledVariable("listing_type")
        ).a(),
        CompiledArgument.Builder(
          name = "property_id",
          value = CompiledVariable("property_id")
        ).a()
      )
    ).e(__home).c()
  )
}
