/*
 * Converts the result of a consent-submission mutation into the result type of a second lead
 * mutation, so data already fetched by the first can be reused as input for the second. The public
 * mapResult extension walks the source result and hands each nested section to a private mapper of
 * matching shape. Sections that are null stay null, and list elements that are null stay null in
 * the same position. The public toConsentingParty extension reads the same result to pick out a
 * single consenting party. None of the mappers share state, so calls need no order.
 */
package com.belvelix.ldplib.extensions

import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty

/**
 * The office, its photo and the broker are always built, even when the source office or broker is
 * null, so the target then holds objects whose fields are all null rather than null itself. A null
 * entry in either phone list becomes a phone object with null fields, not a null entry. Office
 * phones carry number, type and ext only.
 */
private fun mapAdvertiser(advertiser: SubmitInquiryConsentMutation.Advertiser ): SubmitLeadYMALMutation.Advertiser = SubmitLeadYMALMutation.Advertiser(
type = advertiser.type ,
name = advertiser.name ,
fulfillment_id = advertiser.fulfillment_id ,
phones = advertiser.phones?.map { SubmitLeadYMALMutation.Phone(number = it?.number , type = it?.type , primary = it?.primary , ext = it?.ext ) } ,
email = advertiser.email ,
office = SubmitLeadYMALMutation.Office(fulfillment_id = advertiser.office?.fulfillment_id , name = advertiser.office?.name , href = advertiser.office?.href , photo = SubmitLeadYMALMutation.Photo1(href = advertiser.office?.photo?.href ) , email = advertiser.office?.email , phones = advertiser.office?.phones?.map { SubmitLeadYMALMutation.Phone1(number = it?.number , type = it?.type , ext = it?.ext ) } ) ,
broker = SubmitLeadYMALMutation.Broker(fulfillment_id = advertiser.broker?.fulfillment_id , name = advertiser.broker?.name )
)

/**
 * A one-to-one copy of all seven branding fields. mapResult calls it once for each non-null entry
 * of the branding list.
 */
private fun mapBranding(branding: SubmitInquiryConsentMutation.Branding ): SubmitLeadYMALMutation.Branding = SubmitLeadYMALMutation.Branding( type = branding.type , photo = branding.photo , name = branding.name , phone = branding.phone , slogan = branding.slogan , accent_color = branding.accent_color , link = branding.link )

/**
 * A missing property_id becomes an empty string, so the target never receives null there. The
 * builder object is always built, with null fields when the source builder is null.
 */
private fun mapCommunity(community: SubmitInquiryConsentMutation.Community ): SubmitLeadYMALMutation.Community = SubmitLeadYMALMutation.Community(property_id = community.property_id ?: "" , builder = SubmitLeadYMALMutation.Builder(builder_id = community.builder?.builder_id , name = community.builder?.name ) )

/**
 * A straight copy of id, type, name and phone for one consumer advertiser entry.
 */
private fun mapConsumerAdvertiser(consumerAdvertiser: SubmitInquiryConsentMutation.Consumer_advertiser ): SubmitLeadYMALMutation.Consumer_advertiser = SubmitLeadYMALMutation.Consumer_advertiser( advertiser_id = consumerAdvertiser.advertiser_id , type = consumerAdvertiser.type , name = consumerAdvertiser.name , phone = consumerAdvertiser.phone )

/**
 * Every value, including the min and max ranges for beds, baths and sqft, is copied unchanged.
 * Nothing is computed or checked here, so a min greater than its max passes through as is.
 */
private fun mapDescription(description: SubmitInquiryConsentMutation.Description1 ): SubmitLeadYMALMutation.Description = SubmitLeadYMALMutation.Description( name = description.name , beds = description.beds , beds_min = description.beds_min , beds_max = description.beds_max , baths = description.baths , baths_full_calc = description.baths_full_calc , baths_partial_calc = description.baths_partial_calc , baths_min = description.baths_min , baths_max = description.baths_max , sqft = description.sqft , sqft_min = description.sqft_min , sqft_max = description.sqft_max , lot_sqft = description.lot_sqft , type = description.type )

/**
 * Each of the ten flags is copied unchanged. Adding a flag to the target means adding it here, or
 * it stays at its default.
 */
