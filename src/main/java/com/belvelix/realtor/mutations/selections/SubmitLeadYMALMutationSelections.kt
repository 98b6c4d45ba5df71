/*
 * Describes, as Apollo compiled selections, the response shape of the SubmitLeadYMAL mutation: one
 * submit_lead field, given the leadSubmissionInput variable, that returns the new lead's id, two
 * revenue values and, only when includeYMAL is true, a list of suggested homes with their listing
 * details. The lists are built bottom-up: leaf selections come first, and each parent hands its
 * children to selections(), ending in the single public __root. Object properties initialize in
 * declaration order, so a child list must stay declared above every list that uses it. Apollo
 * walks these lists when it stores or reads the result in its normalized cache, so names, nesting
 * and nullability need to match the mutation's document.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.AdvertiserPhone
import com.belvelix.realtor.type.Branding
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.ConsumerAdvertiser
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GeoStatistics
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.HomeAdvertiser
import com.belvelix.realtor.type.HomeAdvertiserBroker
import com.belvelix.realtor.type.HomeAdvertiserOffice
import com.belvelix.realtor.type.HomeBuilder
import com.belvelix.realtor.type.HomeOpenHouse
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.HousingMarket
import com.belvelix.realtor.type.Href
import com.belvelix.realtor.type.LatestEstimate
import com.belvelix.realtor.type.LeadAttributes
import com.belvelix.realtor.type.LeadCaptureResponse
import com.belvelix.realtor.type.LeadResponse
import com.belvelix.realtor.type.LeadValueResponse
import com.belvelix.realtor.type.MlsSource
import com.belvelix.realtor.type.Neighborhood
import com.belvelix.realtor.type.OpCityLeadAttributes
import com.belvelix.realtor.type.OpCityLocalPhone
import com.belvelix.realtor.type.ProductSummarySearchHome
import com.belvelix.realtor.type.ReadyConnectMortgage
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeAddress
import com.belvelix.realtor.type.SearchHomeDescription
import com.belvelix.realtor.type.SearchHomeFlags
import com.belvelix.realtor.type.SearchHomeLocation
import com.belvelix.realtor.type.SearchHomePropertyHistory
import com.belvelix.realtor.type.SearchHomeResult
import com.belvelix.realtor.type.Tag
import com.belvelix.realtor.type.VirtualTour

/**
 * Compiled selection sets of the SubmitLeadYMAL mutation.
 */
public object SubmitLeadYMALMutationSelections {
/**
 * Fields of submit_lead.lead. The id is wrapped with notNull(), one of only three non-null fields
 * in the whole tree, so a response that omits it or sends null for it does not fit this shape.
 */
private val __lead: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
)

/**
 * Fields of submit_lead.lead_value: two nullable floats, so either revenue figure may come back as
 * null without breaking the shape.
 */
private val __leadValue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "initial_revenue_lead",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "revenue_lead",
      type = GraphQLFloat.type
    ).build()
)

/**
 * Fields of a result's source. The id fields are not all typed alike: plan_id is an ID,
 * community_id an Int, and spec_id and listing_id plain strings, so a value of one kind does not
 * carry over to another field.
 */
private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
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
      name = "community_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "feed_type",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of community.builder; both the id and the name may be null.
 */
private val __builder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "builder_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of a result's community, a Home whose property_id is non-null. The builder object is
 * nested one level further by passing __builder, which is declared just above so it is already set
 * when this list is built.
 */
private val __community: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "builder",
      type = HomeBuilder.type
    ).selections(__builder)
    .build()
)

/**
 * Fields of each object in primary_photo.tags. Each tag here carries a label and a probability,
 * unlike the top-level result tags, which are a flat list of strings.
 */
private val __tags: List<CompiledSelection> = listOf(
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
 * Fields of a result's primary_photo. Its tags field is a nullable list of Tag objects, each read
 * through __tags, so both the list and every item in it may be null.
 */
private val __primaryPhoto: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = CompiledListType(
        ofType = Tag.type
      )
    ).selections(__tags)
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of each entry in a result's photos list. Only the link is fetched, although photos share
 * the HomePhoto type with primary_photo, which asks for more.
 */
private val __photos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of each entry in a result's virtual_tours list. It is kept as its own list, although
 * __photos and __photo select the same single href field, because each list belongs to one path in
 * the tree.
 */
private val __virtualTours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of each entry in a result's open_houses list. Start and end times use the DateTime
 * scalar, while time_zone and dst are separate fields. The methods field is a list of plain
 * strings, so it takes no nested selections.
 */
private val __openHouses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "start_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "end_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "time_zone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dst",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "methods",
      type = CompiledListType(
        ofType = GraphQLString.type
      )
    ).build()
)

/**
 * Fields of a result's estimate object. Only an Int value is selected, unlike list_price and the
 * other prices, which are floats.
 */
private val __estimate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "estimate",
      type = GraphQLInt.type
    ).build()
)

/**
 * Fields of location.address. Only these four parts are fetched, so any other part of the address
 * is not in the result.
 */
private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    ).build(),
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
    ).build()
)

