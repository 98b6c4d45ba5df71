/*
 * Holds everything one listing detail screen needs as a single Serializable data class: status
 * flags, address and price values, tracking data, and a prebuilt model for each card on the page.
 * Callers build the whole object in one constructor call, and almost every property stays fixed
 * after that. The only logic is getOnMarketLabel. It looks up string and plural resources by name
 * through the private resolveStringResource, then combines them with how long ago listDate was,
 * measured against the device clock. So the label can change between calls as time passes, and it
 * depends on which named resources exist in the Context's package.
 */
package com.belvelix.ldplib

import android.content.Context

import com.belvelix.ldplib.cardViewModels.MapCardViewModel
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardModel
import com.belvelix.ldplib.data.model.BuilderPromotionsDataModel
import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.belvelix.ldplib.domain.model.CallCardModel
import com.belvelix.ldplib.domain.model.CommunityDetailsCardModel
import com.belvelix.ldplib.domain.model.CostOfOwnershipCardModel
import com.belvelix.ldplib.domain.model.CubicasaFloorplan
import com.belvelix.ldplib.domain.model.DescriptionCardModel
import com.belvelix.ldplib.domain.model.EnvironmentRiskModel
import com.belvelix.ldplib.domain.model.FeesTermsCardModel
import com.belvelix.ldplib.domain.model.FloorPlanCardModel
import com.belvelix.ldplib.domain.model.GalleryCardModel
import com.belvelix.ldplib.domain.model.HomeValueCardModel
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel
import com.belvelix.ldplib.domain.model.OfficeHoursCardModel
import com.belvelix.ldplib.domain.model.OpenHouseCardModel
import com.belvelix.ldplib.domain.model.PlanDetailsCardModel
import com.belvelix.ldplib.domain.model.RentalAdditionalInfoCardModel
import com.belvelix.ldplib.domain.model.RentalListingDataDisclaimerCardModel
import com.belvelix.ldplib.domain.model.ScamWarningCardModel
import com.belvelix.ldplib.domain.model.SurroundingsCardModel
import com.belvelix.ldplib.domain.model.TourButtonAndHeroImageCardModel
import com.belvelix.ldplib.domain.model.ZillowFeesTermsCardModel
import com.belvelix.ldplib.domain.model.photobrandingcard.PhotoBrandingCardModel
import com.belvelix.ldplib.model.AgentInfo
import com.belvelix.ldplib.model.CommunityAddress
import com.belvelix.ldplib.model.KeyFactsActivityModel
import com.belvelix.ldplib.model.NeighborhoodCardModel
import com.belvelix.ldplib.model.NewHomesLdpReworkExperimentModel
import com.belvelix.ldplib.model.NoiseScores
import com.belvelix.ldplib.model.OpenHouse
import com.belvelix.ldplib.model.SchoolsCardModel
import com.belvelix.ldplib.model.TopSectionCardModel
import com.belvelix.ldplib.model.VeteransBenefitCardNMLSModel
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.BuilderProductType
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Java serialization of this model succeeds only if the runtime object behind every non-null
 * property is also Serializable. That includes the untyped photos, threeDTours, the trackingParams map and
 * photoCategoryMap collections. Because this is a data class, equals and hashCode also read the
 * var properties noiseScores, floodRiskModel and upnestAutomatchAgentsResponse. Assigning one of
 * them after the instance is stored in a hashed collection changes its hash.
 */