private fun mapFlags(flags: SubmitInquiryConsentMutation.Flags ): SubmitLeadYMALMutation.Flags = SubmitLeadYMALMutation.Flags( is_plan = flags.is_plan , is_contingent = flags.is_contingent , is_pending = flags.is_pending , is_new_listing = flags.is_new_listing , is_price_reduced = flags.is_price_reduced , is_new_construction = flags.is_new_construction , is_foreclosure = flags.is_foreclosure , is_coming_soon = flags.is_coming_soon , is_subdivision = flags.is_subdivision , is_deal_available = flags.is_deal_available )

// The fifth constructor argument has no counterpart in the consent result and is passed as null
private fun mapLeadAttributes(leadAttributes: SubmitInquiryConsentMutation.Lead_attributes ): SubmitLeadYMALMutation.Lead_attributes = SubmitLeadYMALMutation.Lead_attributes(ready_connect_mortgage = SubmitLeadYMALMutation.Ready_connect_mortgage(show_contact_a_lender = leadAttributes.ready_connect_mortgage?.show_contact_a_lender , show_veterans_united = leadAttributes.ready_connect_mortgage?.show_veterans_united ) , show_contact_an_agent = leadAttributes.show_contact_an_agent , lead_type = leadAttributes.lead_type , show_lead_form = leadAttributes.show_lead_form , null , opcity_lead_attributes = SubmitLeadYMALMutation.Opcity_lead_attributes(cashback_enabled = leadAttributes.opcity_lead_attributes?.cashback_enabled , local_phone = leadAttributes.opcity_lead_attributes?.local_phone , phones = leadAttributes.opcity_lead_attributes?.phones?.map { SubmitLeadYMALMutation.Phone2(number = it?.number ) } , flip_the_market_enabled = leadAttributes.opcity_lead_attributes?.flip_the_market_enabled ) )

/**
 * The address, and for each neighborhood its geo statistics and housing market, are always built,
 * so missing source parts come through as objects with null fields. A null neighborhood entry
 * becomes a neighborhood with all-null values instead of a null entry.
 */
private fun mapLocation(location: SubmitInquiryConsentMutation.Location ): SubmitLeadYMALMutation.Location = SubmitLeadYMALMutation.Location( address = SubmitLeadYMALMutation.Address(state_code = location.address?.state_code , line = location.address?.line , city = location.address?.city , postal_code = location.address?.postal_code ) , street_view_url = location.street_view_url , neighborhoods = location.neighborhoods?.map { SubmitLeadYMALMutation.Neighborhood(name = it?.name , city = it?.city , level = it?.level , geo_statistics = SubmitLeadYMALMutation.Geo_statistics(housing_market = SubmitLeadYMALMutation.Housing_market(median_price_per_sqft = it?.geo_statistics?.housing_market?.median_price_per_sqft , median_sold_price = it?.geo_statistics?.housing_market?.median_sold_price , median_listing_price = it?.geo_statistics?.housing_market?.median_listing_price , median_days_on_market = it?.geo_statistics?.housing_market?.median_days_on_market ) ) ) } )

/**
 * Dates, time_zone and dst are carried across side by side as received. No time zone conversion is
 * applied.
 */
private fun mapOpenHouse(openHouse: SubmitInquiryConsentMutation.Open_house ): SubmitLeadYMALMutation.Open_house = SubmitLeadYMALMutation.Open_house( start_date = openHouse.start_date , end_date = openHouse.end_date , description = openHouse.description , time_zone = openHouse.time_zone , dst = openHouse.dst , href = openHouse.href , methods = openHouse.methods )

/**
 * Only href is copied. mapResult calls it per photo list entry and skips null entries.
 */
private fun mapPhoto(photo: SubmitInquiryConsentMutation.Photo ): SubmitLeadYMALMutation.Photo = SubmitLeadYMALMutation.Photo( href = photo.href )

/**
 * A null tag entry becomes a tag with null label and probability, so the tag list keeps its
 * length.
 */
private fun mapPrimaryPhoto(primaryPhoto: SubmitInquiryConsentMutation.Primary_photo ): SubmitLeadYMALMutation.Primary_photo = SubmitLeadYMALMutation.Primary_photo( description = primaryPhoto.description , href = primaryPhoto.href , tags = primaryPhoto.tags?.map { SubmitLeadYMALMutation.Tag(label = it?.label , probability = it?.probability ) } , type = primaryPhoto.type )

