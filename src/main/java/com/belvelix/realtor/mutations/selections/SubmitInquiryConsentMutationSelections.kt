/*
 * Describes, as a tree of Apollo compiled fields, what the submit_inquiry_consent mutation selects
 * from its response. __root is the only public entry: it holds the mutation field with its two
 * variable-bound arguments, and every other list is a private sub-selection attached through
 * selections(). Two branches hang under it. inquiry carries the consent result, allocations and
 * post-submit data, and you_might_also_like carries a list of recommended homes with their nested
 * details. Property initializers in an object run top to bottom, so each list is declared above
 * any list that passes it to selections(), and __root comes last.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.AllocatedCustomer
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.InquiryAllocation
import com.belvelix.realtor.type.InquiryConsentSubmissionResponse
import com.belvelix.realtor.type.PostSubmitExperience
import com.belvelix.realtor.type.PostSubmitResponsePayload
import com.belvelix.realtor.type.RecommendedAdvertiserPhone
import com.belvelix.realtor.type.RecommendedConsumerAdvertiser
import com.belvelix.realtor.type.RecommendedHome
import com.belvelix.realtor.type.RecommendedHomeAdvertiser
import com.belvelix.realtor.type.RecommendedHomeAdvertiserBroker
import com.belvelix.realtor.type.RecommendedHomeAdvertiserOffice
import com.belvelix.realtor.type.RecommendedHomeFlags
import com.belvelix.realtor.type.RecommendedHomePhoto
import com.belvelix.realtor.type.RecommendedLeadAttributes
import com.belvelix.realtor.type.RecommendedMlsSource
import com.belvelix.realtor.type.RecommendedOpCityLeadAttributes
import com.belvelix.realtor.type.RecommendedProductSummary
import com.belvelix.realtor.type.RecommendedSearchHome
import com.belvelix.realtor.type.RecommendedSearchHomeAddress
import com.belvelix.realtor.type.RecommendedSearchHomeDescription
import com.belvelix.realtor.type.RecommendedSearchHomeLocation
import com.belvelix.realtor.type.RecommendedTags
import com.belvelix.realtor.type.RecommendedYMALResponse
import com.belvelix.realtor.type.SubmitInquiryConsentResponse
import com.belvelix.realtor.type.SubmitInquirySingleResponse

/**
 * Holds only immutable lists, built once when the object is first accessed; nothing here sends a
 * request or reads a response by itself.
 */
