/*
 * Writes the rental attribution line and toggles the verified badge on a listing card.
 * showRentalAttribution picks an advertiser role and an attribution string from the listing's
 * contact-container type. bindAdvertiser looks that role up in the container's advertisers map,
 * and setAttributionText formats the name into the string and sets the badge from the container's
 * verified flag. Each step returns whether attribution text was set, giving false for a null
 * listing, a missing container, an unmapped type or an absent name.
 */
package com.belvelix.androidlib.search.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType
import com.obdato.android.lib.R

class RealEstateListingViewRentalHelper(
    private val listingView: RealEstateListingView,
    private val brokeredByTextView: TextView?
) {

    /**
     * Displays the provider information for rental listings, and if the listing is verified
     */
    private fun checkProvidedBy(contactInfoContainer: RentalContactInfoContainer): Boolean {
        return bindAdvertiser(
            contactInfoContainer,
            RentalAdvertiserType.PROVIDER,
            R.string.provided_by_attribution
        )
    }

    /**
     * Displays the provider information for rental listings, and if the listing is verified
     */
    private fun checkIlsFeaturedProvider(contactInfoContainer: RentalContactInfoContainer): Boolean {
        return bindAdvertiser(
            contactInfoContainer,
            RentalAdvertiserType.PROVIDER,
            R.string.provided_by_attribution
        )

    }

    /**
     * Displays the broker attribution for MLS sourced rental listings
     */
    private fun checkBrokerAttribution(contactInfoContainer: RentalContactInfoContainer): Boolean {
        return bindAdvertiser(
            contactInfoContainer,
            RentalAdvertiserType.BROKER,
            R.string.brokered_by_attribution
        )

    }

    private fun checkIlsOtherManager(contactInfoContainer: RentalContactInfoContainer): Boolean {
        return bindAdvertiser(
            contactInfoContainer,
            RentalAdvertiserType.MANAGER,
            R.string.managed_by_attribution
        )

    }

    private fun checkPremiumManager(contactInfoContainer: RentalContactInfoContainer): Boolean {
        return bindAdvertiser(
            contactInfoContainer,
            RentalAdvertiserType.MANAGER,
            R.string.managed_by_attribution
        )

    }

    private fun checkZillowManager(contactInfoContainer: RentalContactInfoContainer): Boolean {
        return bindAdvertiser(
            contactInfoContainer,
            RentalAdvertiserType.MANAGER,
            R.string.managed_by_attribution
        )
    }

    /**
     * Looks the badge up on the listing view on every call, and the safe call skips layouts that
     * lack it.
     */
    private fun setVerifiedLogoVisible(isVerified: Boolean) {
        val imageView = listingView.findViewById<ImageView>(R.id.verified_listing_logo)
        imageView?.visibility = if (isVerified) View.VISIBLE else View.GONE
    }

    /**
     * Util to reuse same code paths for brok/provider/mang attribution
     */
    fun bindAdvertiser(
        contactInfoContainer: RentalContactInfoContainer,
        type: RentalAdvertiserType,
        attribution: Int
    ): Boolean {
        // A missing role or a null name returns false without touching the badge.
        // setAttributionText, by contrast, hides the badge on an empty name.
        val advertiser = contactInfoContainer.advertisers[type]
        if (advertiser?.name != null) {
            return setAttributionText(
                attribution,
                advertiser.name!!,
                contactInfoContainer.verified
            )
        } else {
            return false
        }
    }

    /**
     * Allows the listing view to identify and style the rental listing card with appropriate broker/ manager text
     */
    fun showRentalAttribution(listing: RealtyEntity?): Boolean {
        if (listing == null) return false

        val contactInfoContainer = listing.rentalContactInfoContainer
        if (contactInfoContainer != null) {
            // MLS maps to the broker role; ILS_OTHER, PREMIUM_PMC and ZILLOW map to the manager
            // role; AVAIL and ILS_FEATURED map to the provider role. For example, an MLS container
            // whose broker is named N yields the brokered-by string formatted with N and returns
            // true.
            when (contactInfoContainer.type) {
                RentalContactInfoContainerType.MLS -> return checkBrokerAttribution(
                    contactInfoContainer
                )
                RentalContactInfoContainerType.ILS_OTHER -> return checkIlsOtherManager(
                    contactInfoContainer
                )
                RentalContactInfoContainerType.PREMIUM_PMC -> return checkPremiumManager(
                    contactInfoContainer
                )
                RentalContactInfoContainerType.ZILLOW -> return checkZillowManager(
                    contactInfoContainer
                )
                RentalContactInfoContainerType.AVAIL -> return checkProvidedBy(
                    contactInfoContainer
                )
                RentalContactInfoContainerType.ILS_FEATURED ->
                    return checkIlsFeaturedProvider(contactInfoContainer)
                else -> return false
            }
        } else {
            return false
        }
    }

    fun setAttributionText(
        @StringRes attribution: Int,
        providerText: String,
        isVerified: Boolean
    ): Boolean {
        // An empty name or a zero resource id hides the badge and reports no attribution, and the
        // text view keeps whatever it held before.
        if (providerText.isEmpty() || attribution == 0) {
            setVerifiedLogoVisible(false)
            return false
        }
        // The attribution string takes the advertiser name as its format argument.
        brokeredByTextView?.text = listingView.resources.getString(attribution, providerText)
        setVerifiedLogoVisible(isVerified)
        return true
    }
}
