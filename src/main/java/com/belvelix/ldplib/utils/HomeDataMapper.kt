/*
 * Turns the listing detail query's answer into the screen's ListingDetailModel in one pass. The
 * public method demands a home and hands it to a private builder. That builder first computes the
 * values several cards share: status, index, sale and rental flags, coordinates, tour links, the
 * CTA alignment experiment flag, the lead form models, the gallery, the rental contact container
 * and the additional info card. It then fills every field, mostly by calling each card's own
 * factory or mapper on the same home. Experiment switches come from the injected
 * ExperimentationManager, and each isFeatureEnabled call passes false as its default. A private
 * helper groups rental floor plans into bedroom tabs, and no state is kept between calls beyond
 * the injected collaborators.
 */
package com.belvelix.ldplib.utils

import android.content.Context
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.cardViewModels.MapCardViewModel
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardModel
import com.belvelix.ldplib.coreViewModel.invoke
import com.belvelix.ldplib.data.mapper.VeteranLinksDataModelMapper
import com.belvelix.ldplib.data.model.BuilderPromotionsDataModel
import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.belvelix.ldplib.domain.model.CallCardModel
import com.belvelix.ldplib.domain.model.CommunityDetailsCardModel
import com.belvelix.ldplib.domain.model.EnvironmentRiskModel
import com.belvelix.ldplib.domain.model.CostOfOwnershipCardModel
import com.belvelix.ldplib.domain.model.DescriptionCardModel
import com.belvelix.ldplib.domain.model.FeesTermsCardModel
import com.belvelix.ldplib.domain.model.FloorPlanCardModel
import com.belvelix.ldplib.domain.model.GalleryCardModel
import com.belvelix.ldplib.domain.model.HomeValueCardModel
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.IntentData
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.domain.model.Link
import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel
import com.belvelix.ldplib.domain.model.OfficeHoursCardModel
import com.belvelix.ldplib.domain.model.OpenHouseCardModel
import com.belvelix.ldplib.domain.model.PlanDetailsCardModel
import com.belvelix.ldplib.domain.model.RentalAdditionalInfoCardModel
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.belvelix.ldplib.domain.model.RentalListingDataDisclaimerCardModel
import com.belvelix.ldplib.domain.model.ScamWarningCardModel
import com.belvelix.ldplib.domain.model.TourButtonAndHeroImageCardModel
import com.belvelix.ldplib.domain.model.photobrandingcard.sellers.SellersTopAttributionModel
import com.belvelix.ldplib.getAddressLong
import com.belvelix.ldplib.getAllCategorizedPhotos
import com.belvelix.ldplib.getCommunityAddress
import com.belvelix.ldplib.getIlsAttributionType
import com.belvelix.ldplib.getMlsId
import com.belvelix.ldplib.getPhoneAdvertiser
import com.belvelix.ldplib.getPhotoModels
import com.belvelix.ldplib.getPmcRentalLogoUrl
import com.belvelix.ldplib.getPropertyIndex
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.hasBuilder
import com.belvelix.ldplib.hasListingPhoneNumber
import com.belvelix.ldplib.helper.isBuilderPromoIconEnabled
import com.belvelix.ldplib.helper.isBuilderPromoSectionEnabled
import com.belvelix.ldplib.helper.isCommunityDetailPagesEnabled
import com.belvelix.ldplib.helper.isGranularPromoEnabled
import com.belvelix.ldplib.helper.isLdpReworkEnabled
import com.belvelix.ldplib.helper.isRequestATourEnabled
import com.belvelix.ldplib.isCashbackEnabled
import com.belvelix.ldplib.isCobrokered
import com.belvelix.ldplib.isCommunity
import com.belvelix.ldplib.isCommunityRental
import com.belvelix.ldplib.isComingSoon
import com.belvelix.ldplib.isEligibleForUnityVUConfirmationMessage
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isLeadFormVisible
import com.belvelix.ldplib.isNewConstruction
import com.belvelix.ldplib.isNewHomesMlsLinkProduct
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBdx
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.ldplib.isNotForSale
import com.belvelix.ldplib.isOffMarket
import com.belvelix.ldplib.isPlan
import com.belvelix.ldplib.isPostConnectionExperienceEligible
import com.belvelix.ldplib.isPremiumSection
import com.belvelix.ldplib.isRecentlySold
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isShowcase
import com.belvelix.ldplib.isSold
import com.belvelix.ldplib.isSpecHome
import com.belvelix.ldplib.isSponsored
import com.belvelix.ldplib.isWithinVeteranLeadPriceRange
import com.belvelix.ldplib.mapper.CubicasaModelMapper
import com.belvelix.ldplib.mapper.HomeSurroundingsCardDataMapper
import com.belvelix.ldplib.mapper.IZillowFeesTermsCardModelMapper
import com.belvelix.ldplib.mapper.KeyFactsActivityModelMapper
import com.belvelix.ldplib.mapper.NeighborhoodCardModelMapper
import com.belvelix.ldplib.mapper.PhotoBrandingCardModelMapper
import com.belvelix.ldplib.mapper.RentalContactInfoContainerModelMapper
import com.belvelix.ldplib.mapper.SchoolsCardModelMapper
import com.belvelix.ldplib.mapper.VeteransBenefitCardNMLSModelMapper
import com.belvelix.ldplib.mapper.isSuppressFlyAround
import com.belvelix.ldplib.model.NewHomesLdpReworkExperimentModel
import com.belvelix.ldplib.model.NoiseCategory
import com.belvelix.ldplib.model.NoiseScores
import com.belvelix.ldplib.model.OpenHouse
import com.belvelix.ldplib.model.TopSectionCardModel
import com.belvelix.ldplib.shouldApplyForRentalJepsenChanges
import com.belvelix.ldplib.shouldApplyUnityChange
import com.belvelix.ldplib.shouldShowNewVeteranCheckbox
import com.belvelix.ldplib.shouldShowScheduleTour
import com.belvelix.ldplib.toAgentInfo
import com.belvelix.ldplib.toBuilderPromotionUiModel
import com.belvelix.ldplib.extensions.getBestHomeValue
import com.belvelix.ldplib.extensions.getDisplayPrice
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFlyAroundFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingUtil
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.UserStore
import com.obdato.android.lib.R
import dagger.Lazy
import java.util.TimeZone
import kotlin.math.abs

