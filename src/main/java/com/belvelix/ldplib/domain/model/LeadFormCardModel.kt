/*
 * Builds a serializable snapshot of everything the lead form card needs from one listing detail
 * query result. The companion's create is the entry point: it reads the listing through its
 * extension predicates and reads experiment flags from ExperimentationManager. It also calls the
 * companion helpers, which choose string resources and compose the prefilled comment text. Most
 * fields are fixed once create returns, but upnestModel and floorPlanTabIndex are var, so they can
 * change on a live instance. submitMovingLead is the only instance method with side effects, and
 * it hands the work to the repository.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.callbacks.MovingLeadSubmissionCallback
import com.belvelix.ldplib.coreViewModel.invoke
import com.belvelix.ldplib.extensions.getDisplayPrice
import com.belvelix.ldplib.getAddressLong
import com.belvelix.ldplib.getCommunityId
import com.belvelix.ldplib.getCommunityOfficePhoneNumber
import com.belvelix.ldplib.getHeroImageUrl
import com.belvelix.ldplib.getMlsId
import com.belvelix.ldplib.getPhoneAdvertiser
import com.belvelix.ldplib.getPlanName
import com.belvelix.ldplib.isBasicMlsRental
import com.belvelix.ldplib.isBuilderPromotionForDaysOfDealEnabled
import com.belvelix.ldplib.isBuilderUpliftEligible
import com.belvelix.ldplib.isCobrokered
import com.belvelix.ldplib.isCommunityRental
import com.belvelix.ldplib.isConsumerIntentEnabled
import com.belvelix.ldplib.isCrmlsListing
import com.belvelix.ldplib.isEligibleForUnityVUConfirmationMessage
import com.belvelix.ldplib.isEmailContentEnabled
import com.belvelix.ldplib.isFlipTheMarket
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isFromBuilderDirectFeed
import com.belvelix.ldplib.isLex
import com.belvelix.ldplib.isNewHomesCommunity
import com.belvelix.ldplib.isNewHomesMlsLinkProduct
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHome
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBDX
import com.belvelix.ldplib.isNewPlanSpecHome
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.ldplib.isNotForSale
import com.belvelix.ldplib.isPhoneRequiredForLeadForm
import com.belvelix.ldplib.isPostConnectionListing
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.isRentalsFeesAndTermsEnabled
import com.belvelix.ldplib.isVeteransUnitedHidden
import com.belvelix.ldplib.isWithinVeteranLeadPriceRange
import com.belvelix.ldplib.mapper.RentalsDisclaimerMapper
import com.belvelix.ldplib.model.AgentInfo
import com.belvelix.ldplib.shouldApplyForRentalJepsenChanges
import com.belvelix.ldplib.shouldApplyUnityChange
import com.belvelix.ldplib.shouldShowNewVeteranCheckbox
import com.belvelix.ldplib.toAgentInfo
import com.belvelix.ldplib.toBuilderPromotionUiModel
import com.belvelix.ldplib.toOneTapLeadFormModel
import com.belvelix.ldplib.toPropertyIndex
import com.belvelix.ldplib.toPropertyStatus
import com.belvelix.ldplib.utils.ConversionUtils
import com.belvelix.ldplib.utils.UpnestEligibilityFromListingDetailViewModel
import com.belvelix.network.rest.upnest.domain.EvaluationRequest
import com.belvelix.realtor.common.ui.components.uimodels.BuilderPromotionUiModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.ConnectionsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import com.belvelix.realtor.type.MovingLeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.LeadFormPropertiesViewModel
import com.belvelix.realtor_core.javalib.model.LeadFormSellBy
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.android.lib.R
import java.io.Serializable

/**
 * Because this is a data class, equality and copy() cover every constructor field, including the
 * two var fields. Java serialization of an instance fails at runtime if any non-null field holds
 * an object that is not itself Serializable. Fields with defaults can be left out by callers;
 * create leaves isEligibleForUnityVUCheckbox, isArnVariantEnabled and floorPlanTabIndex at their
 * defaults.
 */