/**
 * Fields of geo_statistics.housing_market. All four medians are nullable floats, including
 * median_days_on_market.
 */
private val __housingMarket: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "median_price_per_sqft",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "median_sold_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "median_listing_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "median_days_on_market",
      type = GraphQLFloat.type
    ).build()
)

/**
 * Fields of a neighborhood's geo_statistics, whose only child is housing_market, nested through
 * __housingMarket.
 */
private val __geoStatistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "housing_market",
      type = HousingMarket.type
    ).selections(__housingMarket)
    .build()
)

/**
 * Fields of each entry in location.neighborhoods. Each neighborhood reaches down two more levels,
 * through geo_statistics and then housing_market, making this the deepest branch under location.
 */
private val __neighborhoods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "level",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "geo_statistics",
      type = GeoStatistics.type
    ).selections(__geoStatistics)
    .build()
)

/**
 * Fields of a result's location. It joins three branches: the address object, a street view link
 * string, and a nullable list of neighborhood objects whose items are read with __neighborhoods.
 */
private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = SearchHomeAddress.type
    ).selections(__address)
    .build(),
    CompiledField.Builder(
      name = "street_view_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "neighborhoods",
      type = CompiledListType(
        ofType = Neighborhood.type
      )
    ).selections(__neighborhoods)
    .build()
)

/**
 * Fields of a result's description. Beds, baths and sqft each come as a single value and as min
 * and max bounds. Beds and the calculated full and partial bath counts are Ints, while baths and
 * every area field are floats.
 */
private val __homeDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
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
      name = "baths",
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
      name = "lot_sqft",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of each entry in consumer_advertisers. Its type field uses CONSUMER_ADVERTISER_TYPE
 * rather than a string, and phone is one string, unlike the phone lists selected for the
 * advertisers entries.
 */
private val __consumerAdvertisers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advertiser_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CONSUMER_ADVERTISER_TYPE.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of each phone in an advertisers entry. This is the only one of the three phone lists that
 * also asks for the primary flag; __phones1 and __phones2 select fewer fields.
 */
private val __phones: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "primary",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of an office photo, the link only. Its parent field carries a fixed https argument.
 */
private val __photo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of each phone in an advertiser's office. It uses the same AdvertiserPhone type as
 * __phones but leaves out primary, which is why the two are kept as separate lists with a numbered
 * name.
 */
private val __phones1: List<CompiledSelection> = listOf(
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
 * Fields of an advertiser's office. The photo field is called with the literal argument https set
 * to true rather than with a variable, so the value is fixed in this tree. Apollo adds field
 * arguments to the cache key of that field.
 */
private val __office: List<CompiledSelection> = listOf(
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
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "https",
        value = true
      ).build()
    ))
    .selections(__photo)
    .build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledListType(
        ofType = AdvertiserPhone.type
      )
    ).selections(__phones1)
    .build()
)

/**
 * Fields of an advertiser's broker: an id and a name, both nullable.
 */
private val __broker: List<CompiledSelection> = listOf(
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
 * Fields of each entry in a result's advertisers list. Three objects are nested under each
 * advertiser: its phones, its office, with its own photo and phones, and its broker.
 */
private val __advertisers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledListType(
        ofType = AdvertiserPhone.type
      )
    ).selections(__phones)
    .build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    ).selections(__office)
    .build(),
    CompiledField.Builder(
      name = "broker",
      type = HomeAdvertiserBroker.type
    ).selections(__broker)
    .build()
)

/**
 * Fields of each entry in a result's branding list. Its type field is typed by BrandingType, and
 * the photo, link and accent_color fields are all plain strings.
 */
private val __branding: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of a result's products object. It holds one field, also named products, which is a list
 * of strings, so the data sits one level below the result's own products field.
 */
private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = CompiledListType(
        ofType = GraphQLString.type
      )
    ).build()
)

/**
 * Fields of each entry in property_history: an event with its date, name, price and source name.
 */
private val __propertyHistory: List<CompiledSelection> = listOf(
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
      name = "source_name",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of a result's flags object: thirteen nullable booleans, so each flag may come back as
 * true, false or null.
 */
private val __flags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "is_plan",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_contingent",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_pending",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_new_listing",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_price_reduced",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_new_construction",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_foreclosure",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_coming_soon",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_subdivision",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_deal_available",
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
 * Fields of lead_attributes.ready_connect_mortgage: two nullable booleans.
 */
private val __readyConnectMortgage: List<CompiledSelection> = listOf(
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
 * Fields of each phone under opcity_lead_attributes. Only the number is selected, and the items
 * are typed OpCityLocalPhone rather than AdvertiserPhone.
 */
private val __phones2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build()
)

/**
 * Fields of lead_attributes.opcity_lead_attributes. It carries both a single local_phone string
 * and a list of phone objects read through __phones2.
 */
private val __opcityLeadAttributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cashback_enabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "local_phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phones",
      type = CompiledListType(
        ofType = OpCityLocalPhone.type
      )
    ).selections(__phones2)
    .build(),
    CompiledField.Builder(
      name = "flip_the_market_enabled",
      type = GraphQLBoolean.type
    ).build()
)

