/*
 * Defines an Apollo GraphQL query that loads one home's full listing detail by property id,
 * optionally narrowed by a listing id and listing type, along with Kotlin data classes shaped like
 * the reply. The query instance carries the three variables, which serializeVariables passes to
 * the generated variables adapter. document() supplies the GraphQL text, and adapter() returns the
 * response adapter that turns the JSON reply into Data. Data's single home field roots a tree of
 * the nested classes below, each mirroring one selection set in that text. The document string,
 * the selections object used by rootField() and the response adapter must describe the same
 * fields, so a field added or renamed in one has to change in all of them.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.GeoStatisticsFragment
import com.belvelix.realtor.fragment.SchoolFragment
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetListingDetailQuerySelections
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.FloorplanKind
import com.belvelix.realtor.type.OwnershipExpenseType
import java.util.Date

/**
 * Holds the operation's variables. property_id maps to the non-null ID! variable in the document,
 * while listing_id and listing_type map to optional variables and so are nullable. As a data
 * class, two instances with the same three values are equal and hash alike.
 */
data class GetListingDetailQuery(
  val property_id: String,
  val listing_id: String?,
  val listing_type: String?
) : Query<GetListingDetailQuery.Data> {
  /**
   * obj() wraps the generated field-level Data adapter so that it reads the enclosing JSON object
   * of the reply's data member.
   */
  override fun adapter(): Adapter<Data> = GetListingDetailQuery_ResponseAdapter.Data.obj()

  /**
   * Returns the complete GraphQL text, both fragment definitions included, that is sent when the
   * request carries the document.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns the fixed opaque identifier held in OPERATION_ID.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The name returned here matches the name after the query keyword at the start of
   * OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Builds a compiled field named data, typed as the schema's root Query type, with the generated
   * root selections beneath it. Apollo's normalized cache walks this tree to read and write
   * records, so it has to match the document. A new builder and field are made on every call.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(name = "data",
        type = com.belvelix.realtor.type.Query.type).selections(GetListingDetailQuerySelections.__root)
    return builder.build()
  }

  /**
   * Writes this instance's property_id, listing_id and listing_type as the JSON variables object,
   * passing the custom scalar adapters through unchanged to the generated variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetListingDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    /**
     * Opaque identifier returned by id(). It is a compile-time constant, unlike the document
     * below.
     */
    const val OPERATION_ID: String = "33bb99088c7153d8ac3ef1ac2766f354200e8e6dfc787779ad1d6bbfb634761c"

    /**
     * Must stay equal to the operation name inside the document text.
     */
    const val OPERATION_NAME: String = "GetListingDetailQuery"

    /**
     * A getter, so the string is rebuilt on each read. ${'$'} is a Kotlin template that inserts a
     * literal dollar sign, producing $property_id and the other variable references GraphQL
     * expects. A bare $property_id would be read by Kotlin as a template referring to the
     * property_id property. Field arguments such as https: true, tags(version: v2), radius 5.0 and
     * limit_per_level 3 are fixed in this text rather than passed as variables. Changing them
     * means editing this string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetListingDetailQuery(${'$'}property_id: ID!, ${'$'}listing_id: ID, ${'$'}listing_type: String) { home(property_id: ${'$'}property_id, listing_id: ${'$'}listing_id, listing_type: ${'$'}listing_type) { rmn_listing_attribution property_id last_update_date last_price_change_date last_price_change_amount listing_id listing_key status href list_date mortgage { is_listing_price_eligible_for_fha is_dpa_eligible county_fha_loan_limit property_tax_rate rates_url estimate { loan_amount monthly_payment total_payment down_payment average_rate { rate loan_type { term } } monthly_payment_details { type amount display_name } } average_rates { loan_type { loan_id } rate } veteran_links { cost_calc_android cost_calc_edit_android vet_link_card_android vet_card_button_android more_menu_android } } hoa { fee } buyers { name href state_license photo(https: true) { href } office { fulfillment_id name email href phones { number type ext } photo(https: true) { href } } } description { baths_consolidated baths baths_min baths_max heating cooling beds beds_min beds_max fireplace garage garage_min garage_max pool sqft sqft_min sqft_max styles lot_sqft units stories type text year_built name } pet_policy { cats dogs } nearby_schools(radius: 5.0, limit_per_level: 3) { schools { __typename ...schoolFragment } } schools { schools { __typename ...schoolFragment } } products { products is_promoted_listing } list_price list_price_min list_price_max price_per_sqft community { advertisers { builder { fulfillment_id name } } property_id listing_id videos { href } details { category text } description { name text type } href builder { builder_id name href logo { href } } consumer_advertisers { type name hours address { line city postal_code state_code state country } } promotions { headline description href promotion_type } advertisers { type office { name hours address { line city postal_code state_code state country } phones { number type } out_of_community } broker { fulfillment_id name } builder { fulfillment_id name } } list_price_min community_location: location { community_address: address { line city postal_code state_code state country } community_neighborhoods: neighborhoods { name } } } community_promotions: promotions { headline description href promotion_type } community_videos: videos { href } community_advertisers: advertisers { community_advertisers_office: office { hours } } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled cashback_enabled phones { number category } } ready_connect_mortgage { show_contact_a_lender show_veterans_united } lead_type show_lead_form disclaimer_text is_tcpa_message_enabled show_text_leads is_premium_ldp is_schedule_a_tour is_veterans_united_eligible } coming_soon_date flags { is_contingent is_new_construction is_pending is_foreclosure is_deal_available is_subdivision is_plan is_price_reduced is_new_listing is_coming_soon is_usda_eligible is_auction is_non_deeded is_fractionally_owned } suppression_flags provider_url { href } source { id copyrightnotice { text } disclaimer { text href } imagedisclaimer listing_id plan_id spec_id community_id name type feed_type days_on_mls source_provided_package_type agents { id agent_email agent_phone agent_name office_phone office_name type } } details { category text } open_houses { start_date(timezone: local) end_date(timezone: local) time_zone methods } tax_history { tax year assessment { building land total } } location { address { line city state_code postal_code state coordinate { lat lon } } city { geo_statistics(group_by: property_type) { __typename ...geoStatisticsFragment } } county { fips_code geo_statistics(group_by: property_type) { __typename ...geoStatisticsFragment } } street_view_url neighborhoods { name geo_statistics(group_by: property_type) { __typename ...geoStatisticsFragment } } } branding { type photo name phone slogan accent_color } consumer_advertisers { advertiser_id office_id agent_id name phone type href photo { href } show_realtor_logo hours } specials { description } advertisers { fulfillment_id name type email href state_license phones { number type ext trackable primary } builder { fulfillment_id name href logo } office { fulfillment_id name href photo(https: true) { href } email phones { number type ext trackable primary } address { city state_code } } broker { fulfillment_id name } photo(https: true) { href } rental_management { logo } } photo_count photos(https: true) { href type tags(version: v2) { label probability } } property_history { date event_name price price_change source_name listing { photos(https: true) { href type tags(version: v2) { label probability } } description { sqft } } } local { noise { score noise_categories { type text } } flood { fsid flood_factor_score flood_trend_paragraph firststreet_url fema_zone flood_insurance_text insurance_rates { provider_url } } } application_url last_sold_price last_sold_date estimates { current_values { source { type name } estimate isbest_homevalue } historical_values { source { type name } estimates { estimate date } } forecast_values { source { type name } estimates { estimate date } } } virtual_tours { href } home_tours { virtual_tours { href label category type } } matterport { videos { href } } terms { category text } monthly_fees { description display_amount } one_time_fees { description display_amount } units { list_price description { name beds beds_max beds_min baths baths_half baths_full_calc baths_partial_calc baths_min baths_max sqft } photos(https: true) { href type } availability { date available } } community_rental_floorplans { list_price availability { date } floorplan_id floorplan_description { name beds baths sqft text } photos { href } floorplan_units { availability { date } unit_description { name beds baths baths_half unit_number price sqft } } } building_permits_history { project_name permit_type_of_work permit_project_type_1 permit_project_type_2 permit_project_type_3 permit_effective_date permit_status } augmented_gallery { category detailedText { subCategory text } photoCount photos { href } } floorplans { cubicasa_floorplan { href type thumbnail_url } } } }  fragment schoolFragment on School { coordinate { lat lon } distance_in_miles district { id name } education_levels funding_type grades id name rating student_count }  fragment geoStatisticsFragment on GeoStatistics { housing_market { by_prop_type(type: \"home\") { attributes { median_listing_price median_sold_price median_days_on_market median_price_per_sqft } } } }"
  }

  /**
   * home is nullable, so a reply whose home is null still parses. Callers must check it before
   * reading any listing field.
   */
  data class Data(val home: Home?) : Query.Data

  data class Property(
    val details: List<Detail?>?,
    val description: Description?,
    val property_id: String?,
    val listing_id: String?,
    val url: String?,
    val advertisers: List<Advertiser?>?,
    val photos: List<Photo1?>?,
    val virtual_tours: List<VirtualTour?>?,
    val mls: Mls?,
    val office: Office2?,
    val list_price: Int?,
    val list_price_min: Int?,
    val open_houses: List<OpenHouse?>?,
    val status: String?,
    val prop_type: String?,
    val location: Location2?
  )

  /**
   * A category with its lines of text, used for community details. The list itself may be null,
   * but its elements are declared non-null.
   */
  data class Detail(
    val category: String?,
    val text: List<String>?,
  )

  /**
   * Mirrors the home's description selection field for field. The _min and _max pairs sit beside
   * the single values for baths, beds, garage and sqft. Every field is nullable, so a value the
   * server leaves out becomes null.
   */
  data class Description(
    val baths_consolidated: String?,
    val baths: Double?,
    val baths_min: Double?,
    val baths_max: Double?,
    val heating: String?,
    val cooling: String?,
    val beds: Int?,
    val beds_min: Int?,
    val beds_max: Int?,
    val fireplace: String?,
    val garage: Int?,
    val garage_min: Int?,
    val garage_max: Int?,
    val pool: String?,
    val sqft: Double?,
    val sqft_min: Double?,
    val sqft_max: Double?,
    val styles: List<String?>?,
    val lot_sqft: Double?,
    val units: Int?,
    val stories: Int?,
    val type: String?,
    val text: String?,
    val year_built: Int?,
    val name: String?,
  )

  /**
   * A community advertiser. The document selects community advertisers twice: once with only
   * builder, and again with type, office, broker and builder. GraphQL merges selections that share
   * a response name, so this one class holds the union of both.
   */
  data class Advertiser(
    val builder: Builder?,
    val type: String?,
    val office: Office1?,
    val broker: Broker?
  )

  /**
   * A community advertiser's builder. Its fulfillment_id and name come from the merge of both
   * advertisers selections.
   */
  data class Builder(
    val fulfillment_id: String?,
    val name: String?,
  )

  /**
   * The numeric suffixes keep types apart that share a field name but select different fields.
   * Office1 is a community advertiser's office; Office2 is a listing advertiser's office.
   */
  data class Office1(
    val name: String?,
    val hours: Any?,
    val address: Address?,
    val phones: List<Phone1?>?,
    val out_of_community: Boolean?
  )

  /**
   * Address of a listing advertiser's office. It has only city and state_code because the
   * document's advertisers office address selects just those two.
   */
  data class Address3(
    val city: String?,
    val state_code: String?
  )

  /**
   * Phone of a community advertiser's office. That selection asks only for number and type, unlike
   * Phone3 and Phone4, which add ext, trackable and primary.
   */
  data class Phone1(
    val number: String?,
    val type: String?
  )

  /**
   * Broker of a community advertiser. Broker1 has the same two fields for home-level advertisers.
   */
  data class Broker(
    val fulfillment_id: String?,
    val name: String?,
  )

  /**
   * Photo of a buyer's office. The document requests it with https: true.
   */
  data class Photo1(
    val href: String?
  )

  data class VirtualTour(
    val type: String?,
    val href: String?
  )

  data class Mls(
    val type: String?,
    val name: String?,
    val id: String?
  )

  /**
   * Office of a home-level advertiser, read through Advertiser1.office. It pairs the five-field
   * Phone4 phones with the two-field Address3 and an https photo.
   */
  data class Office2(
    val fulfillment_id: String?,
    val name: String?,
    val href: String?,
    val photo: Photo3?,
    val email: String?,
    val phones: List<Phone4?>?,
    val address: Address3?
  )

  /**
   * Phone under opcity_lead_attributes. It carries a category where the other phone classes carry
   * a type.
   */
  data class Phone2(
    val number: String?,
    val category: String?
  )

  data class OpenHouse(
    val start_date: String?,
    val end_date: String?,
    val description: String?
  )

  data class Location2(
    val address: Address?,
    val county: County?,
    val neighborhoods: List<Neighborhood?>?,
    val geocode: Geocode?
  )

  /**
   * Six-part address used by a community advertiser's office. Address1 and Community_address
   * repeat the same six fields at their own selection sites.
   */
  data class Address(
    val line: String?,
    val city: String?,
    val postal_code: String?,
    val state_code: String?,
    val state: String?,
    val country: String?
  )

  /**
   * Address of a community consumer advertiser, taken from community.consumer_advertisers.
   */
  data class Address1(
    val line: String?,
    val city: String?,
    val postal_code: String?,
    val state_code: String?,
    val state: String?,
    val country: String?
  )

  /**
   * The home's location address. Unlike the six-part addresses it has no country, and it adds a
   * lat/lon coordinate.
   */
  data class Address2(
    val line: String?,
    val city: String?,
    val state_code: String?,
    val postal_code: String?,
    val state: String?,
    val coordinate: Coordinate?
  )

  /**
   * County of the home's location. geo_statistics is requested with group_by: property_type and
   * filled through the geoStatisticsFragment spread.
   */
  data class County(
    val fips_code: String?,
    val geo_statistics: Geo_statistics1?
  )

  /**
   * One of the home's neighborhoods. Each carries its own name and geo_statistics, requested the
   * same way as for city and county.
   */
  data class Neighborhood(
    val name: String?,
    val geo_statistics: Geo_statistics2?
  )

  data class Geocode(
    val latitude: Double?,
    val longitude: Double?
  )

  /**
   * Photo of a home-level advertiser, requested with https: true.
   */
  public data class Photo4(
    public val href: String?,
  )

  /**
   * A home-level advertiser, distinct from the community advertisers in Advertiser. Its builder is
   * Builder2, whose logo is a plain string, and its phones are Phone3 with trackable and primary
   * flags.
   */
  public data class Advertiser1(
    public val fulfillment_id: String?,
    public val name: String?,
    public val type: String?,
    public val email: String?,
    public val href: String?,
    public val state_license: String?,
    public val phones: List<Phone3?>?,
    public val builder: Builder2?,
    public val office: Office2?,
    public val broker: Broker1?,
    public val photo: Photo4?,
    public val rental_management: Rental_management?,
  )

  /**
   * A source agent from the home's source.agents list. The element type is non-null, so entries
   * are not expected to be null.
   */
  public data class Agent(
    public val id: String?,
    public val agent_email: String?,
    public val agent_phone: String?,
    public val agent_name: String?,
    public val office_phone: String?,
    public val office_name: String?,
    public val type: String?,
  )

  /**
   * Assessed building, land and total amounts for one tax_history row, held as Int.
   */
  public data class Assessment(
    public val building: Int?,
    public val land: Int?,
    public val total: Int?,
  )

  /**
   * One augmented gallery category. photoCount is declared non-null while the lists beside it are
   * nullable, so each parsed entry carries a count.
   */
  public data class Augmented_gallery(
    public val category: String?,
    public val detailedText: List<DetailedText?>?,
    public val photoCount: Int,
    public val photos: List<Photo9?>?,
  )

  /**
   * Availability of a rental unit. date uses java.util.Date, which is not a built-in GraphQL
   * scalar, so parsing it goes through the custom scalar adapters.
   */
  public data class Availability(
    public val date: Date?,
    public val available: Boolean?,
  )

  /**
   * Availability of a community rental floorplan, with the date only.
   */
  public data class Availability1(
    public val date: Date?,
  )

  /**
   * Availability of a single unit inside a floorplan, with the date only.
   */
  public data class Availability2(
    public val date: Date?,
  )

  /**
   * The community's own builder. Unlike Builder2, its logo is a nested object with an href.
   */
  data class Builder1(
    val builder_id: String?,
    val name: String?,
    val href: String?,
    val logo: Logo?,
  )

  /**
   * Builder of a home-level advertiser. Its logo is selected as a scalar and held as a String.
   */
  data class Builder2(
    val fulfillment_id: String?,
    val name: String?,
    val href: String?,
    val logo: String?,
  )

  data class Logo(
    val href: String?,
  )

  data class Broker1(
    val fulfillment_id: String?,
    val name: String?,
  )

  /**
   * The mortgage estimate's average rate, carrying the loan term as an Int.
   */
  data class Average_rate(
    val rate: Double?,
    val loan_type: Loan_type?,
  )

  /**
   * One entry of mortgage.average_rates. Its loan type carries loan_id instead of term, and the
   * field order follows the document.
   */
  data class Average_rate1(
    val loan_type: Loan_type1?,
    val rate: Double?,
  )

  /**
   * One branding entry of the home. type is the generated BrandingType enum, and the other fields
   * are plain strings.
   */
  data class Branding(
    val type: BrandingType?,
    val photo: String?,
    val name: String?,
    val phone: String?,
    val slogan: String?,
    val accent_color: String?,
  )

  /**
   * Photo of a community rental floorplan. This selection carries no https argument.
   */
  data class Photo8(
    val href: String?
  )

  /**
   * Address reached through the community_address alias inside community_location.
   */
  data class Community_address(
    val line: String?,
    val city: String?,
    val postal_code: String?,
    val state_code: String?,
    val state: String?,
    val country: String?
  )

  /**
   * Entry of the home's advertisers read through the community_advertisers alias, which selects
   * only the office's hours. The unaliased field fills Home.advertisers with a larger selection,
   * and the alias keeps the two as separate properties.
   */
  data class Community_advertiser(
    val community_advertisers_office: Community_advertisers_office?
  )

  /**
   * hours is typed Any?, so it holds whatever untyped value the adapter yields. Callers must check
   * its runtime type before use.
   */
  data class Community_advertisers_office(
    val hours: Any?
  )

  /**
   * The community's location, aliased community_location. Its neighborhood list has non-null
   * elements that carry names only.
   */
  data class Community_location(
    val community_address: Community_address?,
    val community_neighborhoods: List<Community_neighborhood>?
  )

  data class Community_neighborhood(
    val name: String?
  )

  /**
   * Home-level promotion, read through the community_promotions alias. Promotion has the same four
   * fields under community.promotions.
   */
  data class Community_promotion(
    val headline: String?,
    val description: String?,
    val href: String?,
    val promotion_type: String?
  )

  /**
   * A community rental floorplan. list_price is a Double, and the photo and unit lists have
   * non-null elements.
   */
  data class Community_rental_floorplan(
    val list_price: Double?,
    val availability: Availability1?,
    val floorplan_id: String?,
    val floorplan_description: Floorplan_description?,
    val photos: List<Photo8>?,
    val floorplan_units: List<Floorplan_unit>?
  )

  /**
   * Home-level video, read through the community_videos alias.
   */
  data class Community_video(
    val href: String?
  )

  /**
   * Photo of a home-level consumer advertiser. This selection carries no https argument.
   */
  data class Photo2(
    val href: String?
  )

  /**
   * A community consumer advertiser. hours is a String here, unlike the Any? hours on office
   * types.
   */
  data class Consumer_advertiser(
    val type: CONSUMER_ADVERTISER_TYPE?,
    val name: String?,
    val hours: String?,
    val address: Address1?
  )

  /**
   * A home-level consumer advertiser. It adds advertiser, office and agent ids, an href and
   * show_realtor_logo to the fields that Consumer_advertiser shares.
   */
  data class Consumer_advertiser1(
    val advertiser_id: String?,
    val office_id: String?,
    val agent_id: String?,
    val name: String?,
    val phone: String?,
    val type: CONSUMER_ADVERTISER_TYPE?,
    val href: String?,
    val photo: Photo2?,
    val show_realtor_logo: Boolean?,
    val hours: String?
  )

  /**
   * Latitude and longitude under the home's location address.
   */
  data class Coordinate(
    val lat: Double?,
    val lon: Double?
  )

  data class Copyrightnotice(
    val text: String?
  )

  /**
   * One current value estimate with its source and an isbest_homevalue flag. The estimate is an
   * Int.
   */
  data class Current_value(
    val source: Source1?,
    val estimate: Int?,
    val isbest_homevalue: Boolean?
  )

  /**
   * A floorplan image entry. type is the generated FloorplanKind enum.
   */
  data class Cubicasa_floorplan(
    val href: String?,
    val type: FloorplanKind?,
    val thumbnail_url: String?,
  )

  /**
   * The community's description, with name, text and type.
   */
  data class Description1(
    val name: String?,
    val text: String?,
    val type: String?,
  )

  /**
   * The description of a listing inside property_history. Only sqft is selected there.
   */
  data class Description2(
    val sqft: Double?,
  )

  /**
   * Description of a rental unit. It adds half and calculated full and partial bath counts to the
   * bed and bath ranges.
   */
  data class Description3(
    val name: String?,
    val beds: Int?,
    val beds_max: Int?,
    val beds_min: Int?,
    val baths: Double?,
    val baths_half: Int?,
    val baths_full_calc: Int?,
    val baths_partial_calc: Int?,
    val baths_min: Double?,
    val baths_max: Double?,
    val sqft: Double?,
  )

  /**
   * Category with text lines for the home-level details list. It has the same shape as Detail,
   * which serves community details.
   */
  data class Detail1(
    val category: String?,
    val text: List<String>?,
  )

  /**
   * Every field is non-null, including each string in text.
   */
  data class DetailedText(
    val subCategory: String,
    val text: List<String>,
  )

  data class Disclaimer(
    val text: String?,
    val href: String?,
  )

  /**
   * Mortgage payment estimate, with loan amount, monthly, total and down payment as Int. The
   * breakdown list has non-null elements.
   */
  data class Estimate(
    val loan_amount: Int?,
    val monthly_payment: Int?,
    val total_payment: Int?,
    val down_payment: Int?,
    val average_rate: Average_rate?,
    val monthly_payment_details: List<Monthly_payment_detail>?,
  )

  /**
   * One dated point in a historical value series.
   */
  data class Estimate1(
    val estimate: Int?,
    val date: Date?,
  )

  /**
   * One dated point in a forecast value series. It has the same shape as Estimate1 but is kept as
   * a separate type.
   */
  data class Estimate2(
    val estimate: Int?,
    val date: Date?,
  )

  /**
   * Current, historical and forecast home value lists, each entry tagged with a source.
   */
  data class Estimates(
    val current_values: List<Current_value>?,
    val historical_values: List<Historical_value>?,
    val forecast_values: List<Forecast_value>?,
  )

  /**
   * Listing status flags. Each is a Boolean?, so every flag has three states: true, false, or null
   * when absent.
   */
  data class Flags(
    val is_contingent: Boolean?,
    val is_new_construction: Boolean?,
    val is_pending: Boolean?,
    val is_foreclosure: Boolean?,
    val is_deal_available: Boolean?,
    val is_subdivision: Boolean?,
    val is_plan: Boolean?,
    val is_price_reduced: Boolean?,
    val is_new_listing: Boolean?,
    val is_coming_soon: Boolean?,
    val is_usda_eligible: Boolean?,
    val is_auction: Boolean?,
    val is_non_deeded: Boolean?,
    val is_fractionally_owned: Boolean?,
  )

  /**
   * Flood data for the home. fema_zone is a list that may itself be null and may hold null
   * entries.
   */
  data class Flood(
    val fsid: String?,
    val flood_factor_score: Int?,
    val flood_trend_paragraph: String?,
    val firststreet_url: String?,
    val fema_zone: List<String?>?,
    val flood_insurance_text: String?,
    val insurance_rates: List<Insurance_rate?>?
  )

  data class Floorplan_description(
    val name: String?,
    val beds: Int?,
    val baths: Double?,
    val sqft: Double?,
    val text: String?
  )

  /**
   * One unit of a rental floorplan, with its availability and unit description.
   */
  data class Floorplan_unit(
    val availability: Availability2?,
    val unit_description: Unit_description?,
  )

  data class Floorplans(
    val cubicasa_floorplan: List<Cubicasa_floorplan?>?,
  )

  /**
   * A forecast series with its source and dated estimates. The estimate elements may be null.
   */
  data class Forecast_value(
    val source: Source3?,
    val estimates: List<Estimate2?>?
  )

  /**
   * City statistics. __typename sits beside the fragment data because the document requests it
   * with each fragment spread. geoStatisticsFragment selects by_prop_type(type: "home"), so only
   * home-type medians are fetched.
   */
  data class Geo_statistics(
    val __typename: String,
    val geoStatisticsFragment: GeoStatisticsFragment
  )

  /**
   * County statistics, filled by the same fragment as the city's.
   */
  data class Geo_statistics1(
    val __typename: String,
    val geoStatisticsFragment: GeoStatisticsFragment
  )

  /**
   * Statistics for one neighborhood, filled by the same fragment as the city's.
   */
  data class Geo_statistics2(
    val __typename: String,
    val geoStatisticsFragment: GeoStatisticsFragment
  )

  data class Special(
    val description: String?
  )

  /**
   * A historical series with its source. Unlike a forecast series, its list elements are non-null.
   */
  data class Historical_value(
    val source: Source2?,
    val estimates: List<Estimate1>?
  )

  data class Hoa(
    val fee: Double?
  )

  /**
   * Root listing object returned under home. property_id is its only non-null property. The
   * community_promotions, community_videos and community_advertisers aliases appear as properties
   * of their own. suppression_flags is Any?, holding untyped JSON.
   */
  data class Home(
    val rmn_listing_attribution: Boolean?,
    val property_id: String,
    val last_update_date: Date?,
    val last_price_change_date: Date?,
    val last_price_change_amount: Double?,
    val listing_id: String?,
    val listing_key: String?,
    val status: String?,
    val href: String?,
    val list_date: Date?,
    val mortgage: Mortgage?,
    val hoa: Hoa?,
    val buyers: List<Buyer?>?,
    val description: Description?,
    val pet_policy: Pet_policy?,
    val nearby_schools: Nearby_schools?,
    val schools: Schools?,
    val products: Products?,
    val list_price: Double?,
    val list_price_min: Double?,
    val list_price_max: Double?,
    val price_per_sqft: Double?,
    val community: Community?,
    val community_promotions: List<Community_promotion?>?,
    val community_videos: List<Community_video?>?,
    val community_advertisers: List<Community_advertiser?>?,
    val lead_attributes: Lead_attributes?,
    val coming_soon_date: String?,
    val flags: Flags?,
    val suppression_flags: kotlin.Any?,
    val provider_url: Provider_url?,
    val source: Source?,
    val details: List<Detail1?>?,
    val open_houses: List<Open_house?>?,
    val tax_history: List<Tax_history?>?,
    val location: Location?,
    val branding: List<Branding?>?,
    val consumer_advertisers: List<Consumer_advertiser1?>?,
    val specials: List<Special?>?,
    val advertisers: List<Advertiser1?>?,
    val photo_count: Int?,
    val photos: List<Photo5?>?,
    val property_history: List<Property_history?>?,
    val local: Local?,
    val application_url: String?,
    val last_sold_price: Double?,
    val last_sold_date: Date?,
    val estimates: Estimates?,
    val virtual_tours: List<Virtual_tour?>?,
    val home_tours: Home_tours?,
    val matterport: Matterport?,
    val terms: List<Term?>?,
    val monthly_fees: Monthly_fees?,
    val one_time_fees: List<One_time_fee?>?,
    val units: List<Unit?>?,
    val community_rental_floorplans: List<Community_rental_floorplan?>?,
    val building_permits_history: List<Building_permits_history?>?,
    val augmented_gallery: List<Augmented_gallery?>?,
    val floorplans: Floorplans?
  )

  /**
   * Listing snapshot attached to a property_history event, with tagged photos and sqft only.
   */
  data class Listing(
    val photos: List<Photo6>?,
    val description: Description2?
  )

  /**
   * Lead settings, requested with lead_attributes(caller: native_android) fixed in the document.
   */
  data class Lead_attributes(
    val market_type: String?,
    val opcity_lead_attributes: Opcity_lead_attributes?,
    val ready_connect_mortgage: Ready_connect_mortgage?,
    val lead_type: String?,
    val show_lead_form: Boolean?,
    val disclaimer_text: String?,
    val is_tcpa_message_enabled: Boolean?,
    val show_text_leads: Boolean?,
    val is_premium_ldp: Boolean?,
    val is_schedule_a_tour: Boolean?,
    val is_veterans_united_eligible: Boolean?
  )

  data class Home_tours(
    val virtual_tours: List<Virtual_tour1>?
  )

  data class Insurance_rate(
    val provider_url: String?
  )

  /**
   * The home's opcity lead options, including phones with a category field.
   */
  data class Opcity_lead_attributes(
    val flip_the_market_enabled: Boolean?,
    val cashback_enabled: Boolean?,
    val phones: List<Phone2>?
  )

  /**
   * One open house. start_date and end_date are requested with timezone: local, and time_zone is
   * returned beside them as a string.
   */
  data class Open_house(
    val start_date: Date?,
    val end_date: Date?,
    val time_zone: String?,
    val methods: List<String>?
  )

  data class Pet_policy(
    val cats: Boolean?,
    val dogs: Boolean?
  )

  /**
   * Phone of a buyer's office: number, type and ext only.
   */
  data class Phone(
    val number: String?,
    val type: String?,
    val ext: String?
  )

  /**
   * Phone of a home-level advertiser. It adds trackable and primary to number, type and ext.
   */
  data class Phone3(
    val number: String?,
    val type: String?,
    val ext: String?,
    val trackable: Boolean?,
    val primary: Boolean?
  )

  /**
   * Phone of a home-level advertiser's office. It has the same five fields as Phone3.
   */
  data class Phone4(
    val number: String?,
    val type: String?,
    val ext: String?,
    val trackable: Boolean?,
    val primary: Boolean?
  )

  /**
   * A buyer's own photo, requested with https: true.
   */
  data class Photo(
    val href: String?
  )

  data class Photo3(
    val href: String?
  )

  /**
   * One of the home's photos, requested with https: true. Its tags come from tags(version: v2) and
   * each carries a probability.
   */
  data class Photo5(
    val href: String?,
    val type: String?,
    val tags: List<Tag>?
  )

  /**
   * Photo of a property_history listing, with the same selection as Photo5.
   */
  data class Photo6(
    val href: String?,
    val type: String?,
    val tags: List<Tag1>?
  )

  /**
   * Photo of a rental unit, with href and type but no tags.
   */
  data class Photo7(
    val href: String?,
    val type: String?
  )

  /**
   * Gallery photo whose href is declared non-null.
   */
  data class Photo9(
    val href: String
  )

  data class Products(
    val products: List<String?>?,
    val is_promoted_listing: Boolean?
  )

  data class Promotion(
    val headline: String?,
    val description: String?,
    val href: String?,
    val promotion_type: String?
  )

  /**
   * One property history event, with date, price and price change, and the listing snapshot for
   * that event.
   */
  data class Property_history(
    val date: Date?,
    val event_name: String?,
    val price: Double?,
    val price_change: Double?,
    val source_name: String?,
    val listing: Listing?
  )

  data class Provider_url(
    val href: String?
  )

  data class Ready_connect_mortgage(
    val show_contact_a_lender: Boolean?,
    val show_veterans_united: Boolean?
  )

  /**
   * Rental management data of a home-level advertiser. logo is held as a plain string.
   */
  data class Rental_management(
    val logo: String?
  )

  /**
   * A school from nearby_schools, which the document requests with radius: 5.0 and
   * limit_per_level: 3. Its fields come from the schoolFragment spread.
   */
  public data class School(
    val __typename: String,
    val schoolFragment: SchoolFragment
  )

  /**
   * A school from the home's schools field, which has no arguments. It is filled by the same
   * fragment as School.
   */
  public data class School1(
    val __typename: String,
    val schoolFragment: SchoolFragment
  )

  public data class Schools(
    val schools: List<School1>?
  )

  /**
   * Listing source with notices, ids, MLS days and agents. community_id is an Int while the other
   * ids are strings.
   */
  public data class Source(
    val id: String?,
    val copyrightnotice: Copyrightnotice?,
    val disclaimer: Disclaimer?,
    val imagedisclaimer: String?,
    val listing_id: String?,
    val plan_id: String?,
    val spec_id: String?,
    val community_id: Int?,
    val name: String?,
    val type: String?,
    val feed_type: String?,
    val days_on_mls: Int?,
    val source_provided_package_type: String?,
    val agents: List<Agent>?
  )

  /**
   * Source of a current value estimate.
   */
  public data class Source1(
    val type: String?,
    val name: String?
  )

  /**
   * Source of a historical series.
   */
  public data class Source2(
    val type: String?,
    val name: String?
  )

  /**
   * Source of a forecast series.
   */
  public data class Source3(
    val type: String?,
    val name: String?
  )

  /**
   * A v2 photo tag label with its probability as a Double.
   */
  public data class Tag(
    val label: String?,
    val probability: Double?
  )

  public data class Tag1(
    val label: String?,
    val probability: Double?
  )

  /**
   * One year of tax history, with the tax and the assessment breakdown.
   */
  data class Tax_history(
    val tax: Int?,
    val year: Int?,
    val assessment: Assessment?
  )

  data class Term(
    val category: String?,
    val text: List<String?>?
  )

  /**
   * One rental unit, with price, description, photos and availability.
   */
  data class Unit(
    val list_price: Double?,
    val description: Description3?,
    val photos: List<Photo7?>?,
    val availability: Availability?
  )

  /**
   * Description of a unit inside a floorplan. It carries its own unit_number and price.
   */
  data class Unit_description(
    val name: String?,
    val beds: Int?,
    val baths: Double?,
    val baths_half: Int?,
    val unit_number: String?,
    val price: Double?,
    val sqft: Double?
  )

  /**
   * Every link field is declared non-null, unlike the nullable fields around it under mortgage.
   */
  data class Veteran_links(
    val cost_calc_android: String,
    val cost_calc_edit_android: String,
    val vet_link_card_android: String,
    val vet_card_button_android: String,
    val more_menu_android: String
  )

  data class Video(
    val href: String?
  )

  data class Video1(
    val href: String?
  )

  data class Virtual_tour(
    val href: String?
  )

  data class Virtual_tour1(
    val href: String?,
    val label: String?,
    val category: String?,
    val type: String?
  )

  /**
   * One building permit entry. It has three project type slots, and the effective date is a
   * java.util.Date.
   */
  public data class Building_permits_history(
    public val project_name: String?,
    public val permit_type_of_work: String?,
    public val permit_project_type_1: String?,
    public val permit_project_type_2: String?,
    public val permit_project_type_3: String?,
    public val permit_effective_date: Date?,
    public val permit_status: String?,
  )

  /**
   * A buyer on the listing, with a license, a photo and an office.
   */
  public data class Buyer(
    public val name: String?,
    public val href: String?,
    public val state_license: String?,
    public val photo: Photo?,
    public val office: Office?,
  )

  public data class City(
    public val geo_statistics: Geo_statistics?,
  )

  /**
   * The community the home belongs to. advertisers is the merged result of its two selections,
   * property_id is non-null, and community_location is the aliased location.
   */
  public data class Community(
    public val advertisers: List<Advertiser>?,
    public val property_id: String,
    public val listing_id: String?,
    public val videos: List<Video>?,
    public val details: List<Detail>?,
    public val description: Description1?,
    public val href: String?,
    public val builder: Builder1?,
    public val consumer_advertisers: List<Consumer_advertiser>?,
    public val promotions: List<Promotion>?,
    public val list_price_min: Double?,
    public val community_location: Community_location?,
  )

  public data class Loan_type(
    public val term: Int?,
  )

  public data class Loan_type1(
    public val loan_id: String?,
  )

  public data class Local(
    public val noise: Noise?,
    public val flood: Flood?,
  )

  /**
   * The home's location, with address, city, county, street view URL and neighborhoods. County and
   * neighborhoods carry geo statistics.
   */
  public data class Location(
    public val address: Address2?,
    public val city: City?,
    public val county: County?,
    public val street_view_url: String?,
    public val neighborhoods: List<Neighborhood>?,
  )

  public data class Matterport(
    public val videos: List<Video1>?,
  )

  /**
   * Home.monthly_fees holds one object of this type, whereas one_time_fees holds a list.
   */
  public data class Monthly_fees(
    public val description: String?,
    public val display_amount: String?,
  )

  /**
   * One line of the monthly payment breakdown. type is the generated OwnershipExpenseType enum and
   * amount is an Int.
   */
  public data class Monthly_payment_detail(
    public val type: OwnershipExpenseType?,
    public val amount: Int?,
    public val display_name: String?,
  )

  /**
   * Mortgage data for the listing: FHA and DPA eligibility, the county FHA limit, the tax rate,
   * one estimate, average rates and veteran links.
   */
  public data class Mortgage(
    public val is_listing_price_eligible_for_fha: Boolean?,
    public val is_dpa_eligible: Boolean?,
    public val county_fha_loan_limit: Int?,
    public val property_tax_rate: Double?,
    public val rates_url: String?,
    public val estimate: Estimate?,
    public val average_rates: List<Average_rate1>?,
    public val veteran_links: Veteran_links?,
  )

  public data class Nearby_schools(
    public val schools: List<School>?,
  )

  /**
   * Noise score as a Double, with categories that each carry a type and text.
   */
  public data class Noise(
    public val score: Double?,
    public val noise_categories: List<Noise_category>?,
  )

  public data class Noise_category(
    public val type: String?,
    public val text: String?,
  )

  /**
   * A buyer's office. Its phones use the three-field Phone and its photo uses Photo1.
   */
  public data class Office(
    public val fulfillment_id: String?,
    public val name: String?,
    public val email: String?,
    public val href: String?,
    public val phones: List<Phone>?,
    public val photo: Photo1?,
  )

  /**
   * One one-time fee with a description and a display amount.
   */
  public data class One_time_fee(
    public val description: String?,
    public val display_amount: String?,
  )
}
