/*
 * Submits a lead form for a listing and records the analytics for it. onSubmit first stores the
 * user's contact fields, then takes one of two GraphQL paths. One is an inquiry-consent mutation,
 * used when the ARN variant is on for a for-sale listing that is not a new home. The other is a
 * lead mutation whose input getLeadSubmissionInput picks from the listing and lead type.
 * Repository results are posted to the main thread, copied into the shared mutable
 * LeadSubmissionModel and handed to the ILeadSubmission callback, with or without
 * you-might-also-like listings. The companion object builds the analytics events, growing a lead
 * event name in one StringBuilder that several helpers change in a fixed order.
 */
package com.belvelix.leadform.listener.hestiaLeadSubmission

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker
import com.belvelix.foundation.analytics.di.SearchConversionAnalyticsEntryPoint
import com.belvelix.foundation.analytics.model.LeadConversionParams
import com.belvelix.ldplib.ISubmitLeadCallback
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.ldplib.extensions.toMightAlsoLikeListingModel
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.data.mapper.toInquiryConsentModel
import com.belvelix.leadform.util.LeadSubmissionUtils
import com.belvelix.leadform.util.TrackingUtils
import com.belvelix.leadform.util.leadSubmissionInputs.AgentProfileLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ConsumerIntentLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForRentAdvantageProLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForRentBasicCommunityLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForRentBasicMlsLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForRentBasicUnitLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForRentCoBrokeLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForRentGoDirectLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForRentShowcaseCommunityLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForSaleAdvantageProLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForSaleCoBrokeLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForSaleMlsNewConstructionLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForSaleNewHomesPlanLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForSaleSpecHomeInputs
import com.belvelix.leadform.util.leadSubmissionInputs.ForSaleUnityLeadInputs
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils
import com.belvelix.leadform.util.leadSubmissionInputs.SellerLeadInputs
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetDynamicModules
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLeadPlacement
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLeadSubmissionEventLinkName
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetNotForSaleLeads
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationEntryPoint
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentsAndFeatureFlagsEntryPoint
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.PlatformFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetNewHomesYmalAlgorithmFeatureFlagUseCase
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.InquiryAddressDataInput
import com.belvelix.realtor.type.InquiryClientInfoInput
import com.belvelix.realtor.type.InquiryConsentSubmissionInput
import com.belvelix.realtor.type.InquiryDataInput
import com.belvelix.realtor.type.InquiryMessageInput
import com.belvelix.realtor.type.InquiryResourceDetailsInput
import com.belvelix.realtor.type.InquiryResourceInput
import com.belvelix.realtor.type.InquirySubmissionInput
import com.belvelix.realtor.type.InquiryUserInput
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.YMALInput
import com.belvelix.realtor.type.YamlInputAlgorithm
import com.belvelix.realtor.type.YmalConsentInput
import com.belvelix.realtor.type.YmalType
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.BrandExperience
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.AdType
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.network.tracking.enums.Source
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import dagger.hilt.android.EntryPointAccessors

/**
 * Each instance serves one lead form. The model can be swapped with setLeadSubmissionModel, and
 * isRcs and the tracker manager are set through setters. isRcs must be set before onSubmit for the
 * agent-profile input to carry it.
 */
