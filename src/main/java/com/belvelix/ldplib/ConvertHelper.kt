/*
 * Builds one ListingDetailViewModel, the flat model behind a listing detail screen, from either of
 * two sources: a GetListingDetailQuery.Home query result or a ListingDetail domain object. Each
 * entry point fills the same constructor in the same positional order. It first maps scalar
 * listing fields such as status flags, price, address and photos, then builds every section card
 * view model through that card's own factory for the same source type. Context, user store and
 * settings are only passed through to the helpers and factories that need them, and nothing is
 * kept between calls. Only the query path builds noise data, and only from a nested map it
 * assembles first.
 */
package com.belvelix.ldplib

import android.content.Context
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.androidlib.util.Phone
import com.belvelix.androidlib.util.PhotoCategoryUtil
import com.belvelix.ldplib.cardViewModels.AdditionalInfoCardViewModel
import com.belvelix.ldplib.cardViewModels.BuildingHighlightCardViewModel
import com.belvelix.ldplib.cardViewModels.BuildingPageCardViewModel
import com.belvelix.ldplib.cardViewModels.BuildingTopSectionCardViewModel
import com.belvelix.ldplib.cardViewModels.CallCardViewModel
import com.belvelix.ldplib.cardViewModels.CashBackCardViewModel
import com.belvelix.ldplib.cardViewModels.CommunityDetailsCardViewModel
import com.belvelix.ldplib.cardViewModels.CostOfOwnershipCardViewModel
import com.belvelix.ldplib.cardViewModels.DescriptionCardViewModel
import com.belvelix.ldplib.cardViewModels.FloorPlanCardViewModel
import com.belvelix.ldplib.cardViewModels.GalleryCardViewModel
import com.belvelix.ldplib.cardViewModels.HomeValuesCardViewModel
import com.belvelix.ldplib.cardViewModels.KeyFactsActivityViewModel
import com.belvelix.ldplib.cardViewModels.LeadFormCardViewModel
import com.belvelix.ldplib.cardViewModels.MapCardViewModel
import com.belvelix.ldplib.cardViewModels.ModularLeadFormDialogFragmentViewModel
import com.belvelix.ldplib.cardViewModels.NeighbourhoodCardViewModel
import com.belvelix.ldplib.cardViewModels.OfficeHoursCardViewModel
import com.belvelix.ldplib.cardViewModels.OpenHouseCardViewModel
import com.belvelix.ldplib.cardViewModels.PhotoBrandingCardViewModel
import com.belvelix.ldplib.cardViewModels.PlanDetailsCardViewModel
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardUpliftViewModel
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardViewModel
import com.belvelix.ldplib.cardViewModels.ScamWarningCardViewModel
import com.belvelix.ldplib.cardViewModels.SchoolDetailsActivityViewModel
import com.belvelix.ldplib.cardViewModels.SchoolsCardViewModel
import com.belvelix.ldplib.cardViewModels.TaxHistoryCardViewModel
import com.belvelix.ldplib.cardViewModels.Tier1AdCardViewModel
import com.belvelix.ldplib.cardViewModels.TopSectionCardViewModel
import com.belvelix.ldplib.cardViewModels.TopSectionCardViewModelUplift
import com.belvelix.ldplib.coreViewModel.fromListingDetail
import com.belvelix.ldplib.coreViewModel.fromListingDetailQuery
import com.belvelix.ldplib.model.NoiseCategory
import com.belvelix.ldplib.model.NoiseScores
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.ldplib.utils.FormatterUtils
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.utils.ListingUtil
import com.belvelix.realtor_core.javalib.utils.formatFullAddress
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.RemoteConfig
import kotlin.math.abs

/**
 * Holds no instance state; all behaviour lives in the companion object, so the class is used only
 * as a namespace for the two converters.
 */
class ConvertHelper {

