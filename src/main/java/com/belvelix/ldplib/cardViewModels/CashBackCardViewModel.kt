/*
 * Decides whether a cash-back offer applies to a listing and carries the amount. It builds the
 * result from a Home or a ListingDetail using the same rules. applicable is true only when the
 * listing is non-null, the offer flag and isSaleAd are both set, and the listing is for sale with
 * cashback enabled. The listing must also not be excluded, and CashbackUtil must give a positive
 * value for its price. cashBackValue is computed even when applicable is false.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.androidlib.util.CashbackUtil
import com.belvelix.ldplib.isBuilderPurchasedProduct
import com.belvelix.ldplib.isCashbackEnabled
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBDX
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail

data class CashBackCardViewModel(
    val cashBackValue: Int?,
    val applicable: Boolean
) {
    companion object {
        fun fromHome(
            isSaleAd: Boolean,
            home: GetListingDetailQuery.Home?,
            isCashbackOfferEnabled: Boolean,
            excludeNewPlanSpecHomes: Boolean
        ): CashBackCardViewModel {
            // The exclusion applies only when the flag is set and the home is both a new plan or
            // spec home that is not BDX and a builder purchased product.
            val isExcludedNewPlanSpecHomes: Boolean =
                excludeNewPlanSpecHomes && home != null &&
                        home.isNewPlanOrSpecHomeNonBDX() && home.isBuilderPurchasedProduct()
            val applicable: Boolean =
                home != null && isCashbackOfferEnabled && isSaleAd &&
                        home.isForSale() && home.isCashbackEnabled() && !isExcludedNewPlanSpecHomes &&
                        CashbackUtil.getCashBackValue(home.list_price()?.toInt()) > 0
            // toInt drops any fraction of the list price. When home is null, a null price is
            // passed in.
            val cashBackValue: Int = CashbackUtil.getCashBackValue(home?.list_price()?.toInt())
            return CashBackCardViewModel(cashBackValue, applicable)
        }
        fun fromListingDetail(
            isSaleAd: Boolean,
            listingDetail: ListingDetail?,
            isCashbackOfferEnabled: Boolean,
            excludeNewPlanSpecHomes: Boolean
        ): CashBackCardViewModel {
            val isExcludedNewPlanSpecHomes =
                excludeNewPlanSpecHomes && listingDetail != null &&
                        listingDetail.isNewPlanOrSpecHomeNonBDX() && listingDetail.isBuilderPurchasedProduct()
            // These are the same rules as fromHome, but this version uses price directly instead
            // of list_price.
            val applicable =
                listingDetail != null && isCashbackOfferEnabled && isSaleAd &&
                        listingDetail.isForSale() && listingDetail.isCashbackEnabled() && !isExcludedNewPlanSpecHomes &&
                        CashbackUtil.getCashBackValue(listingDetail.price) > 0
            val cashBackValue: Int = CashbackUtil.getCashBackValue(listingDetail?.price)
            return CashBackCardViewModel(cashBackValue, applicable)
        }
    }
}
