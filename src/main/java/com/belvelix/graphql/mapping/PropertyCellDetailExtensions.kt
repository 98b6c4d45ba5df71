/*
 * Derives read-only flags and display names from a PropertyCellDetail listing as extension
 * properties, reached by wrapping calls in with(PropertyCellDetailExtensions). Each one reads the
 * listing's source, advertisers, products, lead attributes or details without changing them. A
 * missing piece yields false or an empty string rather than null.
 * RentalContactInfoContainerModelMapper combines these values to pick and fill a contact
 * container.
 */
package com.belvelix.graphql.mapping

import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType

object PropertyCellDetailExtensions {
    val PropertyCellDetail.isPms
        get() = source()?.feed_type() == "PMS"

    val PropertyCellDetail.isMls
        get() = source()?.type() == "mls"

    val PropertyCellDetail.isAval
        get() = source()?.id() == "AVAL"

    val PropertyCellDetail.sourceName: String
        get() = this.source()?.name().orEmpty()

    /**
     * A missing source or id gives false, so only a present id that is absent from feedSourceIds
     * counts.
     */
    val PropertyCellDetail.isNotFeedSource: Boolean
        get() = this.source()?.id()?.let { it !in feedSourceIds } ?: false

    /**
     * A missing source id falls back to UNKNOWN before the featured check runs.
     */
    val PropertyCellDetail.isIlsFeatured: Boolean
        get() =
            InternetListingServiceType.xIsIlsFeatured(
                this.source()?.id()
                    ?.let {
                        InternetListingServiceType.toILSType(it)
                    }
                    ?: InternetListingServiceType.UNKNOWN,
            )

    val PropertyCellDetail.agentOfficeName: String
        get() {
            // Starts from the first advertiser's office name and replaces it only when an
            // advertiser's name matches the first source agent's name, ignoring case. For example,
            // agent "Ann Lee" and advertiser "ANN LEE" with a null office keeps the first office
            // name.
            var name = this.firstOfficeName

            this.source()?.agents()?.firstOrNull()?.let { agent ->
                this.advertisers()?.find {
                    it.name() != null && it.name().equals(agent.agent_name(), ignoreCase = true)
                }?.let { contact ->
                    name = contact.office()?.name() ?: name
                }
            }
            return name
        }

    val PropertyCellDetail.firstOfficeName: String
        get() = this.advertisers()?.firstOrNull()?.office()?.name() ?: ""

    val PropertyCellDetail.managementOfficeName: String
        get() = this.advertisers()?.find { it.type() == "management" }?.office()?.name() ?: ""

    val PropertyCellDetail.isPremiumListing: Boolean
        get() {
            val hasIsPremiumTrue = this.lead_attributes()?.is_premium_ldp() == true
            // Either a premium lead attribute or a PMS source holding one of the two rental
            // product keys makes the listing premium.
            val isPmsRentalListingWithProvisioning =
                this.isPms == true &&
                    this.products()?.products()?.any { productKey ->
                        productKey == "rentals_cost_per_lead_hybrid" ||
                            productKey == "rentals_cost_per_subscription"
                    } ?: false

            return hasIsPremiumTrue || isPmsRentalListingWithProvisioning
        }

    val PropertyCellDetail.hasLandlordVerified: Boolean
        get() {
            return this.details()?.any { detail ->
                detail?.category() == "Listing Information" &&
                    detail.text()?.contains("Landlord Verified: Yes") == true
            } ?: false
        }
}
