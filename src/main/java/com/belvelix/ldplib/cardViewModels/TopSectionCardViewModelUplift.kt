/*
 * Builds the view model for a listing detail page's top section. One companion factory maps a
 * GraphQL `GetListingDetailQuery.Home` and the other maps a `ListingDetail` model; both produce a
 * flat set of flags and preformatted values. The instance methods turn those values into display
 * text, status drawables and an ordered list of key facts when the card renders. Most display
 * methods find resources by name with `getIdentifier` in the context's package, so every resource
 * name used here must exist in that package. After construction the object's references never
 * change; `buildKeyFacts` runs its private builders in a fixed order, and the rental flag decides
 * which builders run.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import android.graphics.drawable.Drawable
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.getAddressLong
import com.belvelix.ldplib.getHomeValueWebUrl
import com.belvelix.ldplib.getPriceLong
import com.belvelix.ldplib.getPrimaryAdvertiser
import com.belvelix.ldplib.getPropertyStatus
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
import com.belvelix.ldplib.isOffMarket
import com.belvelix.ldplib.isPending
import com.belvelix.ldplib.isPostConnectionExperienceEligible
import com.belvelix.ldplib.isPriceReduced
import com.belvelix.ldplib.isReadyToBuild
import com.belvelix.ldplib.isRecentlySold
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isSold
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.ldplib.model.AdvertiserRenderStrategy
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.ldplib.utils.LastUpdatedUtils
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserViewModel
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.property.CategoryEntry
import com.belvelix.realtor_core.javalib.utils.ListingUtil
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.realtor.util.Join
import com.belvelix.realtor_core.utils.Strings
import com.obdato.android.lib.R
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds every value the top section reads. All fields are private and reach callers only through
 * the getters and formatting methods below, so a view never sees the raw listing.
 */