/**
 * Fields of a result's lead_attributes, which join plain flags and strings with two nested
 * objects, read through __readyConnectMortgage and __opcityLeadAttributes.
 */
private val __leadAttributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ready_connect_mortgage",
      type = ReadyConnectMortgage.type
    ).selections(__readyConnectMortgage)
    .build(),
    CompiledField.Builder(
      name = "show_contact_an_agent",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "lead_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "show_lead_form",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "market_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "opcity_lead_attributes",
      type = OpCityLeadAttributes.type
    ).selections(__opcityLeadAttributes)
    .build()
)

/**
 * Fields of each suggested home in you_might_also_like.results, the widest list in the tree, which
 * gathers every home-level list declared above. property_id is non-null through an explicit
 * CompiledNotNullType wrapper, which works the same way as the notNull() calls used elsewhere. The
 * tags field here is a flat list of strings, unlike primary_photo.tags.
 */
private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = CompiledNotNullType(
        ofType = GraphQLID.type
      )
    ).build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "plan_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = MlsSource.type
    ).selections(__source)
    .build(),
    CompiledField.Builder(
      name = "community",
      type = Home.type
    ).selections(__community)
    .build(),
    CompiledField.Builder(
      name = "primary_photo",
      type = HomePhoto.type
    ).selections(__primaryPhoto)
    .build(),
    CompiledField.Builder(
      name = "photos",
      type = CompiledListType(
        ofType = HomePhoto.type
      )
    ).selections(__photos)
    .build(),
    CompiledField.Builder(
      name = "photo_count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "virtual_tours",
      type = CompiledListType(
        ofType = VirtualTour.type
      )
    ).selections(__virtualTours)
    .build(),
    CompiledField.Builder(
      name = "matterport",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "open_houses",
      type = CompiledListType(
        ofType = HomeOpenHouse.type
      )
    ).selections(__openHouses)
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = CompiledListType(
        ofType = GraphQLString.type
      )
    ).build(),
    CompiledField.Builder(
      name = "permalink",
      type = GraphQLString.type
    ).build(),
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
      name = "last_sold_price",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "estimate",
      type = LatestEstimate.type
    ).selections(__estimate)
    .build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "last_sold_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = SearchHomeLocation.type
    ).selections(__location)
    .build(),
    CompiledField.Builder(
      name = "description",
      type = SearchHomeDescription.type
    ).selections(__homeDescription)
    .build(),
    CompiledField.Builder(
      name = "consumer_advertisers",
      type = CompiledListType(
        ofType = ConsumerAdvertiser.type
      )
    ).selections(__consumerAdvertisers)
    .build(),
    CompiledField.Builder(
      name = "advertisers",
      type = CompiledListType(
        ofType = HomeAdvertiser.type
      )
    ).selections(__advertisers)
    .build(),
    CompiledField.Builder(
      name = "branding",
      type = CompiledListType(
        ofType = Branding.type
      )
    ).selections(__branding)
    .build(),
    CompiledField.Builder(
      name = "products",
      type = ProductSummarySearchHome.type
    ).selections(__products)
    .build(),
    CompiledField.Builder(
      name = "property_history",
      type = CompiledListType(
        ofType = SearchHomePropertyHistory.type
      )
    ).selections(__propertyHistory)
    .build(),
    CompiledField.Builder(
      name = "flags",
      type = SearchHomeFlags.type
    ).selections(__flags)
    .build(),
    CompiledField.Builder(
      name = "lead_attributes",
      type = LeadAttributes.type
    ).selections(__leadAttributes)
    .build()
)

/**
 * Fields of you_might_also_like. It has the single field results, a nullable list of SearchHome
 * items, each read with __results.
 */
private val __youMightAlsoLike: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = CompiledListType(
        ofType = SearchHome.type
      )
    ).selections(__results)
    .build()
)

/**
 * Fields under submit_lead. The you_might_also_like field has a CompiledCondition on includeYMAL
 * with inverted set to false, which in Apollo means an include-if rule: the branch is part of the
 * result only when that variable is true. It also passes the ymalInput variable as its input
 * argument, and that value is filled in from the operation's variables when the field is resolved.
 */
private val __submitLead: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lead",
      type = LeadCaptureResponse.type
    ).selections(__lead)
    .build(),
    CompiledField.Builder(
      name = "lead_value",
      type = LeadValueResponse.type
    ).selections(__leadValue)
    .build(),
    CompiledField.Builder(
      name = "you_might_also_like",
      type = SearchHomeResult.type
    ).condition(listOf(
      CompiledCondition(
        "includeYMAL",
        false
      )
    ))
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("ymalInput")
      ).build()
    ))
    .selections(__youMightAlsoLike)
    .build()
)

/**
 * The only public member and the entry point to the tree: a single submit_lead field of type
 * LeadResponse, called with the leadSubmissionInput variable as input. Every other list in this
 * object is reached from here through the chain of selections() calls.
 */
public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submit_lead",
      type = LeadResponse.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("leadSubmissionInput")
      ).build()
    ))
    .selections(__submitLead)
    .build()
)
}
