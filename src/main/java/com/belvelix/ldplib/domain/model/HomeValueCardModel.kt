/*
 * Turns a listing-detail query result into the serializable state of a home-value card:
 * per-provider monthly estimate timelines, year-over-year comparisons, a current-estimate subtitle
 * and display flags. create is the entry point. It first gathers provider display names and each
 * provider's estimate for the current month. It then hands the raw historical and forecast lists
 * to buildHomeValueData and buildComparatives, which key their results by the three provider ids
 * collateral, corelogic and quantarium. Timeline slots are keyed by unpadded "month/year" strings,
 * so createEmptyTimeline and formatMonthYear must produce the same format for estimates to land in
 * a slot.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.isHomeValueEligible
import com.belvelix.ldplib.isHomeValueHidden
import com.belvelix.ldplib.isHomeValueRestricted
import com.belvelix.ldplib.isPdp
import com.belvelix.ldplib.isRsp
import com.belvelix.ldplib.utils.FormatterUtils
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.extensions.calendarMonth
import com.belvelix.realtor_core.extensions.calendarYear
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.android.lib.R
import java.io.Serializable
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds the card's finished values, each set by create except realEstimateConfig, which keeps its
 * default. labelColors maps the three provider ids plus currentPrice to resolved colour ints. The
 * two home-value maps are null when no estimate lands inside the date window. comparativeEstimates
 * always carries the three provider keys.
 */
