/*
 * Assembles the data for a key-facts screen from either a ListingDetail or a Home query result.
 * Each factory collects categorized features, identifiers, formatted price and last-updated
 * strings, advertisers, an address, status flags and a nested lead-form view model. The price and
 * last-updated helpers come in one version per source, and both price paths end in formatPrice
 * when no reduction applies. After construction the instance is a read-only holder, and only
 * hasDifferentAdvertisers derives a value.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.hasLastSoldPrice
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.isLeadFormVisible
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBDX
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.ldplib.isPostConnectionExperienceEligible
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isSold
import com.belvelix.ldplib.mlsId
import com.belvelix.ldplib.primaryAdvertiser
import com.belvelix.ldplib.priceLongText
import com.belvelix.ldplib.propertyIndex
import com.belvelix.ldplib.propertyStatus
import com.belvelix.ldplib.secondaryAdvertiser
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.ldplib.utils.LastUpdatedUtils
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserViewModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PriceHistory
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.android.lib.R

class KeyFactsActivityViewModel(
    val categorizedFeatures: List<CategorizedFeatures>,
    val mlsId: String?,
    val propertyIndex: PropertyIndex,
    val neighborhood: String?,
    val priceText: String?,
    val lastUpdatedText: String?,
    val primaryAdvertiser : LeadAdvertiserViewModel?,
    val secondaryAdvertiser : LeadAdvertiserViewModel?,
    val addressLine: String,
    val isLeadFormVisible: Boolean,
    val propertyStatus: PropertyStatus,
    val isPostConnectionExperienceEligible: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val isNotBuilderPurchasedProduct: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val modularLeadFormDialogFragmentViewModel: ModularLeadFormDialogFragmentViewModel
) {
    /**
     * Compares names with null-safe access. If primary is named "A" and secondary is null, the
     * comparison is "A" != null, so it returns true. If both advertisers are missing, null == null
     * gives false.
     */
    fun hasDifferentAdvertisers(): Boolean {
        return primaryAdvertiser?.name != secondaryAdvertiser?.name
    }

    companion object {
        fun createFromListingDetail(listingDetail: ListingDetail, settings: ISettings , userStore: IUserStore , context : Context ): KeyFactsActivityViewModel {
            val categorizedFeatures = mutableListOf<CategorizedFeatures>()

            // Only entries with both a non-null category and a non-null feature list are copied,
            // in source order. Other entries are dropped without notice.
            for (sourceCategorizedFeatures in listingDetail.features) {
                if (sourceCategorizedFeatures.category != null && sourceCategorizedFeatures.features != null) {
                    val targetCategorizedFeatures = CategorizedFeatures(
                        category = sourceCategorizedFeatures.category,
                        features = sourceCategorizedFeatures.features
                    )
                    categorizedFeatures.add(targetCategorizedFeatures)
                }
            }
            val propertyStatus:PropertyStatus=listingDetail.propertyStatus
            val isPostConnectionExperienceEligible = listingDetail.isPostConnectionExperienceEligible
            // Advertisers are converted through ConversionUtils here, while the Home factory
            // passes them through as returned. A missing address line becomes the literal "N/A".
            val transformToKeyFact = KeyFactsActivityViewModel(
                categorizedFeatures = categorizedFeatures,
                neighborhood = listingDetail.getNeighborhood(),
                mlsId = listingDetail.getMlsId(),
                propertyIndex = listingDetail.getPropertyIndex(),
                priceText = formatPriceFromDetail(context, listingDetail),
                lastUpdatedText = formatLastUpdatedFromDetail(context, listingDetail),
                primaryAdvertiser = ConversionUtils.toLeadAdvertiserViewModel(listingDetail.primaryAdvertiser),
                secondaryAdvertiser = ConversionUtils.toLeadAdvertiserViewModel(listingDetail.secondaryAdvertiser),
                addressLine = listingDetail.addressLine ?: "N/A",
                isLeadFormVisible = listingDetail.isLeadFormVisible,
                propertyStatus = propertyStatus,
                isPostConnectionExperienceEligible = isPostConnectionExperienceEligible,
                isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome,
                isNewPlanOrSpecHomeNonBDX = listingDetail.isNewPlanOrSpecHomeNonBDX,
                isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct,
                isFlipTheMarketEnabled =listingDetail.isFlipTheMarketEnabled,
                modularLeadFormDialogFragmentViewModel = ModularLeadFormDialogFragmentViewModel.createFromListingDetail(listingDetail , userStore, settings , context)
            )

            return transformToKeyFact
        }

        fun createFromHome(listingDetail: GetListingDetailQuery.Home , settings: ISettings , userStore: IUserStore , context : Context ): KeyFactsActivityViewModel {
            val categorizedFeatures = mutableListOf<CategorizedFeatures>()
            // Takes the first neighborhood that has a non-null name. The result is null when the
            // location, the neighborhoods list or any named neighborhood is missing.
            val neighborhood = listingDetail.location()?.neighborhoods()?.firstOrNull { it.name() != null }
            // A null details list is treated as empty, which leaves the feature list empty rather
            // than failing.
            for (detail in listingDetail.details() ?: emptyList()) {
                if (detail.category() != null && detail.text() != null) {
                    categorizedFeatures.add(CategorizedFeatures(detail.category()!!, detail.text()!!))
                }
            }
            // Lead-form visibility for a Home is computed from settings, the user store and the
            // context, not read as a stored flag.
            return KeyFactsActivityViewModel(
                categorizedFeatures = categorizedFeatures,
                neighborhood = neighborhood?.name(),
                mlsId = listingDetail.mlsId(),
                propertyIndex = listingDetail.propertyIndex(),
                priceText = formatPriceFromHome(context, listingDetail),
                lastUpdatedText = formatLastUpdatedFromHome(context, listingDetail),
                primaryAdvertiser = listingDetail.primaryAdvertiser(),
                secondaryAdvertiser = listingDetail.secondaryAdvertiser(),
                addressLine = listingDetail.location()?.address()?.line() ?: "N/A",
                isLeadFormVisible = listingDetail.isLeadFormVisible(settings, userStore, context),
                propertyStatus = listingDetail.propertyStatus(),
                isPostConnectionExperienceEligible =listingDetail.isPostConnectionExperienceEligible(),
                isNewPlanOrSpecHome= listingDetail.isNewPlanOrSpecHome(),
                isNewPlanOrSpecHomeNonBDX= listingDetail.isNewPlanOrSpecHomeNonBDX(),
                isNotBuilderPurchasedProduct =listingDetail.isNotBuilderPurchasedProduct(),
                isFlipTheMarketEnabled= listingDetail.isFlipTheMarketEnabled(),
                modularLeadFormDialogFragmentViewModel = ModularLeadFormDialogFragmentViewModel.createFromHome(listingDetail, userStore, settings, context)
            )

        }

        /**
         * When a latest price reduction exists, its price and date fill the
         * ldp_price_reduced_with_date format string. Otherwise formatPrice shows either the rental
         * long text or the formatted list price.
         */
        fun formatPriceFromDetail(context: Context, listingDetail: ListingDetail): String? {
            val priceReduction : PriceHistory? = listingDetail.getLatestPriceReduced()
            var priceString:String?
            if (priceReduction != null) {
                val price = ListingFormatters.formatListingPrice(context, priceReduction.price)
                val priceReducedWithDateString: String =context.getResources().getString(R.string.ldp_price_reduced_with_date);
                priceString=String.format(priceReducedWithDateString, price, DateUtils.DateToString.getLocalTimeZoneMonthDayYearVerboseDateStr(priceReduction.date))
            }else{
                // toLong() drops any fractional part of the price before formatting.
                priceString = formatPrice(listingDetail.price.toLong(), listingDetail.isRental, listingDetail.priceLong, context);
            }
            return priceString;
        }

        fun formatPriceFromHome(context: Context, listingDetail: GetListingDetailQuery.Home): String? {
            // A sold home with a last sold price shows that price. Every other home uses the list
            // price, which may be null.
            val price: Double? = if (isSold(listingDetail) && hasLastSoldPrice(listingDetail)) {
                listingDetail.last_sold_price()
            } else {
                listingDetail.list_price()
            }
            val priceReduction : Double? = listingDetail.last_price_change_amount()
            var priceString:String?
            if (priceReduction != null && priceReduction > 0) {
                // The message shows the current price, not the amount of the change. A null price
                // is formatted as 0.
                val formattedPrice = ListingFormatters.formatListingPrice(context, price?.toLong() ?: 0L)
                val priceReducedWithDateString: String =context.getResources().getString(R.string.ldp_price_reduced_with_date);
                priceString=String.format(priceReducedWithDateString, formattedPrice, DateUtils.DateToString.getLocalTimeZoneMonthDayYearVerboseDateStr(listingDetail.last_price_change_date()))
            }else{
                priceString = formatPrice(price?.toLong(), listingDetail.isRental, listingDetail.priceLongText(), context)
            }
            return priceString
        }

        // Rentals show their long price text when present; otherwise the list price is formatted.
        private fun formatPrice(
            listPrice: Long?,
            rental: Boolean,
            priceLongText: String?,
            context: Context
        ): String {
            // Non-rental listings never use the long text, even when it is present. An empty long
            // text on a rental also falls through to the number.
            if (priceLongText != null && rental && priceLongText.length > 0) {
                return priceLongText
            }
            // A null list price is formatted as 0 rather than omitted.
            return ListingFormatters.formatListingPrice(
                context,
                listPrice ?: 0L
            )
        }

        /**
         * Returns null when there is no last-update value, so lastUpdatedText may be null on the
         * view model.
         */
        private fun formatLastUpdatedFromDetail(context: Context, listingDetail: ListingDetail): String? {
            var lastUpdatedText:String?=null
            if (listingDetail.lastUpdate != null) {
                lastUpdatedText = LastUpdatedUtils.formatLastUpdated(listingDetail.lastUpdate, context)
            }
            return lastUpdatedText
        }

        /**
         * Same rule as the ListingDetail version: a null last_update_date yields null text.
         */
        private fun formatLastUpdatedFromHome(context: Context, listingDetail: GetListingDetailQuery.Home): String? {
            var lastUpdatedText:String?=null
            if (listingDetail.last_update_date() != null) {
                lastUpdatedText = LastUpdatedUtils.formatLastUpdated(listingDetail.last_update_date(), context)
            }
            return lastUpdatedText
        }
    }
}
