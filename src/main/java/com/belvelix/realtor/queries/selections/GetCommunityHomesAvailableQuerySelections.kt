/*
 * Describes, as Apollo compiled selections, the full field tree of a query that looks up one home
 * by the propertyId variable. The tree reads the home's advertisers, builder, promotions, primary
 * photo, listing source and two separately filtered lists of units. Only __root is public; every
 * private list is one selection set, passed through selections() to the field that owns it, so the
 * shape nests from __root down through __home to the leaf lists. The lists are declared leaf-first
 * because Kotlin runs an object's property initializers top to bottom, and a list that referred to
 * one declared below it would capture null. Nothing here changes after initialization.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.AdvertiserBuilder
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.HomeAdvertiser
import com.belvelix.realtor.type.HomeAdvertiserOffice
import com.belvelix.realtor.type.HomeBuilder
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.HomePromotions
import com.belvelix.realtor.type.Href
import com.belvelix.realtor.type.JSON
import com.belvelix.realtor.type.MlsSource
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeAddress
import com.belvelix.realtor.type.SearchHomeDescription
import com.belvelix.realtor.type.SearchHomeFlags
import com.belvelix.realtor.type.SearchHomeLocation
import com.belvelix.realtor.type.Tag

/**
 * Holds no logic beyond its property initializers; the whole tree is built once, on first access
 * to the object, and is then shared by every reader.
 */
internal object GetCommunityHomesAvailableQuerySelections {
  /**
   * Fields read under each advertiser's office; hours is typed as the JSON custom scalar rather
   * than an object, so no sub-fields are selected beneath it.
   */
  private val __office = listOf(
    CompiledField.Builder(
      name = "out_of_community",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "hours",
      type = JSON.type
    )
    .build()
  )