/**
 * The inner products value is passed through unchanged, whatever it holds.
 */
private fun mapProducts(products: SubmitInquiryConsentMutation.Products ): SubmitLeadYMALMutation.Products = SubmitLeadYMALMutation.Products( products = products.products )

/**
 * A copy of one history event. The order of events follows the source list, because mapResult maps
 * that list in order.
 */
private fun mapPropertyHistory(propertyHistory: SubmitInquiryConsentMutation.Property_history ): SubmitLeadYMALMutation.Property_history = SubmitLeadYMALMutation.Property_history( date = propertyHistory.date , event_name = propertyHistory.event_name , price = propertyHistory.price , source_name = propertyHistory.source_name )

/**
 * Scalar fields are copied directly, and each nested section goes through its mapper only when it
 * is non-null. For lists, a null list stays null and a null element stays null at its index. The
 * estimate is kept only when both the wrapper and its inner value are present, and is then
 * narrowed with toInt. For a floating value this drops the fraction, so 412345.9 becomes 412345.
 * The empty-string rule in mapCommunity is the one place where a missing value is replaced rather
 * than kept as null.
 */
fun SubmitInquiryConsentMutation.Result.mapResult(): SubmitLeadYMALMutation.Result = SubmitLeadYMALMutation.Result( property_id = property_id , listing_id = listing_id , plan_id = plan_id , source = source?.let { mapSource(it) } , community = community?.let { mapCommunity(it) } , primary_photo = primary_photo?.let { mapPrimaryPhoto(it) } , photos = photos?.map { it?.let { mapPhoto(it) } } , photo_count = photo_count , virtual_tours = virtual_tours?.map { it?.let { mapVirtualTour(it) } } , matterport = matterport , open_houses = open_houses?.map { it?.let { mapOpenHouse(it) } } , tags = tags , permalink = permalink , list_price = list_price , list_price_min = list_price_min , list_price_max = list_price_max , last_sold_price = last_sold_price , estimate = estimate?.estimate?.let { SubmitLeadYMALMutation.Estimate(estimate = it.toInt() ) } , status = status , last_sold_date = last_sold_date , location = location?.let { mapLocation(it) } , description = description?.let { mapDescription(it) } , consumer_advertisers = consumer_advertisers?.map { it?.let { mapConsumerAdvertiser(it) } } , advertisers = advertisers?.map { it?.let { mapAdvertiser(it) } } , branding = branding?.map { it?.let { mapBranding(it) } } , products = products?.let { mapProducts(it) } , property_history = property_history?.map { it?.let { mapPropertyHistory(it) } } , flags = flags?.let { mapFlags(it) } , lead_attributes = lead_attributes?.let { mapLeadAttributes(it) } )
/**
 * All seven source identifiers and the feed type are copied field for field, with no fallback for
 * nulls.
 */
private fun mapSource(source: SubmitInquiryConsentMutation.Source): SubmitLeadYMALMutation.Source =
    SubmitLeadYMALMutation.Source(
        type = source.type,
        id = source.id,
        spec_id = source.spec_id,
        community_id = source.community_id,
        plan_id = source.plan_id,
        listing_id = source.listing_id,
        feed_type = source.feed_type
    )

/**
 * Like mapPhoto, it keeps only href for one virtual tour entry.
 */
private fun mapVirtualTour(virtualTour: SubmitInquiryConsentMutation.Virtual_tour ): SubmitLeadYMALMutation.Virtual_tour = SubmitLeadYMALMutation.Virtual_tour( href = virtualTour.href )

/**
 * Only the first consenting party is used, and any later ones are ignored. The result is null when
 * customer_allocation is null, when its party list is null or empty, or when the first entry
 * itself is null, because firstOrNull then yields null and let is skipped.
 */
fun SubmitInquiryConsentMutation.Result.toConsentingParty(): ConsentingParty? = customer_allocation?.consenting_parties?.firstOrNull()?.let {
    // Only the party id and full name are carried into the domain model.
    ConsentingParty(
        party_id = it.party_id ,
        party_full_name = it.party_full_name
    )
}
