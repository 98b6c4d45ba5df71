package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import java.util.Date

class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {

    data class Photo4(
        val href: String?
    )

    data class Photo5(
        val href: String?,
        val type: String?,
        val tags: List<Tag>?
    )

    data class Photo6(
        val href: String?,
        val type: String?,
        val tags: List<Tag1>?
    )

    data class Photo7(
        val href: String?,
        val type: String?
    )

    data class Photo8(
        val href: String?
    )

    /**
     * Unlike the other photo classes, href is non-nullable here, so every instance carries a link.
     */
    data class Photo9(
        val href: String
    )


    /**
     * Both the list and its entries may be null, so readers must skip null elements.
     */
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
     * Every field is nullable, so an entry may lack its date, price or listing.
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

    data class Rental_management(
        val logo: String?
    )
}
