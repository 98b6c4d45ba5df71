package com.obdato.functional.ads.domain.helpers

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.ldplib.ad.DmaMapper
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.extensions.orZero
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.ads.domain.model.AdViewInput
import com.obdato.functional.ads.domain.model.BannerAdInput
import com.obdato.functional.ads.domain.model.CommonTargetingFields
import com.obdato.functional.ads.domain.model.CustomTargetingInput
import com.obdato.functional.ads.domain.model.ForSaleTargetingFields
import com.obdato.functional.ads.domain.model.RentTargetingFields
import com.obdato.functional.ads.domain.model.SoldTargetingFields
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Helper class responsible for constructing a [Bundle] of ad targeting data
 * to be passed as network extras when loading Google Ad Manager ads.
 *
 * It collects data from app settings, the device, the ad input, and experiments.
 */
class ExtrasBundleHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: ISettings,
    private val adsPriceHelpers: AdsPriceFieldHelper,
    private val experimentationManager: ExperimentationManager,
) {

    /**
     * Cleared at the start of each request and only set when both URLs are present, so a
     * request never reuses URLs from an earlier banner.
     */
    private var neighboringContentUrls = emptyList<String?>()

    /**
     * Adds [value] to the Bundle only if it is non-null and not the string "null".
     */
    private fun Bundle.putNonNullString(key: String, value: String?) {
        // String templates turn a null into the text "null" (for example "${srpInput?.lat}"), so
        // that text is treated as missing too. An empty string is still stored.
        if (value != null && value != "null") {
            putString(key, value)
        }
    }

    /**
     * Adds custom key-value targeting entries to the [Bundle].
     *
     * These are read from:
     *  - Web A/B experiments (converted from [ISettings.webExperimentVariantPairs])
     *  - App-native A/B test groups ([ExperimentationManager.getAbTestList])
     *
     * If an existing value is already present under "CUSTOMKV", the new key-values
     * are appended with a comma separator.
     */
    private fun Bundle.addCustomKeyValues() {
        // The "" default means an absent key behaves like an empty value, and no leading comma is
        // written.
        val existingCustomKv = getString("CUSTOMKV", "")

        val webExperimentKeyValues = buildExperimentVariants(settings = settings)
        val abTestKeyValue = experimentationManager.getAbTestList()

        val combinedKeyValues = buildList {
            if (webExperimentKeyValues.isNotEmpty()) add(webExperimentKeyValues)
            if (abTestKeyValue.isNotEmpty()) add(abTestKeyValue)
        }.joinToString(",")

        // When neither source has values, any existing CUSTOMKV stays as it is.
        if (combinedKeyValues.isEmpty()) return

        when {
            existingCustomKv.isNotEmpty() -> {
                putNonNullString("CUSTOMKV", "$existingCustomKv,$combinedKeyValues")
            }
            else -> {
                putNonNullString("CUSTOMKV", combinedKeyValues)
            }
        }
    }

    /**
     * Sets the neighboring content URLs from the "PREV" and "NEXT" entries of the
     * [CustomTargetingInput.firstLoadUrls] map at this ad's instance index.
     */
    private fun updateNeighboringUrlsFromMap(adViewInput: BannerAdInput) {
        adViewInput.customTargetingInput?.firstLoadUrls?.let { firstLoadUrls ->

            val index = adViewInput.adInstance.orZero() - 1
            val current = firstLoadUrls.getOrNull(index)

            val prev = current?.get("PREV").orEmpty()
            val next = current?.get("NEXT").orEmpty()
            // Both neighbors are required. If either is missing, nothing is set.
            if (prev.isEmpty() || next.isEmpty()) return

            neighboringContentUrls = listOf(
                current?.get("PREV"),
                current?.get("NEXT")
            )
        }
    }

    /**
     * Sets the previous and next URLs of the custom targeting input as
     * Google's neighboring content URLs when both are present.
     */
    private fun updateNeighboringUrls(adViewInput: BannerAdInput) {
        val prev = adViewInput.customTargetingInput?.prevUrl.orEmpty()
        val next = adViewInput.customTargetingInput?.nextUrl.orEmpty()
        if (prev.isEmpty() || next.isEmpty()) return

        neighboringContentUrls = listOf(
            adViewInput.customTargetingInput?.prevUrl,
            adViewInput.customTargetingInput?.nextUrl
        )
    }

    /**
     * Helper function to apply this extras bundle to an [AdManagerAdRequest.Builder]
     * and set neighboring content URLs.
     *
     * This method handles both network extras and neighboring content URLs in one call.
     *
     * @param extras The targeting bundle to add as network extras
     * @param builder The ad request builder to configure
     * @param bannerAdInput The banner ad input used for neighboring URL lookup
     * @return The same builder instance for chaining
     */
    fun applyToRequest(
        extras: Bundle,
        builder: AdManagerAdRequest.Builder,
        bannerAdInput: BannerAdInput,
    ): AdManagerAdRequest.Builder {
        neighboringContentUrls = emptyList()
        // Order matters. The map lookup runs first, then the direct prevUrl/nextUrl pair replaces
        // it when both of those are present.
        updateNeighboringUrlsFromMap(adViewInput = bannerAdInput)
        updateNeighboringUrls(adViewInput = bannerAdInput)
        // Both branches add the extras and the publisher-provided ID. Only the neighboring URLs
        // depend on the lookups above.
        return if (neighboringContentUrls.isNotEmpty()) {
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            builder.setNeighboringContentUrls(neighboringContentUrls)
            builder.setPublisherProvidedId(settings.deviceId)
        } else {
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            builder.setPublisherProvidedId(settings.deviceId)
        }
    }

    /**
     * Builds and returns a [Bundle] containing key-value targeting parameters for ad requests.
     *
     * @param adViewInput The ad view input containing the banner ad input and its targeting data
     * @return A filled [Bundle] for Google Ad Manager targeting
     */
    fun buildTargetingBundle(adViewInput: AdViewInput): Bundle {
        val user = settings.deviceId
        val srpInput = adViewInput.bannerAdInput.customTargetingInput
        val bundle = Bundle()
        bundle.apply {
            putNonNullString(CommonTargetingFields.PLATFORM.value, platform)
            putNonNullString(CommonTargetingFields.SRPZIP1.value, srpInput?.firstZipCode)
            putNonNullString(CommonTargetingFields.UID.value, user)
            putNonNullString(CommonTargetingFields.ZIPSRCH.value, srpInput?.searchZipCode)
            putNonNullString(CommonTargetingFields.STATE_CODE.value, srpInput?.stateCode)
            putNonNullString(CommonTargetingFields.COUNTYSRCH.value, srpInput?.searchCounty)
            // A null countyFips is passed to DmaMapper as "".
            putNonNullString(
                CommonTargetingFields.DMAKEY.value,
                DmaMapper.getDma(adViewInput.bannerAdInput.countyFips ?: "")
            )
            // The sanitized name is reused for CITYSTSRCH so both keys carry the same spelling.
            val searchCity = sanitizeCityName(srpInput?.searchCity)
            putNonNullString(CommonTargetingFields.CITYSRCH.value, searchCity)
            putNonNullString(
                CommonTargetingFields.CITYSTSRCH.value,
                combineCityAndState(searchCity, srpInput?.stateCode)
            )
            putNonNullString(
                CommonTargetingFields.POS.value,
                getPositionTag(adViewInput.bannerAdInput.adInstance)
            )
            // A null lat or lon becomes "null" here and is dropped by putNonNullString. The same
            // applies to lot size and prices below.
            putNonNullString(CommonTargetingFields.LAT.value, "${srpInput?.lat}")
            putNonNullString(CommonTargetingFields.LON.value, "${srpInput?.lon}")
            putNonNullString(
                CommonTargetingFields.BEDSRCH.value,
                pickMaxOrMin(srpInput?.searchBedsMin, srpInput?.searchBedsMax)
            )
            // toInt drops any fraction, so a bath count of 2.5 is sent as 2.
            putNonNullString(
                CommonTargetingFields.BATHSRCH.value,
                pickMaxOrMin(
                    srpInput?.searchBathsMin?.toInt(),
                    srpInput?.searchBathsMax?.toInt()
                )
            )
            putNonNullString(
                CommonTargetingFields.LOTSRCH.value,
                "${srpInput?.searchLotSizeMin}"
            )
            putNonNullString(CommonTargetingFields.MINPRICE.value, "${srpInput?.minPrice}")
            putNonNullString(CommonTargetingFields.MAXPRICE.value, "${srpInput?.maxPrice}")
            putNonNullString(CommonTargetingFields.JY.value, user)
            putNonNullString(
                CommonTargetingFields.APP_VERSION.value,
                "android_${AppConfig(context).versionName}"
            )
            // This runs after the common keys, inside the same bundle.
            addCustomKeyValues()
            // The max is preferred. Min 200000 with max 500000 gives "500000", and min 200000 with
            // no max gives "200000".
            val priceMaxMinValue = pickMaxOrMin(srpInput?.minPrice, srpInput?.maxPrice)

            // Only "RENT", "SALE" and "SOLD" add type-specific keys. Any other value maps to ""
            // and adds nothing.
            val mapping = when (adViewInput.bannerAdInput.searchType) {
                "RENT" -> buildRentBundle(priceMaxMinValue)
                "SALE" -> buildForSaleBundle(
                    priceMaxMinValue,
                    adViewInput.bannerAdInput
                )
                "SOLD" -> buildSoldBundle(priceMaxMinValue, adViewInput.bannerAdInput)
                else -> ""
            }

            (mapping as? String)?.let {
                // No additional fields to add for this searchType
            } ?: run {
                (mapping as? android.os.Bundle)?.let {
                    // putAll replaces any key already set above with the type-specific value.
                    putAll(it)
                }
            }
        }
        return bundle
    }

    /**
     * Sanitizes a city name by replacing spaces or punctuation with underscores.
     */
    private fun sanitizeCityName(city: String?): String? {
        // Each whitespace run and each punctuation or symbol character becomes "_", so "St. Louis"
        // becomes "St__Louis".
        return city?.replace("""(\s+)|([\p{P}\p{S}])""".toRegex(), "_")
    }

    /**
     * Combines a sanitized city name and state code into a single string.
     */
    private fun combineCityAndState(city: String?, state: String?): String? {
        // Gives null unless both parts exist. "St__Louis" with "MO" gives "St__Louis_MO".
        return if (city != null && state != null) "${city}_$state" else null
    }

    /**
     * Returns the platform string based on device form factor.
     */
    private val platform: String
        get() = if (context.xIsTablet()) "APP_TAB" else "APP_PH"

    /**
     * Maps ad instance number to a position tag used in targeting.
     */
    private fun getPositionTag(adInstance: Int?): String =
        when (adInstance) {
            in 1..2 -> "TILE${adInstance}"
            in 3..Int.MAX_VALUE -> "TILE3-n"
            else -> ""
        }

    /**
     * Returns max value if available, otherwise min; used for range filters like beds/baths/price.
     */
    private fun pickMaxOrMin(min: Int?, max: Int?): String? {
        return max?.toString() ?: min?.toString()
    }

    /**
     * Builds a bundle of rental-specific targeting parameters.
     */
    private fun buildRentBundle(
        priceMaxMinValue: String?,
    ): Bundle =
        Bundle().apply {
            // A missing price is formatted as 0. The string came from Int.toString, so toInt
            // parses it back.
            val searchText =
                adsPriceHelpers.formatPriceRange(priceMaxMinValue?.toInt() ?: 0)
            putNonNullString(RentTargetingFields.PRICE_R.extrasNaming, searchText)
            putNonNullString(RentTargetingFields.RSRCH.extrasNaming, searchText)
        }

    /**
     * Builds a bundle of for-sale-specific targeting parameters.
     */
    private fun buildForSaleBundle(
        priceMaxMinValue: String?,
        adViewInput: BannerAdInput,
    ): Bundle =
        Bundle().apply {
            val searchText =
                adsPriceHelpers.formatPriceRangeLabels(
                    priceMaxMinValue?.toInt() ?: 0,

                    )
            putNonNullString(ForSaleTargetingFields.PRICE_P.value, searchText)
            putNonNullString(ForSaleTargetingFields.PSRCH.value, searchText)
            putNonNullString(
                ForSaleTargetingFields.LOTSRCH.value,
                "${adViewInput.customTargetingInput?.searchLotSizeMin}"
            )
            putNonNullString(
                ForSaleTargetingFields.OPENHOUSES.value,
                "${adViewInput.customTargetingInput?.openHouse}"
            )
        }

    /**
     * Builds a bundle of sold-specific targeting parameters.
     */
    private fun buildSoldBundle(
        priceMaxMinValue: String?,
        adViewInput: BannerAdInput,
    ): Bundle =
        Bundle().apply {
            val searchText =
                adsPriceHelpers.formatFloorPriceLabels(
                    priceMaxMinValue?.toInt() ?: 0
                )
            putNonNullString(SoldTargetingFields.PRICE_P.extrasNaming, searchText)
            putNonNullString(SoldTargetingFields.SOLDSRCH.extrasNaming, searchText)
            putNonNullString(
                SoldTargetingFields.LOTSRCH.extrasNaming,
                "${adViewInput.customTargetingInput?.searchLotSizeMin}"
            )
            putNonNullString(
                SoldTargetingFields.OPENHOUSES.extrasNaming,
                "${adViewInput.customTargetingInput?.openHouse}"
            )
        }

    /**
     * Converts web A/B experiment variants to a string like "TEST_NAME:VARIANT"
     */
    private fun buildExperimentVariants(settings: ISettings): String {
        // Each pair becomes key:value, and the pairs are comma-joined, for example "A:1,B:2".
        return if (settings.webExperimentVariantPairs.isNotEmpty()) {
            settings.webExperimentVariantPairs
                .entries
                .joinToString(",") { "${it.key}:${it.value}" }
        } else {
            ""
        }
    }
}