    /**
     * Companion members are called as ConvertHelper.fromListingDetailQuery or
     * ConvertHelper.fromListingDetail without an instance, and since the object declares no
     * fields, concurrent calls share nothing here.
     */
    companion object {

        /**
         * Converts a query result by first collecting noise categories into a map, then making one
         * constructor call whose arguments are mostly direct reads of the Home object, followed by
         * the section cards from each card's fromListingDetailQuery factory. The arguments are
         * positional, so a slot added to ListingDetailViewModel has to be inserted at the same
         * position here and in fromListingDetail. Context, userStore and settings go only to the
         * calls that take them, such as the lead form visibility check and the card factories.
         */
        fun fromListingDetailQuery(
            context: Context,
            listingDetail: GetListingDetailQuery.Home,
            userStore: IUserStore,
            settings: ISettings
        ): ListingDetailViewModel {
            // Read once and reused for city, state code, postal code, first neighbourhood name and
            // address line, each through safe calls, so a missing location turns all of those
            // slots into null.
            val location = listingDetail.location()
            // Null local data makes noise, the category list and the noise score all null through
            // the safe calls below.
            val local = listingDetail.local()
            // The same noise object supplies both the per-category texts collected below and the
            // overall score passed to NoiseScores at the end.
            val noise = local?.noise()
            // Null when any link in the chain is null, in which case the loop below does not run.
            val nosieCategories = noise?.noise_categories()

            // Keyed by the NoiseCategory enum and handed to NoiseScores together with the score;
            // it stays empty when no entry survives the checks below, so the query path passes an
            // empty map rather than null.
            val noiseMap: MutableMap<NoiseCategory, String> = mutableMapOf()

            // filterNotNull drops null list entries before the loop, so each remaining element can
            // have its type and text read safely. The safe call on the list skips the whole loop
            // when there are no categories.
            nosieCategories?.filterNotNull()?.forEach {
                // Raw category name from the query, converted to the enum only after the emptiness
                // check below.
                val type = it.type()
                // Display text stored as the map value for the category.
                val text = it.text()
                // Both values must be non-null and non-empty; an entry with a valid type but empty
                // text is skipped entirely instead of being stored with a blank value.
                if (!type.isNullOrEmpty() && !text.isNullOrEmpty()) {
                    // fromString returns a nullable enum, so a type string it does not recognise
                    // produces null rather than a new category.
                    val noiseCategory = NoiseCategory.fromString(type)
                    // Unrecognised categories are dropped here, so only values known to
                    // NoiseCategory reach the map.
                    if (noiseCategory != null) {
                        // Plain assignment, so when two entries resolve to the same category the
                        // later one in list order overwrites the earlier text.
                        noiseMap[noiseCategory] = text
                    }
                }
            }
            // Lot size is converted to Int and defaults to 0 when the description or lot size is
            // missing; list price and photo count default to 0 the same way. The two nulls fill
            // the slots that fromListingDetail fills with metaTracking and detailTracking. The
            // just-taken-off-market slot is computed as sold and off market together, and the slot
            // after cashback is for sale or rental. Building name is passed only when isBuilding()
            // is true. The slot after it gets isSavable() a second time, where the domain path
            // passes supportHiding(). The slot that follows hasSpecials() in that position is fed
            // by community() being non-null.
            return ListingDetailViewModel(
                listingDetail.propertyIndex(),
                listingDetail.isSold(),
                listingDetail.isOffMarket(),
                listingDetail.isNotForSale(),
                listingDetail.propertyResourceType(),
                listingDetail.primaryPhotoHref(),
                listingDetail.canonicalWebUrl(),
                listingDetail.isComingSoon(),
                listingDetail.isDisplayingOpcityTollFreeNumber(),
                listingDetail.sourceName(),
                listingDetail.rawPropertyType(),
                listingDetail.description()?.lot_sqft()?.toInt() ?: 0,
                null,
                listingDetail.isLatLongValid(),
                listingDetail.priceLong(),
                null,
                false,
                listingDetail.isCommunityRental(),
                listingDetail.isSavable(),
                listingDetail.supportRecentlyViewed(),
                listingDetail.isRental(),
                listingDetail.isFlipTheMarketEnabled(),
                listingDetail.isPriceReduced(),
                listingDetail.last_price_change_amount()?.let {
                    // The change amount is converted to Int, and abs then drops its sign, so this
                    // slot carries a magnitude: an amount of -15000 arrives as 15000, and 15000
                    // stays 15000. let keeps a null amount as null. The domain path passes
                    // latestPriceReduced?.price for the same slot without abs.
                    abs(
                        it.toInt()
                    )
                },
                listingDetail.last_sold_date(),
                listingDetail.isForSale(),
                listingDetail.isNewPlan(),
                listingDetail.isNewPlanSpecHome(),
                listingDetail.propertyStatus(),
                PropertyType.getPropertyTypeFromValue(listingDetail.description()?.type()),
                listingDetail.virtual_tours()?.firstOrNull()?.href(),
                listingDetail.matterport()?.videos()?.firstOrNull()?.href(),
                listingDetail.isPostConnectionExperienceEligible(),
                location?.address()?.city(),
                location?.address()?.state_code(),
                location?.address()?.postal_code(),
                location?.neighborhoods()?.getOrNull(0)?.name(),
                location?.address()?.line(),
                listingDetail.fullAddress(),
                listingDetail.addressLong(),
                listingDetail.isNewPlanSpecHomeBDX(),
                listingDetail.isNewPlanSpecHomeNonBDX(),
                listingDetail.isNewPlanOrSpecHome(),
                listingDetail.isNewPlanOrSpecHomeNonBDX(),
                listingDetail.isBuilderPurchasedProduct(),
                listingDetail.isNotBuilderPurchasedProduct(),
                listingDetail.isPending(),
                listingDetail.isContingent(),
                listingDetail.isReadyToBuild(),
                listingDetail.isSold() && listingDetail.isOffMarket(),
                listingDetail.isNewListing(),
                listingDetail.hasSpecials(),
                listingDetail.isForeclosure(),
                listingDetail.isCashbackEnabled(),
                listingDetail.isForSale() || listingDetail.isRental(),
                listingDetail.list_price()?.toInt() ?: 0,
                listingDetail.isCobrokered(),
                listingDetail.isAdvantagePro(),
                listingDetail.isLeadFormVisible(settings, userStore, context),
                LatLong(
                    listingDetail.location()?.address()?.coordinate()?.lat(),
                    listingDetail.location()?.address()?.coordinate()?.lon()
                ),
                listingDetail.photo_count() ?: 0,
                listingDetail.photoViewModels(),
                listingDetail.photoCategories().size,
                FormatterUtils.formatBedShort(listingDetail),
                FormatterUtils.formatBathShort(listingDetail),
                listingDetail.description()?.beds(),
                listingDetail.description()?.baths()?.toFloat(),
                listingDetail.homeValueWebUrl(context),
                listingDetail.description()?.sqft()?.toInt(),
                listingDetail.mlsId(),
                listingDetail.isTextLeadFormVisible(),
                listingDetail.isShowcase(),
                if (listingDetail.isBuilding()) listingDetail.description()?.name() else null,
                listingDetail.isSavable(),

                // section cards
                OpenHouseCardViewModel.openHousesFromListingDetailQuery(listingDetail)
                    .getOrNull(0),
                CallCardViewModel.fromListingDetailQuery(
                    context,
                    listingDetail,
                    userStore,
                    settings
                ),
                MapCardViewModel.fromListingDetailQuery(listingDetail),
                CostOfOwnershipCardViewModel.fromListingDetailQuery(listingDetail),
                Tier1AdCardViewModel.fromListingDetailQuery(listingDetail),
                SchoolsCardViewModel.fromListingDetailQuery(listingDetail),
                ScamWarningCardViewModel(listingDetail.isRental()),
                NeighbourhoodCardViewModel.fromListingDetailQuery(listingDetail),
                CashBackCardViewModel.fromListingDetailQuery(
                    Phone.isPhoneSupportAvailable(context),
                    listingDetail,
                    settings.isCashbackEnabled(),
                    RemoteConfig.isNewHomeGoDirectEnabled(context)
                ),
                LeadFormCardViewModel.fromListingDetailQuery(
                    listingDetail,
                    userStore,
                    settings,
                    context
                ),
                CommunityDetailsCardViewModel.fromListingDetailQuery(listingDetail),
                OfficeHoursCardViewModel.fromListingDetailQuery(listingDetail),
                PlanDetailsCardViewModel.fromListingDetailQuery(
                    listingDetail,
                    context
                ),
                OpenHouseCardViewModel.fromListingDetailQuery(listingDetail),
                PropertyHistoryCardViewModel.fromListingDetailQuery(listingDetail),
                TaxHistoryCardViewModel.fromListingDetailQuery(listingDetail),
                AdditionalInfoCardViewModel.fromListingDetailQuery(
                    listingDetail,
                    context
                ),
                PropertyHistoryCardUpliftViewModel.fromListingDetailQuery(
                    listingDetail
                ),
                SchoolDetailsActivityViewModel.fromListingDetailQuery(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                DescriptionCardViewModel.fromListingDetailQuery(
                    listingDetail,
                    context
                ),
                KeyFactsActivityViewModel.fromListingDetailQuery(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                GalleryCardViewModel.fromListingDetailQuery(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                TopSectionCardViewModel.fromListingDetailQuery(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                TopSectionCardViewModelUplift.fromListingDetailQuery(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                PhotoBrandingCardViewModel.fromListingDetailQuery(listingDetail),
                FloorPlanCardViewModel.fromListingDetailQuery(listingDetail, context),
                BuildingHighlightCardViewModel.fromListingDetailQuery(
                    listingDetail
                ),
                BuildingTopSectionCardViewModel.fromListingDetailQuery(
                    listingDetail
                ),
                BuildingPageCardViewModel.fromListingDetailQuery(listingDetail),
                LeadSubmissionViewModel.fromListingDetailQuery(
                    listingDetail,
                    context
                ),
                HomeValuesCardViewModel.fromListingDetailQuery(listingDetail),
                listingDetail.trackingParams(),
                ModularLeadFormDialogFragmentViewModel.fromListingDetailQuery(
                    listingDetail,
                    userStore,
                    settings,
                    context
                ),
                listingDetail.leadAdvertiser(),
                listingDetail.community() != null,
                listingDetail.productType(),
                listingDetail.isNewConstruction(),
                listingDetail.list_date(),
                listingDetail.showPureMarketVeteranCheckbox(),
                listingDetail.withinVeteranLeadPriceRange(),
                NoiseScores(noise?.score()?.toInt(), noiseMap),
                listingDetail.supplementalText(),
                listingDetail.isVeteranLeadEligible(),
                listingDetail.isTextLeadFormVisible(),
                listingDetail.buildPriceText(
                    settings,
                    context,
                    RemoteConfig.isN1DesignUpliftEnabled(context)
                ),
                listingDetail.buildPriceLongText(context, settings)
            )
        }

        /**
         * Converts a ListingDetail domain object into the same view model, reading mostly
         * properties directly and using ConversionUtils, ListingFormatters, PhotoCategoryUtil,
         * ListingUtil and formatFullAddress where a value has to be derived. Bed and bath short
         * text here takes the context, whereas the query path calls FormatterUtils with the
         * listing alone. Section cards come from each card's fromListingDetail factory.
         * TopSectionCardViewModel receives only the listing and context, and
         * TopSectionCardViewModelUplift only the listing, where the query path passes settings,
         * userStore and context to both. No noise map is built, so both noise-related slots are
         * null.
         */
        fun fromListingDetail(
            context: Context,
            listingDetail: ListingDetail,
            userStore: IUserStore,
            settings: ISettings
        ): ListingDetailViewModel {
            // Off-market is derived by comparing propertyStatus with PropertyStatus.off_market
            // rather than read from a flag. The source becomes null when there is no source, via
            // source?.toString(). The long address is null when clientDisplayText is null. The
            // community slot is true when subdivision is non-null. Product type comes from
            // ListingUtil using products and the new-plan-or-spec-home flag. isNewConstruction
            // defaults to false when clientDisplayFlags is null. The two slots after
            // withinVeteranLeadPriceRange are the noise scores and supplemental text, both null
            // here. Veteran eligibility and both price texts are computed by ConversionUtils with
            // context and settings.
            return ListingDetailViewModel(
                listingDetail.propertyIndex,
                listingDetail.isSold,
                listingDetail.propertyStatus == PropertyStatus.off_market,
                listingDetail.isNotForSale,
                listingDetail.propertyResourceType,
                listingDetail.photo.href,
                listingDetail.canonicalWebUrl,
                listingDetail.isComingSoon,
                listingDetail.isDisplayingOpcityTollFreeNumber,
                listingDetail.source?.toString(),
                listingDetail.rawPropertyType,
                listingDetail.lotSquareFeet,
                listingDetail.metaTracking,
                listingDetail.isLatLongValid,
                listingDetail.priceLong,
                listingDetail.detailTracking,
                false,
                listingDetail.isCommunityRental,
                listingDetail.isSavable,
                listingDetail.supportRecentlyViewed(),
                listingDetail.isRental,
                listingDetail.isFlipTheMarketEnabled,
                listingDetail.isPriceReduced,
                listingDetail.latestPriceReduced?.price,
                listingDetail.soldDate,
                listingDetail.isForSale,
                listingDetail.isNewPlan,
                listingDetail.isNewPlanSpecHome,
                listingDetail.propertyStatus,
                PropertyType.getPropertyTypeFromValue(listingDetail.propertyType),
                listingDetail.virtualTourUrl,
                listingDetail.get3dTourUrl(),
                listingDetail.isPostConnectionExperienceEligible,
                listingDetail.city,
                listingDetail.stateCode,
                listingDetail.postalCode,
                listingDetail.neighborhood,
                listingDetail.addressLine,
                formatFullAddress(listingDetail),
                listingDetail.clientDisplayText?.addressLong,
                listingDetail.isNewPlanSpecHomeBDX,
                listingDetail.isNewPlanSpecHomeNonBDX,
                listingDetail.isNewPlanOrSpecHome,
                listingDetail.isNewPlanOrSpecHomeNonBDX,
                listingDetail.isBuilderPurchasedProduct,
                listingDetail.isNotBuilderPurchasedProduct,
                listingDetail.isPending,
                listingDetail.isContingent,
                listingDetail.isReadyToBuild,
                listingDetail.isJustTakenOffMarket,
                listingDetail.isNewListing,
                listingDetail.hasSpecials(),
                listingDetail.isForeclosure,
                listingDetail.isCashbackEnabled,
                listingDetail.isGeneralMlsListing,
                listingDetail.price,
                listingDetail.isCobrokered,
                listingDetail.isAdvantagePro,
                listingDetail.isLeadFormVisible,
                listingDetail.latLong,
                listingDetail.photoCount,
                ConversionUtils.toPhotoViewModels(listingDetail),
                PhotoCategoryUtil.getCategoryCount(listingDetail.photos),
                ListingFormatters.getBedShort(context, listingDetail),
                ListingFormatters.getBathShort(context, listingDetail),
                listingDetail.beds,
                listingDetail.baths,
                listingDetail.homeValueWebUrl,
                listingDetail.listingSquareFeet,
                listingDetail.mlsId,
                listingDetail.isTextLeadFormVisible,
                listingDetail.isShowcase,
                listingDetail.buildingName,
                listingDetail.supportHiding(),

                // section cards
                OpenHouseCardViewModel.openHousesFromListingDetail(listingDetail)
                    .getOrNull(0),
                CallCardViewModel.fromListingDetail(
                    context,
                    listingDetail,
                    userStore,
                    settings
                ),
                MapCardViewModel.fromListingDetail(listingDetail),
                CostOfOwnershipCardViewModel.fromListingDetail(listingDetail),
                Tier1AdCardViewModel.fromListingDetail(listingDetail),
                SchoolsCardViewModel.fromListingDetail(listingDetail),
                ScamWarningCardViewModel(listingDetail.isRental),
                NeighbourhoodCardViewModel.fromListingDetail(listingDetail),
                CashBackCardViewModel.fromListingDetail(
                    Phone.isPhoneSupportAvailable(context),
                    listingDetail,
                    settings.isCashbackEnabled(),
                    RemoteConfig.isNewHomeGoDirectEnabled(context)
                ),
                LeadFormCardViewModel.fromListingDetail(
                    listingDetail,
                    userStore,
                    settings,
                    context
                ),
                CommunityDetailsCardViewModel.fromListingDetail(listingDetail),
                OfficeHoursCardViewModel.fromListingDetail(listingDetail),
                PlanDetailsCardViewModel.fromListingDetail(
                    listingDetail,
                    context
                ),
                OpenHouseCardViewModel.fromListingDetail(listingDetail),
                PropertyHistoryCardViewModel.fromListingDetail(listingDetail),
                TaxHistoryCardViewModel.fromListingDetail(listingDetail),
                AdditionalInfoCardViewModel.fromListingDetail(
                    listingDetail,
                    context
                ),
                PropertyHistoryCardUpliftViewModel.fromListingDetail(
                    listingDetail
                ),
                SchoolDetailsActivityViewModel.fromListingDetail(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                DescriptionCardViewModel.fromListingDetail(
                    listingDetail,
                    context
                ),
                KeyFactsActivityViewModel.fromListingDetail(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                GalleryCardViewModel.fromListingDetail(
                    listingDetail,
                    settings,
                    userStore,
                    context
                ),
                TopSectionCardViewModel.fromListingDetail(listingDetail, context),
                TopSectionCardViewModelUplift.fromListingDetail(
                    listingDetail
                ),
                PhotoBrandingCardViewModel.fromListingDetail(listingDetail),
                FloorPlanCardViewModel.fromListingDetail(listingDetail, context),
                BuildingHighlightCardViewModel.fromListingDetail(
                    listingDetail
                ),
                BuildingTopSectionCardViewModel.fromListingDetail(
                    listingDetail
                ),
                BuildingPageCardViewModel.fromListingDetail(listingDetail),
                LeadSubmissionViewModel.fromListingDetail(
                    listingDetail,
                    context
                ),
                HomeValuesCardViewModel.fromListingDetail(listingDetail),
                listingDetail.trackingParams,
                ModularLeadFormDialogFragmentViewModel.fromListingDetail(
                    listingDetail,
                    userStore,
                    settings,
                    context
                ),
                ConversionUtils.toLeadAdvertiser(listingDetail.agent),
                listingDetail.subdivision != null,
                ListingUtil.getProductType(
                    listingDetail.products,
                    listingDetail.isNewPlanOrSpecHome
                ),
                listingDetail.clientDisplayFlags?.isNewConstruction
                    ?: false,
                listingDetail.listDate,
                listingDetail.showPureMarketVeteranCheckbox(),
                listingDetail.withinVeteranLeadPriceRange(),
                null,
                null,
                ConversionUtils.isVeteranLeadEligible(
                    listingDetail,
                    context
                ),
                listingDetail.isTextLeadFormVisible,
                ConversionUtils.buildPriceText(listingDetail, context, settings),
                ConversionUtils.buildPriceLongText(
                    listingDetail,
                    context,
                    settings
                )
            )
        }
    }
}
