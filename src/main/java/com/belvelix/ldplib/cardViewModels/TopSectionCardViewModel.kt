/*
 * Builds the display model for the top section of a listing detail screen, from either a
 * GetListingDetailQuery.Home or a ListingDetail. The two companion factories read status flags,
 * prices, sizes, address, advertiser and description data from their source and pass all of it to
 * the constructor, so each instance is a flat snapshot. The companion helpers collapse optional
 * exact, minimum and maximum values into one display string, with "N/A" or "--" when nothing is
 * known. Both rental and sale variants of beds, baths and square feet are stored, and the instance
 * methods pick between them by isRental when the view asks for text.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.canTrackHomeValue
import com.belvelix.ldplib.formatPriceLong
import com.belvelix.ldplib.getAddressLong
import com.belvelix.ldplib.getHomeValueWebUrl
import com.belvelix.ldplib.getPrimaryAdvertiser
import com.belvelix.ldplib.getSecondaryAdvertiser
import com.belvelix.ldplib.isBuilding
import com.belvelix.ldplib.isComingSoon
import com.belvelix.ldplib.isContingent
import com.belvelix.ldplib.isDisplayingOpcityTollFreeNumber
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isForeclosure
import com.belvelix.ldplib.isLeadFormVisible
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBDX
import com.belvelix.ldplib.isNewPlanSpecHome
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.ldplib.isNotForSale
import com.belvelix.ldplib.isPending
import com.belvelix.ldplib.isPostConnectionExperienceEligible
import com.belvelix.ldplib.isPriceReduced
import com.belvelix.ldplib.isReadyToBuild
import com.belvelix.ldplib.isRecentlySold
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isSold
import com.belvelix.ldplib.toPropertyStatus
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserViewModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.property.CategoryEntry
import com.belvelix.realtor_core.javalib.utils.ListingUtil
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.android.lib.R
import java.util.Date

/**
 * Holds the sale and rental variants of beds, baths and square feet side by side, and the view
 * reads whichever isRental selects. Being a data class, equals, hashCode and copy cover only these
 * constructor properties. The body members are excluded, including the isOffMarket lambda, which
 * is re-evaluated on each call from propertyStatus, isSold and isRecentlySold.
 */