data class LeadFormCardModel(
    val isNewPlan: Boolean,
    val leadSubmissionModel: LeadSubmissionModel,
    val isNewPlanSpecHome: Boolean,
    val hasSubDivision: Boolean,
    val propertyIndex: PropertyIndex,
    val postalCode: String?,
    val isFlipTheMarketEnabled: Boolean,
    val isForSale: Boolean,
    val isRental: Boolean,
    val isNotForSale: Boolean,
    val isTcpaMessageEnabled: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val applicable: Boolean,
    val primaryLeadButtonText: String,
    val showMovingDialogForRentals: Boolean,
    val heroImageUrl: String,
    val cardTitleText: String?,
    val leadformNotice: String,
    val isShowVeteransUnitedInLeadForm: Boolean,
    val showNewVeteranCheckbox: Boolean,
    val withinVeteranLeadPriceRange: Boolean,
    val disclaimerText: String?,
    val propertyStatus: PropertyStatus,
    val phoneAdvertiser: LeadAdvertiserModel?,
    val addressLong: String?,
    val isPhoneRequired4LeadForm: Boolean,
    val isBasicMlsRental: Boolean,
    val isCommunityRental: Boolean,
    val originalCommentText: String,
    val isCobrokered: Boolean,
    val showEmailContent: Boolean,
    val communityId: String?,
    val emailAdvertiser: LeadAdvertiserModel?,
    val movingLeadViewModel: LeadFormPropertiesViewModel?,
    val isSellerLead: Boolean,
    val sellerByValues: List<LeadFormSellBy>,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val isNotBuilderPurchasedProduct: Boolean,
    val priceText: String,
    val isRentalGoDirect: Boolean,
    val consumerIntentFormModel: ConsumerIntentFormModel?,
    val isConsumerIntentEnabled: Boolean,
    var upnestModel: EvaluationRequest?,
    val floorPlanModels: List<LeadFormFloorPlansModel>? = null,
    val isNewHomesMlsLinkProduct: Boolean = false,
    val oneTapLeadFormModel: OneTapLeadFormModel? = null,
    val isCrmlsEnabled: Boolean = false,
    val shouldApplyUnityChange: Boolean = false,
    val builderAdvertisers: List<LeadAdvertiserModel>? = null,
    val builderName: String,
    val communityName: String,
    val builderPromotionUiModel: BuilderPromotionUiModel? = null,
    val isBuilderPromotionForDaysOfDealEnabled: Boolean = false,
    val isFromBuilderDirectFeed: Boolean = false,
    val isEligibleForUnityVUCheckbox: Boolean = false,
    val isEligibleForUnityVUConfirmationMessage: Boolean = false,
    val isRentalJepsenEnabled: Boolean = false,
    val disclaimerName: String = "",
    val shouldApplyForRentalJepsenChanges: Boolean,
    val agentInfo: AgentInfo?,
    val isLex: Boolean,
    val isSellersVeteransUnitedLeadFormEnabled: Boolean,
    val isSellersVeteransUnitedEligible: Boolean,
    val isRentalsMovingLeadHideInputsEnabled: Boolean = false,
    val isRentalsLeadFormNameValidationEnabled: Boolean = false,
    val isRentalsMovingLeadMigrationEnabled: Boolean = false,
    val mlsId: String? = null,
    val isRentalsFeesAndTermsEnabled: Boolean = false,
    var floorPlanTabIndex: Int? = null,
    val isForSaleOptionalLastNameEnabled: Boolean = false,
    val isBlueLinksEnabled: Boolean = false,
    val isTCPATrackingEligible: Boolean = false,
    val isArnVariantEnabled: Boolean = false,
    val isNewHomesTfnEnabled: Boolean = false,
    val isNewHomesCommunity: Boolean = false,
    val communityOfficePhoneNumber: String = "",
) : Serializable {

    /** Whether a floor plan of the form lists units, which the form then offers to pick from. */
    fun hasSelectedUnits(): Boolean = floorPlanModels.orEmpty().any { !it.units.isNullOrEmpty() }

    // The factory and the eligibility and text helpers live here, so callers can use them without
    // an instance. isConnectionLeadEligible even accepts a missing listing.
    companion object {
        /**
         * Each field is computed on its own from the same listing, so the calls can run in any
         * order. isRental and showMovingDialogForRentals both come from isRentalListing, so they
         * are always equal here, and isSellerLead always equals isNotForSale. Missing nested data
         * falls back to a default: isTcpaMessageEnabled becomes true, builderName and
         * communityName become "", and the Veterans United flags become false.
         * isShowVeteransUnitedInLeadForm also needs the listing not to be hidden for Veterans
         * United. lexParams may be null; isLex is still called on it. The fees-and-terms flag
         * value is passed into the listing predicate, not combined outside it.
         */
        fun create(
            listingDetail: GetListingDetailQuery.Home,
            userStore: IUserStore,
            settings: ISettings,
            context: Context,
            experimentationManager: ExperimentationManager,
            lexParams: LexParams?,
        ) = LeadFormCardModel(
            leadSubmissionModel = LeadSubmissionModel(listingDetail, context, experimentationManager),
            isNewPlanSpecHome = listingDetail.isNewPlanSpecHome(),
            isNewPlan = listingDetail.isNewPlan(),
            hasSubDivision = listingDetail.source != null,
            propertyIndex = listingDetail.toPropertyIndex(),
            postalCode = listingDetail.location?.address?.postal_code,
            isFlipTheMarketEnabled = listingDetail.isFlipTheMarket(),
            isForSale = listingDetail.isForSale(),
            isRental = isRentalListing(listingDetail),
            isNotForSale = listingDetail.isNotForSale(),
            isTcpaMessageEnabled = listingDetail.lead_attributes?.is_tcpa_message_enabled ?: true,
            isNewPlanOrSpecHome = listingDetail.isNewPlanOrSpecHome(),
            applicable = isConnectionLeadEligible(listingDetail, userStore, settings),
            primaryLeadButtonText = getButtonText(listingDetail, context),
            showMovingDialogForRentals = isRentalListing(listingDetail),
            heroImageUrl = listingDetail.getHeroImageUrl(context),
            cardTitleText = getFormTitle(listingDetail, context),
            leadformNotice = getUserInfoText(listingDetail, context),
            isShowVeteransUnitedInLeadForm =
            listingDetail.lead_attributes?.ready_connect_mortgage?.show_veterans_united == true &&
                listingDetail.isVeteransUnitedHidden().not(),
            showNewVeteranCheckbox = listingDetail.shouldShowNewVeteranCheckbox(),
            withinVeteranLeadPriceRange = listingDetail.isWithinVeteranLeadPriceRange(),
            disclaimerText = listingDetail.lead_attributes?.disclaimer_text,
            propertyStatus = listingDetail.toPropertyStatus(),
            addressLong = listingDetail.getAddressLong(),
            isPhoneRequired4LeadForm = listingDetail.isPhoneRequiredForLeadForm(),
            isBasicMlsRental = listingDetail.isBasicMlsRental(),
            isCommunityRental = listingDetail.isCommunityRental(),
            originalCommentText = getCommentText(listingDetail, context, settings),
            phoneAdvertiser = listingDetail.getPhoneAdvertiser(context),
            isCobrokered = listingDetail.isCobrokered(),
            communityId = listingDetail.getCommunityId(),
            showEmailContent = listingDetail.isNotForSale() || listingDetail.isEmailContentEnabled(),
            emailAdvertiser = getAdvertiserModel(listingDetail),
            movingLeadViewModel = ConversionUtils.defaultLeadFormProperties(),
            isSellerLead = listingDetail.isNotForSale(),
            sellerByValues = LeadFormSellBy.getAll(),
            isNewPlanOrSpecHomeNonBDX = listingDetail.isNewPlanOrSpecHomeNonBDX(),
            isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct(),
            priceText = listingDetail.getDisplayPrice(),
            isRentalGoDirect = listingDetail.lead_attributes?.lead_type == "rental_go_direct",
            consumerIntentFormModel = ConsumerIntentFormModel.createSellOrBuyForm(context),
            isConsumerIntentEnabled = listingDetail.isConsumerIntentEnabled(),
            upnestModel = UpnestEligibilityFromListingDetailViewModel.toEvaluationRequestFromQuery(listingDetail),
            floorPlanModels = listingDetail.asLeadFromFloorPlanModel(context),
            isNewHomesMlsLinkProduct = listingDetail.isNewHomesMlsLinkProduct(),
            oneTapLeadFormModel = listingDetail.toOneTapLeadFormModel(context),
            isCrmlsEnabled = listingDetail.isCrmlsListing(),
            shouldApplyUnityChange = listingDetail.shouldApplyUnityChange(),
            builderAdvertisers = getBuilderAdvertiserModels(listingDetail),
            builderName = listingDetail.community?.builder?.name ?: "",
            communityName = listingDetail.community?.description?.name ?: "",
            builderPromotionUiModel = listingDetail.toBuilderPromotionUiModel(context),
            isBuilderPromotionForDaysOfDealEnabled = listingDetail.isBuilderPromotionForDaysOfDealEnabled(
                experimentationManager,
            ),
            isFromBuilderDirectFeed = listingDetail.isFromBuilderDirectFeed(),
            isEligibleForUnityVUConfirmationMessage = listingDetail.isEligibleForUnityVUConfirmationMessage(),
            isRentalJepsenEnabled = experimentationManager.isFeatureEnabled(
                RentalsFeatureKeys.GRL2503_FF_RENTALS_JEPSEN,
                false,
            ),
            disclaimerName = RentalsDisclaimerMapper(experimentationManager).resolveDisclaimer(
                listingDetail
            ),
            shouldApplyForRentalJepsenChanges = listingDetail.shouldApplyForRentalJepsenChanges(
                experimentationManager,
            ),
            agentInfo = listingDetail.toAgentInfo(lexParams),
            isLex = lexParams.isLex(),
            isSellersVeteransUnitedLeadFormEnabled = experimentationManager.isFeatureEnabled(
                SellersFeatureKeys.AND_VU_SELLERS_LEAD_FORM,
            ),
            isSellersVeteransUnitedEligible = listingDetail.lead_attributes?.is_veterans_united_eligible == true,
            isRentalsMovingLeadHideInputsEnabled = experimentationManager.isFeatureEnabled(
                RentalsFeatureKeys.AND_RENTALS_FF_MOVING_LEAD_HIDE_INPUTS,
            ),
            isRentalsLeadFormNameValidationEnabled = experimentationManager.isFeatureEnabled(
                RentalsFeatureKeys.AND_RENTALS_FF_LEAD_FORM_NAME_VALIDATION,
            ),
            isRentalsMovingLeadMigrationEnabled = experimentationManager.isFeatureEnabled(
                RentalsFeatureKeys.AND_RENTALS_FF_MOVING_LEAD_MIGRATION,
            ),
            mlsId = listingDetail.getMlsId(),
            isRentalsFeesAndTermsEnabled = listingDetail.isRentalsFeesAndTermsEnabled(
                experimentationManager.isFeatureEnabled(
                    RentalsFeatureKeys.AND_RENTALS_FF_FEES_TERMS,
                ),
            ),
            isForSaleOptionalLastNameEnabled = isOptionalLastNameEnabled(
                listingDetail,
                experimentationManager,
            ),
            isBlueLinksEnabled = isBlueLinksEligible(listingDetail, experimentationManager),
            isTCPATrackingEligible = isCommunityLeadEligible(listingDetail),
            isNewHomesCommunity = listingDetail.isNewHomesCommunity(),
            communityOfficePhoneNumber = listingDetail.getCommunityOfficePhoneNumber(),
            isNewHomesTfnEnabled = experimentationManager.isFeatureEnabled(
                NewHomesFeatureKeys.GNL2604_TFN,
            ),
        )

        /**
         * Gives a result for every input, including a null listing, so callers need no null check
         * of their own.
         */
        fun isConnectionLeadEligible(
            listingDetail: GetListingDetailQuery.Home?,
            userStore: IUserStore,
            settings: ISettings,
        ): Boolean {
            // Without a listing no lead form applies.
            return when {
                // Not-for-sale listings qualify even before the post-connection settings are
                // looked at.
                listingDetail != null && listingDetail.isNotForSale() -> true
                // When the user is in the post-connection experience and the listing is a
                // post-connection listing, this branch is skipped and the result is false.
                // Otherwise the result is whatever isEmailContentEnabled returns. For example, a
                // for-sale listing viewed outside the post-connection experience with email
                // content disabled gives false.
                listingDetail != null &&
                    (!settings.isPostConnectionExperience(userStore) || !listingDetail.isPostConnectionListing()) ->
                    listingDetail.isEmailContentEnabled()
                else -> false
            }
        }

        fun isBlueLinksEligible(
            listingDetail: GetListingDetailQuery.Home,
            experimentationManager: ExperimentationManager,
        ): Boolean {
            // && short-circuits, so when the flag is off none of the listing predicates run. The
            // listing conditions are the same ones isCommunityLeadEligible and
            // isOptionalLastNameEnabled use: for sale, not an MLS link product, and not a new plan
            // or spec home.
            return experimentationManager.isFeatureEnabled(ConnectionsFeatureKeys.GBF2602_BLUE_LINKS) &&
                listingDetail.isForSale() &&
                !listingDetail.isNewHomesMlsLinkProduct() &&
                !listingDetail.isNewPlanOrSpecHome()
        }

        /**
         * The result is never null, even though create stores it in a nullable field. A listing
         * without advertisers gives an empty list.
         */
        fun getBuilderAdvertiserModels(listingDetail: GetListingDetailQuery.Home): List<LeadAdvertiserModel> {
            val listOfModels: MutableList<LeadAdvertiserModel> = ArrayList()
            // Order follows the advertisers list. Null entries and advertisers without a builder
            // are skipped, so three advertisers with only the second holding a builder give a
            // one-element list.
            listingDetail.advertisers?.let { advertisers ->
                advertisers.forEach { advertiser ->
                    advertiser?.builder?.let { builder ->
                        val model: LeadAdvertiserModel = ConversionUtils.fromBuilder(builder)
                        listOfModels.add(model)
                    }
                }
            }
            return listOfModels
        }

        /**
         * The first matching case wins. A CRMLS listing that is also a new homes community gets
         * the local buyer agent title, not the builder title.
         */
        fun getFormTitle(listingDetail: GetListingDetailQuery.Home, context: Context): String =
            context.getString(
                when {
                    listingDetail.isCrmlsListing() -> R.string.ask_a_local_buyer_agent
                    listingDetail.isNewHomesCommunity() -> R.string.lead_form_card_builder_title
                    listingDetail.isNewPlanOrSpecHomeNonBDX() -> R.string.lead_form_title_new_home_builder_purchased
                    listingDetail.isFlipTheMarket() -> R.string.lead_form_title_pure_market
                    else -> R.string.contact_for_more_info_experiment
                },
            )

        /**
         * Builds the default message placed in the form's comment box. The rental, new plan,
         * flip-the-market and plain listing branches are tried in that order. Both string arrays
         * are loaded up front, even on the rental and flip-the-market paths, which do not use
         * them.
         */
        fun getCommentText(
            listingDetail: GetListingDetailQuery.Home,
            context: Context,
            settings: ISettings,
        ): String {
            // Entries here take one argument fewer than the matching entries in the
            // lead_form_comment array, because they are used when there is no street line.
            val nullAddressCommentStringArray =
                context.resources.getStringArray(R.array.lead_form_comment_null_address)
            val commentStringArray = context.resources.getStringArray(R.array.lead_form_comment)

            // Missing address parts become empty strings, so the checks below test for emptiness
            // instead of null.
            val address = listingDetail.location?.address?.line ?: ""
            val city = listingDetail.location?.address?.city ?: ""
            val planCommunity = listingDetail.community?.description?.name ?: ""

            return when {
                listingDetail.isRental() -> when {
                    // The floor plan name comes from settings, not from this listing, so it
                    // depends on whatever was stored there before. An empty or null name falls
                    // back to the plain interest message.
                    listingDetail.isCommunityRental() && settings.floorPlanName?.isNotEmpty() ?: false ->
                        buildFloorPlanMessage(
                            settings.floorPlanName ?: "",
                            address,
                        )
                    else -> buildInterestMessage(address)
                }
                // For a new plan, the plan name is paired with the community, the city or the
                // street. Whichever branch matches first decides the format string and its
                // arguments.
                listingDetail.isNewPlan() -> when {
                    // Both names must be non-empty. With plan "Aspen" and community "Oak Ridge",
                    // PLAN_COMMUNITY's entry (index 1) is filled with "Aspen", then "Oak Ridge".
                    planCommunity.isNotEmpty() && listingDetail.getPlanName().isNotEmpty() -> {
                        String.format(
                            commentStringArray[LeadFormMessageContent.PLAN_COMMUNITY.index],
                            listingDetail.getPlanName(),
                            planCommunity,
                        )
                    }
                    // Reached when there is no street line. The plan name and city become one
                    // argument: "Aspen" and "Dallas" give "Aspen, Dallas", and an empty city gives
                    // just "Aspen" with no trailing comma.
                    address.isEmpty() -> {
                        String.format(
                            nullAddressCommentStringArray[LeadFormMessageContent.ADDRESS_CITY.index],
                            listingDetail.getPlanName() + (if (city.isNotEmpty()) ", " else "") + city,
                        )
                    }
                    else -> {
                        // The plan name and street are joined into the first argument and the city
                        // is the second. For example, "Aspen, 12 Main St" and "Dallas".
                        String.format(
                            commentStringArray[LeadFormMessageContent.ADDRESS_CITY.index],
                            listingDetail.getPlanName() + ", " + address,
                            city,
                        )
                    }
                }
                // Flip-the-market listings use getAddressLong rather than the street line, so they
                // have their own pair of single-argument resource strings.
                listingDetail.isFlipTheMarket() -> {
                    val fullAddress = listingDetail.getAddressLong()
                    // With no long address, the message falls back to naming only the city.
                    if (fullAddress.isEmpty()) {
                        String.format(
                            context.resources.getString(R.string.lead_form_comment_pure_market_null_address),
                            city,
                        )
                    } else {
                        String.format(
                            context.resources.getString(R.string.lead_form_comment_pure_market),
                            fullAddress,
                        )
                    }
                }
                // Index 0 is the same slot as ADDRESS_CITY. With street "12 Main St" and city
                // "Dallas", the else branch fills both placeholders, and an empty street uses the
                // city-only entry.
                address.isEmpty() -> String.format(nullAddressCommentStringArray[0], city)
                else -> String.format(commentStringArray[0], address, city)
            }
        }

        /**
         * Positions inside the lead_form_comment arrays. Each array needs an entry at every index
         * listed here, or the lookup throws.
         */
        private enum class LeadFormMessageContent(val index: Int) {
            ADDRESS_CITY(0),
            PLAN_COMMUNITY(1),
        }

        /**
         * Unlike the other comment texts, this sentence is written in code, not read from
         * resources, so it stays in English whatever the device locale. The address line is
         * inserted as given.
         */
        fun buildInterestMessage(addressLine: String): String {
            return "I am interested in $addressLine, which I found using the homefinder.example app."
        }

        /**
         * Same fixed English sentence as buildInterestMessage, with the floor plan name placed
         * before the address.
         */
        fun buildFloorPlanMessage(floorPlanName: String, addressLine: String): String {
            return "I am interested in $floorPlanName at $addressLine, which I found using the homefinder.example app."
        }

        /**
         * Picks the one advertiser that email leads go to. Only rentals with a non-empty
         * advertisers list use the listing advertisers. Every other case, including a rental whose
         * advertisers list is empty, falls back to consumer_advertisers.
         */
        fun getAdvertiserModel(listingDetail: GetListingDetailQuery.Home): LeadAdvertiserModel? {
            return when {
                listingDetail.isRental() &&
                    listingDetail.advertisers?.isNotEmpty() ?: false -> listingDetail.advertisers?.let { advertisers ->
                    ConversionUtils.fromAdvertiser(advertisers[0])
                }
                else -> listingDetail.consumer_advertisers?.let { advertisers ->
                    if (advertisers.isNotEmpty()) {
                        // Only the first consumer advertiser is used. Later entries are ignored.
                        ConversionUtils.fromConsumerAdvertiser(advertisers[0])
                    } else {
                        // An empty consumer advertiser list gives null, the same result as a
                        // missing list.
                        null
                    }
                }
            }
        }

        /**
         * Same listing conditions as isBlueLinksEligible without the flag. create stores the
         * result as isTCPATrackingEligible.
         */
        fun isCommunityLeadEligible(listingDetail: GetListingDetailQuery.Home) =
            listingDetail.isForSale() && !listingDetail.isNewHomesMlsLinkProduct() &&
                !listingDetail.isNewPlanOrSpecHome()

        /**
         * Used for both isRental and showMovingDialogForRentals in create, so those two fields
         * cannot differ.
         */
        fun isRentalListing(listingDetail: GetListingDetailQuery.Home): Boolean {
            return listingDetail.isRental()
        }

        /**
         * Rentals get an empty notice and skip the resource lookup. For other listings, the first
         * matching case picks the notice string.
         */
        fun getUserInfoText(listingDetail: GetListingDetailQuery.Home, context: Context): String =
            when {
                listingDetail.isRental() -> ""
                else -> context.getString(
                    when {
                        // CRMLS takes precedence, so a CRMLS new-home listing still names local
                        // agents.
                        listingDetail.isCrmlsListing() ->
                            R.string.your_info_will_go_to_local_agents_who_can_answer_your_questions
                        listingDetail.isNewHomesMlsLinkProduct() ->
                            R.string.your_info_will_go_to_builder_who_can_answer_your_questions
                        // Builder uplift and new homes communities map to the same string. They
                        // are kept as separate cases because isBuilderUplift only covers new plans
                        // and spec homes.
                        isBuilderUplift(listingDetail) -> R.string.lead_form_user_info_builder_uplift
                        listingDetail.isNewHomesCommunity() -> R.string.lead_form_user_info_builder_uplift
                        listingDetail.isFlipTheMarket() -> R.string.lead_form_user_info_pure_market_uplift
                        else -> R.string.lead_form_user_info_variant_uplift
                    },
                )
            }

        /**
         * Shared by getUserInfoText and getButtonText, so a change here alters both the notice
         * text and the button label.
         */
        private fun isBuilderUplift(listingDetail: GetListingDetailQuery.Home): Boolean {
            return listingDetail.isNewPlanOrSpecHome() && listingDetail.isBuilderUpliftEligible()
        }

        fun isOptionalLastNameEnabled(
            listingDetail: GetListingDetailQuery.Home,
            experimentationManager: ExperimentationManager,
        ): Boolean {
            // The flag check runs first and short-circuits the listing checks. The listing
            // conditions match isCommunityLeadEligible, so this equals that result whenever the
            // flag is on.
            return experimentationManager.isFeatureEnabled(
                ConnectionsFeatureKeys.GBL2512_FF_OPTIONAL_LAST_NAME,
            ) &&
                listingDetail.isForSale() &&
                !listingDetail.isNewHomesMlsLinkProduct() &&
                !listingDetail.isNewPlanOrSpecHome()
        }

        /**
         * The first matching case wins. A rental with consumer intent enabled gets "connect", not
         * the rental label, and a flip-the-market listing gets "submit" only when none of the
         * earlier cases match.
         */
        fun getButtonText(listingDetail: GetListingDetailQuery.Home, context: Context): String =
            context.getString(
                when {
                    listingDetail.isConsumerIntentEnabled() -> R.string.connect
                    listingDetail.isRental() -> R.string.contact_property_uplift
                    isBuilderUplift(listingDetail) -> R.string.contact_builder_uplift
                    listingDetail.isNewHomesCommunity() -> R.string.contact_builder_uplift
                    listingDetail.isFlipTheMarket() -> R.string.submit
                    else -> R.string.send_message_lowercase
                },
            )
    }

    // No field of this model is read. The input and callback pass straight to the repository,
    // which decides how and when the callback is invoked.
    fun submitMovingLead(
        movingLeadSubmissionInput: MovingLeadSubmissionInput,
        listingDetailRepository: ListingDetailRepository,
        callBack: MovingLeadSubmissionCallback,
    ) {
        listingDetailRepository.submitMovingLead(movingLeadSubmissionInput, callBack)
    }
}
