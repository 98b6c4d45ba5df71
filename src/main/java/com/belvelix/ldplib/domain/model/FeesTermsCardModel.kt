/*
 * Turns a listing detail into fee and terms card data and reports whether the card has anything to
 * show. Only the first terms entry is read, null term lines are dropped, and fees without a
 * description are discarded, so every Fee built here has a non-null description.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.isRentalListing
import com.belvelix.realtor.queries.GetListingDetailQuery

// Model for the Fees & Terms card
class FeesTermsCardModel(
    val isRental: Boolean,
    private val category: String?,
    val textOfTerms: List<String>?,
    val monthlyFee: Fee?,
    val oneTimeFees: List<Fee>?
) {
    companion object {
        fun fromListingDetail(listingDetail: GetListingDetailQuery.Home): FeesTermsCardModel {
            return with(listingDetail) {
                FeesTermsCardModel(
                    isRental = listingDetail.isRentalListing(),
                    category = this.terms?.firstOrNull()?.category,
                    textOfTerms = this.terms?.firstOrNull()?.text?.filterNotNull(),
                    monthlyFee = this.monthly_fees?.let { it.description?.let { it1 -> Fee(it1, it.display_amount) } },
                    oneTimeFees = this.one_time_fees?.filter{
                            // Null entries and empty descriptions are filtered out first, which
                            // keeps the !! in the following map from throwing.
                            !it?.description.isNullOrEmpty() && it != null
                        }?.map { Fee(it!!.description!!, it.display_amount) }
                )
            }
        }
    }

    data class Fee(val description: String, val displayAmount: String?) {
        fun hasContent(): Boolean {
            return description.isNotEmpty() || displayAmount.isNullOrEmpty().not()
        }
    }

    fun hasFees(): Boolean {
        // && binds tighter than ||, so one-time fees count only when the list is non-empty and
        // some fee has content; either of the first two checks alone is enough.
        return textOfTerms.isNullOrEmpty().not() || monthlyFee?.hasContent() ?: false || oneTimeFees.isNullOrEmpty()
            .not() && oneTimeFees?.any { it.hasContent() } ?: false
    }
}