data class HomeValueCardModel(
    val subtitle: String,
    val listPrice: Long,
    val labelColors: Map<String, Int>,
    val portraitHomeValues: Map<String, HomeValueData>?,
    val landscapeHomeValues: Map<String, HomeValueData>?,
    val currentEstimate: Map<String, Int?>?,
    val comparativeEstimates: Map<String, ComparativeData>,
    val shouldDisplayCard: Boolean,
    val isPDP: Boolean,
    val isRSP: Boolean,
    val isRealEstimateActive: Boolean,
    val realEstimateConfig: RealEstimateConfig = RealEstimateConfig(),
    val isGatedAvm: Boolean,
) : Serializable {
    companion object {
        /**
         * Builds the key that matches createEmptyTimeline slots: Calendar.MONTH is zero-based, so
         * March 2024 gives 3/2024, with no zero padding.
         */
        private fun formatMonthYear(cal: Calendar): String {
            return "${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.YEAR)}"
        }

        /**
         * Collects and prioritizes provider names from both historical and forecast estimates
         * Priority logic: Historical values get priority over forecast values for display names
         */
        private fun collectProviderNames(estimates: GetListingDetailQuery.Estimates?): Map<String, CharSequence> {
            // Filled in two passes, both with putIfAbsent, so a name seen in historical data is
            // never replaced by the forecast name for the same provider id.
            val providerNames = mutableMapOf<String, CharSequence>()

            // First pass: collect from historical values (top priority)
            collectHistoricalProviderNames(estimates?.historical_values, providerNames)

            // Second pass: collect from forecast values (fill gaps)
            collectForecastProviderNames(estimates?.forecast_values, providerNames)

            return providerNames
        }

        /**
         * Collects provider names from forecast section
         * @param forecastValues List of forecast value data points
         * @param providerNames Mutable map to store provider names
         */
        private fun collectForecastProviderNames(
            forecastValues: List<GetListingDetailQuery.Forecast_value?>?,
            providerNames: MutableMap<String, CharSequence>,
        ) {
            // Entries with a null entry, a null source type, or a null or empty name are skipped,
            // so they neither add a name nor block a later entry for the same provider from adding
            // one.
            forecastValues?.forEach { entry ->
                val providerId = entry?.source?.type ?: return@forEach
                val nameFromForecast = entry.source?.name?.takeIf { it.isNotEmpty() } ?: return@forEach
                // putIfAbsent keeps the first non-empty name found, whether it came from the
                // historical pass or from an earlier forecast entry.
                providerNames.putIfAbsent(providerId, nameFromForecast)
            }
        }

        /**
         * Collects provider names from historical section
         * @param historicalValues List of historical value data points
         * @param providerNames Mutable map to store provider names
         */
        private fun collectHistoricalProviderNames(
            historicalValues: List<GetListingDetailQuery.Historical_value?>?,
            providerNames: MutableMap<String, CharSequence>,
        ) {
            historicalValues?.forEach { entry ->
                val providerId = entry?.source?.type ?: return@forEach
                val nameFromHistorical = entry.source?.name?.takeIf { it.isNotEmpty() } ?: return@forEach
                // Within the historical list the first entry per provider id wins; later entries
                // with another name for the same id are ignored.
                providerNames.putIfAbsent(providerId, nameFromHistorical)
            }
        }

        /**
         * Builds the whole card from one listing; context is used to resolve colours and string
         * resources, so it must support resource lookups when this runs.
         */
        fun create(listingDetail: GetListingDetailQuery.Home, context: Context, isGatedAvm: Boolean): HomeValueCardModel {
            val providerNames = collectProviderNames(listingDetail.estimates)
            // A missing list price becomes 0 rather than null.
            val listPrice = listingDetail.list_price?.toLong() ?: 0L
            val currentEstimates = getCurrentEstimatesByProvider(listingDetail.estimates)
            // The subtitle averages only the non-null values in currentEstimates; see
            // buildSubtitle.
            val subtitle = buildSubtitle(currentEstimates, context)
            // Keys are the same provider ids used by the timeline and comparative maps, plus
            // currentPrice.
            val labelColors =
                mapOf(
                    "corelogic" to ContextCompat.getColor(context, R.color.home_value_corelogic),
                    "collateral" to ContextCompat.getColor(context, R.color.home_value_collateral),
                    "quantarium" to ContextCompat.getColor(context, R.color.home_value_quantarium),
                    "currentPrice" to ContextCompat.getColor(context, R.color.home_value_current_price),
                )
            // The card is shown when the listing is eligible and neither restricted nor hidden, or
            // whenever it is PDP or RSP regardless of those checks; isRealEstimateActive uses the
            // same PDP-or-RSP test. Each builder takes its own Calendar.getInstance(), so every
            // window is anchored to the time of this call.
            return HomeValueCardModel(
                subtitle = subtitle,
                listPrice = listPrice,
                labelColors = labelColors,
                portraitHomeValues =
                    buildHomeValueData(
                        historicalValues = listingDetail.estimates?.historical_values,
                        forecastValues = listingDetail.estimates?.forecast_values,
                        isLandscape = true,
                        date = Calendar.getInstance(),
                        providerNames = providerNames,
                    ),
                landscapeHomeValues =
                    buildHomeValueData(
                        historicalValues = listingDetail.estimates?.historical_values,
                        forecastValues = listingDetail.estimates?.forecast_values,
                        isLandscape = false,
                        date = Calendar.getInstance(),
                        providerNames = providerNames,
                    ),
                currentEstimate = currentEstimates,
                comparativeEstimates =
                    buildComparatives(
                        context,
                        listingDetail.estimates?.historical_values,
                        listingDetail.estimates?.forecast_values,
                        getCurrentEstimatesByProvider(listingDetail.estimates),
                        date = Calendar.getInstance(),
                        providerNames,
                    ),
                shouldDisplayCard =
                    (
                        listingDetail.isHomeValueEligible() &&
                            !listingDetail.isHomeValueRestricted() &&
                            !listingDetail.isHomeValueHidden()
                    ) || listingDetail.isPdp() || listingDetail.isRsp(),
                isPDP = listingDetail.isPdp(),
                isRSP = listingDetail.isRsp(),
                isRealEstimateActive = listingDetail.isPdp() || listingDetail.isRsp(),
                isGatedAvm = isGatedAvm,
            )
        }

        /**
         * Creates an empty timeline with the fixed date range (current year -4 to +1)
         * @param isLandscape Whether it's for landscape orientation
         * @param currentDate The current date (usually Calendar.getInstance())
         * @return Mutable map with empty time slots
         */
        fun createEmptyTimeline(
            isLandscape: Boolean,
            currentDate: Calendar,
        ): MutableMap<String, TimeEstimateData> {
            // mutableMapOf keeps insertion order, so slots stay chronological and
            // buildHomeValueData's entries.values.toList() yields them oldest first.
            val timeline = mutableMapOf<String, TimeEstimateData>()
            val currentYear = currentDate.get(Calendar.YEAR)
            // Converted to 1..12 so it can be compared with the month loop and used in the
            // month/year key.
            val currentMonth = currentDate.get(Calendar.MONTH) + 1

            // Example: with currentDate in March 2025 the window runs from 3/2021 to 3/2026
            // inclusive. That is 10 slots in 2021, 48 in 2022 through 2025 and 3 in 2026, 61 in
            // all.
            val displayStartYear = currentYear - 4
            val displayEndYear = currentYear + 1

            // Latched flag: false for every slot before the first one either DateUtils check
            // accepts, then true for that slot and every later one, marking the forecast part of
            // the window.
            var addNextMonthFromCurrent = false
            for (year in displayStartYear..displayEndYear) {
                // The first year starts at the current month, the last year ends at it,
                // all years in between include all 12 months
                val startMonth = if (year == displayStartYear) currentMonth else 1
                val endMonth =
                    if (year == displayEndYear) {
                        currentMonth
                    } else {
                        12
                    }
                for (month in startMonth..endMonth) {
                    val isNextMonthFromCurrent = DateUtils.isMonthNextMonthOfTheSameYear(year, currentYear, month, currentMonth)
                    val isFirstMonthFromNextYear = DateUtils.isNextMonthFirstMonthOfTheNextYear(year, currentYear, month, currentMonth)

                    if ((isNextMonthFromCurrent || isFirstMonthFromNextYear) && !addNextMonthFromCurrent) {
                        addNextMonthFromCurrent = true
                    }
                    // Empty slots are stamped at midnight on the 1st; slots filled by
                    // buildHomeValueData use 01:00 on the 1st instead.
                    val monthDate =
                        Calendar
                            .getInstance()
                            .apply {
                                set(year, month - 1, 1, 0, 0, 0)
                            }.time

                    val timeKey = "$month/$year"
                    // value stays null until buildHomeValueData writes an estimate for this key.
                    timeline[timeKey] =
                        TimeEstimateData(
                            time = monthDate,
                            value = null,
                            isForecast = addNextMonthFromCurrent,
                        )
                }
            }
            return timeline
        }

        /**
         * Builds HomeValueData per provider from historical and forecast values
         */
        fun buildHomeValueData(
            historicalValues: List<GetListingDetailQuery.Historical_value?>?,
            forecastValues: List<GetListingDetailQuery.Forecast_value?>?,
            isLandscape: Boolean,
            date: Calendar,
            providerNames: Map<String, CharSequence>,
        ): Map<String, HomeValueData>? {
            // Returns null when there is nothing to plot; it also returns null further down if no
            // estimate fell inside the window.
            if (historicalValues.isNullOrEmpty() && forecastValues.isNullOrEmpty()) return null

            val timelines = mutableMapOf<String, MutableMap<String, TimeEstimateData>>()
            // A copy, so names learned below never change the caller's map.
            val providerNamesMap = mutableMapOf<String, CharSequence?>()
            providerNamesMap.putAll(providerNames)

            // Create fixed date range for the card
            val fixedTimeline = createEmptyTimeline(isLandscape, date)
            // Each provider gets its own copy of the template, so writing one provider's slot
            // leaves the others untouched. Only these three ids can receive data; estimates for
            // any other source type are dropped.
            timelines["collateral"] = fixedTimeline.toMutableMap()
            timelines["corelogic"] = fixedTimeline.toMutableMap()
            timelines["quantarium"] = fixedTimeline.toMutableMap()

            // Set once any estimate is written; it decides between returning null and returning
            // the three timelines.
            var hasData = false

            // Collect historical data
            historicalValues?.forEach { item ->
                if (item?.estimates.isNullOrEmpty()) return@forEach
                val provider = item?.source?.type ?: return@forEach
                // An empty type can never match a timeline key, so it is skipped before the name
                // lookup.
                if (provider.isEmpty()) return@forEach

                // Store the provider name from historical data if not already known
                if (!providerNamesMap.containsKey(provider) && item?.source?.name?.isNotEmpty() == true) {
                    // Only fills a gap; names already supplied in providerNames are kept.
                    providerNamesMap[provider] = item.source?.name
                }

                val estimates = item?.estimates ?: emptyList()
                estimates.forEach { estimate ->
                    val timeCal = Calendar.getInstance()
                    val originalDate = estimate?.date ?: return@forEach
                    timeCal.time = originalDate

                    // Same format as the empty timeline keys, so containsKey finds the slot only
                    // when the estimate's month lies inside the window.
                    val currentDateStr = formatMonthYear(timeCal)
                    val newDate =
                        Calendar
                            .getInstance()
                            .apply {
                                set(timeCal.get(Calendar.YEAR), timeCal.get(Calendar.MONTH), 1, 1, 0, 0)
                            }.time

                    // Estimates with a null amount or a month outside the window are ignored.
                    // Replacing an existing key keeps its position in the ordered map, so the list
                    // stays chronological.
                    if (timelines.containsKey(provider) &&
                        timelines[provider]?.containsKey(currentDateStr) == true &&
                        estimate?.estimate != null
                    ) {
                        // Written with isForecast = false even if the empty slot had been flagged
                        // as forecast.
                        timelines[provider]?.set(
                            currentDateStr,
                            TimeEstimateData(
                                time = newDate,
                                value =
                                    estimate
                                        .estimate,
                                isForecast = false,
                            ),
                        )
                        hasData = true
                    }
                }
            }

            // Collect forecast data (can override historical)
            forecastValues?.forEach { item ->
                if (item?.estimates.isNullOrEmpty()) return@forEach
                val provider = item?.source?.type ?: return@forEach
                if (provider.isEmpty()) return@forEach

                // Only set provider name if not already known
                if (!providerNamesMap.containsKey(provider) && item?.source?.name?.isNotEmpty() == true) {
                    providerNamesMap[provider] = item.source?.name
                }

                val estimates = item?.estimates ?: emptyList()
                estimates.forEach { estimate ->
                    val timeCal = Calendar.getInstance()
                    val originalDate = estimate?.date ?: return@forEach
                    timeCal.time = originalDate

                    val currentDateStr = formatMonthYear(timeCal)
                    val newDate =
                        Calendar
                            .getInstance()
                            .apply {
                                set(timeCal.get(Calendar.YEAR), timeCal.get(Calendar.MONTH), 1, 1, 0, 0)
                            }.time

                    if (timelines.containsKey(provider) &&
                        timelines[provider]?.containsKey(currentDateStr) == true &&
                        estimate?.estimate != null
                    ) {
                        // For a month present in both lists, this forecast value and isForecast =
                        // true replace the historical entry written in the earlier pass.
                        timelines[provider]?.set(
                            currentDateStr,
                            TimeEstimateData(
                                time = newDate,
                                value =
                                    estimate
                                        .estimate,
                                isForecast = true,
                            ),
                        )

                        hasData = true
                    }
                }
            }

            // Timelines with only null values are not returned.
            if (!hasData) return null

            // Always three entries, one per template provider; label is null when no name is known
            // for that id.
            return timelines.mapValues { (providerId, entries) ->
                HomeValueData(
                    label = providerNamesMap[providerId] as String?,
                    estimateData = entries.values.toList(),
                )
            }
        }

        /**
         * Builds comparative estimates for a specific provider
         */
        fun buildComparativeData(
            sourceId: String,
            context: Context,
            historicalValues: List<GetListingDetailQuery.Historical_value?>?,
            forecastValues: List<GetListingDetailQuery.Forecast_value?>?,
            currentEstimates: Map<String, Int?>,
            calendar: Calendar,
            providerName: String?,
        ): ComparativeData {
            // Calendar.MONTH is zero-based here, and so are the months read from each estimate
            // below, so the two compare directly.
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            val orientation = context.resources.configuration.orientation

            // Example with calendar in June 2025: the earliest comparison uses June 2021, the
            // previous-year comparison June 2024 and the forecast June 2026.
            val lastYearData = currentYear - 4
            val previousYearData = currentYear - 1
            val nextYearData = currentYear + 1
            // Holds this provider's current-month estimate, which is the base or the target of
            // every rate below. When it is null, all three rates end up not available.
            val locationName = currentEstimates[sourceId]

            var forecastCompareRate: EstimateChangeRate? = null
            var previousYearCompareRate: EstimateChangeRate? = null
            var lastYearRate: EstimateChangeRate? = null
            // Starts from the collected name. If that is null, the first matching source's name is
            // taken, even an empty one, and the final empty check then falls back to the resource
            // string.
            var name = providerName

            // Extract estimates from historical data, stopping once both rates are known
            run historical@{
                historicalValues?.forEach { item ->
                    val provider = item?.source?.type
                    if (provider != sourceId) return@forEach

                    if (name == null) {
                        name = item?.source?.name
                    }
                    item?.estimates?.forEach estimates@{ estimate ->
                        val timeCal = Calendar.getInstance()
                        val originalDate = estimate?.date ?: return@estimates
                        timeCal.time = originalDate

                        // With fromHistorical false the past estimate is the base. For example,
                        // 400000 four years ago and 440000 now gives +10%, with the past amount
                        // shown as the value.
                        if (timeCal.get(Calendar.YEAR) == lastYearData && timeCal.get(Calendar.MONTH) == currentMonth) {
                            lastYearRate =
                                calculateChangeRate(
                                    estimate.estimate?.toFloat(),
                                    locationName?.toFloat(),
                                    context,
                                    false,
                                )
                        } else if (timeCal.get(Calendar.YEAR) == previousYearData && timeCal.get(Calendar.MONTH) == currentMonth) {
                            previousYearCompareRate =
                                calculateChangeRate(
                                    estimate.estimate?.toFloat(),
                                    locationName?.toFloat(),
                                    context,
                                    false,
                                )
                        }

                        // Leaves the whole historical scan once both rates are set; until then, a
                        // later matching estimate for the same year overwrites an earlier one.
                        if (lastYearRate != null && previousYearCompareRate != null) return@historical
                    }
                }
            }

            // Extract the next year's estimate from forecast data, first match only
            run forecast@{
                forecastValues?.forEach { item ->
                    val provider = item?.source?.type
                    if (provider != sourceId) return@forEach

                    if (name == null) {
                        name = item?.source?.name
                    }
                    item?.estimates?.forEach estimates@{ estimate ->
                        val timeCal = Calendar.getInstance()
                        val originalDate = estimate?.date ?: return@estimates
                        timeCal.time = originalDate

                        // With fromHistorical true the current estimate is the base. For example,
                        // 440000 now and 462000 forecast gives +5%, with the forecast amount shown
                        // as the value.
                        if (timeCal.get(Calendar.YEAR) == nextYearData && timeCal.get(Calendar.MONTH) == currentMonth) {
                            forecastCompareRate =
                                calculateChangeRate(
                                    estimate.estimate?.toFloat(),
                                    locationName?.toFloat(),
                                    context,
                                    true,
                                )
                            // Only the first matching forecast month is used.
                            return@forecast
                        }
                    }
                }
            }

            // Return with default values if no data found
            return ComparativeData(
                sourceName = name?.takeIf { it.isNotEmpty() } ?: getProviderDisplayName(sourceId, context),
                currentEstimate = FormatterUtils.formatAmount(locationName?.toFloat()),
                lastYearEstimateChange = previousYearCompareRate ?: EstimateChangeRate.createNotAvailable(context),
                earliestEstimateChange = lastYearRate ?: EstimateChangeRate.createNotAvailable(context),
                forecastEstimateChange = forecastCompareRate ?: EstimateChangeRate.createNotAvailable(context),
            )
        }

        /**
         * Always returns all three provider keys, even with no data; in that case each entry
         * carries not-available rates and the fallback display name.
         */
        private fun buildComparatives(
            context: Context,
            historicalValues: List<GetListingDetailQuery.Historical_value?>?,
            forecastValues: List<GetListingDetailQuery.Forecast_value?>?,
            currentEstimates: Map<String, Int?>,
            date: Calendar,
            providerNames: Map<String, CharSequence>,
        ): Map<String, ComparativeData> {
            return buildMap {
                put("collateral", buildComparativeData("collateral", context, historicalValues, forecastValues, currentEstimates, date, providerNames["collateral"] as String?))
                put("corelogic", buildComparativeData("corelogic", context, historicalValues, forecastValues, currentEstimates, date, providerNames["corelogic"] as String?))
                put("quantarium", buildComparativeData("quantarium", context, historicalValues, forecastValues, currentEstimates, date, providerNames["quantarium"] as String?))
            }
        }

        /**
         * Gets current month estimates from all providers
         */
        fun getCurrentEstimatesByProvider(estimates: GetListingDetailQuery.Estimates?): Map<String, Int?> {
            if (estimates == null) return emptyMap()
            // The early return needs both lists non-null and empty. If either list is null, the
            // result still has all three keys, possibly all null, and buildSubtitle treats that as
            // unavailable.
            if (estimates.historical_values?.isEmpty() == true && estimates.forecast_values?.isEmpty() == true) return emptyMap()
            val now = Calendar.getInstance()
            val currentYear = now.get(Calendar.YEAR)
            val currentMonth = now.get(Calendar.MONTH)
            // Each provider's value is its historical entry for this month if one exists,
            // otherwise its forecast entry, otherwise null.
            return mapOf(
                "collateral" to findEstimateForMonth(estimates, "collateral", currentYear, currentMonth),
                "corelogic" to findEstimateForMonth(estimates, "corelogic", currentYear, currentMonth),
                "quantarium" to findEstimateForMonth(estimates, "quantarium", currentYear, currentMonth),
            )
        }

        /**
         * In each list, only the first source entry whose type equals provider is searched; a
         * second entry for the same provider is never looked at.
         */
        private fun findEstimateForMonth(
            estimates: GetListingDetailQuery.Estimates?,
            provider: String,
            year: Int,
            month: Int,
        ): Int? {
            // First try to find in historical values
            val historicalEstimate =
                estimates?.historical_values?.find { historical ->
                    historical?.source?.type == provider
                }?.estimates?.find { estimate ->
                    estimate?.date?.let { date ->
                        date.calendarYear() == year && date.calendarMonth() == month
                    } ?: false
                }?.estimate

            if (historicalEstimate != null) {
                return historicalEstimate
            }

            // If not found in historical, try forecast values
            return estimates?.forecast_values?.find { forecast ->
                forecast?.source?.type == provider
            }?.estimates?.find { estimate ->
                estimate?.date?.let { date ->
                    date.calendarYear() == year && date.calendarMonth() == month
                } ?: false
            }?.estimate
        }

        /**
         * Any id other than the three known providers gets an empty string.
         */
        private fun getProviderDisplayName(
            sourceId: String,
            context: Context,
        ) = when (sourceId) {
            "collateral" -> context.resources.getString(R.string.home_values_collateral_analytics)
            "corelogic" -> context.resources.getString(R.string.home_values_core_logic)
            "quantarium" -> context.resources.getString(R.string.home_values_quantarium)
            else -> ""
        }

        /**
         * Computes the relative change between two amounts and formats it with a sign, a colour
         * and an amount. fromHistorical chooses the base: false makes newCurrencyAmount the base
         * and oldCurrencyAmount the target, and true does the reverse. The displayed value is
         * always newCurrencyAmount.
         */
        fun calculateChangeRate(
            newCurrencyAmount: Float?,
            oldCurrencyAmount: Float?,
            context: Context,
            fromHistorical: Boolean,
        ): EstimateChangeRate {
            val fromAmount = if (fromHistorical) oldCurrencyAmount else newCurrencyAmount
            val toAmount = if (fromHistorical) newCurrencyAmount else oldCurrencyAmount

            // Without both amounts and a positive base amount no rate can be computed
            if (toAmount == null || fromAmount == null || fromAmount <= 0f) return EstimateChangeRate.createNotAvailable(context)

            val amountChange = toAmount - fromAmount
            // A fraction rather than a percentage, for example 0.1 for a 10% rise; it is
            // multiplied by 100 only when formatted.
            val changePercentage = (amountChange / fromAmount)
            val formattedAverage = FormatterUtils.formatAmount(newCurrencyAmount)
            // Zero change gets a plus sign; the magnitude is formatted from abs, so the sign is
            // never doubled.
            val rateText = if (changePercentage < 0f) "-" else "+"
            val formattedChangeRate = "$rateText${FormatterUtils.percentFormat().format(abs(changePercentage * 100))}%"
            // Exactly zero is gray, any rise is green and any fall is red.
            val textColor =
                if (changePercentage == 0f) {
                    ContextCompat.getColor(context, R.color.estimate_change_gray)
                } else if (changePercentage > 0f) {
                    ContextCompat.getColor(context, R.color.estimate_change_green)
                } else {
                    ContextCompat.getColor(context, R.color.estimate_change_red)
                }

            return EstimateChangeRate(
                percent = formattedChangeRate,
                color = textColor,
                value = formattedAverage,
            )
        }

        /**
         * Averages the non-null current estimates, and returns the unavailable string when the map
         * is null, empty or holds only nulls.
         */
        fun buildSubtitle(
            currentEstimate: Map<String, Int?>?,
            context: Context,
        ): String {
            val notAvailable = context.resources.getString(R.string.home_values_card_subtitle_unavailable)
            if (currentEstimate.isNullOrEmpty()) return notAvailable
            var sum = 0f
            var count = 0f
            currentEstimate.forEach { (_, value) ->
                value?.let {
                    sum += it
                    count++
                }
            }
            if (count == 0f) return notAvailable
            // Example: 400000, 440000 and null give a sum of 840000 over a count of 2, so the
            // average is 420000; roundToInt rounds to the nearest whole number.
            val average = (sum / count).roundToInt()
            return "Average estimated home value: ${ListingFormatters.formatPrice(average)}"
        }
    }
}