data class TopSectionCardViewModelUplift(
    private val isBuilding: Boolean,
    private val isRental: Boolean,
    private val planName: String?,
    private val rentalCommunityName: String?,
    private val isPostConnectionExperienceEligible: Boolean,
    private val isLeadFormVisible: Boolean,
    private val isNewPlan: Boolean,
    private val isNewPlanSpecHome: Boolean,
    private val isNewPlanOrSpecHome: Boolean,
    private val isNewPlanOrSpecHomeNonBDX: Boolean,
    private val isNotBuilderPurchasedProduct: Boolean,
    private val isFlipTheMarketEnabled: Boolean,
    private val isDisplayingOpcityTollFreeNumber: Boolean,
    private val isNotForSale: Boolean,
    private val isForSale: Boolean,
    private val isSold: Boolean,
    private val isRecentlySold: Boolean,
    private val isForeclosure: Boolean,
    private val isComingSoon: Boolean,
    private val isPending: Boolean,
    private val isContingent: Boolean,
    private val isReadyToBuild: Boolean,
    private val shouldDisplayTrackHomeValue: Boolean,
    private val isPriceReduced: Boolean,
    private val latestPriceReduced: Int?,
    private val soldDate: Date?,

    private val petsText: String,
    private val lotSquareFeet: Int,
    private val ldpAdViewModel: LdpAdViewModel,

    private val saleBeds: Int,
    private val rentalBeds: String?,
    private val listingSquareFeetString: String,
    private val rentalBaths: String,
    private val saleBaths: String,
    private val yearBuilt: Int,
    private val price: Int,
    private val priceLong: String?,
    private val hoaFee: Long,
    private val listingSquareFeet: Int,
    private val propertyType: String?,
    private val status: String?,
    private val propertyStatus: PropertyStatus,
    private val listDate: Date?,
    private val lastUpdate: Date?,
    private val features: MutableList<CategorizedFeatures>,
    private val terms: List<CategoryEntry>?,
    private val homeValueWebUrl: String?,
    private val primaryAdvertiser: LeadAdvertiserViewModel?,
    private val secondaryAdvertiser: LeadAdvertiserViewModel?,
    private val hasBranding: Boolean,
    private val addressLong: String?,
    private val addressLine: String?,
    private val city: String?,
    private val stateCode: String?,
    private val postalCode: String?,
    private val neighborhood: String?,
    private val garages: String?,

    private val descriptionCardViewModel: DescriptionCardViewModelUplift
) {
    // Lot sizes below this many square feet use the plain lot-size label, and sizes at or above it
    // use the acre label. For example, 9,999 gives `ldp_uplift_lot_size_label` and 10,000 gives
    // `acre_lot`.
    private val acreLotThreshold: Int = 10000

    // Sold listings that are no longer recently sold count as off market
    private val isOffMarket: Boolean = propertyStatus == PropertyStatus.off_market ||
        (isSold && !isRecentlySold)

    // Resolves a drawable by name in the app package each time it is called. `getIdentifier`
    // returns 0 for an unknown name, and asking `Resources` for id 0 throws
    // `Resources.NotFoundException`, so a renamed drawable fails at render time rather than at
    // compile time.
    private fun getDrawableByName(context: Context, drawableName: String): Drawable {
        val res = context.resources
        return res.getDrawable(
            res.getIdentifier(
                drawableName,
                "drawable",
                context.packageName
            )
        )
    }

    // Resolves a string resource by name at call time, with the same rule as `getDrawableByName`:
    // an unknown name makes the final lookup throw instead of returning a default.
    private fun getStringByName(context: Context, stringName: String): String {
        val res = context.resources
        return res.getString(
            res.getIdentifier(
                stringName,
                "string",
                context.packageName
            )
        )
    }

    // Beds text without the " bds" / " bd" suffix
    fun getBedsText(context: Context): String {
        // Rentals use the prebuilt rental bed text, which may be a range such as "2-3" or "N/A",
        // while sales format the integer bed count.
        val bedsString: String = if (isRental) {
            ListingFormatters.formatRentalBedLDP(context, rentalBeds)
        } else {
            ListingFormatters.formatAbbrBed(context, saleBeds)
        }

        // The plural suffix is stripped first. Checking " bd" first would turn "3 bds" into "3s",
        // because " bd" is a prefix of " bds".
        return if (bedsString.contains(" bds")) {
            bedsString.replace(" bds", "")
        } else {
            bedsString.replace(" bd", "")
        }
    }

    // Returns false when the beds text ends with the localized "studio" string (case-insensitive),
    // equals "1", or ends in "-1" as in "0-1". Any other text returns true, including "2", "2-3"
    // and "N/A".
    fun hasBeds(context: Context): Boolean {
        return getBedsText(context).let { bedsString ->
            !bedsString.endsWith(getStringByName(context, "studio"), true) &&
                bedsString != "1" &&
                !bedsString.endsWith("-1")
        }
    }

    // Applies the same test to the baths text chosen by `getBaths`: "1" and anything ending in
    // "-1" give false, while "1.5", "2" and "N/A" give true.
    fun hasBaths(): Boolean {
        return getBaths().let { bathsString ->
            bathsString != "1" &&
                !bathsString.endsWith("-1")
        }
    }

    // Produces the time-on-market fact for sale listings, expressed in the largest time unit that
    // is nonzero.
    private fun buildTimeOnMarketKeyFact(context: Context): KeyFactViewModelUplift? {
        val res = context.resources
        val txtIconTom = res.getIdentifier("ic_days_on_realtor_uplift", "drawable", context.packageName)
        val txtKeyFactTimeOnMarketId =
            res.getIdentifier("top_section_key_fact_time_on_market", "id", context.packageName)
        val dayTimeOnMarket = res.getIdentifier("ldp_days_on_market_uplift", "plurals", context.packageName)
        val hourTimeOnMarket = res.getIdentifier("ldp_hours_on_market_uplift", "plurals", context.packageName)
        val minTimeOnMarket = res.getIdentifier("ldp_minutes_on_market_uplift", "plurals", context.packageName)
        val secTimeOnMarket = res.getIdentifier("ldp_seconds_on_market_uplift", "plurals", context.packageName)

        // Without a list date there is no duration, so the method returns no fact.
        val duration = (if (listDate == null) {
            null
        } else {
            System.currentTimeMillis() - listDate.time
        }) ?: return null

        // Each conversion truncates the whole duration, so the `when` picks the first unit, from
        // days down to seconds, that is above zero. For 90 minutes, days is 0 and hours is 1, so
        // the hour plural is used with a quantity of 1. A list date in the future gives a negative
        // duration, every unit is then at most zero, and no fact is returned.
        val days = TimeUnit.MILLISECONDS.toDays(duration).toInt()
        val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
        val timeOnMarket = when {
            days > 0 -> res.getQuantityString(dayTimeOnMarket, days, days)
            hours > 0 -> res.getQuantityString(hourTimeOnMarket, hours, hours)
            minutes > 0 -> res.getQuantityString(minTimeOnMarket, minutes, minutes)
            seconds > 0 -> res.getQuantityString(secTimeOnMarket, seconds, seconds)
            else -> null
        } ?: return null

        // The label comes from localized plural resources, while `name` is fixed English text; the
        // other builders follow the same pattern except the last-updated fact.
        return KeyFactViewModelUplift(
            label = timeOnMarket,
            iconResId = txtIconTom,
            idResId = txtKeyFactTimeOnMarketId,
            name = "Time on market"
        )
    }

    fun getShouldDisplayTrackHomeValue(): Boolean {
        return shouldDisplayTrackHomeValue
    }

    // True when the property type display name contains "farm" or "ranch" in any case.
    // `buildHoaKeyFact` uses it to suppress the HOA fact.
    private fun isFarmOrRanch(): Boolean {
        val propertyTypeName = getPropertyTypeName()
        return propertyTypeName.toLowerCase(Locale.getDefault()).contains("farm") ||
            propertyTypeName.toLowerCase().contains("ranch")
    }

    fun getRentalCommunityName(): String? {
        return rentalCommunityName
    }

    fun hasBranding(): Boolean {
        return hasBranding
    }

    // Buildings are always excluded. For other listings, the lowercased type name is matched by
    // substring against each entry of the `ldp_excluded_story_prop_type` array, so entries must be
    // written in lowercase to match.
    private fun isExcludedPropertyType(context: Context): Boolean {
        val res = context.resources
        val excludedPropertyTypeArray = res.getIdentifier("ldp_excluded_story_prop_type", "array", context.packageName)
        val propertyTypeName = getPropertyTypeName()
        if (isBuilding) return true
        val excludedPropertyTypes = res.getStringArray(excludedPropertyTypeArray)

        excludedPropertyTypes.forEach {
            if (propertyTypeName.toLowerCase(Locale.getDefault()).contains(it)) {
                return true
            }
        }

        return false
    }

    // Builds the advertiser credit. The secondary advertiser is considered only when the primary
    // advertiser has a nonempty name, so a secondary advertiser alone produces no text here.
    private fun buildAdvertiserText(
        primaryAdvertiser: LeadAdvertiserViewModel?,
        secondaryAdvertiser: LeadAdvertiserViewModel?,
        context: Context
    ): String? {
        val resources = context.resources

        var primaryAgent: String? = null
        var separator = "\n"
        var secondaryAgent: String? = null

        // The primary name is wrapped in the format string chosen by its
        // `AdvertiserRenderStrategy`.
        if (primaryAdvertiser != null && Strings.isNonEmpty(primaryAdvertiser.name)) {
            val primaryAdvertiserRenderStrategy =
                AdvertiserRenderStrategy.get(primaryAdvertiser)
            primaryAgent = resources.getString(
                primaryAdvertiserRenderStrategy.getFormatResId(),
                primaryAdvertiser.name
            )
            if (secondaryAdvertiser != null && Strings.isNonEmpty(secondaryAdvertiser.name)) {
                // An agent paired with an office is shown as the agent, then the `ldp_with_broker`
                // text as the separator, then the raw office name. Every other pairing formats the
                // secondary name through its own render strategy and separates the two with a
                // newline.
                if (primaryAdvertiser.advertiserType === AdvertiserType.AGENT &&
                    secondaryAdvertiser.advertiserType === AdvertiserType.OFFICE
                ) {
                    separator = getStringByName(context, "ldp_with_broker")
                    secondaryAgent = secondaryAdvertiser.name
                } else {
                    val secondaryAdvertiserRenderStrategy =
                        AdvertiserRenderStrategy.get(secondaryAdvertiser)
                    secondaryAgent = resources.getString(
                        secondaryAdvertiserRenderStrategy.getFormatResId(),
                        secondaryAdvertiser.name
                    )
                }
            }
        }
        return Join.join(separator, primaryAgent, secondaryAgent)
    }

    // Facts are added in this order: property type, year built, last updated (rentals) or time on
    // market (sales), HOA, price per sqft (sales) or pet policy (rentals), and garage. Each
    // builder returns null when it has nothing to show, except the pet policy builder, so a rental
    // always carries a pet fact.
    fun buildKeyFacts(context: Context): List<KeyFactViewModelUplift> {
        val keyFactsList = mutableListOf<KeyFactViewModelUplift?>()

        buildPropertyTypeKeyFact(context)?.let {
            keyFactsList.add(it)
        }
        buildYearBuiltKeyFact(context)?.let {
            keyFactsList.add(it)
        }
        if (isRental) {
            buildLastUpdatedKeyFact(context)?.also {
                keyFactsList.add(it)
            }
        } else {
            buildTimeOnMarketKeyFact(context)?.also {
                keyFactsList.add(it)
            }
        }
        buildHoaKeyFact(context)?.also {
            keyFactsList.add(it)
        }
        if (!isRental) {
            buildPricePerSqftKeyFact(context)?.also {
                keyFactsList.add(it)
            }
        } else {
            // `buildPetPolicyKeyFact` never returns null, so a plain `also` is used here instead
            // of `?.also`.
            buildPetPolicyKeyFact(context).also {
                keyFactsList.add(it)
            }
        }

        buildGarageKeyFact(context)?.also {
            keyFactsList.add(it)
        }

        return keyFactsList.filterNotNull()
    }

    fun getLatestPriceReduced(): Int? {
        return latestPriceReduced
    }

    fun getLdpAdViewModel(): LdpAdViewModel {
        return ldpAdViewModel
    }

    fun getLotSquareFeet(): Int {
        return lotSquareFeet
    }

    fun getLotSizeLabel(context: Context): String {
        return if (lotSquareFeet < acreLotThreshold) {
            getStringByName(context, "ldp_uplift_lot_size_label")
        } else {
            getStringByName(context, "acre_lot")
        }
    }

    // Removes the unit suffixes from the formatted lot size, because `getLotSizeLabel` supplies
    // the unit separately. The suffixes must match the formatter's output exactly, capitalization
    // included, or they stay in the text. "N/A" is replaced with the app's double dash.
    fun getLotSizeText(context: Context): String {
        return ListingFormatters.formatLotSquareFeet(context, lotSquareFeet, true)
            .replace(" Sq Ft Lot", "")
            .replace(" acres", "")
            .let {
                when (it) {
                    "N/A" -> ListingFormatters.getDoubleDash(context)
                    else -> it
                }
            }
    }

    fun getPlanName(): String? {
        return planName
    }

    // Sold sale listings show no advertiser credit, but sold rentals still do because the rental
    // check comes first.
    fun getAdvertiserText(context: Context): String? {
        return if (!isRental && isSold) {
            null
        } else {
            buildAdvertiserText(primaryAdvertiser, secondaryAdvertiser, context)
        }
    }

    // Rentals return the prebuilt long address unchanged. Other listings build the line from its
    // parts, and new plans or spec homes wrap that line in the `sales_office` format string.
    fun getDisplayAddress(context: Context): String? {
        if (isRental) {
            return addressLong
        }
        val displayAddress = ListingFormatters.formatListingDisplayAddressLine(
            context,
            addressLine,
            city,
            stateCode,
            postalCode,
            neighborhood
        )
        val salesOfficeId = context.resources.getIdentifier("sales_office", "string", context.packageName)

        return if (isNewPlan || isNewPlanSpecHome) {
            context.getString(salesOfficeId, displayAddress)
        } else {
            displayAddress
        }
    }

    fun getHomeValueWebUrl(): String? {
        return homeValueWebUrl
    }

    fun isNewPlanSpecHome(): Boolean {
        return isNewPlanSpecHome
    }

    fun getPrice(): Int {
        return price
    }

    fun getPriceLong(): String? {
        return priceLong
    }

    // Returns a status dot and label. Recently sold listings use red; off-market, not-for-sale and
    // unmatched listings use gray; foreclosure, coming soon, pending, contingent and
    // ready-to-build use yellow; rentals and for-sale listings keep the default green.
    fun getPropertyStatusDisplay(context: Context): Pair<Drawable, String> {
        var drawable = getDrawableByName(context, "ic_property_status_green_uplift")
        val drawableYellow = getDrawableByName(context, "ic_property_status_yellow_uplift")
        val drawableRed = getDrawableByName(context, "ic_property_status_red_uplift")
        val drawableGray = getDrawableByName(context, "ic_property_status_gray_uplift")
        // An unmatched listing keeps this "unknown" label and falls to the gray dot in the final
        // `else` branch.
        var statusString = getStringByName(context, "ldp_property_status_unknown")

        if (isSold && isRecentlySold) {
            // When a sold date is present, it is formatted in the device's local time zone and
            // inserted into the `ldp_property_status_sold_on` format string.
            if (soldDate == null) {
                statusString = getStringByName(context, "ldp_property_status_sold")
            } else {
                val soldDateString = DateUtils.DateToString.getLocalTimeZoneMonthDayYearVerboseDateStr(soldDate)
                val soldOnStringId = context.resources.getIdentifier("ldp_property_status_sold_on", "string", context.packageName)
                statusString = context.resources.getString(soldOnStringId, soldDateString)
            }
            drawable = drawableRed
        } else {
            // The first matching branch wins, so a listing flagged both pending and contingent
            // shows as pending. A sold listing that is no longer recently sold reaches the
            // off-market branch through `isOffMarket`.
            when {
                isOffMarket || isNotForSale -> {
                    statusString = getStringByName(context, "ldp_property_status_off_market")
                    drawable = drawableGray
                }

                isRental -> {
                    statusString = getStringByName(context, "ldp_property_status_for_rent")
                }

                isForeclosure -> {
                    statusString = getStringByName(context, "ldp_property_status_foreclosure")
                    drawable = drawableYellow
                }

                isComingSoon -> {
                    statusString = getStringByName(context, "ldp_property_status_coming_soon")
                    drawable = drawableYellow
                }

                isPending -> {
                    statusString = getStringByName(context, "ldp_property_status_pending")
                    drawable = drawableYellow
                }

                isContingent -> {
                    statusString = getStringByName(context, "ldp_property_status_contingent")
                    drawable = drawableYellow
                }

                isReadyToBuild -> {
                    statusString = getStringByName(context, "ldp_property_status_ready_to_build")
                    drawable = drawableYellow
                }

                isForSale -> {
                    statusString = getStringByName(context, "ldp_property_status_for_sale")
                }

                else -> {
                    drawable = drawableGray
                }
            }
        }

        return Pair(drawable, statusString)
    }

    // A year of zero or less means the year is missing; the factories store 0 when the source has
    // no year, so no fact is shown.
    private fun buildYearBuiltKeyFact(context: Context): KeyFactViewModelUplift? {
        val res = context.resources
        val iconBuiltIn = res.getIdentifier("ic_year_built_uplift", "drawable", context.packageName)
        val txtBuiltInStringId =
            res.getIdentifier("ldp_built_in_string", "string", context.packageName)
        val txtKeyFactBuiltId =
            res.getIdentifier("top_section_key_fact_built_in_year", "id", context.packageName)

        return if (yearBuilt <= 0) {
            null
        } else {
            KeyFactViewModelUplift(
                label = res.getString(txtBuiltInStringId, yearBuilt),
                iconResId = iconBuiltIn,
                idResId = txtKeyFactBuiltId,
                name = "Year built"
            )
        }
    }

    // The count before any dash decides singular or plural: "2" gives "2 cars" and "1" gives "1
    // car". A null garage text, which `fromListingDetailModel` always passes, gives no fact.
    private fun buildGarageKeyFact(context: Context): KeyFactViewModelUplift? {
        val res = context.resources
        val iconBuiltIn = res.getIdentifier("ic_carport_uplift", "drawable", context.packageName)
        val txtKeyFactGarageId =
            res.getIdentifier("top_section_key_fact_garages", "id", context.packageName)

        return if (garages == null) {
            null
        } else {
            val garageBegin: Int = if (garages.contains("-")) garages.substringBefore("-").toInt() else garages.toInt()
            var garageText = if (garageBegin > 1) " cars" else " car"
            garageText = garages + garageText
            KeyFactViewModelUplift(
                name = "Garage",
                label = garageText,
                iconResId = iconBuiltIn,
                idResId = txtKeyFactGarageId
            )
        }
    }

    // Shortens the type display name before showing it. Every " Home" is removed, then
    // "Farms/Ranches" becomes "Farm" and "Condo/Townhouse" becomes "Condo/Town". An empty name
    // produces no fact.
    private fun buildPropertyTypeKeyFact(context: Context): KeyFactViewModelUplift? {
        val res = context.resources
        val iconPropTypes = res.getIdentifier("ic_property_type_uplift", "drawable", context.packageName)
        val txtKeyFactPropertyTypesId =
            res.getIdentifier("top_section_key_fact_prop_type", "id", context.packageName)

        val propertyTypeName = "${
            getPropertyTypeName().let {
                if (it.contains(" Home")) {
                    it.replace(" Home", "")
                } else {
                    it
                }
            }.let {
                if (it == "Farms/Ranches") {
                    "Farm"
                } else {
                    it
                }
            }.let {
                if (it == "Condo/Townhouse") {
                    "Condo/Town"
                } else {
                    it
                }
            }
        }"

        return if (Strings.isNonEmpty(propertyTypeName)) {
            KeyFactViewModelUplift(
                name = "Property type",
                label = propertyTypeName,
                iconResId = iconPropTypes,
                idResId = txtKeyFactPropertyTypesId
            )
        } else {
            null
        }
    }

    // Maps the raw type string to a `PropertyType` constant by its exact name and returns that
    // constant's display name. An empty, null or unknown string gives "" instead of throwing, and
    // callers treat "" as an unknown type.
    private fun getPropertyTypeName(): String {
        val propertyTypeName: String
        if (Strings.isEmpty(propertyType)) {
            propertyTypeName = ""
        } else {
            propertyTypeName = try {
                PropertyType.valueOf(propertyType!!).displayName
            } catch (exception: IllegalArgumentException) {
                ""
            } catch (exception: NullPointerException) {
                ""
            }
        }
        return propertyTypeName
    }

    // Needs both a last-update date and a non-null text from `LastUpdatedUtils`. Unlike the other
    // facts, its `name` is a localized string resource.
    private fun buildLastUpdatedKeyFact(context: Context): KeyFactViewModelUplift? {
        return lastUpdate?.let { lastUpdate ->
            LastUpdatedUtils.getLastUpdatedText(lastUpdate, context)?.let { lastUpdateTxt ->
                KeyFactViewModelUplift(
                    iconResId = context.resources.getIdentifier(
                        "ic_days_on_realtor_uplift",
                        "drawable",
                        context.packageName
                    ),
                    idResId = context.resources.getIdentifier(
                        "top_section_key_fact_last_updated",
                        "id",
                        context.packageName
                    ),
                    name = context.resources.getString(R.string.ldp_last_updated),
                    label = lastUpdateTxt
                )
            }
        }
    }

    // The HOA fact is suppressed for excluded types, for farms and ranches, and for a fee of zero
    // or less. The fee is formatted with US digit grouping, so 1250 is inserted into the format
    // string as "1,250".
    private fun buildHoaKeyFact(context: Context): KeyFactViewModelUplift? {
        val res = context.resources
        val iconHoa = res.getIdentifier("ic_hoa_fees_uplift", "drawable", context.packageName)
        val txtKeyFactHoaId =
            res.getIdentifier("top_section_key_fact_hoa_fee", "id", context.packageName)
        val txtHoaFeeStringId =
            res.getIdentifier("ldp_hoa_fee_uplift_string", "string", context.packageName)

        return if (isExcludedPropertyType(context) || isFarmOrRanch()) {
            null
        } else if (hoaFee <= 0) {
            null
        } else {
            KeyFactViewModelUplift(
                name = "HOA fees",
                label = res.getString(txtHoaFeeStringId, NumberFormat.getIntegerInstance(Locale.US).format(hoaFee)),
                iconResId = iconHoa,
                idResId = txtKeyFactHoaId
            )
        }
    }

    // Always returns a fact. Its label is the pet text computed by whichever factory built this
    // object.
    private fun buildPetPolicyKeyFact(context: Context): KeyFactViewModelUplift {
        val res = context.resources
        val iconPropTypes = res.getIdentifier("ic_pet_policy_uplift", "drawable", context.packageName)
        val txtKeyFactPetPolicyId =
            res.getIdentifier("top_section_key_fact_pet_policy", "id", context.packageName)

        return KeyFactViewModelUplift(
            iconResId = iconPropTypes,
            idResId = txtKeyFactPetPolicyId,
            label = petsText,
            name = "Pet policy"
        )
    }

    // Integer division truncates the result: a price of 500,000 over 1,800 sqft gives 277. A
    // square footage of zero is matched by the `0..0` branch, so the division never runs and no
    // fact is shown; a price of 0 also yields no fact.
    private fun buildPricePerSqftKeyFact(context: Context): KeyFactViewModelUplift? {
        val res = context.resources
        val iconPricePerSqft =
            res.getIdentifier("ic_price_per_sq_ft_uplift", "drawable", context.packageName)
        val txtKeyFactPricePerSqftId =
            res.getIdentifier("top_section_key_fact_price_per_sqft", "id", context.packageName)
        val txtPricePerSqftStringId =
            res.getIdentifier("ldp_price_per_sqft_uplift_string", "string", context.packageName)

        val pricePerSqft: Long = when (listingSquareFeet) {
            in 0..0 -> {
                0
            }
            else -> {
                (price / listingSquareFeet).toLong()
            }
        }

        return if (pricePerSqft <= 0) {
            null
        } else {
            KeyFactViewModelUplift(
                name = "Price per sqft",
                label = res.getString(txtPricePerSqftStringId, NumberFormat.getIntegerInstance(Locale.US).format(pricePerSqft)),
                iconResId = iconPricePerSqft,
                idResId = txtKeyFactPricePerSqftId
            )
        }
    }

    fun isNewPlan(): Boolean {
        return isNewPlan
    }

    fun getDescriptionCardViewModel(): DescriptionCardViewModelUplift {
        return descriptionCardViewModel
    }

    fun isNotForSale(): Boolean {
        return isNotForSale
    }

    fun isPriceReduced(): Boolean {
        return isPriceReduced
    }

    // Rentals use the min/max-aware baths text, and sales use the consolidated or formatted sale
    // baths.
    fun getBaths(): String {
        return if (isRental) {
            rentalBaths
        } else {
            saleBaths
        }
    }

    fun isRental(): Boolean {
        return isRental
    }

    fun getListingSquareFeetString(): String {
        return listingSquareFeetString
    }

    // Holds the two factories and the text helpers they use to preformat values before
    // construction.
    companion object {
        /**
         * Builds the view model from the GraphQL home. Most flags come from the shared listing
         * helpers, missing numbers default to 0, and missing sale baths default to the double
         * dash.
         */
        fun fromListingDetail(
            listingDetail: GetListingDetailQuery.Home,
            settings: ISettings,
            userStore: IUserStore,
            context: Context
        ): TopSectionCardViewModelUplift {
            // Keeps only the detail entries that have both a category and a text list; a null
            // details list ends up as an empty mutable list.
            val features = listingDetail.details()?.mapNotNull { detail ->
                val category: String? = detail.category()
                val text: List<String>? = detail.text()
                if (category != null && text != null) {
                    CategorizedFeatures(category, text)
                } else {
                    null
                }
            }

            val location = listingDetail.location()
            // Only the first neighborhood is kept.
            val neighborhood = location?.neighborhoods()?.getOrNull(0)?.name()

            // `shouldDisplayTrackHomeValue` is true for off-market or sold homes. The latest price
            // change is stored as an absolute value, so -15000 becomes 15000. The plan name is set
            // only for new plans and the community name only for rentals, although both come from
            // the description's name.
            return TopSectionCardViewModelUplift(
                isBuilding = isBuilding(listingDetail),
                isRental = isRental(listingDetail),
                planName = if (isNewPlan(listingDetail)) listingDetail.description()?.name() else null,
                rentalCommunityName = if (isRental(listingDetail)) listingDetail.description()?.name() else null,
                isPostConnectionExperienceEligible = isPostConnectionExperienceEligible(listingDetail),
                isLeadFormVisible = isLeadFormVisible(listingDetail, settings, userStore, context),
                isNewPlan = isNewPlan(listingDetail),
                isNewPlanSpecHome = isNewPlanSpecHome(listingDetail),
                isNewPlanOrSpecHome = isNewPlanOrSpecHome(listingDetail),
                isNewPlanOrSpecHomeNonBDX = isNewPlanOrSpecHomeNonBDX(listingDetail),
                isNotBuilderPurchasedProduct = isNotBuilderPurchasedProduct(listingDetail),
                isFlipTheMarketEnabled = isFlipTheMarketEnabled(listingDetail),
                isDisplayingOpcityTollFreeNumber = isDisplayingOpcityTollFreeNumber(listingDetail),
                isNotForSale = isNotForSale(listingDetail),
                isForSale = isForSale(listingDetail),
                isSold = isSold(listingDetail),
                isRecentlySold = isRecentlySold(listingDetail),
                isForeclosure = isForeclosure(listingDetail),
                isComingSoon = isComingSoon(listingDetail),
                isPending = isPending(listingDetail),
                isContingent = isContingent(listingDetail),
                isReadyToBuild = isReadyToBuild(listingDetail),
                shouldDisplayTrackHomeValue = isOffMarket(listingDetail) || isSold(listingDetail),
                isPriceReduced = isPriceReduced(listingDetail),
                latestPriceReduced = listingDetail.last_price_change_amount()?.let { Math.abs(it.toInt()) },
                soldDate = listingDetail.last_sold_date(),
                petsText = getPetPolicyText(listingDetail),
                lotSquareFeet = listingDetail.description()?.lot_sqft()?.toInt() ?: 0,
                ldpAdViewModel = LdpAdViewModel.fromListingDetail(listingDetail),
                saleBeds = listingDetail.description()?.beds() ?: 0,
                rentalBeds = getBedsText(listingDetail),
                listingSquareFeetString = getSqftText(listingDetail),
                rentalBaths = getBathsText(listingDetail),
                saleBaths = listingDetail.description()?.baths_consolidated() ?: ListingFormatters.getDoubleDash(context),
                yearBuilt = listingDetail.description()?.year_built() ?: 0,
                price = listingDetail.list_price()?.toInt() ?: 0,
                priceLong = getPriceLong(listingDetail),
                hoaFee = listingDetail.hoa()?.fee()?.toLong() ?: 0L,
                listingSquareFeet = listingDetail.description()?.sqft()?.toInt() ?: 0,
                propertyType = listingDetail.description()?.type(),
                status = listingDetail.status(),
                propertyStatus = getPropertyStatus(listingDetail),
                listDate = listingDetail.list_date(),
                lastUpdate = listingDetail.last_update_date(),
                features = features?.toMutableList() ?: mutableListOf(),
                terms = null,
                homeValueWebUrl = getHomeValueWebUrl(listingDetail, context),
                primaryAdvertiser = getPrimaryAdvertiser(listingDetail),
                secondaryAdvertiser = getSecondaryAdvertiser(listingDetail),
                hasBranding = hasAdditionalInfo(listingDetail, context),
                addressLong = getAddressLong(listingDetail),
                addressLine = location?.address()?.line(),
                city = location?.address()?.city(),
                stateCode = location?.address()?.state_code(),
                postalCode = location?.address()?.postal_code(),
                neighborhood = neighborhood,
                garages = getGarageText(listingDetail),
                descriptionCardViewModel = DescriptionCardViewModelUplift.fromListingDetail(
                    listingDetail
                )
            )
        }

        /**
         * Builds the garage text. An exact count wins; otherwise a min/max pair collapses to one
         * number when the two are equal and becomes "min-max" when they differ, and a single bound
         * is used alone. For example, 2 and 3 give "2-3", 2 and 2 give "2", and no values give
         * null.
         */
        private fun getGarageText(home: GetListingDetailQuery.Home): String? {
            val garage = home.description()?.garage()
            val garageMin = home.description()?.garage_min()
            val garageMax = home.description()?.garage_max()

            return when {
                garage != null -> "${garage}"
                garageMin != null && garageMax != null -> if (garageMin == garageMax) {
                    "${garageMin}"
                } else {
                    "${garageMin}-${garageMax}"
                }

                garageMin != null -> "${garageMin}"
                garageMax != null -> "${garageMax}"
                else -> null
            }
        }

        /**
         * Returns true when the photo branding view model reports branding or the additional info
         * view model has an agent or office advertiser; both view models are built here only to
         * read these values.
         */
        private fun hasAdditionalInfo(home: GetListingDetailQuery.Home, context: Context): Boolean {
            val info = AdditionalInfoCardViewModel.fromListingDetail(home, context)

            return (
                PhotoBrandingCardViewModel.fromListingDetail(home).hasBranding() ||
                    info.agentAdvertiser != null || info.officeAdvertiser != null
                )
        }

        /**
         * Builds the view model from the domain model, mostly by copying fields. Rental beds
         * default to "N/A" and sqft text defaults to "--", and garages are always null, so this
         * path never produces a garage fact.
         */
        fun fromListingDetailModel(listingDetail: ListingDetail): TopSectionCardViewModelUplift {
            val features = mutableListOf<CategorizedFeatures>()
            // Keeps only the features that have both a category and a feature list.
            listingDetail.features.forEach {
                val category = it.category
                val text = it.features
                if (category != null && text != null) {
                    features.add(
                        CategorizedFeatures(
                            category,
                            text
                        )
                    )
                }
            }
            return TopSectionCardViewModelUplift(
                isBuilding = listingDetail.isBuilding,
                isRental = listingDetail.isRental,
                planName = listingDetail.clientDisplayText?.planName,
                rentalCommunityName = listingDetail.clientDisplayText?.communityName,
                isPostConnectionExperienceEligible = listingDetail.isPostConnectionExperienceEligible,
                isLeadFormVisible = listingDetail.isLeadFormVisible,
                isNewPlan = listingDetail.isNewPlan,
                isNewPlanSpecHome = listingDetail.isNewPlanSpecHome,
                isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome,
                isNewPlanOrSpecHomeNonBDX = listingDetail.isNewPlanOrSpecHomeNonBDX,
                isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct,
                isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled,
                isDisplayingOpcityTollFreeNumber = listingDetail.isDisplayingOpcityTollFreeNumber,
                isNotForSale = listingDetail.isNotForSale,
                isForSale = listingDetail.isForSale,
                isSold = listingDetail.isSold,
                isRecentlySold = listingDetail.isSold,
                isForeclosure = listingDetail.isForeclosure,
                isComingSoon = listingDetail.isComingSoon,
                isPending = listingDetail.isPending,
                isContingent = listingDetail.isContingent,
                isReadyToBuild = listingDetail.isReadyToBuild,
                shouldDisplayTrackHomeValue = listingDetail.isNotForSale || listingDetail.isSold,
                isPriceReduced = listingDetail.isPriceReduced,
                latestPriceReduced = listingDetail.latestPriceReduced?.price,
                soldDate = listingDetail.soldDate,
                petsText = getPetsText(listingDetail),
                lotSquareFeet = listingDetail.lotSquareFeet,
                ldpAdViewModel = LdpAdViewModel.fromListingDetailModel(listingDetail),
                saleBeds = listingDetail.numBeds,
                rentalBeds = listingDetail.clientDisplayText?.bedsShort ?: "N/A",
                listingSquareFeetString = listingDetail.clientDisplayText?.sqftLong ?: "--",
                rentalBaths = getBathsDisplay(listingDetail),
                saleBaths = getBathsSimple(listingDetail),
                yearBuilt = listingDetail.yearBuilt ?: 0,
                price = listingDetail.price,
                priceLong = listingDetail.priceLong,
                hoaFee = listingDetail.mortgage?.estimate?.hoa_fees?.toLong() ?: 0L,
                listingSquareFeet = listingDetail.listingSquareFeet,
                propertyType = listingDetail.propertyType,
                status = listingDetail.status,
                propertyStatus = listingDetail.propertyStatus,
                listDate = listingDetail.listDate,
                lastUpdate = listingDetail.lastUpdate,
                features = features,
                terms = listingDetail.terms,
                homeValueWebUrl = listingDetail.homeValueWebUrl,
                primaryAdvertiser = ConversionUtils.toLeadAdvertiserViewModel(listingDetail.primaryAdvertiser),
                secondaryAdvertiser = ConversionUtils.toLeadAdvertiserViewModel(listingDetail.secondaryAdvertiser),
                hasBranding = listingDetail.agentBrokerBranding?.hasBranding() ?: false,
                addressLong = listingDetail.clientDisplayText?.addressLong,
                addressLine = listingDetail.addressLine,
                city = listingDetail.city,
                stateCode = listingDetail.stateCode,
                postalCode = listingDetail.postalCode,
                neighborhood = listingDetail.neighborhood,
                garages = null,
                descriptionCardViewModel = DescriptionCardViewModelUplift.fromListingDetailModel(
                    listingDetail
                )
            )
        }

        /**
         * A missing pet policy gives "Ask for policy". Each flag is compared with `true`, so null
         * counts as not allowed: dogs and cats both true give "Pets OK", cats only gives "Cats
         * OK", dogs only gives "Dogs OK", and anything else gives "No pets".
         */
        fun getPetPolicyText(listing: GetListingDetailQuery.Home): String {
            listing.pet_policy()?.let {
                return if (it.dogs() == true && it.cats() == true) {
                    "Pets OK"
                } else if (it.cats() == true) {
                    "Cats OK"
                } else if (it.dogs() == true) {
                    "Dogs OK"
                } else {
                    "No pets"
                }
            }

            return "Ask for policy"
        }

        /**
         * Removes ".0" so that "2.0" shows as "2", while "2.5" stays as it is. The consolidated
         * value wins; otherwise a min/max pair or a single bound is used as in `getGarageText`,
         * and "N/A" is returned when no value exists.
         */
        fun getBathsText(listing: GetListingDetailQuery.Home): String {
            val baths = listing.description()?.baths_consolidated()?.replace(".0", "")
            val bathsMin = listing.description()?.baths_min()?.toString()?.replace(".0", "")
            val bathsMax = listing.description()?.baths_max()?.toString()?.replace(".0", "")

            return when {
                baths != null -> baths
                bathsMin != null && bathsMax != null -> if (bathsMin == bathsMax) {
                    bathsMin
                } else {
                    "$bathsMin-$bathsMax"
                }

                bathsMin != null -> bathsMin
                bathsMax != null -> bathsMax
                else -> "N/A"
            }
        }

        /**
         * Uses the same precedence for beds: the exact count first, then the collapsed or
         * "min-max" range, then a single bound, and finally "N/A". For example, a min of 1 and a
         * max of 3 give "1-3".
         */
        fun getBedsText(listing: GetListingDetailQuery.Home): String {
            val beds = listing.description()?.beds()
            val bedsMin = listing.description()?.beds_min()
            val bedsMax = listing.description()?.beds_max()

            return when {
                beds != null -> "$beds"
                bedsMin != null && bedsMax != null -> if (bedsMin == bedsMax) {
                    "$bedsMin"
                } else {
                    "$bedsMin-$bedsMax"
                }

                bedsMin != null -> "$bedsMin"
                bedsMax != null -> "$bedsMax"
                else -> "N/A"
            }
        }

        /**
         * For rentals, a positive exact sqft is formatted with `ListingUtil`; otherwise the
         * min/max bounds are used, and "--" is returned when none exist. For sales, a positive
         * sqft goes through `formatInteger`, and anything else gives "--".
         */
        fun getSqftText(listing: GetListingDetailQuery.Home): String {
            val sqft = listing.description()?.sqft()?.toInt()
            if (isRental(listing)) {
                if (sqft != null && sqft > 0) {
                    return ListingUtil.formatSquareFeet(sqft)
                }

                val sqftMin = listing.description()?.sqft_min()?.toInt()
                val sqftMax = listing.description()?.sqft_max()?.toInt()

                return when {
                    sqftMin != null && sqftMax != null -> if (sqftMin == sqftMax) {
                        "$sqftMin"
                    } else {
                        "${ListingUtil.formatSquareFeet(sqftMin)}-${ListingUtil.formatSquareFeet(sqftMax)}"
                    }

                    sqftMin != null -> ListingUtil.formatSquareFeet(sqftMin)
                    sqftMax != null -> ListingUtil.formatSquareFeet(sqftMax)
                    else -> "--"
                }
            } else {
                return if (sqft != null && sqft > 0) {
                    ListingFormatters.formatInteger(sqft)
                } else {
                    "--"
                }
            }
        }

        /**
         * A null `pets` flag gives "Ask for policy", and a `pets` flag of false gives "No pets"
         * whatever the cat and dog flags say. When `pets` is true and neither the cat nor the dog
         * flag is true, the text is still "Pets OK".
         */
        fun getPetsText(listing: ListingDetail): String {
            if (listing.clientDisplayFlags?.pets == null) {
                return "Ask for policy"
            }

            return if (listing.clientDisplayFlags?.pets == true) {
                if (listing.clientDisplayFlags?.cats == true && listing.clientDisplayFlags?.dogs == true) {
                    "Pets OK"
                } else if (listing.clientDisplayFlags?.cats == true) {
                    "Cats OK"
                } else if (listing.clientDisplayFlags?.dogs == true) {
                    "Dogs OK"
                } else {
                    "Pets OK"
                }
            } else {
                "No pets"
            }
        }

        /**
         * When the full, half and total bath counts are all zero, the model's display text is
         * used, or "N/A" if it is missing. Otherwise the counts are formatted with the total
         * stripped of ".0", so 2.0 is passed as "2".
         */
        fun getBathsDisplay(listing: ListingDetail): String {
            return if (listing.numFullBaths == 0 && listing.numHalfBaths == 0 && listing.baths == 0f) {
                listing.clientDisplayText?.baths ?: "N/A"
            } else {
                ListingUtil.formatBaths(listing.numFullBaths, listing.numHalfBaths, "${listing.baths}".replace(".0", ""))
            }
        }

        /**
         * Uses the same all-zero test but falls back to "--", and passes the total unstripped, so
         * 2.0 reaches `formatBaths` as "2.0".
         */
        fun getBathsSimple(listing: ListingDetail): String =
            if (listing.numFullBaths == 0 &&
                listing.numHalfBaths == 0 &&
                listing.baths == 0f
            ) {
                "--"
            } else {
                ListingUtil.formatBaths(listing.numFullBaths, listing.numHalfBaths, listing.baths.toString())
            }
    }
}