/**
 * Maps the listing detail query's answer into the model of the listing detail screen: the
 * listing's own values, and one model for each card, built by the cards' own factories and
 * mappers.
 */
class HomeDataMapper(
    private val context: Context,
    private val userStore: UserStore,
    private val settings: ISettings,
    private val experimentationManager: ExperimentationManager,
    private val getFlyAroundFeatureFlagUseCase: GetFlyAroundFeatureFlagUseCase,
    private val smarterLeadUserHistory: Lazy<ISmarterLeadUserHistory>,
    private val zillowFeesTermsCardModelMapper: IZillowFeesTermsCardModelMapper,
    private val gatedAvmExperimentUseCase: GatedAvmExperimentUseCase
) : IHomeDataMapper {

    /**
     * requireNotNull throws IllegalArgumentException with this message when the answer has no
     * home, so callers must deal with an empty answer before mapping.
     */
    override fun toListingDetailModel(listingDetail: GetListingDetailQuery.Data): ListingDetailModel =
        toListingDetailModel(requireNotNull(listingDetail.home) { "listing detail without a home" })

    /**
     * The vals below are each read by more than one field or card further down. For example,
     * isRental gates the scam warning, the data disclaimer, the rental contact container, the
     * lower-RAT flag and the fees experiment.
     */
    private fun toListingDetailModel(home: GetListingDetailQuery.Home): ListingDetailModel {
        // Null when the home has no location. Every address-derived field then falls back to null,
        // and the coordinates fall back to 0.0.
        val address = home.location?.address
        val propertyStatus = home.getPropertyStatus()
        // The same index is handed to the top section, hero, scam warning and disclaimer cards and
        // to each rental floor plan.
        val propertyIndex = home.getPropertyIndex()
        val isRental = home.isRental()
        val isForSale = home.isForSale()
        // isSold and isOffMarket together set isSavable and supportHiding, which are false when
        // either is true, and isJustTakenOffMarket, which is true only when both are.
        val isSold = home.isSold()
        val isOffMarket = home.isOffMarket()
        // The resulting type is shared by the listing model and the hero card.
        val propertyType = PropertyType.getPropertyTypeFromValue(home.description?.type)
        // A missing coordinate becomes 0.0, and isLatLongValid later treats either component at
        // exactly 0.0 as invalid. So lat 0.0 with lon -97.7 counts as having no usable location.
        val latLong = LatLong(address?.coordinate?.lat ?: 0.0, address?.coordinate?.lon ?: 0.0)
        // Only the first virtual tour is looked at. If it has no href the result is null, even
        // when later tours have one.
        val virtualTourUrl = home.virtual_tours?.firstOrNull()?.href
        // Likewise, only the first Matterport video is used as the 3D tour link.
        val threeDTourUrl = home.matterport?.videos?.firstOrNull()?.href
        // The full 3D tour list is kept on the listing model, while the hero card only learns
        // whether it is empty.
        val threeDTours = ConversionUtils.get3dTours(home)
        // True only for for-sale listings whose experiment data exists and is enabled, and whose
        // lowercased variation is not in OFF_VARIATIONS. "V1" passes, while "C" lowercases to "c"
        // and fails. Missing data makes the let yield null, and == true turns that into false.
        val shouldApplyForSaleCTATextAlignment =
            isForSale && experimentationManager.getExperimentData(FeatureKey.GBL2511_CTA_LEAD_FORM_AND)
                ?.let { it.isEnabled == true && it.variation?.lowercase() !in OFF_VARIATIONS } == true

        // Built once and shared. The listing model keeps it, its builder product types are copied
        // into the model, and the rental additional info card receives it.
        val leadSubmissionModel = LeadSubmissionModel(home, context, experimentationManager)
        // This one lead form model feeds the listing model, the top section card and
        // primaryButtonText, so all three show the same lead button.
        val leadFormCardModel =
            LeadFormCardModel.create(home, userStore, settings, context, experimentationManager, null)
        // Unlike the card model, the dialog model also receives the CTA alignment flag, which is
        // passed to the key facts mapper as well.
        val modularLeadFormDialogFragmentModel = ModularLeadFormDialogFragmentModel.create(
            home, userStore, settings, context, experimentationManager, null, shouldApplyForSaleCTATextAlignment
        )
        // Computed before the gallery because the gallery's Cubicasa switch is simply whether this
        // returned a floor plan. The hero card and the listing model reuse the same result.
        val cubicasaFloorplan = CubicasaModelMapper.mapFloorplan(home)
        // The size of its categorizedPhotos becomes categoryCount in both the listing model and
        // the hero card.
        val galleryCardModel = GalleryCardModel.create(
            home,
            experimentationManager,
            isAugmentedGalleryEnabled = !home.augmented_gallery.isNullOrEmpty(),
            isCubicasaEnabled = cubicasaFloorplan != null
        )
        // Only rentals get a contact container. When it is null, rentalAdditionalInfoCardModel is
        // null too, because that card is built only inside a let on this value.
        val rentalContactInfoContainer = if (isRental) {
            RentalContactInfoContainerModelMapper(home.shouldApplyForRentalJepsenChanges(experimentationManager))
                .createContainer(home)
        } else null
        // Built once because the photo branding card's seller attribution reads its soldBuyer and
        // soldSeller.
        val additionalInfoCardModel = AdditionalInfoCardModel.create(home, context, experimentationManager)
        // Recently sold decides whether the seller attribution on the photo branding card applies.
        val isRsp = home.isRecentlySold()
        // The fees experiment is read only for rentals. For other listings the fees card mapper is
        // not called, and zillowFeesTermsCardModel stays null.
        val isZillowFeesAndTermsListingEnabled =
            isRental && experimentationManager.isFeatureEnabled(RentalsFeatureKeys.AND_RENTALS_FF_FEES_TERMS, false)
        // Null without local data. NoiseScores then gets a null score and an empty category map.
        val noise = home.local?.noise
        // The home's own promotion list wins whenever it is present, even if it is empty after
        // nulls are dropped; only a null list falls back to the community's. An empty result
        // produces no BuilderPromotionsDataModel.
        val builderPromotions = home.community_promotions?.filterNotNull()
            ?: home.community?.promotions.orEmpty()

        // Single-value fields use fixed fallbacks: 0 for missing numbers such as price, lot size
        // and photo count, and false for missing flags.
        return ListingDetailModel(
            propertyIndex = propertyIndex,
            isSold = isSold,
            isRecentlySold = isRsp,
            isNotForSale = home.isNotForSale(),
            primaryPhotoUrl = home.photos?.firstOrNull { !it?.href.isNullOrEmpty() }?.href,
            canonicalWebUrl = home.href,
            isComingSoon = home.isComingSoon(),
            lotSquareFeet = home.description?.lot_sqft?.toInt() ?: 0,
            pool = home.description?.pool,
            fireplace = home.description?.fireplace,
            metaTracking = null,
            isLatLongValid = latLong.latitude != 0.0 && latLong.longitude != 0.0,
            priceLong = home.getDisplayPrice(),
            detailTracking = null,
            isCommunityRental = home.isCommunityRental(),
            isCommunity = home.isCommunity(),
            isSavable = !isSold && !isOffMarket,
            isRental = isRental,
            isFlipTheMarketEnabled = home.isFlipTheMarketEnabled(),
            isPriceReduced = home.flags?.is_price_reduced ?: false,
            // Only the size of the last price change is kept.
            latestPriceReduced = home.last_price_change_amount?.let { abs(it.toInt()) },
            soldDate = home.last_sold_date,
            isForSale = isForSale,
            isNewPlan = home.isNewPlan(),
            isNewPlanSpecHome = home.isSpecHome(),
            propertyStatus = propertyStatus,
            propertyType = propertyType,
            virtualTourUrl = virtualTourUrl,
            threeDTourUrl = threeDTourUrl,
            isPostConnectionExperienceEligible = home.isPostConnectionExperienceEligible(),
            city = address?.city,
            stateCode = address?.state_code,
            postalCode = address?.postal_code,
            neighborhood = home.location?.neighborhoods?.getOrNull(0)?.name,
            addressLine = address?.line,
            addressWithNeighbourHood = listOfNotNull(
                home.location?.neighborhoods?.getOrNull(0)?.name, home.getAddressLong()
            ).filter { it.isNotBlank() }.joinToString(", "),
            addressLong = home.getAddressLong(),
            isSpecHomeBDX = home.isSpecHome() && !home.isNewPlanOrSpecHomeNonBdx(),
            isSpecHomeNonBDX = home.isSpecHome() && home.isNewPlanOrSpecHomeNonBdx(),
            isNewHome = home.isNewConstruction() || home.isNewPlanOrSpecHome(),
            isNewPlanOrSpecHome = home.isNewPlanOrSpecHome(),
            isNewPlanOrSpecHomeNonBDX = home.isNewPlanOrSpecHomeNonBdx(),
            isBuilderPurchasedProduct = !home.isNotBuilderPurchasedProduct(),
            isNotBuilderPurchasedProduct = home.isNotBuilderPurchasedProduct(),
            isPending = home.flags?.is_pending ?: false,
            isContingent = home.flags?.is_contingent ?: false,
            isReadyToBuild = home.isPlan(),
            isJustTakenOffMarket = isSold && isOffMarket,
            isNewListing = home.flags?.is_new_listing ?: false,
            isOffMarket = isOffMarket,
            hasSpecials = !home.specials.isNullOrEmpty(),
            isForeclosure = home.flags?.is_foreclosure ?: false,
            isCashbackEnabled = home.isCashbackEnabled(),
            isGeneralMlsListing = isForSale || isRental,
            price = home.list_price?.toInt() ?: 0,
            isCobrokered = home.isCobrokered(),
            isAdvantagePro = home.lead_attributes?.lead_type == ADVANTAGE_PRO_LEAD_TYPE,
            isLeadFormVisible = home.isLeadFormVisible(),
            latLong = latLong,
            photoCount = home.photo_count ?: 0,
            photos = home.getPhotoModels(),
            categoryCount = galleryCardModel.categorizedPhotos.size,
            bedsShort = home.description?.beds?.let {
                // The bed count both selects the plural form and is formatted into it. A listing
                // without beds shows NOT_AVAILABLE instead.
                context.resources.getQuantityString(R.plurals.ldp_listing_abbr_bed_pluralization, it, it)
            } ?: NOT_AVAILABLE,
            bathShort = home.description?.baths_consolidated?.let {
                // The plural form is chosen from baths converted with toInt(), while the shown
                // text is the consolidated string. With baths missing but the consolidated text
                // present, the form for 0 is used.
                val quantity = home.description?.baths?.toInt() ?: 0
                // Only quantity selects the plural form; it, the consolidated text, is the format
                // argument.
                context.resources.getQuantityString(R.plurals.ldp_listing_abbr_bath_pluralization, quantity, it)
            } ?: NOT_AVAILABLE,
            beds = home.description?.beds,
            baths = home.description?.baths?.toFloat(),
            homeValueWebUrl = home.href,
            listingSquareFeet = home.description?.sqft?.toInt(),
            mlsId = home.getMlsId(),
            isTextLeadFormVisible = home.lead_attributes?.show_text_leads == true,
            isShowcase = home.isShowcase(),
            supportHiding = !isSold && !isOffMarket,
            openHouse = home.open_houses?.firstOrNull()?.let {
                // Only the first open house is kept, and its start and end are read in UTC.
                OpenHouse(TimeZone.getTimeZone("UTC"), it.start_date, it.end_date)
            },
            callCardModel = CallCardModel.fromListingDetail(context, home, userStore, settings, experimentationManager),
            mapCardViewModel = MapCardViewModel.fromListingDetail(home),
            costOfOwnershipCardViewModel = CostOfOwnershipCardModel.fromListingDetail(
                home, experimentationManager, VeteranLinksDataModelMapper.toVeteranLinksModel(home)
            ),
            schoolsCardModel = SchoolsCardModelMapper(context, userStore, settings, experimentationManager)
                .toCardModel(home, null),
            scamWarningCardViewModel = if (isRental) ScamWarningCardModel(propertyIndex) else null,
            feesTermsCardModel = FeesTermsCardModel.fromListingDetail(home),
            isZillowFeesAndTermsListingEnabled = isZillowFeesAndTermsListingEnabled,
            zillowFeesTermsCardModel = if (isZillowFeesAndTermsListingEnabled) {
                // The mapper is called only when the rental fees experiment is on for a rental;
                // otherwise the card stays null.
                zillowFeesTermsCardModelMapper.mapFeesTermsCard(home)
            } else null,
            neighborhoodCardModel = NeighborhoodCardModelMapper.toNeighborhoodCardModel(home),
            leadFormCardModel = leadFormCardModel,
            communityOverviewCardViewModel = CommunityDetailsCardModel.fromListingDetail(home, experimentationManager),
            officeHoursCardViewModel = OfficeHoursCardModel.fromListingDetail(home),
            planDetailsCardViewModel = PlanDetailsCardModel.create(home, context),
            openHouseCardModel = OpenHouseCardModel.fromListingDetail(home),
            additionalInfoCardModel = additionalInfoCardModel,
            propertyHistoryCardModel = PropertyHistoryCardModel.fromListingDetail(home, experimentationManager),
            descriptionCardViewModel = DescriptionCardModel.create(home, context),
            keyFactsActivityModel = KeyFactsActivityModelMapper(context, settings, userStore, experimentationManager)
                .toKeyFactsActivityModel(home, null, shouldApplyForSaleCTATextAlignment),
            galleryCardModel = galleryCardModel,
            topSectionCardModel = TopSectionCardModel(
                propertyIndex = propertyIndex,
                addressLine = address?.line,
                isRental = isRental,
                isLowerRatEnabled = isRental &&
                    experimentationManager.isFeatureEnabled(RentalsFeatureKeys.AND_RENTALS_FF_LOWER_RAT, false),
                leadFormCardModel = leadFormCardModel,
                price = home.list_price?.toInt() ?: 0,
                beds = home.description?.beds ?: 0,
                baths = home.description?.baths_consolidated.orEmpty(),
                yearBuilt = home.description?.year_built ?: 0,
                daysOnMls = home.source?.days_on_mls ?: 0,
                soldDate = home.last_sold_date,
                lastSoldPrice = home.last_sold_price ?: 0.0,
                bestEstimateValue = home.getBestHomeValue()?.toDouble() ?: 0.0,
                bestEstimateType = home.estimates?.current_values
                    ?.firstOrNull { it.isbest_homevalue == true }?.source?.type,
                builderPromotion = home.toBuilderPromotionUiModel(context)
            ),
            tourButtonAndHeroImageCardModel = TourButtonAndHeroImageCardModel(
                propertyIndex = propertyIndex,
                photos = home.photos.orEmpty().mapNotNull { photo -> photo?.href?.let { Link(it) } },
                propertyType = propertyType,
                categoryCount = galleryCardModel.categorizedPhotos.size,
                isForSale = isForSale,
                galleryCardModel = galleryCardModel,
                propertyStatus = propertyStatus,
                virtualTourUrl = virtualTourUrl,
                internetListingServiceType = home.getIlsAttributionType(),
                isRental = isRental,
                hasThreeDTours = threeDTours.isNotEmpty(),
                threeDTourUrl = threeDTourUrl,
                hasPremiumPMCSection = isRental && home.isPremiumSection(),
                pmcOfficeName = home.source?.name.orEmpty(),
                rentalContactInfoContainer = rentalContactInfoContainer,
                isSold = isSold,
                isNewConstruction = home.isNewConstruction(),
                isNewPlan = home.isNewPlan(),
                isNewPlanSpecHome = home.isSpecHome(),
                isFlyAroundAvailable = getFlyAroundFeatureFlagUseCase(),
                hasSuppressFlyaround = isSuppressFlyAround(home.suppression_flags),
                latitude = address?.coordinate?.lat,
                longitude = address?.coordinate?.lon,
                cubicasaFloorplan = cubicasaFloorplan
            ),
            photoBrandingCardViewModel = PhotoBrandingCardModelMapper.toCardModel(
                home,
                SellersTopAttributionModel(
                    isApplicable = isRsp,
                    soldBuyer = additionalInfoCardModel.soldBuyer,
                    soldSeller = additionalInfoCardModel.soldSeller
                )
            ),
            floorPlanCardModel = FloorPlanCardModel(
                listingId = home.listing_id,
                floorPlanTabs = buildFloorPlanTabs(home, propertyIndex)
            ),
            leadSubmissionModel = leadSubmissionModel,
            homeValueCardModel = HomeValueCardModel.create(
                home, context, isGatedAvm = gatedAvmExperimentUseCase()?.variation == GATED_AVM_VARIATION
            ),
            trackingParams = emptyMap<String, String>(),
            modularLeadFormDialogFragmentModel = modularLeadFormDialogFragmentModel,
            hasCommunity = home.community != null,
            isOutOfCommunity = home.community == null && home.isNewPlanOrSpecHome(),
            communityName = home.community?.description?.name.orEmpty(),
            communityPropertyId = home.community?.property_id.orEmpty(),
            communityListingId = home.community?.listing_id,
            communityAddress = home.getCommunityAddress(),
            communityMinPrice = home.community?.list_price_min?.toInt(),
            builderProductType = leadSubmissionModel.builderProductType,
            newHomeBuilderProductType = leadSubmissionModel.newHomeBuilderProductType,
            isNewConstruction = home.isNewConstruction(),
            listDate = home.list_date,
            showPureMarketVeteranCheckbox = home.isFlipTheMarketEnabled() && home.shouldShowNewVeteranCheckbox(),
            withinVeteranLeadPriceRange = home.isWithinVeteranLeadPriceRange(),
            noiseScores = NoiseScores(
                noise?.score?.toInt(),
                noise?.noise_categories.orEmpty()
                    .filter { !it.type.isNullOrEmpty() && !it.text.isNullOrEmpty() }
                    .mapNotNull { category -> NoiseCategory.fromValue(category.type!!)?.let { it to category.text } }
                    .toMap()
            ),
            floodRiskModel = home.local?.flood?.let { EnvironmentRiskModel.create(home, context) },
            callLeadAdvertiserId = home.getPhoneAdvertiser(context)?.advertiserId,
            isCallLeadButtonEligible = home.hasListingPhoneNumber(),
            isTextLeadButtonEligible = home.lead_attributes?.show_text_leads == true,
            secondaryButtonText = null,
            primaryButtonText = leadFormCardModel.primaryLeadButtonText,
            threeDTours = threeDTours,
            veteransBenefitCardNMLSModel = VeteransBenefitCardNMLSModelMapper(context, experimentationManager)
                .toCardModel(home),
            internetListingServiceType = home.getIlsAttributionType(),
            hasRentalSpecial = isRental && !home.specials.isNullOrEmpty(),
            rentalAdditionalInfoCardModel = rentalContactInfoContainer?.let {
                // Built only when a contact container exists, which means only for rentals. It
                // shares the lead submission model, looks up the phone advertiser again, and
                // receives the Lazy history handle without calling get().
                RentalAdditionalInfoCardModel(
                    it, userStore, settings, leadSubmissionModel, home.getPhoneAdvertiser(context), smarterLeadUserHistory
                )
            },
            rentalListingDataDisclaimerCardModel = if (isRental) RentalListingDataDisclaimerCardModel(propertyIndex) else null,
            isNewHomesMlsLinkProduct = home.isNewHomesMlsLinkProduct(),
            isSourceTypeMls = home.source?.type == SOURCE_TYPE_MLS,
            isBuilderPromotion = home.hasBuilder() && isBuilderPromoSectionEnabled(experimentationManager),
            isGranularPromotionExperimentEnabled = isGranularPromoEnabled(experimentationManager),
            isGranularPromotionIconExperimentEnabled = isBuilderPromoIconEnabled(experimentationManager),
            builderGranularPromotions = builderPromotions.takeIf { it.isNotEmpty() }?.let { BuilderPromotionsDataModel(it) },
            shouldDisplayCommunityEntryPoint = !home.community?.property_id.isNullOrEmpty() &&
                isCommunityDetailPagesEnabled(experimentationManager),
            photoCategoryMap = home.augmented_gallery.orEmpty().filterNotNull()
                .filter { it.category != null }
                .associate { it.category to it.detailedText.orEmpty().filterNotNull() },
            shouldDisplayScheduleTourButton = home.shouldShowScheduleTour() ||
                (home.isNewPlanOrSpecHome() && isRequestATourEnabled(experimentationManager)),
            isRentalScheduleATour = isRental && home.shouldShowScheduleTour(),
            shouldApplyUnityChange = home.shouldApplyUnityChange(),
            shouldOpenScheduleTourScreen = !isRental && home.shouldShowScheduleTour(),
            isEligibleForUnityVUCheckbox = home.isEligibleForUnityVUConfirmationMessage(),
            agentInfo = home.toAgentInfo(null),
            isLex = false,
            leadType = home.lead_attributes?.lead_type,
            listingStatus = home.status,
            marketType = home.lead_attributes?.market_type,
            newHomesLdpReworkExperimentModel = NewHomesLdpReworkExperimentModel(
                experimentData = experimentationManager.getExperimentData(NewHomesFeatureKeys.AND_NH_LDP_REWORK),
                applyForNewHomesLdpSorting = isLdpReworkEnabled(experimentationManager)
            ),
            agentFulfillmentId = home.advertisers?.firstOrNull()?.fulfillment_id,
            isPromotedListing = home.isSponsored(),
            imageDisclaimer = home.source?.imagedisclaimer,
            surroundingsCardModel = HomeSurroundingsCardDataMapper.mapSurroundingsCard(home),
            isSellersVeteransUnitedEligible = home.lead_attributes?.is_veterans_united_eligible == true &&
                experimentationManager.isFeatureEnabled(SellersFeatureKeys.AND_VU_SELLERS_LEAD_FORM, false),
            isSellersRCSVeteransUnitedEnabled =
                experimentationManager.isFeatureEnabled(SellersFeatureKeys.AND_VU_SELLERS_RCS, false),
            cubicasaFloorplan = cubicasaFloorplan,
            shouldApplyForSaleCTATextAlignment = shouldApplyForSaleCTATextAlignment
        )
    }

    /**
     * The listing's rental floor plans, one tab per bedroom count (studios first); null when the
     * listing has none.
     */
    private fun buildFloorPlanTabs(
        home: GetListingDetailQuery.Home,
        propertyIndex: PropertyIndex
    ): List<FloorPlanCardModel.FloorPlanTab>? {
        // When the listing has no rental floor plans, the elvis makes the function return null. A
        // list that is empty after dropping nulls still yields an empty tab list, not null.
        val floorPlans = home.community_rental_floorplans?.filterNotNull()?.map { plan ->
            val description = plan.floorplan_description
            // The price is kept three ways: as formatted text only when above 0, as a raw string
            // that is empty when missing, and as priceAsInt. A price of 0 gives formattedPrice
            // null and price "0".
            val price = plan.list_price?.toInt()
            // One photo model serves as photo, as the intent data's photo and, through its href,
            // as previewPhoto.
            val photo = LdpPhotoModel.fromFirstPhoto8(plan.photos)
            // The intent data carries the plan name as its name and the listing's long address as
            // its title.
            RentalFloorPlanModel(
                floorPlanId = plan.floorplan_id,
                floorPlan = description?.name,
                beds = description?.beds,
                baths = description?.baths?.toFloat(),
                sqft = description?.sqft?.toInt(),
                formattedPrice = price?.takeIf { it > 0 }?.let { ListingUtil.formatPrice(it) },
                price = price?.toString().orEmpty(),
                photoCount = plan.photos?.size ?: 0,
                photo = photo,
                intentData = IntentData().withPhoto(photo).withName(description?.name).withTitle(home.getAddressLong()),
                propertyIndex = propertyIndex,
                previewPhoto = photo?.href,
                availability = plan.availability?.date,
                priceAsInt = price
            )
        } ?: return null
        // Plans without beds join the 0 group, which is titled with R.string.studio. toSortedMap
        // orders the counts ascending, and groupBy keeps each group's plans in their original
        // order. So plans with beds 2, null and 1 give tabs for 0, 1 and 2, in that order.
        return floorPlans.groupBy { it.beds ?: 0 }.toSortedMap().map { (beds, plans) ->
            FloorPlanCardModel.FloorPlanTab(
                title = if (beds == 0) context.getString(R.string.studio)
                else context.getString(R.string.floor_plan_bed, beds),
                floorPlans = plans
            )
        }
    }

    private companion object {
        // No variation, "off" and the control "c" keep the experiment's treatment away.
        val OFF_VARIATIONS = setOf(null, "", "off", "c")
        /**
         * Only this exact variation makes the home value card gated. A null experiment result
         * counts as not gated.
         */
        const val GATED_AVM_VARIATION = "v1"
        /**
         * Compared with lead_type to set isAdvantagePro. The comparison is exact and
         * case-sensitive, and a missing lead type gives false.
         */
        const val ADVANTAGE_PRO_LEAD_TYPE = "advantage_pro"
        /**
         * isSourceTypeMls is true only when source.type equals this string exactly.
         */
        const val SOURCE_TYPE_MLS = "mls"
        /**
         * Shown as the short beds or baths text when the listing lacks that value.
         */
        const val NOT_AVAILABLE = "N/A"
    }
}