object SubmitInquiryConsentMutationSelections {
  /**
   * Both scalars are required for each allocated customer; the list of these objects is declared
   * in __inquiry_allocation just below.
   */
  private val __allocated_customer = listOf(
    CompiledField.Builder(
      name = "party_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "party_full_name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * AllocatedCustomer.type.notNull().list() is a nullable list of non-null customers. notNull()
   * applies to the item type first and list() then wraps it, so a null list is accepted but a null
   * entry inside the list is not.
   */
  private val __inquiry_allocation = listOf(
    CompiledField.Builder(
      name = "product",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allocated_customer",
      type = AllocatedCustomer.type.notNull().list()
    ).selections(__allocated_customer).build()
  )

  /**
   * post_submit_experience is required whenever post_submit is present, while
   * arn_follow_up_original_inquiry_id may be null; the enclosing post_submit field is itself
   * nullable in __inquiry_consent.
   */
  private val __post_submit = listOf(
    CompiledField.Builder(
      name = "post_submit_experience",
      type = PostSubmitExperience.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "arn_follow_up_original_inquiry_id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * inquiry_id is required. inquiry_allocation uses the same notNull-then-list shape as
   * allocated_customer, so the list may be null but its entries may not, and post_submit may be
   * absent altogether.
   */
  private val __inquiry_consent = listOf(
    CompiledField.Builder(
      name = "inquiry_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inquiry_allocation",
      type = InquiryAllocation.type.notNull().list()
    ).selections(__inquiry_allocation).build(),
    CompiledField.Builder(
      name = "post_submit",
      type = PostSubmitResponsePayload.type
    ).selections(__post_submit).build()
  )

  /**
   * One entry of the inquiry list. inquiry_consent may be null, but inquiry_consent_submitted is
   * declared non-null, so each entry must carry it even when no consent details come back.
   */
  private val __inquiry = listOf(
    CompiledField.Builder(
      name = "inquiry_consent",
      type = InquiryConsentSubmissionResponse.type
    ).selections(__inquiry_consent).build(),
    CompiledField.Builder(
      name = "inquiry_consent_submitted",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * All six fields are nullable. community_id is typed as Int while the other identifiers are
   * String or ID, so it is read as a number rather than as text.
   */
  private val __source = listOf(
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
    ).build()
  )

  /**
   * community selects a single nullable property_id from a RecommendedHome object and nothing
   * else.
   */
  private val __community = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Each tag pairs a label with a Float probability, and either may be null.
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
   * primary_photo and photos share the RecommendedHomePhoto type but use different lists: only the
   * primary photo selects tags, while __photos below asks for href alone.
   */
  private val __primary_photo = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = RecommendedTags.type.list()
    ).selections(__tags).build()
  )

  private val __photos = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Four nullable text parts of an address, reached through location.address.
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
      name = "state_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    ).build()
  )

  /**
   * location wraps the address one level down, so a street line is read as location, then address,
   * then line.
   */
  private val __location = listOf(
    CompiledField.Builder(
      name = "address",
      type = RecommendedSearchHomeAddress.type
    ).selections(__address).build()
  )

  /**
   * Whole-number counts (beds, beds_min, beds_max, baths_full_calc, baths_partial_calc) are Int,
   * while baths, baths_min, baths_max and the three sqft fields are Float. A home with 2.5 baths
   * therefore fits only the Float field, and its full and partial counts come back as separate
   * integers such as 2 and 1.
   */
  private val __description = listOf(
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
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Nine nullable booleans. None is marked notNull, so a null flag stays distinct from false.
   */
  private val __flags = listOf(
    CompiledField.Builder(
      name = "is_plan",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_new_construction",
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
      name = "is_coming_soon",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_foreclosure",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "is_subdivision",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Two nullable booleans nested under lead_attributes.opcity_lead_attributes.
   */
  private val __opcity_lead_attributes = listOf(
    CompiledField.Builder(
      name = "flip_the_market_enabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "cashback_enabled",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * lead_type and market_type are plain strings here, not enum types, so their values are kept as
   * text. The last field nests __opcity_lead_attributes, which is declared just above so that it
   * is already set.
   */
  private val __lead_attributes = listOf(
    CompiledField.Builder(
      name = "lead_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "show_lead_form",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "show_contact_an_agent",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "market_type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "opcity_lead_attributes",
      type = RecommendedOpCityLeadAttributes.type
    ).selections(__opcity_lead_attributes).build()
  )

  /**
   * The products field of a result is an object whose own products field is a nullable list of
   * nullable strings, so the strings sit at results.products.products.
   */
  private val __products = listOf(
    CompiledField.Builder(
      name = "products",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * One entry of an advertiser's phones list. primary is a nullable boolean, and ext is kept as
   * text.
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
      name = "primary",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "ext",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __office and __broker select the same two fields but stay separate lists, attached to the
   * different object types RecommendedHomeAdvertiserOffice and RecommendedHomeAdvertiserBroker.
   */
  private val __office = listOf(
    CompiledField.Builder(
      name = "fulfillment_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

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
   * An advertiser nests three sub-selections: phones as a list, and office and broker as single
   * objects. Its type is a plain string, unlike the consumer advertisers below.
   */
  private val __advertisers = listOf(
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
      type = RecommendedAdvertiserPhone.type.list()
    ).selections(__phones).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "office",
      type = RecommendedHomeAdvertiserOffice.type
    ).selections(__office).build(),
    CompiledField.Builder(
      name = "broker",
      type = RecommendedHomeAdvertiserBroker.type
    ).selections(__broker).build()
  )

  /**
   * type here uses the CONSUMER_ADVERTISER_TYPE enum, so its value maps to that enum's constants
   * rather than staying raw text as in __advertisers.
   */
  private val __consumer_advertisers = listOf(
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
   * One recommended home. property_id is the only required field in this list; every other scalar
   * and nested object may be null, so a result holding just an id still satisfies the selection.
   * The nested objects point at the lists declared above, and those must already be initialized
   * when this list is built.
   */
  private val __results = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = RecommendedMlsSource.type
    ).selections(__source).build(),
    CompiledField.Builder(
      name = "community",
      type = RecommendedHome.type
    ).selections(__community).build(),
    CompiledField.Builder(
      name = "primary_photo",
      type = RecommendedHomePhoto.type
    ).selections(__primary_photo).build(),
    CompiledField.Builder(
      name = "photos",
      type = RecommendedHomePhoto.type.list()
    ).selections(__photos).build(),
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
      name = "last_sold_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = RecommendedSearchHomeLocation.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "description",
      type = RecommendedSearchHomeDescription.type
    ).selections(__description).build(),
    CompiledField.Builder(
      name = "flags",
      type = RecommendedHomeFlags.type
    ).selections(__flags).build(),
    CompiledField.Builder(
      name = "lead_attributes",
      type = RecommendedLeadAttributes.type
    ).selections(__lead_attributes).build(),
    CompiledField.Builder(
      name = "products",
      type = RecommendedProductSummary.type
    ).selections(__products).build(),
    CompiledField.Builder(
      name = "advertisers",
      type = RecommendedHomeAdvertiser.type.list()
    ).selections(__advertisers).build(),
    CompiledField.Builder(
      name = "consumer_advertisers",
      type = RecommendedConsumerAdvertiser.type.list()
    ).selections(__consumer_advertisers).build()
  )

  /**
   * results is a nullable list of nullable homes, since neither the list nor its item type is
   * marked notNull.
   */
  private val __you_might_also_like = listOf(
    CompiledField.Builder(
      name = "results",
      type = RecommendedSearchHome.type.list()
    ).selections(__results).build()
  )

  /**
   * Children of the mutation field: inquiry is a nullable list of SubmitInquirySingleResponse
   * entries, and you_might_also_like is a single nullable object.
   */
  private val __submit_inquiry_consent = listOf(
    CompiledField.Builder(
      name = "inquiry",
      type = SubmitInquirySingleResponse.type.list()
    ).selections(__inquiry).build(),
    CompiledField.Builder(
      name = "you_might_also_like",
      type = RecommendedYMALResponse.type
    ).selections(__you_might_also_like).build()
  )

  /**
   * The argument names input and ymal_input are the mutation's schema arguments. Each
   * CompiledVariable names the operation variable that feeds one of them, input and ymalInput. The
   * second pair is spelled differently on each side, so renaming either one needs the matching
   * name on the other.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submit_inquiry_consent",
      type = SubmitInquiryConsentResponse.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable(
          name = "input"
        )
      ).build(),
      CompiledArgument.Builder(
        name = "ymal_input",
        value = CompiledVariable(
          name = "ymalInput"
        )
      ).build()
    )).selections(__submit_inquiry_consent).build()
  )
}