  /**
   * Logo of the advertiser's builder, read as a plain string and requested with the literal
   * argument https = true; the value is fixed in the selection rather than taken from a variable,
   * so callers cannot change it per request.
   */
  private val __builder = listOf(
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "https",
        value = true
      )
      .build()
    ))
    .build()
  )

  /**
   * Selection set applied to each element of the advertisers list; it must stay below __office and
   * __builder, which it references, or it would pick up null at initialization.
   */
  private val __advertisers = listOf(
    CompiledField.Builder(
      name = "office",
      type = HomeAdvertiserOffice.type
    )
    .selections(__office)
    .build(),
    CompiledField.Builder(
      name = "builder",
      type = AdvertiserBuilder.type
    )
    .selections(__builder)
    .build()
  )

  /**
   * Logo of the home's own builder (see __builder1), read as an Href object holding just href,
   * unlike the advertiser builder logo in __builder, which is a plain string field.
   */
  private val __logo1 = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Builder attached to the home itself, distinct from the advertiser builder selected in
   * __builder; it nests __logo1 for the logo and must therefore come after it.
   */
  private val __builder1 = listOf(
    CompiledField.Builder(
      name = "builder_id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = Href.type
    )
    .selections(__logo1)
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "source_builder_id",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Fields read for each entry in the promotions list; neither field takes arguments.
   */
  private val __promotions = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "headline",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Tag fields under the home's primary photo. __tags, __tags1, __tags2 and __tags3 hold the same
   * two fields but are separate lists, so editing one leaves the other three unchanged.
   */
  private val __tags = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * Primary photo of the home, fetched with https = true; it has the same shape as
   * __primary_photo1 and __primary_photo2, but each of the three points at its own tags list.
   */
  private val __primary_photo = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.list()
    )
    .selections(__tags)
    .build()
  )

  /**
   * Listing source of the home: three string fields with no arguments.
   */
  private val __source = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Tag fields for the primary photo of each plan_homes_available unit.
   */
  private val __tags1 = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * Primary photo of each plan_homes_available unit; the https argument is set on the field in
   * __units, not here.
   */
  private val __primary_photo1 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.list()
    )
    .selections(__tags1)
    .build()
  )

  /**
   * Tag fields for every photo of a plan_homes_available unit; the version = v3 argument is
   * attached to the tags field in __photos, not to this list.
   */
  private val __tags2 = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * Full photo list of each plan_homes_available unit. Only this list asks for tags with version =
   * v3, and spec_homes_available units request no photos list at all.
   */
  private val __photos = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "version",
        value = "v3"
      )
      .build()
    ))
    .selections(__tags2)
    .build()
  )

  /**
   * Description of plan_homes_available units, with ten fields; __description6, used for
   * spec_homes_available, matches it except that it lacks baths_consolidated.
   */
  private val __description4 = listOf(
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "baths_full_calc",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "baths_partial_calc",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "baths_consolidated",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "stories",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "garage",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Plan units read only the street line of their address, while spec units use __address1, which
   * adds city, state_code and postal_code.
   */
  private val __address = listOf(
    CompiledField.Builder(
      name = "line",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Location of plan units, wrapping __address under the address field.
   */
  private val __location = listOf(
    CompiledField.Builder(
      name = "address",
      type = SearchHomeAddress.type
    )
    .selections(__address)
    .build()
  )

  /**
   * Selection set of each plan_homes_available unit. property_id is the only field here declared
   * notNull; every other field, including the nested objects and the photos list, is nullable.
   */
  private val __units = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "primary",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "list_date",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "matterport",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "plan_id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "permalink",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "price_per_sqft",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "primary_photo",
      type = HomePhoto.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "https",
        value = true
      )
      .build()
    ))
    .selections(__primary_photo1)
    .build(),
    CompiledField.Builder(
      name = "photos",
      type = HomePhoto.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "https",
        value = true
      )
      .build()
    ))
    .selections(__photos)
    .build(),
    CompiledField.Builder(
      name = "description",
      type = SearchHomeDescription.type
    )
    .selections(__description4)
    .build(),
    CompiledField.Builder(
      name = "location",
      type = SearchHomeLocation.type
    )
    .selections(__location)
    .build()
  )

  /**
   * Status flags, read only for spec_homes_available units; plan units do not select flags.
   */
  private val __flags = listOf(
    CompiledField.Builder(
      name = "is_pending",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_contingent",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_foreclosure",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_coming_soon",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * Tag fields for the primary photo of each spec_homes_available unit.
   */
  private val __tags3 = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "probability",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * Primary photo of each spec_homes_available unit; the field in __units1 requests it with https
   * = true.
   */
  private val __primary_photo2 = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = Tag.type.list()
    )
    .selections(__tags3)
    .build()
  )

  /**
   * Description of spec_homes_available units: nine fields, the same as __description4 minus
   * baths_consolidated.
   */
  private val __description6 = listOf(
    CompiledField.Builder(
      name = "baths",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "baths_full_calc",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "baths_partial_calc",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "beds",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "sqft",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "stories",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "garage",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Full address of spec units: street line, city, state code and postal code.
   */
  private val __address1 = listOf(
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
   * Location of spec units, wrapping __address1 under the address field.
   */
  private val __location1 = listOf(
    CompiledField.Builder(
      name = "address",
      type = SearchHomeAddress.type
    )
    .selections(__address1)
    .build()
  )

  /**
   * Selection set of each spec_homes_available unit: flags first, then the same scalars as
   * __units, then primary_photo, description and location, with no photos list.
   */
  private val __units1 = listOf(
    CompiledField.Builder(
      name = "flags",
      type = SearchHomeFlags.type
    )
    .selections(__flags)
    .build(),
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "primary",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "list_price",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "list_date",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "matterport",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "plan_id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "permalink",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "price_per_sqft",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "primary_photo",
      type = HomePhoto.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "https",
        value = true
      )
      .build()
    ))
    .selections(__primary_photo2)
    .build(),
    CompiledField.Builder(
      name = "description",
      type = SearchHomeDescription.type
    )
    .selections(__description6)
    .build(),
    CompiledField.Builder(
      name = "location",
      type = SearchHomeLocation.type
    )
    .selections(__location1)
    .build()
  )

  /**
   * Fields of the home. units is selected twice with different arguments, so each copy needs its
   * own alias: GraphQL forbids two fields sharing a response key when their arguments differ. The
   * aliases become the keys the two result lists arrive under. For example, status ready_to_build
   * fills plan_homes_available and status for_sale fills spec_homes_available, each capped at 50
   * units by the limit argument.
   */
  private val __home = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "advertisers",
      type = HomeAdvertiser.type.list()
    )
    .selections(__advertisers)
    .build(),
    CompiledField.Builder(
      name = "builder",
      type = HomeBuilder.type
    )
    .selections(__builder1)
    .build(),
    CompiledField.Builder(
      name = "promotions",
      type = HomePromotions.type.list()
    )
    .selections(__promotions)
    .build(),
    CompiledField.Builder(
      name = "primary_photo",
      type = HomePhoto.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "https",
        value = true
      )
      .build()
    ))
    .selections(__primary_photo)
    .build(),
    CompiledField.Builder(
      name = "source",
      type = MlsSource.type
    )
    .selections(__source)
    .build(),
    CompiledField.Builder(
      name = "units",
      type = SearchHome.type.list()
    )
    .alias("plan_homes_available")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = 50
      )
      .build(),
      CompiledArgument.Builder(
        name = "status",
        value = "ready_to_build"
      )
      .build()
    ))
    .selections(__units)
    .build(),
    CompiledField.Builder(
      name = "units",
      type = SearchHome.type.list()
    )
    .alias("spec_homes_available")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = 50
      )
      .build(),
      CompiledArgument.Builder(
        name = "status",
        value = "for_sale"
      )
      .build()
    ))
    .selections(__units1)
    .build()
  )

  /**
   * Public entry point: the home field. Its property_id argument is a CompiledVariable named
   * propertyId, so the value comes from the variables supplied with each executed query rather
   * than from this file, and that name must match the variable the operation declares.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "property_id",
        value = CompiledVariable("propertyId")
      )
      .build()
    ))
    .selections(__home)
    .build()
  )
}