data class ListingDetailModel(
    val propertyIndex: PropertyIndex?,
    val isSold: Boolean,
    val isRecentlySold: Boolean,
    val isNotForSale: Boolean,
    val primaryPhotoUrl: String?,
    val canonicalWebUrl: String?,
    val isComingSoon: Boolean,
    val lotSquareFeet: Int,
    val pool: String?,
    val fireplace: String?,
    val metaTracking: String?,
    val isLatLongValid: Boolean,
    val priceLong: String?,
    val detailTracking: String?,
    val isCommunityRental: Boolean,
    val isCommunity: Boolean,
    val isSavable: Boolean,
    val isRental: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val isPriceReduced: Boolean,
    val latestPriceReduced: Int?,
    val soldDate: Date?,
    val isForSale: Boolean,
    val isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val propertyStatus: PropertyStatus,
    val propertyType: PropertyType,
    val virtualTourUrl: String?,
    val threeDTourUrl: String?,
    val isPostConnectionExperienceEligible: Boolean,
    val city: String?,
    val stateCode: String?,
    val postalCode: String?,
    val neighborhood: String?,
    val addressLine: String?,
    val addressWithNeighbourHood: String,
    val addressLong: String,
    val isSpecHomeBDX: Boolean,
    val isSpecHomeNonBDX: Boolean,
    val isNewHome: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val isBuilderPurchasedProduct: Boolean,
    val isNotBuilderPurchasedProduct: Boolean,
    val isPending: Boolean,
    val isContingent: Boolean,
    val isReadyToBuild: Boolean,
    val isJustTakenOffMarket: Boolean,
    val isNewListing: Boolean,
    val isOffMarket: Boolean,
    val hasSpecials: Boolean,
    val isForeclosure: Boolean,
    val isCashbackEnabled: Boolean,
    val isGeneralMlsListing: Boolean,
    val price: Int,
    val isCobrokered: Boolean,
    val isAdvantagePro: Boolean,
    val isLeadFormVisible: Boolean,
    val latLong: LatLong,
    val photoCount: Int,
    val photos: List<*>,
    val categoryCount: Int,
    val bedsShort: String,
    val bathShort: String,
    val beds: Int?,
    val baths: Float?,
    val homeValueWebUrl: String?,
    val listingSquareFeet: Int?,
    val mlsId: String?,
    val isTextLeadFormVisible: Boolean,
    val isShowcase: Boolean,
    val supportHiding: Boolean,
    val openHouse: OpenHouse?,
    val callCardModel: CallCardModel,
    val mapCardViewModel: MapCardViewModel,
    val costOfOwnershipCardViewModel: CostOfOwnershipCardModel,
    val schoolsCardModel: SchoolsCardModel,
    val scamWarningCardViewModel: ScamWarningCardModel? = null,
    val feesTermsCardModel: FeesTermsCardModel,
    val isZillowFeesAndTermsListingEnabled: Boolean,
    val zillowFeesTermsCardModel: ZillowFeesTermsCardModel?,
    val neighborhoodCardModel: NeighborhoodCardModel,
    val leadFormCardModel: LeadFormCardModel,
    val communityOverviewCardViewModel: CommunityDetailsCardModel,
    val officeHoursCardViewModel: OfficeHoursCardModel,
    val planDetailsCardViewModel: PlanDetailsCardModel,
    val openHouseCardModel: OpenHouseCardModel,
    val additionalInfoCardModel: AdditionalInfoCardModel,
    val propertyHistoryCardModel: PropertyHistoryCardModel,
    val descriptionCardViewModel: DescriptionCardModel,
    val keyFactsActivityModel: KeyFactsActivityModel,
    val galleryCardModel: GalleryCardModel,
    val topSectionCardModel: TopSectionCardModel,
    val tourButtonAndHeroImageCardModel: TourButtonAndHeroImageCardModel,
    val photoBrandingCardViewModel: PhotoBrandingCardModel?,
    val floorPlanCardModel: FloorPlanCardModel,
    val leadSubmissionModel: LeadSubmissionModel,
    val homeValueCardModel: HomeValueCardModel,
    val trackingParams: Map<String, String>,
    val modularLeadFormDialogFragmentModel: ModularLeadFormDialogFragmentModel,
    val hasCommunity: Boolean,
    val isOutOfCommunity: Boolean,
    val communityName: String,
    val communityPropertyId: String,
    val communityListingId: String? = null,
    val communityAddress: CommunityAddress? = null,
    val communityMinPrice: Int? = null,
    val builderProductType: String?,
    val newHomeBuilderProductType: BuilderProductType = BuilderProductType.NONE,
    val isNewConstruction: Boolean,
    val listDate: Date?,
    val showPureMarketVeteranCheckbox: Boolean,
    val withinVeteranLeadPriceRange: Boolean,
    var noiseScores: NoiseScores?,
    var floodRiskModel: EnvironmentRiskModel? = null,
    val callLeadAdvertiserId: String?,
    val isCallLeadButtonEligible: Boolean,
    val isTextLeadButtonEligible: Boolean,
    val secondaryButtonText: String?,
    val primaryButtonText: String?,
    val threeDTours: List<*>,
    val veteransBenefitCardNMLSModel: VeteransBenefitCardNMLSModel,
    val internetListingServiceType: InternetListingServiceType? = null,
    val hasRentalSpecial: Boolean = false,
    val rentalAdditionalInfoCardModel: RentalAdditionalInfoCardModel? = null,
    val rentalListingDataDisclaimerCardModel: RentalListingDataDisclaimerCardModel? = null,
    val isNewHomesMlsLinkProduct: Boolean = false,
    val isSourceTypeMls: Boolean = false,
    val isBuilderPromotion: Boolean = false,
    val isGranularPromotionExperimentEnabled: Boolean = false,
    val isGranularPromotionIconExperimentEnabled: Boolean = false,
    val builderGranularPromotions: BuilderPromotionsDataModel? = null,
    val shouldDisplayCommunityEntryPoint: Boolean = false,
    val photoCategoryMap: Map<*, *> = emptyMap<Any, Any>(),
    val shouldDisplayScheduleTourButton: Boolean = false,
    val isRentalScheduleATour: Boolean = false,
    val shouldApplyUnityChange: Boolean,
    val shouldOpenScheduleTourScreen: Boolean,
    val isEligibleForUnityVUCheckbox: Boolean,
    val agentInfo: AgentInfo?,
    val isLex: Boolean = false,
    val leadType: String? = null,
    val listingStatus: String? = null,
    val marketType: String? = null,
    val newHomesLdpReworkExperimentModel: NewHomesLdpReworkExperimentModel,
    val agentFulfillmentId: String?,
    val isPromotedListing: Boolean = false,
    val imageDisclaimer: String?,
    val surroundingsCardModel: SurroundingsCardModel?,
    var upnestAutomatchAgentsResponse: AgentProfileOnPdpModel? = null,
    val isSellersVeteransUnitedEligible: Boolean = false,
    val isSellersRCSVeteransUnitedEnabled: Boolean = false,
    val cubicasaFloorplan: CubicasaFloorplan? = null,
    val shouldApplyForSaleCTATextAlignment: Boolean = false,
    val isLeadFormSuppressed: Boolean = false,
    val suppressedPhoneNumber: String? = null
) : Serializable {

    // Finds a string resource by name at runtime instead of through a compiled R id. getIdentifier
    // searches only ctx.packageName for a resource of type "string" and returns 0 when none
    // matches. getString(0) then throws Resources.NotFoundException, so every name passed here
    // must exist in that package. getOnMarketLabel calls this helper for "ldp_new" and, in the
    // fallback case, twice for "ldp_just_now".
    private fun resolveStringResource(
        ctx: Context,
        stringName: String
    ): String = ctx.resources.getString(
        ctx.resources.getIdentifier(
            stringName, "string",
            ctx.packageName
        )
    )

    // On market label: the "ldp_new" base string, followed by the time on market in days, hours or minutes
    fun getOnMarketLabel(ctx: Context): String {
        // The base text is resolved on every call, including when listDate is null. In that case
        // it is the whole label, so a missing "ldp_new" resource throws even for listings without
        // a list date.
        val baseString = resolveStringResource(ctx, "ldp_new")

        // All three plural ids are looked up before listDate is checked, even though at most one
        // is used. An id of 0 here does not fail at this point. It fails only later, if
        // getQuantityString is called with it.
        val daysOnMarket =
            ctx.resources.getIdentifier(
                "ldp_days_on_market_uplift", "plurals",
                ctx.packageName
            )
        // Used only when the listing is less than a day old but at least an hour old.
        val hoursOnMarket = ctx.resources.getIdentifier(
            "ldp_hours_on_market_uplift", "plurals",
            ctx.packageName
        )
        // Used only when the listing is less than an hour old but at least a minute old. It looks
        // up a resource named with "badge" rather than "uplift", as written.
        val minutesOnMarket = ctx.resources.getIdentifier(
            "ldp_minutes_on_market_badge", "plurals",
            ctx.packageName
        )

        // Without a list date the time suffix is skipped and only the base string is returned. The
        // smart cast to non-null Date works because listDate is a val declared in this class.
        if (listDate != null) {
            // Elapsed time since listing, in milliseconds, from the device's wall clock. If
            // listDate lies in the future, for example through clock skew, the difference is
            // negative. All three unit counts below are then zero or negative, and the label falls
            // through to the "just now" text.
            val timeDiffMillis = System.currentTimeMillis() - listDate.time
            // Each conversion truncates toward zero and is computed independently from the same
            // difference. For example, 90 minutes gives days 0, hours 1, minutes 90, and 47 hours
            // gives days 1. The Long-to-Int narrowing is lossless for any realistic listing age.
            val listingAgeInDays = TimeUnit.MILLISECONDS.toDays(timeDiffMillis).toInt()
            val listingAgeInHours = TimeUnit.MILLISECONDS.toHours(timeDiffMillis).toInt()
            val listingAgeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffMillis).toInt()

            // Picks the largest unit with a positive count, so only one unit ever appears in the
            // label. Example: 26 hours elapsed gives days = 1, so the days plural with quantity 1
            // is used. 59 minutes gives days = 0 and hours = 0, so the minutes plural with 59 is
            // used. Anything under one minute, or negative, gives the "ldp_just_now" text.
            val duration = when {
                // getQuantityString uses the second argument to choose the plural form for the
                // locale and the third to fill the format placeholder. Both receive the same
                // count, so the number shown matches the grammatical form chosen.
                listingAgeInDays > 0 -> ctx.resources.getQuantityString(
                    daysOnMarket,
                    listingAgeInDays,
                    listingAgeInDays
                )

                // Reached only when the listing is under one day old, so the hour count here is
                // between 1 and 23.
                listingAgeInHours > 0 -> ctx.resources.getQuantityString(
                    hoursOnMarket,
                    listingAgeInHours,
                    listingAgeInHours
                )

                // Reached only when the listing is under one hour old, so the minute count here is
                // between 1 and 59.
                listingAgeInMinutes > 0 -> ctx.resources.getQuantityString(
                    minutesOnMarket,
                    listingAgeInMinutes,
                    listingAgeInMinutes
                )

                else -> resolveStringResource(ctx, "ldp_just_now")
            }
            // duration is already a non-null String because every branch of the when returns
            // getQuantityString or getString. The let block only scopes the return that follows.
            duration!!.let {
                // " ago" is appended only when the chosen text differs from the "just now" text.
                // The check resolves that resource again and compares the resulting strings. So
                // any branch whose text happened to equal it would also be left without " ago".
                // The result has the form "<base> - <duration> ago" or "<base> - <just now text>".
                return if (duration == resolveStringResource(ctx, "ldp_just_now")) {
                    "$baseString - $duration"
                } else {
                    "$baseString - $duration ago"
                }
            }
        }
        // Reached only when listDate is null, because the non-null path always returns inside the
        // let block above.
        return baseString
    }

}
