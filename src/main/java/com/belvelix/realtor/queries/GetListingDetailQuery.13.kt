package com.belvelix.realtor.queries

import java.util.Date

class GetListingDetailQuery {
    /**
     * Every field may be null, including both flags.
     */
    data class Opcity_lead_attributes(
        val flip_the_market_enabled: Boolean?,
        val cashback_enabled: Boolean?,
        val phones: List<Phone2>?
    )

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

    data class Phone(
        val number: String?,
        val type: String?,
        val ext: String?
    )

    data class Phone1(
        val number: String?,
        val type: String?
    )

    data class Phone2(
        val number: String?,
        val category: String?
    )

    /**
     * Phone3 and Phone4 have the same fields but are distinct types, so neither converts to the
     * other and data-class equals never matches across them.
     */
    data class Phone3(
        val number: String?,
        val type: String?,
        val ext: String?,
        val trackable: Boolean?,
        val primary: Boolean?
    )

    data class Phone4(
        val number: String?,
        val type: String?,
        val ext: String?,
        val trackable: Boolean?,
        val primary: Boolean?
    )

    /**
     * Photo through Photo3 likewise share one shape but stay separate types.
     */
    data class Photo(
        val href: String?
    )

    data class Photo1(
        val href: String?
    )

    data class Photo2(
        val href: String?
    )

    data class Photo3(
        val href: String?
    )
}