data class TopSectionCardViewModel(
    val isBuilding: Boolean,
    val isRental: Boolean,
    val planName: String?,
    val rentalCommunityName: String?,
    val isPostConnectionExperienceEligible: Boolean,
    val isLeadFormVisible: Boolean,
    val isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val isNotBuilderPurchasedProduct: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val isDisplayingOpcityTollFreeNumber: Boolean,
    val isNotForSale: Boolean,
    val isForSale: Boolean,
    val isSold: Boolean,
    val isRecentlySold: Boolean,
    val isForeclosure: Boolean,
    val isComingSoon: Boolean,
    val isPending: Boolean,
    val isContingent: Boolean,
    val isReadyToBuild: Boolean,
    val shouldDisplayTrackHomeValue: Boolean,
    val isPriceReduced: Boolean,
    val latestPriceReduced: Int?,
    val soldDate: Date?,
    val petsText: String,
    val lotSquareFeet: Int,
    val ldpAdViewModel: LdpAdViewModel,

    val saleBeds: Int,
    val rentalBeds: String?,
    val rentalSquareFeet: String,
    val rentalBaths: String,
    val saleBaths: String,

    val yearBuilt: Int,
    val price: Int,
    val priceLong: String?,
    val hoaFee: Long,
    val listingSquareFeet: Int,
    val propertyType: String?,
    val status: String?,
    val propertyStatus: PropertyStatus,
    val listDate: Date?,
    val lastUpdate: Date?,
    val features: List<CategorizedFeatures>,
    val terms: List<CategoryEntry>?,
    val homeValueWebUrl: String?,
    val primaryAdvertiser: LeadAdvertiserViewModel?,
    val secondaryAdvertiser: LeadAdvertiserViewModel?,
    val hasBranding: Boolean,
    val addressLong: String?,
    val addressLine: String?,
    val city: String?,
    val stateCode: String?,
    val postalCode: String?,
    val neighborhood: String?,
    val garages: String?,
    val descriptionCardViewModel: DescriptionCardViewModel
) {

    // Off market, or sold but no longer recently sold
    private val isOffMarket = { (propertyStatus == PropertyStatus.off_market || (isSold && !isRecentlySold)) }

    // Computed on every read from isBuilding rather than stored, so it can never disagree with it.
    val isNotBuilding
        get() = !isBuilding

    // The rental value comes from getBathsRangeText or getBathsDisplay, and the sale value from
    // baths_consolidated or getBathsSummary, depending on which factory built the instance.
    val bathsText
        get() = if (isRental) rentalBaths else saleBaths

    // Returns only the number part of the square footage, because the unit suffixes are stripped.
    // Rental listings reuse the text already built by the factory, and others are formatted here
    // from listingSquareFeet.
    fun getSquareFeetText(ctx: Context): String {
        return run {
            // propertyType is a raw string compared against the enum constant's name, so a null or
            // differently spelled type counts as not land.
            val isNotLand = propertyType != PropertyType.land.name
            val sqft = if (isRental) {
                rentalSquareFeet
            } else {
                ListingFormatters.formatSquareFeet(ctx, listingSquareFeet, isNotLand)
            }
            // Both capitalisations of the suffix are removed, so "1,200 Sq Ft" and "1,200 sq ft"
            // both become "1,200".
            val formattedSquareFeet = sqft.replace(" Sq Ft", "").replace(" sq ft", "")
            // A rental built from a listing with no size data carries "N/A", from getSqftRangeText
            // or the ListingDetail fallback, and is shown as "--" instead.
            if (formattedSquareFeet == "N/A") "--" else formattedSquareFeet
        }
    }

    // Returns the bedroom count without its abbreviated unit, using the rental formatter on the
    // rentalBeds string or the abbreviated formatter on saleBeds.
    fun formatBeds(ctx: Context): String {
        val bedStr = if (isRental) {
            ListingFormatters.formatRentalBedLDP(ctx, rentalBeds)
        } else {
            ListingFormatters.formatAbbrBed(ctx, saleBeds)
        }

        // The plural is checked first because replacing " bd" in "3 bds" would leave "3s"; with
        // this order "3 bds" gives "3" and "1 bd" gives "1".
        return if (bedStr.endsWith(" bds")) {
            bedStr.replace(" bds", "")
        } else {
            bedStr.replace(" bd", "")
        }
    }

    /**
     * Badge text, in priority order:
     * - Ready To Build
     * - For Sale
     * - Rental
     * - Off market (or not for sale)
     * - Sold
     */
    fun getBadgeText(ctx: Context): String? {
        // The first matching branch wins, so a listing flagged both ready to build and for sale
        // shows only the ready-to-build badge.
        return when {
            isReadyToBuild -> ctx.resources.getString(R.string.badge_string_ready_to_build)
            isForSale -> ctx.resources.getString(R.string.badge_string_for_sale)
            isRental -> ctx.resources.getString(R.string.badge_string_for_rent)
            // isOffMarket is true for a sold listing that is not recently sold, so such a listing
            // gets the off-market badge here and never reaches the sold branch.
            isOffMarket() || isNotForSale -> ctx.resources.getString(R.string.badge_string_off_market)
            // Reached only for a sold listing that is recently sold, whose status is not
            // off_market and which is not flagged not-for-sale.
            isSold -> ctx.resources.getString(R.string.badge_string_sold)
            else -> null
        }
    }


    companion object {

        /**
         * Maps the query's pet policy to one of five fixed strings, where a null dogs or cats
         * value counts as not allowed.
         */
        fun getPetPolicyText(listing: GetListingDetailQuery.Home): String {
            // The returns inside also leave getPetPolicyText itself, so the final "No Policy" is
            // reached only when pet_policy() is null; a policy allowing neither animal gives "No".
            listing.pet_policy()?.also { petPolicy ->
                if (petPolicy.dogs() == true && petPolicy.cats() == true) {
                    return "Yes"
                } else if (petPolicy.cats() == true) {
                    return "Cats OK"
                } else if (petPolicy.dogs() == true) {
                    return "Dogs OK"
                } else {
                    return "No"
                }
            }

            return "No Policy"
        }

        /**
         * Prefers the consolidated baths string, then the min/max pair. For example, min 2.0 and
         * max 3.5 give "2-3.5", and equal bounds give a single value.
         */
        fun getBathsRangeText(listing: GetListingDetailQuery.Home): String {
            // Every ".0" occurrence is removed, so "2.0" becomes "2"; the min and max are stripped
            // the same way before being compared as strings.
            val baths = listing.description()?.baths_consolidated()?.replace(".0", "")

            val bathsMin = listing.description()?.baths_min()?.toString()?.replace(".0", "")
            val bathsMax = listing.description()?.baths_max()?.toString()?.replace(".0", "")

            return when {
                baths != null -> baths
                bathsMin != null && bathsMax != null -> if (bathsMin == bathsMax) bathsMin else "$bathsMin-$bathsMax"
                bathsMin != null -> bathsMin
                bathsMax != null -> bathsMax
                else -> "N/A"
            }
        }

        /**
         * Same precedence as getBathsRangeText, applied to bedroom counts. For example, beds
         * absent, min 2 and max 4 give "2-4", and nothing known gives "N/A".
         */
        fun getBedsRangeText(listing: GetListingDetailQuery.Home): String {
            val beds = listing.description()?.beds()

            val bedsMin = listing.description()?.beds_min()
            val bedsMax = listing.description()?.beds_max()

            return when {
                beds != null -> beds.toString()
                bedsMin != null && bedsMax != null -> if (bedsMin == bedsMax) bedsMin.toString() else "$bedsMin-$bedsMax"
                bedsMin != null -> bedsMin.toString()
                bedsMax != null -> bedsMax.toString()
                else -> "N/A"
            }
        }

        /**
         * Same precedence again, but each number goes through ListingUtil.formatNumber. A range is
         * joined with spaced " - ", unlike the unspaced beds and baths ranges.
         */
        fun getSqftRangeText(listing: GetListingDetailQuery.Home): String {
            // toInt() drops any fractional part before formatting, and the min and max are
            // compared after that conversion.
            val sqft = listing.description()?.sqft()?.toInt()

            val sqftMin = listing.description()?.sqft_min()?.toInt()
            val sqftMax = listing.description()?.sqft_max()?.toInt()

            return when {
                sqft != null -> ListingUtil.formatNumber(sqft)
                // For example, min 1200 and max 1800 give formatNumber(1200) + " - " +
                // formatNumber(1800), while 1500 and 1500 give a single formatted value.
                sqftMin != null && sqftMax != null -> if (sqftMin == sqftMax) ListingUtil.formatNumber(sqftMin) else "${ListingUtil.formatNumber(sqftMin)} - ${ListingUtil.formatNumber(sqftMax)}"
                sqftMin != null -> ListingUtil.formatNumber(sqftMin)
                sqftMax != null -> ListingUtil.formatNumber(sqftMax)
                else -> "N/A"
            }
        }

        /**
         * ListingDetail counterpart of getPetPolicyText, driven by clientDisplayFlags. A null pets
         * flag gives "No Policy" and pets false gives "No" whatever cats and dogs say.
         */
        fun getPetsText(listing: ListingDetail): String {
            val pets = listing.clientDisplayFlags?.pets ?: return "No Policy"
            val cats = listing.clientDisplayFlags?.cats
            val dogs = listing.clientDisplayFlags?.dogs
            // When pets is true but neither cats nor dogs is true, the result is "Yes". This
            // differs from getPetPolicyText, which returns "No" for that case.
            return if (pets) when {
                cats == true && dogs == true -> "Yes"
                cats == true -> "Cats OK"
                dogs == true -> "Dogs OK"
                else -> "Yes"
            } else "No"
        }

        /**
         * Builds the rental baths text for ListingDetail and is stored as rentalBaths.
         */
        fun getBathsDisplay(listing: ListingDetail): String {
            // All three counts at zero are treated as no bath data, so the server-supplied display
            // text is used instead, or "N/A" if that is null.
            return if (listing.numFullBaths == 0 && listing.numHalfBaths == 0 && listing.baths == 0F) {
                listing.clientDisplayText?.baths ?: "N/A"
            } else {
                // The float is stringified and stripped of ".0", so 2.0F is passed as "2". The !!
                // makes a null result from formatBaths throw instead of returning.
                ListingUtil.formatBaths(
                    listing.numFullBaths,
                    listing.numHalfBaths,
                    listing.baths.toString().replace(".0", "")
                )!!
            }
        }

        /**
         * Sale counterpart of getBathsDisplay, stored as saleBaths. It has the same no-data test
         * but gives "--" instead of a fallback text.
         */
        fun getBathsSummary(listing: ListingDetail): String {
            return if (listing.numFullBaths == 0 && listing.numHalfBaths == 0 && listing.baths == 0F) {
                "--"
            } else {
                // Unlike getBathsDisplay, baths.toString() is passed unstripped, so 2.0F arrives
                // as "2.0".
                ListingUtil.formatBaths(listing.numFullBaths, listing.numHalfBaths, listing.baths.toString())!!
            }
        }

        /**
         * Garage count or range for the query path only, using the same precedence as the other
         * range helpers. It returns null instead of "N/A" when nothing is known.
         */
        private fun getGarageText(home: GetListingDetailQuery.Home): String? {
            val garage = home.description()?.garage()
            val garageMin = home.description()?.garage_min()
            val garageMax = home.description()?.garage_max()

            return when {
                garage != null -> garage.toString()
                garageMin != null && garageMax != null -> if (garageMin == garageMax) "$garageMin" else "$garageMin-$garageMax"
                garageMin != null -> "$garageMin"
                garageMax != null -> "$garageMax"
                else -> null
            }
        }

        /**
         * Decides the hasBranding field for the query path. It is true when the photo branding
         * model has branding or the additional-info model has an agent or office advertiser.
         */
        private fun hasAdditionalInfo(
            home: GetListingDetailQuery.Home,
            context: Context
        ): Boolean {
            // A full AdditionalInfoCardViewModel is built here only to read its two advertiser
            // fields.
            val model = AdditionalInfoCardViewModel.createFromHome(home, context)
            return PhotoBrandingCardViewModel.createFromHome(home).hasBranding || model.agentAdvertiser != null || model.officeAdvertiser != null
        }

        /**
         * Builds the model from the query result, deriving most flags through the imported
         * extension functions and filling missing numbers with 0 and missing baths with "--".
         */
        fun createFromHome(
            listingDetail: GetListingDetailQuery.Home,
            settings: ISettings,
            userStore: IUserStore,
            context: Context
        ): TopSectionCardViewModel {

            // Only detail entries with both a category and a text are kept, in their original
            // order; a null details list gives an empty features list.
            val categorizedFeaturesList: MutableList<CategorizedFeatures> = mutableListOf()
            listingDetail.details()?.forEach {
                if (it.category() != null && it.text() != null) {
                    // The !! are needed because category() and text() are calls, so the null check
                    // above does not smart-cast them.
                    categorizedFeaturesList.add(CategorizedFeatures(it.category()!!, it.text()!!))
                }
            }

            val location = listingDetail.location()
            val isBuilding = listingDetail.isBuilding()
            val isRental = listingDetail.isRental()
            // Both names come from description().name(), but each is set only for its listing
            // kind, so a non-new-plan sale listing gets null for both.
            val planName = if (listingDetail.isNewPlan()) listingDetail.description()?.name() else null
            val rentalCommunityName =
                if (listingDetail.isRental()) listingDetail.description()?.name() else null
            val isPostConnectionExperienceEligible = listingDetail.isPostConnectionExperienceEligible()
            val isLeadFormVisible = listingDetail.isLeadFormVisible(settings, userStore, context)
            val isNewPlan = listingDetail.isNewPlan()
            val isNewPlanSpecHome = listingDetail.isNewPlanSpecHome()
            val isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome()
            val isNewPlanOrSpecHomeNonBDX = listingDetail.isNewPlanOrSpecHomeNonBDX()
            val isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct()
            val isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled()
            val isDisplayingOpcityTollFreeNumber = listingDetail.isDisplayingOpcityTollFreeNumber()
            val isNotForSale = listingDetail.isNotForSale()
            val isForSale = listingDetail.isForSale()
            val isSold = listingDetail.isSold()
            val isRecentlySold = listingDetail.isRecentlySold()
            val isForeclosure = listingDetail.isForeclosure()
            val isComingSoon = listingDetail.isComingSoon()
            val isPending = listingDetail.isPending()
            val isContingent = listingDetail.isContingent()
            val isReadyToBuild = listingDetail.isReadyToBuild()
            // A sold listing shows the track-home-value entry even when canTrackHomeValue() is
            // false.
            val shouldDisplayTrackHomeValue = listingDetail.canTrackHomeValue() || listingDetail.isSold()
            val isPriceReduced = listingDetail.isPriceReduced()
            // The change amount is made positive, so a change of -15000 is stored as 15000.
            val latestPriceReduced = listingDetail.last_price_change_amount()
                ?.let { price -> Math.abs(price.toInt()) }
            val soldDate = listingDetail.last_sold_date()
            val petsText = getPetPolicyText(listingDetail)
            val lotSquareFeet = listingDetail.description()?.lot_sqft()?.toInt() ?: 0
            val ldpAdViewModel = LdpAdViewModel.createFromHome(listingDetail)

            // Both sale and rental size texts are computed for every listing, and isRental decides
            // later which one is read.
            val saleBeds = listingDetail.description()?.beds() ?: 0
            val rentalBeds = getBedsRangeText(listingDetail)
            val rentalSquareFeet = getSqftRangeText(listingDetail)
            val rentalBaths = getBathsRangeText(listingDetail)
            val saleBaths = listingDetail.description()?.baths_consolidated() ?: "--"

            val yearBuilt = listingDetail.description()?.year_built() ?: 0
            val price = listingDetail.list_price()?.toInt() ?: 0
            val priceLong = formatPriceLong(listingDetail)
            val hoaFee = listingDetail.hoa()?.fee()?.toLong() ?: 0L
            val listingSquareFeet = listingDetail.description()?.sqft()?.toInt() ?: 0
            val propertyType = listingDetail.description()?.type()
            val status = listingDetail.status()
            val propertyStatus = listingDetail.toPropertyStatus()
            val listDate = listingDetail.list_date()
            val lastUpdate = listingDetail.last_update_date()
            val homeValueWebUrl = listingDetail.getHomeValueWebUrl(context)
            val primaryAdvertiser = listingDetail.getPrimaryAdvertiser()
            val secondaryAdvertiser = listingDetail.getSecondaryAdvertiser()
            // Despite the field name, this also becomes true when the listing only has an agent or
            // office advertiser.
            val hasBranding = hasAdditionalInfo(listingDetail, context)

            val addressLong = getAddressLong(listingDetail)
            val addressLine = location?.address()?.line()
            val city = location?.address()?.city()
            val stateCode = location?.address()?.state_code()
            val postalCode = location?.address()?.postal_code()
            // getOrNull keeps an empty neighborhoods list from throwing; only the first
            // neighborhood's name is used.
            val neighborhood = location?.neighborhoods()?.getOrNull(0)?.name()

            val garages = getGarageText(listingDetail)

            val descriptionCardViewModel =
                DescriptionCardViewModel.createFromHome(listingDetail, context)

            // In this path terms is always null, and garages comes from getGarageText.
            return TopSectionCardViewModel(
                isBuilding = isBuilding,
                isRental = isRental,
                planName = planName,
                rentalCommunityName = rentalCommunityName,
                isPostConnectionExperienceEligible = isPostConnectionExperienceEligible,
                isLeadFormVisible = isLeadFormVisible,
                isNewPlan = isNewPlan,
                isNewPlanSpecHome = isNewPlanSpecHome,
                isNewPlanOrSpecHome = isNewPlanOrSpecHome,
                isNewPlanOrSpecHomeNonBDX = isNewPlanOrSpecHomeNonBDX,
                isNotBuilderPurchasedProduct = isNotBuilderPurchasedProduct,
                isFlipTheMarketEnabled = isFlipTheMarketEnabled,
                isDisplayingOpcityTollFreeNumber = isDisplayingOpcityTollFreeNumber,
                isNotForSale = isNotForSale,
                isForSale = isForSale,
                isSold = isSold,
                isRecentlySold = isRecentlySold,
                isForeclosure = isForeclosure,
                isComingSoon = isComingSoon,
                isPending = isPending,
                isContingent = isContingent,
                isReadyToBuild = isReadyToBuild,
                shouldDisplayTrackHomeValue = shouldDisplayTrackHomeValue,
                isPriceReduced = isPriceReduced,
                latestPriceReduced = latestPriceReduced,
                soldDate = soldDate,
                petsText = petsText,
                lotSquareFeet = lotSquareFeet,
                ldpAdViewModel = ldpAdViewModel,
                saleBeds = saleBeds,
                rentalBeds = rentalBeds,
                rentalSquareFeet = rentalSquareFeet,
                rentalBaths = rentalBaths,
                saleBaths = saleBaths,
                yearBuilt = yearBuilt,
                price = price,
                priceLong = priceLong,
                hoaFee = hoaFee,
                listingSquareFeet = listingSquareFeet,
                propertyType = propertyType,
                status = status,
                propertyStatus = propertyStatus,
                listDate = listDate,
                lastUpdate = lastUpdate,
                features = categorizedFeaturesList,
                terms = null,
                homeValueWebUrl = homeValueWebUrl,
                primaryAdvertiser = primaryAdvertiser,
                secondaryAdvertiser = secondaryAdvertiser,
                hasBranding = hasBranding,
                addressLong = addressLong,
                addressLine = addressLine,
                city = city,
                stateCode = stateCode,
                postalCode = postalCode,
                neighborhood = neighborhood,
                garages = garages,
                descriptionCardViewModel = descriptionCardViewModel
            )

        }

        /**
         * Builds the model from a ListingDetail that already carries most flags and display
         * strings, so little is derived here.
         */
        fun createFromListingDetail(
            listingDetail: ListingDetail,
            context: Context
        ): TopSectionCardViewModel {

            // Entries missing either a category or a features value are skipped.
            val categorizedFeaturesList: MutableList<CategorizedFeatures> =
                mutableListOf()
            listingDetail.features.forEach { entry ->
                entry.category?.let { category ->
                    entry.features?.let { features ->
                        categorizedFeaturesList.add(
                            CategorizedFeatures(category, features)
                        )
                    }
                }
            }

            val isBuilding = listingDetail.isBuilding
            val isRental = listingDetail.isRental
            val planName = listingDetail.clientDisplayText?.planName
            val rentalCommunityName = listingDetail.clientDisplayText?.communityName
            val isPostConnectionExperienceEligible =
                listingDetail.isPostConnectionExperienceEligible
            val isLeadFormVisible = listingDetail.isLeadFormVisible
            val isNewPlan = listingDetail.isNewPlan
            val isNewPlanSpecHome = listingDetail.isNewPlanSpecHome
            val isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome
            val isNewPlanOrSpecHomeNonBDX = listingDetail.isNewPlanOrSpecHomeNonBDX
            val isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct
            val isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled
            val isDisplayingOpcityTollFreeNumber = listingDetail.isDisplayingOpcityTollFreeNumber
            val isNotForSale = listingDetail.isNotForSale
            val isForSale = listingDetail.isForSale
            val isSold = listingDetail.isSold
            // Derived only from the status enum, so a sold listing with any other status counts as
            // not recently sold and gets the off-market badge.
            val isRecentlySold = listingDetail.propertyStatus == PropertyStatus.recently_sold
            val isForeclosure = listingDetail.isForeclosure
            val isComingSoon = listingDetail.isComingSoon
            val isPending = listingDetail.isPending
            val isContingent = listingDetail.isContingent
            val isReadyToBuild = listingDetail.isReadyToBuild
            // This path uses isNotForSale where createFromHome uses canTrackHomeValue(), so the
            // two factories can disagree for the same home.
            val shouldDisplayTrackHomeValue = listingDetail.isNotForSale || listingDetail.isSold
            val isPriceReduced = listingDetail.isPriceReduced
            // Taken as stored, with no absolute value applied as in createFromHome.
            val latestPriceReduced = listingDetail.latestPriceReduced?.price
            val soldDate = listingDetail.soldDate
            val petsText = getPetsText(listingDetail)
            val lotSquareFeet = listingDetail.lotSquareFeet
            val ldpAdViewModel = LdpAdViewModel.createFromListingDetail(listingDetail)

            val saleBeds = listingDetail.numBeds
            // Missing display text falls back to "N/A", which getSquareFeetText turns into "--"
            // for rentals.
            val rentalBeds = listingDetail.clientDisplayText?.bedsShort ?: "N/A"
            val rentalSquareFeet = listingDetail.clientDisplayText?.sqftLong ?: "N/A"
            val rentalBaths = getBathsDisplay(listingDetail)
            val saleBaths = getBathsSummary(listingDetail)

            val yearBuilt = listingDetail.yearBuilt ?: 0
            val price = listingDetail.price
            val priceLong = listingDetail.priceLong
            // The HOA fee is read from the mortgage estimate, and 0 means unknown or none.
            val hoaFee = listingDetail.mortgage?.estimate?.hoa_fees?.toLong() ?: 0L
            val listingSquareFeet = listingDetail.listingSquareFeet
            val propertyType = listingDetail.propertyType
            val status = listingDetail.status
            val propertyStatus = listingDetail.propertyStatus
            val listDate = listingDetail.listDate
            val lastUpdate = listingDetail.lastUpdate
            val terms = listingDetail.terms
            val homeValueWebUrl = listingDetail.homeValueWebUrl
            val primaryAdvertiser =
                ConversionUtils.toLeadAdvertiserViewModel(
                    listingDetail.primaryAdvertiser
                )
            val secondaryAdvertiser =
                ConversionUtils.toLeadAdvertiserViewModel(
                    listingDetail.secondaryAdvertiser
                )
            // Only agent/broker branding counts here, unlike createFromHome, which also counts
            // advertisers.
            val hasBranding = listingDetail.agentBrokerBranding?.hasBranding() ?: false

            val addressLong = listingDetail.clientDisplayText?.addressLong
            val addressLine = listingDetail.addressLine
            val city = listingDetail.city
            val stateCode = listingDetail.stateCode
            val postalCode = listingDetail.postalCode
            val neighborhood = listingDetail.neighborhood

            val descriptionCardViewModel =
                DescriptionCardViewModel.createFromListingDetail(
                    listingDetail,
                    context
                )

            // In this path garages is always null, and terms comes from the listing.
            return TopSectionCardViewModel(
                isBuilding = isBuilding,
                isRental = isRental,
                planName = planName,
                rentalCommunityName = rentalCommunityName,
                isPostConnectionExperienceEligible = isPostConnectionExperienceEligible,
                isLeadFormVisible = isLeadFormVisible,
                isNewPlan = isNewPlan,
                isNewPlanSpecHome = isNewPlanSpecHome,
                isNewPlanOrSpecHome = isNewPlanOrSpecHome,
                isNewPlanOrSpecHomeNonBDX = isNewPlanOrSpecHomeNonBDX,
                isNotBuilderPurchasedProduct = isNotBuilderPurchasedProduct,
                isFlipTheMarketEnabled = isFlipTheMarketEnabled,
                isDisplayingOpcityTollFreeNumber = isDisplayingOpcityTollFreeNumber,
                isNotForSale = isNotForSale,
                isForSale = isForSale,
                isSold = isSold,
                isRecentlySold = isRecentlySold,
                isForeclosure = isForeclosure,
                isComingSoon = isComingSoon,
                isPending = isPending,
                isContingent = isContingent,
                isReadyToBuild = isReadyToBuild,
                shouldDisplayTrackHomeValue = shouldDisplayTrackHomeValue,
                isPriceReduced = isPriceReduced,
                latestPriceReduced = latestPriceReduced,
                soldDate = soldDate,
                petsText = petsText,
                lotSquareFeet = lotSquareFeet,
                ldpAdViewModel = ldpAdViewModel,
                saleBeds = saleBeds,
                rentalBeds = rentalBeds,
                rentalSquareFeet = rentalSquareFeet,
                rentalBaths = rentalBaths,
                saleBaths = saleBaths,
                yearBuilt = yearBuilt,
                price = price,
                priceLong = priceLong,
                hoaFee = hoaFee,
                listingSquareFeet = listingSquareFeet,
                propertyType = propertyType,
                status = status,
                propertyStatus = propertyStatus,
                listDate = listDate,
                lastUpdate = lastUpdate,
                features = categorizedFeaturesList,
                terms = terms,
                homeValueWebUrl = homeValueWebUrl,
                primaryAdvertiser = primaryAdvertiser,
                secondaryAdvertiser = secondaryAdvertiser,
                hasBranding = hasBranding,
                addressLong = addressLong,
                addressLine = addressLine,
                city = city,
                stateCode = stateCode,
                postalCode = postalCode,
                neighborhood = neighborhood,
                garages = null,
                descriptionCardViewModel = descriptionCardViewModel
            )
        }
    }
}
