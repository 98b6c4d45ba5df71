/*
 * Describes one fee: a required title plus a nullable subtitle, amount and partner disclaimer,
 * none of which has a default.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

data class RentalsZillowFeeDetail(
    val title: String,
    val subtitle: String?,
    val amount: String?,
    val partnerDisclaimer: String?,
)