class LeadManager(
  private val userStore: IUserStore?,
  private val listingDetailRepository: ListingDetailRepository,
  private val leadUserHistory: ISmarterLeadUserHistory,
  private val context: Context,
  private val settings: ISettings?,
  leadSubmissionModel: LeadSubmissionModel,
  private val leadFormCardModel: LeadFormCardModel?,
) {

  /**
   * Mutable, because setLeadSubmissionModel replaces it and because the submit and success paths
   * write lead GUIDs, formatted phone numbers and ARN fields back into it.
   */
  private var leadSubmissionModel: LeadSubmissionModel = leadSubmissionModel
  /**
   * Taken from the Hilt application graph. The first instance built also stores it in the
   * companion's static field, which is how the static customer-value checks read feature flags.
   * Later instances leave the static value unchanged.
   */
  private val experimentationManager: ExperimentationManager = EntryPointAccessors
    .fromApplication(context.applicationContext, ExperimentationEntryPoint::class.java)
    .experimentationManager.also {
    if (staticExperimentationManager == null) {
      staticExperimentationManager = it
    }
  }
  /**
   * Assigned in init from the context. It supplies the client display name for inquiry input and
   * the analytics params for lead input.
   */
  private var appConfig: AppConfig
  /**
   * Passed only to the agent-profile lead input. It stays false unless setRcs is called.
   */
  private var isRcs = false
  /**
   * Read on every getYMALAlgorithm call. When the flag is off, the YMAL algorithm is sent as
   * Optional.Absent.
   */
  private val getNewHomesYmalAlgorithmFeatureFlagUseCase: GetNewHomesYmalAlgorithmFeatureFlagUseCase =
    EntryPointAccessors
      .fromApplication(context.applicationContext, ExperimentsAndFeatureFlagsEntryPoint::class.java)
      .getNewHomesYmalAlgorithmFeatureFlagUseCase()

  /**
   * Receives one lead-conversion event per successful submission on either path, through
   * trackSearchConversion.
   */
  private val searchConversionEventTracker: SearchConversionEventTracker =
    EntryPointAccessors
      .fromApplication(context.applicationContext, SearchConversionAnalyticsEntryPoint::class.java)
      .getSearchConversionEventTracker()

  private var rdcTrackerManager: RDCTrackerManager? = null

  /**
   * Loads the lead history for the signed-in member. The member id is null when there is no user
   * store or no member.
   */
  init {
    leadUserHistory.populate(userStore?.memberId)
    this.leadSubmissionModel = leadSubmissionModel
    appConfig = AppConfig(context)
  }

  /**
   * Builds a single-element list for the consent mutation. The method is fixed to "email", the
   * resource type to "property" and the sub-resource type to "for-sale", which matches
   * shouldUseInquiryFlow only allowing for-sale listings. Every nullable field uses
   * presentIfNotNull, so a missing member id, property id, listing id, postal code or contact
   * field is sent as absent rather than as null.
   */
  private fun buildInquiryConsentInput(): List<InquiryConsentSubmissionInput> {
    val leadState = leadSubmissionModel.leadDataState
    val action = "email"
    val user = userStore?.memberId
    val client = appConfig.displayName

    return listOf(
      InquiryConsentSubmissionInput(
        inquiry = InquirySubmissionInput(
          method = Optional.present(action),
          user = InquiryUserInput(
            member_id = Optional.presentIfNotNull(user),
          ),
          client = InquiryClientInfoInput(
            name = Optional.present(client),
          ),
          resource = InquiryResourceInput(
            resource_type = Optional.present("property"),
            resource_id = Optional.presentIfNotNull(leadSubmissionModel.propertyIndex?.propertyId),
            sub_resource_type = Optional.present("for-sale"),
            sub_resource_id = Optional.presentIfNotNull(leadSubmissionModel.listingId),
            resource_details = Optional.Present(
              InquiryResourceDetailsInput(
                address = Optional.present(
                  InquiryAddressDataInput(
                    postal_code = Optional.presentIfNotNull(leadFormCardModel?.postalCode),
                  ),
                ),
              ),
            ),
          ),
          lead_data = Optional.present(
            InquiryDataInput(
              email = Optional.presentIfNotNull(leadState.fromEmail),
              last_name = Optional.presentIfNotNull(leadState.fromLastName),
              first_name = Optional.presentIfNotNull(leadState.fromFirstName),
              phone = Optional.presentIfNotNull(leadState.fromPhone),
              message = Optional.present(
                InquiryMessageInput(
                  body = Optional.presentIfNotNull(leadState.messageBody),
                ),
              ),
            ),
          ),
        ),
      ),
    )
  }

  /**
   * Checks in order, and the first match wins. A disabled flag gives Absent. A new home gives
   * NHC_TO_NHCFS, a flip-the-market listing gives PUREFS_TO_NHCFILL, and every other listing gives
   * CHOICEUNITYFS_TO_2NHC1FS. So a new home that also has flip-the-market enabled still gets
   * NHC_TO_NHCFS.
   */
  private fun getYMALAlgorithm(): Optional<YamlInputAlgorithm> {
    return when {
      !getNewHomesYmalAlgorithmFeatureFlagUseCase.invoke() -> Optional.Absent
      leadSubmissionModel.isNewHome -> YamlInputAlgorithm.NHC_TO_NHCFS.toOptional()
      leadSubmissionModel.isFlipTheMarketEnabled -> YamlInputAlgorithm.PUREFS_TO_NHCFILL.toOptional()
      else -> YamlInputAlgorithm.CHOICEUNITYFS_TO_2NHC1FS.toOptional()
    }
  }

  /**
   * Returns null for a missing or non-for-sale model, so rentals and sellers request no YMAL
   * results. Otherwise it describes the listing by status, source and YMAL type and uses the
   * available id from propertyIndex.
   */
  private fun getYMALInput(listingDetail: LeadSubmissionModel?): YMALInput? {
    if (listingDetail == null || !listingDetail.isForSale) return null

    // Examples: a new plan gives (ready_to_build, "new_home", plan), a spec home gives (for_sale,
    // "new_home", property), and any other for-sale listing gives (for_sale, "mls", property). The
    // isNewPlan check comes first, so a model with both flags is treated as a plan.
    val (homeStatus, resourceType, resourceSubtype) = when {
      listingDetail.isNewPlan -> Triple(
        HomeStatus.ready_to_build,
        "new_home",
        YmalType.plan,
      )

      listingDetail.isNewPlanSpecHome -> Triple(
        HomeStatus.for_sale,
        "new_home",
        YmalType.property,
      )

      else -> Triple(
        HomeStatus.for_sale,
        "mls",
        YmalType.property,
      )
    }
    return YMALInput(
      property_id = listingDetail.propertyIndex!!.availableId,
      status = homeStatus.toOptional(),
      source_type = resourceType.toOptional(),
      ymal_type = resourceSubtype.toOptional(),
      algorithm = getYMALAlgorithm(),
    )
  }

  /**
   * Without an available id, no YMAL consent is sent.
   */
  private fun getYmalConsentInput(): YmalConsentInput? {
    // The consent path does not check isForSale here; shouldUseInquiryFlow has already limited it
    // to for-sale listings.
    val listing = leadSubmissionModel.propertyIndex
    val resourceId = listing?.availableId ?: return null

    return YmalConsentInput(
      property_id = resourceId,
      algorithm = getYMALAlgorithm(),
    )
  }

  /**
   * Runs on the main thread, posted from submitInquiryConsent. It records the listing as
   * contacted, copies the inquiry id, ARN allocation, post-submit experience and original ARN
   * inquiry id into the model, then tracks the lead and reports the result.
   */
  private fun handleInquiryConsentSuccess(
    leadFormCallback: ILeadFormCallback?,
    hestiaLeadCallBack: ILeadSubmission?,
    response: ApolloResponse<SubmitInquiryConsentMutation.Data>,
  ) {
    leadFormCallback?.saveContactedListing(leadSubmissionModel.propertyIndex)

    // A null response body leaves every copied field null, and isArnAllocation false.
    val inquiryData = response.data?.toInquiryConsentModel()

    leadSubmissionModel.leadDataState.leadGuid = inquiryData?.inquiryId
    leadSubmissionModel.isArnAllocation = inquiryData?.isAllocatedToArn ?: false
    leadSubmissionModel.postSubmitExperience = inquiryData?.postSubmitExperience
    leadSubmissionModel.arnFollowUpOriginalInquiryId = inquiryData?.arnFollowUpOriginalInquiryId

    val ymalResults = response.data?.submit_inquiry_consent?.you_might_also_like?.results
    val isMalLead = leadSubmissionModel.leadDataState.isMAL ?: false

    // Tracking runs after the fields above are written, so the lead GUID sent in the tracking
    // params is the returned inquiry id instead of "unknown".
    trackLeadSubmission(leadSubmissionModel)
    trackSearchConversion(
      leadGuid = leadSubmissionModel.leadDataState.leadGuid,
      ymalCount = ymalResults?.size ?: 0,
    )

    // A lead from a might-also-like form never gets another YMAL list, even when results came
    // back. An empty or missing result list also takes the plain onSuccess path.
    if (ymalResults.isNullOrEmpty() || isMalLead) {
      hestiaLeadCallBack?.onSuccess(leadSubmissionModel)
    } else {
      // mapNotNull drops null results and any result whose conversion returns null, so the list
      // passed on only holds listings.
      val ymalListings = ymalResults.mapNotNull { result ->
        result?.toMightAlsoLikeListingModel(
          context = context,
          ymalOriginalListingData = YmalOriginalListingData(
            isFtmLiteDesign = leadSubmissionModel.isFlipTheMarketEnabled,
            isSearchFsYmal = !leadSubmissionModel.isFlipTheMarketEnabled,
            isNhLdpYmal = leadSubmissionModel.isNewHome,
          ),
          experimentationManager = experimentationManager,
        )
      }

      // Each YMAL listing's own model gets the card model's lead data, so a follow-up lead from
      // that list starts with the same contact details. A fresh LeadDataModel is used when the
      // card has none.
      ymalListings.forEach { ymalListing ->
        ymalListing.leadSubmissionModel?.leadDataState = leadFormCardModel?.leadSubmissionModel?.leadDataState ?: LeadDataModel()
      }
      hestiaLeadCallBack?.onSuccessWithYMAL(ymalListings, leadSubmissionModel)
    }
  }

  /**
   * The lead-mutation counterpart of handleInquiryConsentSuccess, also run on the main thread. It
   * stores the lead id and the two revenue values as strings, records the search conversion and
   * reports plain or YMAL success.
   */
  private fun handleLeadSubmissionSuccess(
    leadFormCallback: ILeadFormCallback?,
    hestiaLeadCallBack: ILeadSubmission?,
    response: ApolloResponse<SubmitLeadYMALMutation.Data>,
  ) {
    leadFormCallback?.saveContactedListing(leadSubmissionModel.propertyIndex)

    val ymalResults = response.data?.submit_lead?.you_might_also_like?.results
    val isMalLead = leadSubmissionModel.leadDataState.isMAL ?: false

    leadSubmissionModel.leadDataState.leadGuid = response.data?.submit_lead?.lead?.id
    // The revenue values are stored as strings because setLeadTrackingParams writes them straight
    // into the string tracking map. Missing values later show up there as "unknown".
    leadSubmissionModel.leadDataState.initialRevenueLead = response.data?.submit_lead?.lead_value?.initial_revenue_lead?.toString()
    leadSubmissionModel.leadDataState.revenueLead = response.data?.submit_lead?.lead_value?.revenue_lead?.toString()

    trackSearchConversion(
      leadGuid = leadSubmissionModel.leadDataState.leadGuid,
      ymalCount = ymalResults?.size ?: 0,
    )

    // Same rule as the consent path: no YMAL hand-off for might-also-like leads or when there are
    // no results.
    if (ymalResults.isNullOrEmpty() || isMalLead) {
      hestiaLeadCallBack?.onSuccess(leadSubmissionModel)
    } else {
      // Unlike the consent path, map keeps a null entry for each null result, so the list given to
      // onSuccessWithYMAL can hold nulls.
      val ymalListings = ymalResults.map { ymallisting ->
        ymallisting?.let {
          MightAlsoLikeListingModel.fromListing(
            malResult = it,
            context = context,
            ymalOriginalListingData = YmalOriginalListingData(
              isFtmLiteDesign = leadSubmissionModel.isFlipTheMarketEnabled,
              isSearchFsYmal = !leadSubmissionModel.isFlipTheMarketEnabled,
              isNhLdpYmal = leadSubmissionModel.isNewHome,
            ),
            experimentationManager = experimentationManager,
          )
        }
      }

      ymalListings.forEach { ymalListing ->
        ymalListing?.leadSubmissionModel?.leadDataState = leadFormCardModel?.leadSubmissionModel?.leadDataState ?: LeadDataModel()
      }
      hestiaLeadCallBack?.onSuccessWithYMAL(ymalListings.toList(), leadSubmissionModel)
    }
  }

  /**
   * Maps a listing to the vertical reported in search conversion. The new-home flags are checked
   * before the status, so a new-home model with for_rent status still gives "new_homes".
   * ready_to_build and active also give "new_homes". for_rent gives "rentals". recently_sold,
   * off_market, not_for_sale and just_taken_off_market give "sellers". Anything else gives
   * "for_sale".
   */
  private fun resolveListingVertical(propertyStatus: PropertyStatus): String = when {
    leadSubmissionModel.isNewHome || leadSubmissionModel.isNewHomesMlsLink -> VERTICAL_NEW_HOMES
    propertyStatus == PropertyStatus.ready_to_build ||
      propertyStatus == PropertyStatus.active -> VERTICAL_NEW_HOMES

    propertyStatus == PropertyStatus.for_rent -> VERTICAL_RENTALS
    propertyStatus == PropertyStatus.recently_sold ||
      propertyStatus == PropertyStatus.off_market ||
      propertyStatus == PropertyStatus.not_for_sale ||
      propertyStatus == PropertyStatus.just_taken_off_market -> VERTICAL_SELLERS

    else -> VERTICAL_FOR_SALE
  }

  /**
   * Saves the name, email and formatted phone for pre-filling later forms. Blank or null values
   * are skipped, so an empty field never overwrites a value already stored.
   */
  private fun setLeadFormPreFillData(leadState: LeadDataModel) {
    if (!leadState.fromName.isNullOrBlank()) {
      userStore?.setLeadFormName(leadState.fromName)
    }
    if (!leadState.fromEmail.isNullOrBlank()) {
      userStore?.setLeadFormEmail(leadState.fromEmail)
    }

    if (!leadState.fromFormattedPhone.isNullOrBlank()) {
      userStore?.setPhoneNumberFromLeadForm(leadState.fromFormattedPhone)
    }
  }

  /**
   * All three conditions must hold. For example, an ARN-enabled new home still uses the lead
   * mutation.
   */
  private fun shouldUseInquiryFlow(): Boolean {
    return leadSubmissionModel.isArnVariantEnabled &&
      !leadSubmissionModel.isNewHome &&
      leadSubmissionModel.isForSale
  }

  /**
   * Builds the consent input and the YMAL consent before the call, then routes the repository
   * result back to the main thread. Success and failure are handled by handleInquiryConsentSuccess
   * and handleSubmissionFailure.
   */
  private fun submitInquiryConsent(
    leadFormCallback: ILeadFormCallback?,
    hestiaLeadCallBack: ILeadSubmission?,
  ) {
    val input = buildInquiryConsentInput()
    val ymalConsent = getYmalConsentInput()

    val handler = object : ISubmitLeadCallback {
      override fun onResult(result: Result<Any?>) {
        // The callback may arrive off the main thread. Each branch posts its handler to the main
        // looper, so model updates and UI callbacks happen there.
        result.fold(
          onSuccess = { response: Any? ->
            val consentResponse = (response as? ApolloResponse<SubmitInquiryConsentMutation.Data>)
            consentResponse?.let {
              Handler(Looper.getMainLooper()).post {
                handleInquiryConsentSuccess(leadFormCallback, hestiaLeadCallBack, it)
              }
            }
          },
          onFailure = { throwable ->
            throwable?.let {
              Handler(Looper.getMainLooper()).post {
                handleSubmissionFailure(hestiaLeadCallBack, it)
              }
            }
          },
        )
      }
    }

    listingDetailRepository.submitInquiryConsent(input, ymalConsent, handler)
  }

  /**
   * Returns without sending anything when the model has no property status. Missing market type,
   * origin id or lead GUID are sent as empty strings.
   */
  private fun trackSearchConversion(leadGuid: String?, ymalCount: Int) {
    val propertyStatus = leadSubmissionModel.propertyIndex?.propertyStatus ?: return

    // Example: a for_rent listing with 3 YMAL results sends listingStatus "for_rent", ymalResults
    // "3" and listingVertical "rentals". A for_rent new home would send "new_homes" as the
    // vertical instead.
    searchConversionEventTracker.trackLeadConversion(
      LeadConversionParams(
        listingStatus = propertyStatus.name.lowercase(),
        marketType = leadSubmissionModel.marketType ?: "",
        leadPlacement = leadSubmissionModel.originId ?: "",
        leadId = leadGuid ?: "",
        ymalResults = ymalCount.toString(),
        androidLeadCallSite = "lead_manager",
        listingVertical = resolveListingVertical(propertyStatus),
        passthroughParams = leadSubmissionModel.trackingParams,
      ),
    )
  }

  /**
   * Chooses the lead mutation input from the listing kind and lead type. Rentals that are not
   * moving leads are checked first, then for-sale listings, then consumer-intent leads, then
   * seller leads, and finally agent-profile leads. It returns null when nothing fits. It can also
   * be called directly, without onSubmit.
   */
  fun getLeadSubmissionInput(): LeadSubmissionInput? {
    val appConfig: AppConfig = appConfig
    // Device and session analytics params are built once and passed to whichever input builder is
    // chosen.
    val session = Edw.getSessionId(context, settings)
    val analyticsParams: Map<String, String> =
      appConfig.buildAnalyticsParams(session, userStore, settings)
    // Formats the phone number in place on the shared model, so later tracking and callbacks see
    // the formatted value too.
    if (!leadSubmissionModel.leadDataState.fromPhone.isNullOrBlank()) {
      leadSubmissionModel.leadDataState.fromPhone =
        Strings.formatPhoneNumber(leadSubmissionModel.leadDataState.fromPhone)
    }
    val leadDataState = leadSubmissionModel.leadDataState
    // Moving leads on rentals skip this block. So does any rental lead type not listed below,
    // which then falls through to the checks after it.
    if (
      leadDataState.leadCategory !=
      LeadDataModel.LeadCategory.MOVING_LEAD && leadSubmissionModel.isRental
    ) {
      when (leadSubmissionModel.leadType) {
        "co_broke" ->
          return ForRentCoBrokeLeadInputs.getForRentCoBrokeLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "rental_showcase_community" ->
          return ForRentShowcaseCommunityLeadInputs.getForRentShowcaseCommunityLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "rental_basic_community" ->
          return ForRentBasicCommunityLeadInputs.getForRentBasicCommunityLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "rental_basic_mls" ->
          return ForRentBasicMlsLeadInputs.getForRentBasicMlsLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "advantage_pro" ->
          return ForRentAdvantageProLeadInputs.getForRentAdvantageProLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "rental_go_direct" ->
          return ForRentGoDirectLeadInputs.getForRentGoDirectLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "rental_basic_unit" ->
          return ForRentBasicUnitLeadInputs.getForRentBasicUnitLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )
      }
    }
    if (leadSubmissionModel.isForSale) {
      // Unity listings use one input for every lead type except advantage_pro, which keeps its own
      // builder below.
      if (
        leadSubmissionModel.shouldApplyUnityChange && leadSubmissionModel.leadType != "advantage_pro"
      ) {
        return ForSaleUnityLeadInputs.getForSaleUnityLead(
          leadSubmissionModel,
          analyticsParams,
          leadUserHistory,
        )
      }
      // Any for-sale lead type not listed returns null, so the consumer-intent, seller and
      // agent-profile inputs are never tried for for-sale listings.
      when (leadSubmissionModel.leadType) {
        "co_broke" ->
          return ForSaleCoBrokeLeadInputs.getForSaleCoBrokeLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "mls_new_construction" ->
          return ForSaleMlsNewConstructionLeadInputs.getForSaleMlsNewConstructionLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "advantage_pro" ->
          return ForSaleAdvantageProLeadInputs.getForSaleAdvantageProLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "new_homes_moveinready" ->
          return ForSaleSpecHomeInputs.getForSaleSpecHomeLead(
            leadSubmissionModel,
            analyticsParams,
            leadUserHistory,
          )

        "new_homes_community",
        "new_homes_plan",
        -> return ForSaleNewHomesPlanLeadInputs.getForSaleNewHomesPlanLead(
          leadSubmissionModel,
          analyticsParams,
          leadUserHistory,
        )
        else -> return null
      }
    } else if (leadDataState.isConsumerIntent == true &&
      leadDataState.agentProfileLeadAndTrackingData == null &&
      leadDataState.consumerIntentType != null
    ) {
      return ConsumerIntentLeadInputs.getEmailLeadInput(
        leadSubmissionModel,
        analyticsParams,
        leadUserHistory,
        leadFormCardModel?.upnestModel,
      )
    } else if (leadDataState.agentProfileLeadAndTrackingData == null
      && leadDataState.isMilitaryAgent != true
    ) {
      return if (leadSubmissionModel.isSellerLead) {
        SellerLeadInputs.getSellerEmailLeadInput(
          leadSubmissionModel,
          analyticsParams,
          leadUserHistory,
        )
      } else {
        RealtorLog.e(
          LeadManager::class.java.simpleName,
          "Warning! Could not find appropriate ${LeadSubmissionInput::class.simpleName} for lead type ${leadSubmissionModel.leadType}... Returning null from #getHestiaLeadSubmissionInput",
        )
        return null
      }
    }
    // Reached when agent-profile tracking data exists, or when isMilitaryAgent is true with no
    // such data.
    return AgentProfileLeadInputs.getAgentProfileEmailLead(
      leadSubmissionModel = leadSubmissionModel,
      deviceInfo = analyticsParams,
      leadUserHistory = leadUserHistory,
      upnestModel = leadFormCardModel?.upnestModel,
      isRcs = isRcs,
    )
  }

  /**
   * Logs the throwable and sends the callback a fixed title and retry message, whatever the error
   * was.
   */
  fun handleSubmissionFailure(
    hestiaLeadCallBack: ILeadSubmission?,
    error: Throwable,
  ) {
    RealtorLog.e(error)
    hestiaLeadCallBack?.onFailure(
      "Lead submission failed",
      "An error has occurred. Please try to resubmit your inquiry.",
    )
  }

  /**
   * Entry point of a submission. Pre-fill data is stored before the network call, so a failed
   * submission still keeps the entered contact details.
   */
  @SuppressLint("CheckResult")
  fun onSubmit(leadFormCallback: ILeadFormCallback?, hestiaLeadCallBack: ILeadSubmission?) {
    setLeadFormPreFillData(leadSubmissionModel.leadDataState)
    // The card model's ARN flag overrides the model's own flag when it is non-null, and it must be
    // resolved before shouldUseInquiryFlow reads it.
    leadSubmissionModel.isArnVariantEnabled =
      leadFormCardModel?.isArnVariantEnabled ?: leadSubmissionModel.isArnVariantEnabled

    if (shouldUseInquiryFlow()) {
      submitInquiryConsent(leadFormCallback, hestiaLeadCallBack)
    } else {
      val leadSubmissionInput: LeadSubmissionInput? = getLeadSubmissionInput()
      // Both inputs may be null, for example a non-for-sale listing with an unmatched lead type.
      // They are passed to the repository as they are.
      val ymalInput: YMALInput? = getYMALInput(leadSubmissionModel)

      val handler = object : ISubmitLeadCallback {
        override fun onResult(result: Result<Any?>) {
          result.onSuccess { response: Any? ->
            val leadResponse = (response as? ApolloResponse<SubmitLeadYMALMutation.Data>)
            leadResponse?.let {
              Handler(Looper.getMainLooper()).post {
                handleLeadSubmissionSuccess(leadFormCallback, hestiaLeadCallBack, it)
              }
            }
          }.onFailure { throwable ->
            throwable?.let {
              Handler(Looper.getMainLooper()).post {
                handleSubmissionFailure(hestiaLeadCallBack, it)
              }
            }
          }
        }
      }
      // Tracking params are built from the model after getLeadSubmissionInput has formatted the
      // phone number.
      listingDetailRepository.submitLead(
        leadSubmissionInput,
        ymalInput,
        LeadSubmissionUtils.getLeadSubmissionTrackingParams(leadSubmissionModel, leadSubmissionInput),
        handler,
      )
    }
  }

  /**
   * Replaces the model used by later submissions. A call that is already in progress writes its
   * results into whichever model is current when its success handler runs.
   */
  fun setLeadSubmissionModel(leadSubmissionModel: LeadSubmissionModel) {
    this.leadSubmissionModel = leadSubmissionModel
  }

  fun setRcs(isRcs: Boolean) {
    this.isRcs = isRcs
  }

  fun setRdcTrackerManager(rdcTrackerManager: RDCTrackerManager) {
    this.rdcTrackerManager = rdcTrackerManager
  }

  /**
   * Holds the static analytics helpers. assetId and staticExperimentationManager are process-wide
   * state shared by every LeadManager.
   */
  companion object {
    // region Lead Submission Inputs Utils: KeyNames
    const val LEAD_DELIVERY = "leadDelivery"
    const val LEAD_ENHANCEMENTS = "leadEnhancements"
    const val SELLERS_MARKETPLACE_PARTNERS = "sellersMarketplacePartners"
    const val PROPERTY_STATUS_SUB = "propertyStatusSub"
    /**
     * Inserted as the listing-type prefix for not_for_sale leads in buildLeadListingType.
     */
    private const val NOT_FOR_SALE = "notForSale"
    const val OFF_MARKET = "off_market"
    const val SELLERS_VU = "vu"

    /**
     * Asset id attached to lead tracking events.
     */
    var assetId: String? = null

    /**
     * Lead event names that also trigger the buy-lead events. They are matched against the
     * finished listing-type string, including its trailing "Lead".
     */
    private val buyLeadEventCoverage = arrayOf(
      "cobrokeLead",
      "forSaleCobrokeLead",
      "advantageLead",
      "forSaleAdvantagePhoneLead",
      "forSaleCobrokeTextLead",
      "forSaleAdvantageTextLead",
      "forSaleCobrokePhoneLead",
    )
    /**
     * Set by the first LeadManager built, or by overrideExperimentationManagerForTest. While it is
     * null, isCustomerValueEnabled returns false.
     */
    private var staticExperimentationManager: ExperimentationManager? = null
    private const val HIGH_VALUE_BUY_LEAD_EVENT = "highValueBuyLead"
    /**
     * Compared with >=, so a listing price of exactly 200000 counts as high value.
     */
    private const val HIGH_VALUE_PRICE_THRESHOLD: Double = 200000.0
    private const val SPOTLIGHT_LEAD = "spotlightLead"
    private const val VERTICAL_FOR_SALE = "for_sale"
    private const val VERTICAL_NEW_HOMES = "new_homes"
    private const val VERTICAL_RENTALS = "rentals"
    private const val VERTICAL_SELLERS = "sellers"
    private const val PROMOTED_SOURCE_LDP = "ldp"
    private const val PROMOTED_SOURCE_SRP_CARD = "srp_card"
    private const val RENTAL_ZILLOW_MONETIZED_LEAD_EVENT = "rentalZillowMonetizedLead"
    private const val PACKAGE_TYPE_NON_BASE = "nonBase"
    private const val PACKAGE_TYPE_BASE = "base"
    private const val PACKAGE_TYPE_PAY_PER_LEASE = "payPerLease"
    /**
     * Fixed customer values for rental leads whose listingMls param matches the MLS abbreviation
     * constant, chosen by package type.
     */
    private const val RENTAL_CUSTOMER_VALUE_NON_BASE = 9.0
    private const val RENTAL_CUSTOMER_VALUE_BASE = 8.0
    private const val RENTAL_CUSTOMER_VALUE_PAY_PER_LEASE = 6.0
    private const val MLS_SOURCE_TYPE = "mls"
    private const val MLS_ABBREVIATION_ZILLOW = "ZILL"
    private const val CUSTOMER_VALUE_KEY = "customerValue"
    /**
     * Multiplied by the listing price for for-sale customer value. For example, 450000 × 0.0002
     * gives 90.0.
     */
    private const val CUSTOMER_VALUE_MULTIPLIER = 0.0002
    private const val LISTING_MLS_KEY = "listingMls"
    private const val IS_NEW_CONSTRUCTION_KEY = "isNewconstruction"
    private const val IS_NEW_CONSTRUCTION_VALUE = "y"

    /**
     * Adds a prefix to the lead event name being built. getTrackingAction may already have
     * appended "Phone", and setLeadListingType later appends "Lead". Categories other than
     * not_for_sale and for_sale leave the builder unchanged.
     */
    fun buildLeadListingType(
      leadCategory: String,
      leadListingTypeBuilder: StringBuilder,
      leadDelivery: String?,
      trackingAction: Action,
      isUnity: Boolean,
    ) {
      if ("not_for_sale" == leadCategory) {
        leadListingTypeBuilder.insert(0, NOT_FOR_SALE)
      } else if (VERTICAL_FOR_SALE == leadCategory) {
        // Unity email and text leads always use the cobroke listing type, whatever the delivery
        // value is.
        if (isUnity && (trackingAction == Action.LEAD_EMAIL || trackingAction == Action.LEAD_TEXT)) {
          leadListingTypeBuilder.insert(0, AdType.COBROKE.getListingType())
        } else if ("co_broke" == leadDelivery || "cobroke" == leadDelivery || "basic" == leadDelivery) {
          leadListingTypeBuilder.insert(0, AdType.COBROKE.getListingType())
        } else {
          leadListingTypeBuilder.insert(0, "advantage")
        }
        // For phone and text actions, the prefix is capitalised and put after "forSale". Example:
        // a PHONE lead starts as "Phone", becomes "advantagePhone", then "AdvantagePhone", then
        // "forSaleAdvantagePhone", and ends as "forSaleAdvantagePhoneLead" once "Lead" is
        // appended. That name is in buyLeadEventCoverage.
        if (trackingAction == Action.LEAD_PHONE || trackingAction == Action.LEAD_TEXT) {
          leadListingTypeBuilder.setCharAt(
            0,
            leadListingTypeBuilder.get(0).uppercaseChar(),
          )
          leadListingTypeBuilder.insert(0, "forSale")
        }
      }
    }

    /**
     * Convenience overload that sends with a new event builder.
     */
    fun trackLeadSubmission(leadSubmissionModel: LeadSubmissionModel) {
      val builder = AnalyticEventBuilder()
      trackLeadSubmission(leadSubmissionModel, builder)
    }

    /**
     * Builds and sends the main lead event, then the rental monetized, buy-lead and high-value
     * buy-lead events where they apply. It works on a copy of the model's tracking params, so the
     * model's own map is not changed. If no tracking action can be found, it returns before
     * sending any event.
     */
    fun trackLeadSubmission(
      leadSubmissionModel: LeadSubmissionModel,
      builder: AnalyticEventBuilder,
    ) {
      val leadDataState = leadSubmissionModel.leadDataState
      val trackingParams = leadSubmissionModel.trackingParams.toMutableMap()
      val leadListingTypeBuilder = StringBuilder()

      // Agent-profile leads skip getTrackingAction, so "Phone" is never appended for them. An
      // unknown category makes the action null and ends the tracking.
      val trackingAction =
        if (leadDataState.agentProfileLeadAndTrackingData != null) {
          Action.AGENT_PROFILE_LEAD_EMAIL
        } else {
          getTrackingAction(leadDataState, leadListingTypeBuilder)
        } ?: return
      builder
        .setAction(trackingAction)
        .setSiteSection(
          PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyIndex?.propertyStatus),
        )
      builder.setIsNHMlsLink(leadSubmissionModel.isNewHomesMlsLink)
      builder.setIsUnity(leadSubmissionModel.shouldApplyUnityChange)
      // Read before setConsumerIntentType and the checkbox params can overwrite this map entry.
      // buildLeadListingType therefore sees the delivery value that came with the model.
      val leadDelivery = trackingParams[LEAD_DELIVERY]
      var isRentalTrackingSet = false
      // Must run before setBuilderPromotionTrackingInfo, which appends to a heroFlags value this
      // step may set. Example: "rent_special|builder_promotion".
      setRentalTrackingInfo(leadSubmissionModel, builder, trackingParams)
      setBuilderPromotionTrackingInfo(leadSubmissionModel, trackingParams)

      // Rentals get a "rental" prefix, so a rental phone lead ends up as "rentalPhoneLead". The
      // flag below keeps buildLeadListingType from adding a second prefix.
      if (leadSubmissionModel.isRental) {
        isRentalTrackingSet = true
        leadListingTypeBuilder.insert(0, "rental")

        setDynamicElementsForRentalPromoteListings(builder, leadSubmissionModel)
      }
      setMprIdTrackingInfo(leadSubmissionModel, trackingParams)
      setBuilderProductType(leadSubmissionModel, trackingParams)
      setLeadContactType(leadDataState, builder)
      val isMightAlsoLike: Boolean =
        setLeadFormName(leadSubmissionModel, leadDataState, builder)
      // Can replace the category with "for_sale" for buy intents, which sends buildLeadListingType
      // down the for-sale branch.
      val leadCategory: String = setConsumerIntentType(leadSubmissionModel, trackingParams)

      // Rental leads keep the "rental" prefix instead of the built listing type.
      if (!isRentalTrackingSet) {
        buildLeadListingType(
          leadCategory,
          leadListingTypeBuilder,
          leadDelivery,
          trackingAction,
          leadSubmissionModel.shouldApplyUnityChange,
        )
      }
      setTrackingInfo(leadSubmissionModel, leadDataState, builder)
      // The site section is set again, this time with the resolved lead category.
      builder.setSiteSection(leadCategory)
      setTestMode(leadDataState, builder)
      // Appends "Lead" to the shared builder. trackBuyLeads and trackHighValueBuyLeads read the
      // builder afterwards, so this step must come before them.
      setLeadListingType(
        leadSubmissionModel = leadSubmissionModel,
        leadState = leadDataState,
        builder = builder,
        leadCategory = leadCategory,
        leadListingTypeBuilder = leadListingTypeBuilder,
        isMightAlsoLike = isMightAlsoLike,
      )
      // Runs before the checkbox params and before setTrackingParams, so the lead GUID, revenue
      // values and customer value are all in the map when it is attached.
      setLeadTrackingParams(leadSubmissionModel, leadDataState, trackingParams, builder)
      // Runs after setConsumerIntentType, so when the checkbox is checked its leadDelivery value
      // replaces the seller or co_broke value set there.
      setSellersVeteransUnitedLeadParams(
        leadSubmissionModel.isSellersVeteransUnitedCheckboxChecked,
        trackingParams,
      )
      builder.setTrackingParams(trackingParams)
      val agentProfileLeadAndTrackingData = leadDataState.agentProfileLeadAndTrackingData
      // Agent-profile data adds its link name, placement, modules and not-for-sale leads, and sets
      // a fixed seller delivery value on the builder.
      agentProfileLeadAndTrackingData?.let {
        setUpTrackingPropertiesForAgentProfile(
          builder,
          it,
        )
      }
      builder.send()

      // These follow-up events are sent only after the main event, and each one builds its own
      // copy of the model's tracking params.
      trackRentalZillowMonetizedLead(leadSubmissionModel)

      trackBuyLeads(leadSubmissionModel, leadListingTypeBuilder.toString())

      trackHighValueBuyLeads(leadSubmissionModel, leadListingTypeBuilder.toString())
    }

    /**
     * Maps the lead category to an analytics action. Only PHONE adds a suffix to the builder. Tour
     * requests count as promoted LDP tours only while the static assetId is set, and as text leads
     * otherwise. Any other category is logged and returns null.
     */
    private fun getTrackingAction(
      leadState: LeadDataModel,
      leadListingTypeBuilder: StringBuilder,
    ): Action? {
      val leadCategory = leadState.leadCategory
      return when (leadCategory) {
        LeadDataModel.LeadCategory.EMAIL -> Action.LEAD_EMAIL
        LeadDataModel.LeadCategory.TEXT_LEAD -> Action.LEAD_TEXT
        LeadDataModel.LeadCategory.PHONE -> {
          leadListingTypeBuilder.append("Phone")
          Action.LEAD_PHONE
        }
        LeadDataModel.LeadCategory.SCHEDULE_TOUR_TEXT,
        LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL,
        -> {
          if (assetId != null) {
            Action.PROMOTED_LDP_TOUR_REQUEST
          } else {
            Action.LEAD_TEXT
          }
        }

        else -> {
          RealtorLog.e(
            LeadManager::class.java.simpleName,
            "trackLeadSubmission: unknown lead category: $leadCategory",
          )
          null
        }
      }
    }

    /**
     * Sets the optional veteran, move-in date, parity id and floor-plan fields. An empty parity id
     * is skipped, and the source location is always set, even when originId is null.
     */
    private fun setTrackingInfo(
      leadSubmissionModel: LeadSubmissionModel,
      leadState: LeadDataModel,
      builder: AnalyticEventBuilder,
    ) {
      if (leadState.isVeteran == true) {
        builder.setVeteransLead("veterans_lead")
      }
      if (leadState.moveInDate != null) {
        builder.setMoveInDate(leadState.moveInDate)
      }
      leadSubmissionModel.parityId?.let {
        if (it.isNotEmpty()) {
          builder.setParityId(leadSubmissionModel.parityId)
        }
      }
      builder.setSourceLocation(leadSubmissionModel.originId)
      if (leadSubmissionModel.hasRentalFloorPlanUnits) {
        builder.setSourceId(Source.FLOOR_PLAN.toString())
      }
    }

    /**
     * Sets the listing type, a video-tour source location, the lead event name, an optional MAL
     * link name and the selection list. It also appends "Lead" to the shared builder, which the
     * buy-lead checks rely on.
     */
    private fun setLeadListingType(
      leadSubmissionModel: LeadSubmissionModel,
      leadState: LeadDataModel,
      builder: AnalyticEventBuilder,
      leadCategory: String?,
      leadListingTypeBuilder: StringBuilder,
      isMightAlsoLike: Boolean,
    ) {
      val listingType = LeadInputsUtils.getListingType(leadSubmissionModel)
      if (!listingType.isNullOrEmpty()) {
        builder.setLeadListingType(listingType)
      }
      // Only the two listed origin ids get the suffix, and only for video tours. For example, the
      // open-house email CTA becomes "ldp:open-house-info-section:lead-cta-email_video".
      if (!leadSubmissionModel.originId.isNullOrEmpty() &&
        leadState.tourType != null &&
        "video" == leadState.tourType &&
        ("ldp:open-house-info-section:lead-cta-email" == leadSubmissionModel.originId ||
          LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.value == leadSubmissionModel.originId)
      ) {
        builder.setSourceLocation(leadSubmissionModel.originId + "_video")
      }
      leadListingTypeBuilder.append("Lead")
      builder.setLeadEvent(leadListingTypeBuilder.toString())
      // For new plans or spec homes submitted from a might-also-like form, the link name ends with
      // the MAL description and the position, such as ":pos_3". Both cobroke spellings are written
      // as "co-broke".
      if (leadSubmissionModel.isNewPlanOrSpecHome && isMightAlsoLike) {
        builder.setLinkName(
          BrandExperience.BRAND_EXPERIENCE.description + ":" + BrandExperience.LEADS.description +
            ":" + leadCategory + ":" +
            (if ("cobroke" == listingType || "co_broke" == listingType) "co-broke" else listingType) +
            ":" + BrandExperience.MAL.description + ":pos_" + leadSubmissionModel.position,
        )
      }
      val selectionList = ArrayList<String>()
      if (leadSubmissionModel.isNewVeteranCheckBox) {
        if (leadState.isMilitaryAgent == true) {
          selectionList.add("veterans_checked")
        }
      }
      // An empty selection list is sent as null instead of an empty string. So "veterans_checked"
      // appears only when the new veteran checkbox is on and the lead is for a military agent.
      builder.setSelectionList(selectionList.joinToString(", ").ifEmpty { null })
    }

    private fun setUpTrackingPropertiesForAgentProfile(
      builder: AnalyticEventBuilder,
      trackingData: AgentProfileLeadAndTrackingData,
    ) {
      builder
        .setLinkName(trackingData.xGetLeadSubmissionEventLinkName())
        .setLeadPlacement(trackingData.xGetLeadPlacement())
        .setDynamicModules(trackingData.xGetDynamicModules())
        .setNotForSaleLeads(trackingData.xGetNotForSaleLeads())
        .setLeadDelivery("seller_upnest")
    }

    /**
     * Writes the lead GUID and both revenue values, using "unknown" for missing ones, then the
     * for-sale customer value. It also sets the asset id on the builder while the static assetId
     * is non-null.
     */
    private fun setLeadTrackingParams(
      leadSubmissionModel: LeadSubmissionModel,
      leadState: LeadDataModel,
      trackingParams: MutableMap<String, String>,
      builder: AnalyticEventBuilder,
    ) {
      assetId?.let {
        builder.setAssetId(it)
      }
      trackingParams["leadGuid"] = leadState.leadGuid ?: "unknown"
      trackingParams["initialRevenueLead"] =
        leadState.initialRevenueLead ?: "unknown"
      trackingParams["revenueLead"] = leadState.revenueLead ?: "unknown"
      setCustomerValueTracking(leadSubmissionModel, trackingParams)
    }

    /**
     * Returns false when no ExperimentationManager has been captured yet, so static tracking that
     * runs before any LeadManager exists sends no customer value.
     */
    private fun isCustomerValueEnabled(): Boolean {
      return staticExperimentationManager?.isFeatureEnabled(
        PlatformFeatureKeys.GBL2507_FFCUSTOMER_VALUE_PROPERTY,
        false,
      ) ?: false
    }

    /**
     * Returns 0.0 for new-construction lead types, for listings flagged as new construction whose
     * source type is not "mls", and for missing or non-positive prices. Example: a 300000 resale
     * listing gives 60.0.
     */
    private fun calculateCustomerValue(leadSubmissionModel: LeadSubmissionModel): Double {
      val isNewConstruction = leadSubmissionModel.leadType in
        listOf(
          "new_homes_plan",
          "new_homes_moveinready",
          "new_homes_community",
        )

      val isMlsNewConstruction =
        (leadSubmissionModel.trackingParams[IS_NEW_CONSTRUCTION_KEY] == IS_NEW_CONSTRUCTION_VALUE) &&
          leadSubmissionModel.sourceType != MLS_SOURCE_TYPE

      val listingPrice = leadSubmissionModel.leadResourceDetails?.listingPrice?.toDouble() ?: 0.0
      val heldCustomerValue = when {
        isNewConstruction || isMlsNewConstruction || listingPrice <= 0.0 -> 0.0
        else -> listingPrice * CUSTOMER_VALUE_MULTIPLIER
      }
      return heldCustomerValue
    }

    /**
     * Only rentals with promoted listings both enabled and present get a spotlight element. Its
     * value is "spotlightLead:srp_card" when originId contains the SRP page name, ignoring case,
     * and "spotlightLead:ldp" otherwise.
     */
    private fun setDynamicElementsForRentalPromoteListings(
      builder: AnalyticEventBuilder,
      leadSubmissionModel: LeadSubmissionModel,
    ) {
      if (leadSubmissionModel.isPromotedListingsRentalEnabled && leadSubmissionModel.hasRentalPromotedListing) {
        val source = if (
          leadSubmissionModel.originId?.contains(other = PageName.SRP.toString(), ignoreCase = true) == true
        ) {
          PROMOTED_SOURCE_SRP_CARD
        } else {
          PROMOTED_SOURCE_LDP
        }
        builder.setDynamicElements("$SPOTLIGHT_LEAD:$source")
      }
    }

    /**
     * Sends a separate monetized-lead event only for rentals whose listingMls param equals the MLS
     * abbreviation constant, and only while the customer-value flag is on. A package type with no
     * value gives 0.0, and then nothing is sent.
     */
    internal fun trackRentalZillowMonetizedLead(leadSubmissionModel: LeadSubmissionModel) {
      if (leadSubmissionModel.isRental && isCustomerValueEnabled()) {
        val isZillRental = leadSubmissionModel.trackingParams.get(LISTING_MLS_KEY) == MLS_ABBREVIATION_ZILLOW

        val (event, heldCustomerValue) = when {
          isZillRental -> {
            RENTAL_ZILLOW_MONETIZED_LEAD_EVENT to calculateZillowRentalCustomerValue(leadSubmissionModel)
          }
          else -> null to 0.0
        }

        if (event != null && heldCustomerValue > 0.0) {
          val builder = AnalyticEventBuilder()
          val newTrackingParams = leadSubmissionModel.trackingParams.toMutableMap()
          // The customer value goes only into this event's copy of the params, not into the main
          // lead event.
          newTrackingParams[CUSTOMER_VALUE_KEY] = heldCustomerValue.toString()

          builder
            .setAction(Action.LEAD_EMAIL)
            .setLeadEvent(event)
            .setSiteSection(
              PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyIndex?.propertyStatus),
            )
            .setTrackingParams(newTrackingParams)
          builder.send()
        }
      }
    }

    /**
     * Example: a "base" package gives 8.0, and an unknown or null package type gives 0.0.
     */
    private fun calculateZillowRentalCustomerValue(leadSubmissionModel: LeadSubmissionModel) =
      when (leadSubmissionModel.sourceProvidedPackageType) {
        PACKAGE_TYPE_NON_BASE -> RENTAL_CUSTOMER_VALUE_NON_BASE
        PACKAGE_TYPE_BASE -> RENTAL_CUSTOMER_VALUE_BASE
        PACKAGE_TYPE_PAY_PER_LEASE -> RENTAL_CUSTOMER_VALUE_PAY_PER_LEASE
        else -> 0.0
      }

    /**
     * Adds a customer value only for for-sale listings with the flag on and a positive result, so
     * a zero value never appears in the params.
     */
    private fun setCustomerValueTracking(
      leadSubmissionModel: LeadSubmissionModel,
      trackingParams: MutableMap<String, String>,
    ) {
      if (leadSubmissionModel.isForSale && isCustomerValueEnabled()) {
        val calculateCustomerValue = calculateCustomerValue(leadSubmissionModel)
        if (calculateCustomerValue > 0.0) {
          trackingParams[CUSTOMER_VALUE_KEY] = calculateCustomerValue.toString()
        }
      }
    }

    /**
     * For rentals, sets the source (community first, then unit, then MLS), the ad type and the
     * advertiser id. It adds the rent-special hero flag and, for the fees-and-terms origin, its
     * own lead placement. An advertiser id of "0" or an empty one is skipped.
     */
    private fun setRentalTrackingInfo(
      leadSubmissionModel: LeadSubmissionModel,
      builder: AnalyticEventBuilder,
      trackingParams: MutableMap<String, String>,
    ) {
      if (leadSubmissionModel.isRental) {
        when {
          leadSubmissionModel.isCommunityRental -> builder.setSource(Source.COMMUNITY)
          leadSubmissionModel.isUnitRental -> builder.setSource(Source.UNIT_RENTAL)
          leadSubmissionModel.isMlsRental -> builder.setSource(Source.MLS)
        }
        builder.setAdType(TrackingUtils.getAdType(leadSubmissionModel))
        if (leadSubmissionModel.trackingAdvertiserId != null &&
          leadSubmissionModel.trackingAdvertiserId != "0" &&
          leadSubmissionModel.trackingAdvertiserId.isNotEmpty()
        ) {
          builder.setAdvertiserId(leadSubmissionModel.trackingAdvertiserId)
        }
        if (leadSubmissionModel.hasRentalSpecials) {
          trackingParams["heroFlags"] = "rent_special"
        }
        if (leadSubmissionModel.originId == "fees_and_terms:more_details:email_property") {
          builder.setLeadPlacement("for_rent:ldp:fees_and_terms:more_details:contact_property")
        }
      }
    }

    /**
     * A non-empty propertyId wins and returns at once. The planId is used only when propertyId is
     * missing or empty and the listing is a new plan or spec home.
     */
    private fun setMprIdTrackingInfo(
      leadSubmissionModel: LeadSubmissionModel,
      trackingParams: MutableMap<String, String>,
    ) {
      leadSubmissionModel.propertyId?.let {
        if (it.isNotEmpty()) {
          trackingParams["mprId"] = it
          return
        }
      }
      if (leadSubmissionModel.isNewPlanOrSpecHome) {
        leadSubmissionModel.planId?.let {
          if (it.isNotEmpty()) {
            trackingParams["mprId"] = it
          }
        }
      }
    }

    private fun setBuilderProductType(
      leadSubmissionModel: LeadSubmissionModel,
      trackingParams: MutableMap<String, String>,
    ) {
      val builderProductType: String? = leadSubmissionModel.builderProductType
      if (!builderProductType.isNullOrEmpty()) {
        trackingParams["nhcBuilderProduct"] = builderProductType
      }
    }

    /**
     * When the checkbox is checked, the status sub, enhancements, marketplace partners and
     * delivery are all set to "vu". Null or false leaves the map unchanged.
     */
    private fun setSellersVeteransUnitedLeadParams(
      isSellersVeteransUnitedCheckboxChecked: Boolean?,
      trackingParams: MutableMap<String, String>,
    ) {
      if (isSellersVeteransUnitedCheckboxChecked == true) {
        trackingParams[PROPERTY_STATUS_SUB] = OFF_MARKET
        trackingParams[LEAD_ENHANCEMENTS] = SELLERS_VU
        trackingParams[SELLERS_MARKETPLACE_PARTNERS] = SELLERS_VU
        trackingParams[LEAD_DELIVERY] = SELLERS_VU
      }
    }

    /**
     * For tour-request leads, the first contact preference becomes the contact type. A null
     * preference list sets null.
     */
    private fun setLeadContactType(leadState: LeadDataModel, builder: AnalyticEventBuilder) {
      if (leadState.leadCategory ==
        LeadDataModel.LeadCategory.SCHEDULE_TOUR_TEXT ||
        leadState.leadCategory ==
        LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL
      ) {
        builder.setLeadContactType(leadState.contactPreferences?.get(0))
      }
    }

    /**
     * Applies only to builder promotions opened from the builder-promotion learn-more origin. V2
     * promotions add their granular type, for example "builder_promotion:<type>".
     */
    private fun setBuilderPromotionTrackingInfo(
      leadSubmissionModel: LeadSubmissionModel,
      trackingParams: MutableMap<String, String>,
    ) {
      if (leadSubmissionModel.isBuilderPromotion &&
        leadSubmissionModel.originId != null &&
        leadSubmissionModel.originId!!.contains("ldp:property_indicators:builder_promotion_learn_more")
      ) {
        val promotionTypeValue =
          if (leadSubmissionModel.isBuilderPromotionV2) {
            "builder_promotion:${leadSubmissionModel.granularPromotionType}"
          } else {
            "builder_promotion"
          }

        trackingParams["heroFlags"] =
          when {
            // Existing hero flags are kept and the promotion is appended with a '|' delimiter.
            !trackingParams["heroFlags"].isNullOrEmpty() ->
              "${trackingParams["heroFlags"]}|$promotionTypeValue"

            else -> promotionTypeValue
          }
      }
    }

    private fun setTestMode(leadState: LeadDataModel, builder: AnalyticEventBuilder) {
      if (leadState.fromEmail != null &&
        leadState.fromEmail!!.isNotEmpty() &&
        leadState.fromEmail!!.contains("@test.com")
      ) {
        builder.setInTestMode("true")
      }
      if (leadState.fromPhone != null && leadState.fromPhone!!.isNotEmpty()) {
        val number: String = Strings.digitsOnly(leadState.fromPhone)
        if (number == "9999999999" || number == "0000000000") {
          builder.setInTestMode("true")
        }
      }
    }

    /**
     * Sets the form name when it is non-empty. It returns true only for the might_also_like form
     * with a position, which is when the MAL flow and a position such as "pos_2" are added.
     */
    private fun setLeadFormName(
      leadSubmissionModel: LeadSubmissionModel,
      leadState: LeadDataModel,
      builder: AnalyticEventBuilder,
    ): Boolean {
      var isMightAlsoLike = false
      if (Strings.isNonEmpty(leadState.formName)) {
        builder.setLeadFormName(leadState.formName)
        if (leadState.formName == "might_also_like" && leadSubmissionModel.position != null) {
          builder.setLeadFlow(BrandExperience.MAL.description)
          builder.setMalPosition("pos_" + leadSubmissionModel.position)
          isMightAlsoLike = true
        }
      }
      return isMightAlsoLike
    }

    /**
     * Returns the lead category and sets leadDelivery for consumer-intent leads. Sell intents get
     * "seller" and the other two seller intents get their own seller delivery value; both keep the
     * computed category. Buy intents get "co_broke" and return "for_sale". With no intent type,
     * the computed category is returned and nothing is written.
     */
    private fun setConsumerIntentType(
      leadSubmissionModel: LeadSubmissionModel,
      trackingParams: MutableMap<String, String>,
    ): String {
      val leadCategory: String = LeadInputsUtils.getCategory(leadSubmissionModel)
      return leadSubmissionModel.leadDataState.consumerIntentType?.let { consumerIntentType ->
        when (consumerIntentType) {
          LeadDataModel.ConsumerIntentType.SELL,
          LeadDataModel.ConsumerIntentType.SELL_AND_BUY,
          -> {
            trackingParams[LEAD_DELIVERY] = "seller"
            leadCategory
          }

          LeadDataModel.ConsumerIntentType.SELL_UPNEST,
          LeadDataModel.ConsumerIntentType.SELL_AND_BUY_UPNEST,
          -> {
            trackingParams[LEAD_DELIVERY] = "seller_upnest"
            leadCategory
          }

          LeadDataModel.ConsumerIntentType.BUY,
          LeadDataModel.ConsumerIntentType.BUY_UPNEST,
          -> {
            trackingParams[LEAD_DELIVERY] = "co_broke"
            VERTICAL_FOR_SALE
          }
        }
      } ?: leadCategory
    }

    /**
     * Fires a separate "buyLead" event when the finished event name, such as "advantageLead", is
     * in buyLeadEventCoverage. Its params copy gets its own customer value.
     */
    private fun trackBuyLeads(leadSubmissionModel: LeadSubmissionModel, analyticEvent: String) {
      if (analyticEvent in buyLeadEventCoverage) {
        val newTrackingParams = leadSubmissionModel.trackingParams.toMutableMap()
        setCustomerValueTracking(
          leadSubmissionModel,
          newTrackingParams,
        )

        val builder = AnalyticEventBuilder().apply {
          setAction(Action.BUY_LEAD)
          setSourceLocation(leadSubmissionModel.originId)
          setLeadEvent("buyLead")
          setSiteSection(
            PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyIndex?.propertyStatus),
          )
          setTrackingParams(newTrackingParams)
        }
        builder.send()
      }
    }

    /**
     * Replaces the shared manager for every caller. Passing null turns off customer-value tracking
     * until another LeadManager is built.
     */
    internal fun overrideExperimentationManagerForTest(manager: ExperimentationManager?) {
      staticExperimentationManager = manager
    }

    /**
     * Needs both a covered event name and a price of at least 200000. For example, a cobroke lead
     * at 250000 sends the high-value event with customer value 50.0 when the flag is on, while
     * 199999 sends nothing.
     */
    internal fun trackHighValueBuyLeads(leadSubmissionModel: LeadSubmissionModel, listingType: String) {
      if (listingType in buyLeadEventCoverage) {
        val listingPrice = leadSubmissionModel.leadResourceDetails?.listingPrice?.toDouble() ?: 0.0
        if (listingPrice >= HIGH_VALUE_PRICE_THRESHOLD) {
          val trackingParams = leadSubmissionModel.trackingParams.toMutableMap()
          setCustomerValueTracking(leadSubmissionModel, trackingParams)
          val builder = AnalyticEventBuilder().apply {
            setAction(Action.HIGH_VALUE_BUY_LEAD)
            setSourceLocation(leadSubmissionModel.originId)
            setLeadEvent(HIGH_VALUE_BUY_LEAD_EVENT)
            setSiteSection(PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyIndex?.propertyStatus))
            setTrackingParams(trackingParams)
          }
          builder.send()
        }
      }
    }
    // endregion
  }
}
