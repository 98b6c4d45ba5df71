/*
 * Describes, as a tree of Apollo compiled fields, the response shape of a query that fetches a
 * spot-offer evaluation for one property. The public __root holds the single top-level field,
 * spot_offer_evaluation, which takes the $propertyId variable. Its sub-selections nest down
 * through spot_offer into component content, tracking, the partner evaluation and property
 * details. Each private list is the selection set of one object field and is attached to its
 * parent with selections(). Field names, types and nullability here have to match the operation
 * and schema exactly, because Apollo's runtime walks this tree rather than the query text.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PartnerProductOffer
import com.belvelix.realtor.type.ProductEvaluation
import com.belvelix.realtor.type.SellerHomeEstimate
import com.belvelix.realtor.type.SellerPropertyAddress
import com.belvelix.realtor.type.SellerPropertyDescription
import com.belvelix.realtor.type.SpotOfferComponentContent
import com.belvelix.realtor.type.SpotOfferComponentTracking
import com.belvelix.realtor.type.SpotOfferComponentTypes
import com.belvelix.realtor.type.SpotOfferEvaluation
import com.belvelix.realtor.type.SpotOfferEvaluationResult
import com.belvelix.realtor.type.SpotOfferPropertyDetails

/**
 * Object properties initialize in declaration order, so each child list is declared above the list
 * that uses it.
 */
object GetSpotOfferEvaluationQuerySelections {
  /**
   * All five content fields are nullable strings, so callers must handle each one being absent on
   * its own.
   */
  private val __component_content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "est_header",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "copy_subject",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "copy_body",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "button_text",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "copy_footer",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * Both tracking fields are nullable strings.
   */
  private val __component_tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dynamic_module",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "click_link_name",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * Selection under evaluation.offer is a single nullable Float. The offer object is nullable as
   * well, so a missing value can mean either no offer or an offer without a value.
   */
  private val __offer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type
    )
        .build()
  )

  /**
   * is_qualified, provider_id and product_id are declared non-null and cannot be null in a valid
   * response. partner_logo and the nested offer object may be absent.
   */
  private val __evaluation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "is_qualified",
      type = GraphQLBoolean.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "provider_id",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "product_id",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "partner_logo",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "offer",
      type = PartnerProductOffer.type
    )
        .selections(__offer)
        .build()
  )

  /**
   * beds, both bath counts and year_built are Int, while sqft and lot_sqft are Float. Every one of
   * them is nullable.
   */
  private val __description: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_type",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    )
        .build(),
    CompiledField.Builder(
      name = "baths_full",
      type = GraphQLInt.type
    )
        .build(),
    CompiledField.Builder(
      name = "baths_half",
      type = GraphQLInt.type
    )
        .build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    )
        .build(),
    CompiledField.Builder(
      name = "lot_sqft",
      type = GraphQLFloat.type
    )
        .build(),
    CompiledField.Builder(
      name = "year_built",
      type = GraphQLInt.type
    )
        .build()
  )

  /**
   * Address parts, all nullable strings.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "line",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "state_code",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "postal_code",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * This value field is separate from the one in __offer because each list belongs to a different
   * parent object.
   */
  private val __home_estimate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type
    )
        .build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * Combines scalar sale data with three nested objects, each attached through its own list
   * declared above. last_sold_price is a Float and last_sold_date uses the DateTime custom scalar.
   */
  private val __property_details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "description",
      type = SellerPropertyDescription.type
    )
        .selections(__description)
        .build(),
    CompiledField.Builder(
      name = "address",
      type = SellerPropertyAddress.type
    )
        .selections(__address)
        .build(),
    CompiledField.Builder(
      name = "last_sold_price",
      type = GraphQLFloat.type
    )
        .build(),
    CompiledField.Builder(
      name = "last_sold_date",
      type = DateTime.type
    )
        .build(),
    CompiledField.Builder(
      name = "home_estimate",
      type = SellerHomeEstimate.type
    )
        .selections(__home_estimate)
        .build()
  )

  /**
   * component_type and rdc_request_id are the only non-null fields here. cta_url and the four
   * nested objects may each be null independently.
   */
  private val __spot_offer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "component_type",
      type = SpotOfferComponentTypes.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "cta_url",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "component_content",
      type = SpotOfferComponentContent.type
    )
        .selections(__component_content)
        .build(),
    CompiledField.Builder(
      name = "component_tracking",
      type = SpotOfferComponentTracking.type
    )
        .selections(__component_tracking)
        .build(),
    CompiledField.Builder(
      name = "evaluation",
      type = ProductEvaluation.type
    )
        .selections(__evaluation)
        .build(),
    CompiledField.Builder(
      name = "property_details",
      type = SpotOfferPropertyDetails.type
    )
        .selections(__property_details)
        .build(),
    CompiledField.Builder(
      name = "rdc_request_id",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  /**
   * property_id is non-null. spot_offer binds its arguments to $partners and $requestOrigin, and
   * those variable names, not the snake_case argument names, must match the operation's declared
   * variables.
   */
  private val __spot_offer_evaluation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "spot_offer",
      type = SpotOfferEvaluation.type
    )
        .arguments(listOf(
      CompiledArgument.Builder(
        name = "partners",
        value = CompiledVariable("partners")
      ).build(),
      CompiledArgument.Builder(
        name = "request_origin",
        value = CompiledVariable("requestOrigin")
      ).build()
    ))
        .selections(__spot_offer)
        .build()
  )

  /**
   * The root of the tree. spot_offer_evaluation is nullable, so the whole result can be null, and
   * its property_id argument is bound to $propertyId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "spot_offer_evaluation",
      type = SpotOfferEvaluationResult.type
    )
        .arguments(listOf(
      CompiledArgument.Builder(
        name = "property_id",
        value = CompiledVariable("propertyId")
      ).build()
    ))
        .selections(__spot_offer_evaluation)
        .build()
  )
}
