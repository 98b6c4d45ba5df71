/*
 * Builds a lead submission request for a listing, sends it through the listing detail repository,
 * and reports the outcome to UI callbacks; a companion-level path separately builds and sends the
 * analytics events for a submitted lead. On submit, the stored contact details are saved for
 * prefill, a LeadSubmissionInput is chosen from the rental, for-sale and lead type flags, and an
 * optional you-might-also-like request is built for for-sale listings. The repository callback
 * checks the response and posts the matching handler to the main looper, and that handler reads
 * the mutable leadSubmissionModel at the time it runs. trackLeadSubmission passes one event
 * builder, a copied params map and a shared StringBuilder through a fixed order of helpers, and
 * the static assetId changes both the chosen action and the asset id sent.
 */
package com.belvelix.leadform.listener.hestiaLeadSubmission

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.legacyAnalytics.Edw
import com.belvelix.ldplib.ISubmitLeadCallback
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.R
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
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils
import com.belvelix.leadform.util.leadSubmissionInputs.SellerLeadInputs
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetDynamicModules
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLeadPlacement
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLeadSubmissionEventLinkName
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetNotForSaleLeads
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.YMALInput
import com.belvelix.realtor.type.YmalType
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.moveanalytictracking.BrandExperience
import com.belvelix.realtor_core.network.moveanalytictracking.LinkName
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.AdType
import com.belvelix.realtor_core.network.tracking.enums.Source
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings

/**
 * One instance serves one lead form; leadSubmissionModel can be replaced later, and every handler
 * reads it when it runs rather than when onSubmit was called. A null userStore means no member id
 * for history and no prefill storage.
 */
class HestiaLeadManager(private val userStore: IUserStore?,
                        private val listingDetailRepository: ListingDetailRepository,
                        private val leadUserHistory: ISmarterLeadUserHistory,
                        private val context: Context,
                        private val settings: ISettings?,
                        private var leadSubmissionModel: LeadSubmissionModel,
                        private val leadFormCardModel: LeadFormCardModel?) {

    /**
     * Built once from the context; it is used only to produce tracking headers in
     * getLeadSubmissionInput.
     */
    private val appConfig: AppConfig = AppConfig(context)

    init {
        // Runs at construction, before any input builder reads leadUserHistory; with a null
        // userStore the member id passed is null.
        leadUserHistory.populate(userStore?.memberId)
    }

    /**
     * Produces the map passed to submitLead. Lead type, method and listing status are added only
     * when non-null, while leadPlacement is always present as category plus ":" plus originId; a
     * null originId is concatenated as the text "null".
     */
    private fun getLeadSubmissionTrackingParams(leadSubmissionModel: LeadSubmissionModel): Map<String, Any> {
        val leadCategory = LeadInputsUtils.getCategory(leadSubmissionModel) + ":" + leadSubmissionModel.originId
        val trackingParams: MutableMap<String, Any> = HashMap()

        leadSubmissionModel.leadType?.let {
            trackingParams[NR_ATTR_LEAD_TYPE] = it
        }

        leadSubmissionModel.leadDataState.leadCategory?.let {
            trackingParams[NR_ATTR_METHOD] = it.leadMethod
        }

        PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyStatus)?.let {
            trackingParams[NR_ATTR_LISTING_STATUS] = it
        }

        trackingParams[NR_ATTR_LEAD_PLACEMENT] = leadCategory

        return trackingParams
    }

    /**
     * Returns null for any model that is not for sale, including a null model, so only for-sale
     * leads request similar listings. isNewPlan is tested before isNewPlanSpecHome, so a model
     * with both flags gets ready_to_build, plan and "new_home"; a plain for-sale listing gets
     * for_sale, property and "mls".
     */
    private fun getYMALInput(listingDetail: LeadSubmissionModel?): YMALInput? {
        if (listingDetail?.isForSale == true) {
            val status: HomeStatus
            val ymalType: YmalType
            val soldToday: String = if (listingDetail.isNewPlan) {
                status = HomeStatus.ready_to_build
                ymalType = YmalType.plan
                "new_home"
            } else if (listingDetail.isNewPlanSpecHome) {
                status = HomeStatus.for_sale
                ymalType = YmalType.property
                "new_home"
            } else {
                status = HomeStatus.for_sale
                ymalType = YmalType.property
                "mls"
            }

            // propertyIndex must be set on for-sale models; the non-null assertion throws here,
            // inside onSubmit, before submitLead is called.
            val consumerId = listingDetail.propertyIndex!!.availableId
            return YMALInput(consumerId, toOptional(status), toOptional(soldToday), toOptional(ymalType))
        }

        return null
    }

    /**
     * Handles a failed Result with no response at all: it logs, reports a non-fatal error, and
     * shows the generic localized connection error rather than any server text.
     */
    private fun handleLeadObservableError(hestiaLeadCallBack: ILeadSubmission?, error: Throwable) {
        RealtorLog.e(HestiaLeadManager::class.java.simpleName, "Failed to saved contacted property", error)
        FirebaseNonFatalErrorHandler.onError.accept(error)

        hestiaLeadCallBack?.also {
            val errorTitle = context.getString(R.string.connection_error)
            val errorMessage = context.getString(R.string.connection_error_message)
            it.onFailure(errorTitle, errorMessage)
        }
    }

    /**
     * Reached only when the response has errors and no lead id; the raw errors list text goes to
     * the callback as the message, and a fresh Error is logged to record a stack trace.
     */
    private fun handleLeadSubmissionResponseError(hestiaLeadCallBack: ILeadSubmission?, response: ApolloResponse<SubmitLeadYMALMutation.Data>) {
        val errors = response.errors.toString()

        hestiaLeadCallBack?.onFailure("Lead submission failed", errors)

        RealtorLog.e(HestiaLeadManager::class.java.simpleName, errors)
        FirebaseNonFatalErrorHandler.log(errors)
        FirebaseNonFatalErrorHandler.logException(Error())
    }

    /**
     * Runs on the main thread after a lead id was returned. It records the contacted listing, then
     * writes the lead id and revenue values onto the model's LeadDataModel, which are the fields
     * setLeadTrackingParams later reports, with "unknown" used when they are absent.
     */
    private fun handleLeadSubmissionSuccess(leadFormCallback: ILeadFormCallback?,
                                            hestiaLeadCallBack: ILeadSubmission?,
                                            response: ApolloResponse<SubmitLeadYMALMutation.Data>) {
        leadFormCallback?.saveContactedListing(leadSubmissionModel.propertyIndex)

        val results = response.data?.submit_lead?.you_might_also_like?.results
        val isMAL = leadSubmissionModel.leadDataState.isMAL == true
        val leadDataState: LeadDataModel = leadSubmissionModel.leadDataState

        leadDataState.leadGuid = response.data?.submit_lead?.lead?.id
        // Revenue values are converted with toString, so a numeric value such as 12.5 is stored as
        // "12.5" and a missing value stays null.
        leadDataState.initialRevenueLead = response.data?.submit_lead?.lead_value?.initial_revenue_lead?.toString()
        leadDataState.revenueLead = response.data?.submit_lead?.lead_value?.revenue_lead?.toString()

        // Similar listings are offered only when results exist and the current lead did not itself
        // come from a might-also-like card, so submitting from such a card never opens a further
        // list.
        if(!results.isNullOrEmpty() && !isMAL){
            // Null entries in results map to null here and are dropped by filterNotNull below, so
            // the callback list can be shorter than results.
            var ymalHomeList = results.map { result ->
                result?.let { node ->
                    MightAlsoLikeListingModel.fromResult(
                        node,
                        context,
                        YmalOriginalListingData(
                            leadSubmissionModel.isFlipTheMarketEnabled,
                            leadSubmissionModel.isNewHome
                        )
                    )
                }
            }

            // When leadFormCardModel exists, every card receives the same LeadDataModel instance,
            // so contact data entered once is shared by all cards; without it, each card gets its
            // own empty model.
            ymalHomeList.forEach {
                // Getting current card model form leadFormCard model and
                // setting that LeadDataModel to MAL cardList model
                val currentLeadDataModel = leadFormCardModel?.leadSubmissionModel?.leadDataState
                    ?: LeadDataModel()
                it?.leadSubmissionModel?.leadDataState = currentLeadDataModel
            }

            val filteredYmalHomeList = ymalHomeList.filterNotNull()
            hestiaLeadCallBack?.onSuccessWithYMAL(filteredYmalHomeList, leadSubmissionModel)
        }
        else {
            hestiaLeadCallBack?.onSuccess(leadSubmissionModel)
        }
    }

    /**
     * Reached when a response came back with neither a lead id nor errors. The log line combines
     * the property status, the lead category from the state captured at submit time, and the
     * current lead type.
     */
    private fun handleLeadSubmissionUnknownError(hestiaLeadCallBack: ILeadSubmission?, leadState: LeadDataModel) {
        hestiaLeadCallBack?.onFailure("Lead submission failed", "unknown error")

        val failureLogMessage = "email lead submission failed. Unknown error"

        RealtorLog.e(HestiaLeadManager::class.java.simpleName, failureLogMessage)

        val propertyStatus = leadSubmissionModel.propertyStatus
        val leadCategory = leadState.leadCategory
        val leadType = leadSubmissionModel.leadType

        FirebaseNonFatalErrorHandler.log("Lead submission for $propertyStatus listing failed. lead category is $leadCategory, lead type is $leadType.")
        FirebaseNonFatalErrorHandler.logException(Error())
    }

    /**
     * Saves each contact field for later prefill only when it is non-blank, so an empty field
     * never erases a value saved earlier; nothing is stored when userStore is null. The phone
     * saved is the formatted form, not fromPhone.
     */
    private fun setLeadFormPreFillData(leadState: LeadDataModel) {
        leadState.fromName?.takeIf { it.isNotBlank() }?.let {
            userStore?.nameFromLeadForm = leadState.fromName
        }
        leadState.fromEmail?.takeIf { it.isNotBlank() }?.let {
            userStore?.emailFromLeadForm = leadState.fromEmail
        }
        leadState.fromFormattedPhone?.takeIf { it.isNotBlank() }?.let {
            userStore?.phoneNumberFromLeadForm = leadState.fromFormattedPhone
        }
    }

    /**
     * The order of checks decides the input type. Rentals are dispatched by lead type first, then
     * for-sale listings, then consumer intent, agent profile and seller leads. A rental whose type
     * matches no case falls through to the later checks. "co_broke" and "advantage_pro" exist in
     * both lists, and the rental branch wins when it applies.
     */
    fun getLeadSubmissionInput(): LeadSubmissionInput? {
        val sessionId = Edw.getSessionId(context, settings)
        val trackingHeaders = appConfig.getTrackingHeaders(sessionId, userStore, settings)

        // Rewrites fromPhone in place with the formatted number before any builder reads it; blank
        // or null phones are left unchanged.
        leadSubmissionModel.leadDataState.fromPhone?.takeIf { it.isNotBlank() }
            ?.let { leadSubmissionModel.leadDataState.setFromPhone(Strings.formatPhoneNumber(leadSubmissionModel.leadDataState.fromPhone)) }

        val leadDataModel = leadSubmissionModel.leadDataState

        // Moving leads skip the rental lead-type table even on rental listings and reach the later
        // checks instead.
        if (leadDataModel.leadCategory != LeadDataModel.LeadCategory.MOVING_LEAD && leadSubmissionModel.isRental) {
            when (leadSubmissionModel.leadType) {
                "rental_basic_mls" -> return ForRentBasicMlsLeadInputs.getForRentBasicMlsLead(leadSubmissionModel, trackingHeaders, leadUserHistory)
                "advantage_pro" -> return ForRentAdvantageProLeadInputs.getForRentAdvantageProLead(leadSubmissionModel, trackingHeaders, leadUserHistory)
                "rental_go_direct" -> return ForRentGoDirectLeadInputs.getForRentGoDirectLead(leadSubmissionModel, trackingHeaders, leadUserHistory)
                "rental_basic_community" -> return ForRentBasicCommunityLeadInputs.getForRentBasicCommunityLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
                "rental_showcase_community" -> return ForRentShowcaseCommunityLeadInputs.getForRentShowcaseCommunityLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
                "rental_basic_unit" -> return ForRentBasicUnitLeadInputs.getForRentBasicUnitLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
                "co_broke" -> return ForRentCoBrokeLeadInputs.getForRentCoBrokeLead(leadSubmissionModel, trackingHeaders, leadUserHistory)
            }
        }
        if (leadSubmissionModel.isForSale) {
            when(leadSubmissionModel.leadType){
                "new_homes_plan" -> return ForSaleNewHomesPlanLeadInputs.getForSaleNewHomesPlanLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
                "new_homes_moveinready" -> return ForSaleSpecHomeInputs.getForSaleSpecHomeLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
                "mls_new_construction" -> return ForSaleMlsNewConstructionLeadInputs.getForSaleMlsNewConstructionLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
                "co_broke" ->  return ForSaleCoBrokeLeadInputs.getForSaleCoBrokeLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
                "advantage_pro" -> return ForSaleAdvantageProLeadInputs.getForSaleAdvantageProLead(leadSubmissionModel,trackingHeaders,leadUserHistory)
            }
        }

        // Consumer intent applies only without agent profile data; when both are present, the
        // agent profile builder below is used.
        if(leadDataModel.isConsumerIntent == true && leadDataModel.agentProfileLeadAndTrackingData == null){
            return ConsumerIntentLeadInputs.getEmailLeadInput(leadSubmissionModel, trackingHeaders, leadUserHistory, leadFormCardModel?.upnestModel)
        }

        if(leadDataModel.agentProfileLeadAndTrackingData != null){
            return AgentProfileLeadInputs.getAgentProfileEmailLead(leadSubmissionModel, trackingHeaders, leadUserHistory, leadFormCardModel?.upnestModel)
        }

        if(leadSubmissionModel.isSellerLead){
            return SellerLeadInputs.getSellerEmailLeadInput(leadSubmissionModel,trackingHeaders,leadUserHistory)
        }

        // No builder matched; the warning is logged and null is returned, and onSubmit still
        // passes that null to submitLead.
        FirebaseNonFatalErrorHandler.log(
                        "${HestiaLeadManager::class.qualifiedName}: Warning! Could not find appropriate " +
                        "${LeadSubmissionInput::class.qualifiedName} for lead type ${leadSubmissionModel.leadType}... " +
                        "Returning null from #getHestiaLeadSubmissionInput")

        return null
    }

    @SuppressLint("CheckResult")
    fun onSubmit(leadFormCallback: ILeadFormCallback?, hestiaLeadCallBack: ILeadSubmission?) {
        val leadState = leadSubmissionModel.leadDataState
        setLeadFormPreFillData(leadState)
        val leadSubmissionInput = getLeadSubmissionInput()
        val ymalInput = getYMALInput(leadSubmissionModel)

        listingDetailRepository.submitLead(
                leadSubmissionInput, ymalInput, getLeadSubmissionTrackingParams(leadSubmissionModel),
                object : ISubmitLeadCallback {
                    override fun onResult(result: Result<Any?>) {
                        if(result.isSuccess) {
                            // If the successful value is not an ApolloResponse, the safe cast
                            // gives null and no handler is posted.
                            val response = result.getOrNull() as? ApolloResponse<SubmitLeadYMALMutation.Data>

                            response?.let { apolloResponse ->
                                val guid = apolloResponse.data?.submit_lead?.lead?.id
                                // Success is decided by a non-empty lead id, not by the absence of
                                // errors; a response carrying both an id and errors is handled as
                                // a success.
                                if(!guid.isNullOrEmpty()){
                                    Handler(Looper.getMainLooper()).post {
                                        handleLeadSubmissionSuccess(
                                            leadFormCallback,
                                            hestiaLeadCallBack,
                                            apolloResponse
                                        )
                                    }
                                    return
                                }
                                else if (apolloResponse.hasErrors()) {
                                    Handler(Looper.getMainLooper()).post {
                                        handleLeadSubmissionResponseError(
                                            hestiaLeadCallBack,
                                            apolloResponse
                                        )
                                    }
                                    return
                                }
                                else{
                                    Handler(Looper.getMainLooper()).post {
                                        handleLeadSubmissionUnknownError(
                                            hestiaLeadCallBack,
                                            leadState
                                        )
                                    }
                                }
                            }
                        }
                        else {
                            // A failed Result with no exception posts nothing, so neither callback
                            // is told.
                            result.exceptionOrNull()?.also {
                                Handler(Looper.getMainLooper()).post {
                                    handleLeadObservableError(
                                        hestiaLeadCallBack,
                                        it
                                    )
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Handlers read this field when they run, so replacing it before a response arrives makes them
     * use the new model. The leadState captured in onSubmit for the unknown-error path keeps
     * pointing at the old model's state.
     */
    fun setLeadSubmissionModel(leadSubmissionModel: LeadSubmissionModel) {
        this.leadSubmissionModel = leadSubmissionModel
    }

    companion object {
        private const val NOT_FOR_SALE = "notForSale"
        /**
         * Key read from the copied tracking params in trackLeadSubmission before
         * setConsumerIntentType overwrites it, so buildLeadListingType sees the original delivery
         * value.
         */
        private const val LEAD_DELIVERY = "leadDelivery"

        // NR ATTRIBUTES FOR LEAD SUBMISSION
        private const val NR_ATTR_LEAD_TYPE = "leadType"
        /**
         * The NR_ATTR keys name entries of the map built by getLeadSubmissionTrackingParams for
         * submitLead.
         */
        private const val NR_ATTR_METHOD = "method"
        private const val NR_ATTR_LISTING_STATUS = "listingStatus"
        private const val NR_ATTR_LEAD_PLACEMENT = "leadPlacement"

        /**
         * Mutable static shared by all callers. When non-null, schedule-tour leads track as
         * PROMOTED_LDP_TOUR_REQUEST and the event carries this asset id, so it must be set before
         * trackLeadSubmission runs.
         */
        var assetId: String? = null

        /**
         * These are compared with the complete lead event string after "Lead" is appended; for
         * example "advantageLead" matches, while "rentalLead" does not.
         */
        private val buyLeadEventCoverage = arrayOf("cobrokeLead",
                "forSaleCobrokeLead",
                "advantageLead",
                "forSaleAdvantagePhoneLead",
                "forSaleCobrokeTextLead",
                "forSaleAdvantageTextLead",
                "forSaleCobrokePhoneLead")

        @JvmOverloads
        fun trackLeadSubmission(leadSubmissionModel: LeadSubmissionModel, builder: AnalyticEventBuilder = AnalyticEventBuilder()) {
            val leadState = leadSubmissionModel.leadDataState

            // A copy, so the helpers' additions such as mprId and leadDelivery never reach the
            // model's own map, which trackBuyLeads reads again.
            val trackingParams = leadSubmissionModel.trackingParams.toMutableMap()

            val leadListingTypeBuilder = StringBuilder()

            val action: Action = if (leadState.agentProfileLeadAndTrackingData != null) {
                Action.AGENT_PROFILE_LEAD_EMAIL
            } else {
                getTrackingAction(leadState, leadListingTypeBuilder) ?: return
            }

            builder.setAction(action)
            // A provisional site section that is replaced by the leadCategory set further down.
            builder.setSiteSection(PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyIndex?.propertyStatus))

            val leadDelivery = trackingParams[LEAD_DELIVERY]
            setRentalTrackingInfo(leadSubmissionModel, builder, trackingParams)
            val skipSettingLeadListingTypeBuilder = leadSubmissionModel.isRental

            if (skipSettingLeadListingTypeBuilder) {
                // Rentals get "rental" prefixed to whatever getTrackingAction appended, for
                // example "rentalPhone", and skip buildLeadListingType.
                leadListingTypeBuilder.insert(0, "rental")
            }
            setMprIdTrackingInfo(leadSubmissionModel, trackingParams)
            setBuilderProductType(leadSubmissionModel, trackingParams)
            setLeadContactType(leadState, builder)
            val isMightAlsoLike = setLeadFormName(leadSubmissionModel, leadState, builder)

            // Must run after leadDelivery was read above, because buy intents overwrite
            // leadDelivery and force the category to "for_sale". For example, BUY with no original
            // delivery produces "advantage", not the cobroke type.
            val leadCategory = setConsumerIntentType(leadSubmissionModel, trackingParams)

            if (!skipSettingLeadListingTypeBuilder) {
                buildLeadListingType(leadCategory, leadListingTypeBuilder, leadDelivery, action)
            }
            // setTrackingInfo sets the source location to originId before setLeadListingType, so
            // the video-tour suffix there replaces it.
            setTrackingInfo(leadSubmissionModel, leadState, builder)
            builder.setSiteSection(leadCategory)

            setTestMode(leadState, builder)
            setLeadListingType(leadSubmissionModel, leadState, builder, leadCategory, leadListingTypeBuilder, isMightAlsoLike)
            setLeadTrackingParams(leadState, trackingParams, builder)
            builder.setTrackingParams(trackingParams)

            // Runs after setLeadListingType, so its link name replaces any might-also-like link
            // name set there.
            leadState.agentProfileLeadAndTrackingData?.let {
                setUpTrackingPropertiesForAgentProfile(builder, it)
            }

            builder.send()

            val listingType = leadListingTypeBuilder.toString()
            // The string already ends in "Lead" at this point, which is the form the coverage list
            // expects.
            trackBuyLeads(leadSubmissionModel, listingType)
        }

        /**
         * Only "not_for_sale" and "for_sale" categories add a prefix; any other category leaves
         * the builder untouched. For phone and text actions, the prefix is capitalized and
         * "forSale" is put before it; setCharAt is safe on index 0 because a prefix was just
         * inserted.
         */
        private fun buildLeadListingType(leadCategory: String?, leadListingTypeBuilder: StringBuilder,
            leadDelivery: String?, trackingAction: Action?) {
            if ("not_for_sale" == leadCategory) {
                leadListingTypeBuilder.insert(0, NOT_FOR_SALE)
            } else if ("for_sale" == leadCategory) {
                if (leadDelivery != null) {
                    when (leadDelivery) {
                        "cobroke", "co_broke", "basic" -> leadListingTypeBuilder.insert(0, AdType.COBROKE.listingType)
                        else -> leadListingTypeBuilder.insert(0, "advantage")
                    }
                } else {
                    leadListingTypeBuilder.insert(0, "advantage")
                }

                if (trackingAction == Action.LEAD_PHONE || trackingAction == Action.LEAD_TEXT) {
                    leadListingTypeBuilder.setCharAt(0, leadListingTypeBuilder[0].uppercaseChar())
                    leadListingTypeBuilder.insert(0, "forSale")
                }
            }

        }

        /**
         * Only PHONE adds text to the listing type. Both schedule-tour categories fall back to
         * LEAD_TEXT when assetId is null. Any other category, including null, is logged and
         * returns null, which stops trackLeadSubmission before anything is sent.
         */
        private fun getTrackingAction(leadState: LeadDataModel, leadListingTypeBuilder: StringBuilder): Action? {
            return when (leadState.leadCategory) {
                LeadDataModel.LeadCategory.EMAIL -> Action.LEAD_EMAIL
                LeadDataModel.LeadCategory.TEXT_LEAD -> Action.LEAD_TEXT
                LeadDataModel.LeadCategory.PHONE -> {
                    leadListingTypeBuilder.append("Phone")
                    Action.LEAD_PHONE
                }
                LeadDataModel.LeadCategory.SCHEDULE_TOUR_TEXT -> {
                    if (assetId != null) Action.PROMOTED_LDP_TOUR_REQUEST else Action.LEAD_TEXT
                }
                LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL -> {
                    if (assetId != null) Action.PROMOTED_LDP_TOUR_REQUEST else Action.LEAD_TEXT
                }
                else -> {
                    FirebaseNonFatalErrorHandler.log("trackLeadSubmission: unknown lead category: ${leadState.leadCategory}")
                    null
                }
            }
        }

        /**
         * The nhcBuilderProduct key is added only for a non-empty builder product type.
         */
        private fun setBuilderProductType(leadSubmissionModel: LeadSubmissionModel, trackingParams: MutableMap<String, String>) {
            val builderProductType = leadSubmissionModel.builderProductType
            if (!builderProductType.isNullOrEmpty()) {
                trackingParams["nhcBuilderProduct"] = builderProductType
            }
        }

        /**
         * Sell intents overwrite leadDelivery but keep the category from LeadInputsUtils; buy
         * intents set "co_broke" and return "for_sale". A null intent returns the category
         * unchanged and leaves the map as it is.
         */
        private fun setConsumerIntentType(leadSubmissionModel: LeadSubmissionModel, trackingParams: MutableMap<String, String>): String? {
            val leadCategory = LeadInputsUtils.getCategory(leadSubmissionModel)
            leadSubmissionModel.leadDataState.consumerIntentType?.let {
                when (it) {
                    LeadDataModel.ConsumerIntentType.SELL_UPNEST -> {
                        trackingParams.put("leadDelivery", "seller_upnest")
                    }
                    LeadDataModel.ConsumerIntentType.SELL_AND_BUY_UPNEST -> {
                        trackingParams.put("leadDelivery", "seller_upnest")
                    }
                    LeadDataModel.ConsumerIntentType.SELL -> {
                        trackingParams.put("leadDelivery", "seller")
                    }
                    LeadDataModel.ConsumerIntentType.SELL_AND_BUY -> {
                        trackingParams.put("leadDelivery", "seller")
                    }
                    LeadDataModel.ConsumerIntentType.BUY_UPNEST -> {
                        trackingParams.put("leadDelivery", "co_broke")
                        return "for_sale"
                    }
                    LeadDataModel.ConsumerIntentType.BUY -> {
                        trackingParams.put("leadDelivery", "co_broke")
                        return "for_sale"
                    }
                }

            }
            return leadCategory
        }

        /**
         * Only schedule-tour categories report a contact type, taken from the first preference; a
         * non-null but empty preference list makes get(0) throw.
         */
        private fun setLeadContactType(leadState: LeadDataModel, builder: AnalyticEventBuilder) {
            if (leadState.leadCategory == LeadDataModel.LeadCategory.SCHEDULE_TOUR_TEXT || leadState.leadCategory == LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL) {
                val contactPreferences = leadState.contactPreferences
                builder.setLeadContactType(contactPreferences?.get(0))
            }
        }

        /**
         * Returns true only for the "might_also_like" form with a known position; position 3, for
         * example, produces "pos_3". A non-empty form name is always recorded, even when no
         * might-also-like flow is set.
         */
        private fun setLeadFormName(leadSubmissionModel: LeadSubmissionModel, leadState: LeadDataModel, builder: AnalyticEventBuilder): Boolean {
            if (Strings.isNonEmpty(leadState.formName)) {
                builder.setLeadFormName(leadState.formName)

                if ("might_also_like" == leadState.formName && leadSubmissionModel.position != null) {
                    builder.setLeadFlow(BrandExperience.MAL.description)
                    builder.setMalPosition("pos_" + leadSubmissionModel.position)
                    return true
                }
            }
            return false
        }

        private fun setLeadListingType(leadSubmissionModel: LeadSubmissionModel,
            leadState: LeadDataModel,
            builder: AnalyticEventBuilder,
            leadCategory: String?,
            leadListingTypeBuilder: StringBuilder,
            isMightAlsoLike: Boolean) {
            val listingType = LeadInputsUtils.getListingType(leadSubmissionModel)

            if (!listingType.isNullOrEmpty()) {
                builder.setLeadListingType(listingType)
            }

            val originId = leadSubmissionModel.originId
            // The "_video" suffix is added only for video tours from the two listed origins and
            // replaces the source location set earlier.
            if (!originId.isNullOrEmpty() && leadState.tourType != null && leadState.tourType == "video"
                && (leadSubmissionModel.originId == "ldp:open-house-info-section:lead-cta-email" ||
                        leadSubmissionModel.originId == LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.linkName)) {
                builder.setSourceLocation(originId + "_video")
            }

            // Completes the lead event string, so this must run before trackBuyLeads reads the
            // builder.
            leadListingTypeBuilder.append("Lead")
            builder.setLeadEvent(leadListingTypeBuilder.toString())

            // Applies only to new plans or spec homes opened from a might-also-like card; both
            // "cobroke" and "co_broke" are written as "co-broke" in the link name.
            if (leadSubmissionModel.isNewPlanOrSpecHome && isMightAlsoLike) {
                builder.setLinkName(BrandExperience.BRAND_EXPERIENCE.description + ":"
                        + BrandExperience.LEADS.description + ":" + leadCategory + ":"
                        +
                        (if (listingType == "cobroke" || listingType == "co_broke") "co-broke" else listingType)
                        + ":" + BrandExperience.MAL.description + ":pos_" + leadSubmissionModel.position)
            }
            val selectionList = ArrayList<String>()
            if (leadSubmissionModel.isNewVeteranCheckBox && leadState.isMilitaryAgent == true) {
                selectionList.add("veterans_checked")
            }
            val formattedSelectionList = selectionList.joinToString(", ")
            // The only possible entry is "veterans_checked"; an empty list is sent as null rather
            // than an empty string.
            builder.setSelectionList(if (formattedSelectionList.isEmpty()) null else formattedSelectionList)
        }

        /**
         * The lead fields are filled by handleLeadSubmissionSuccess; when tracking runs without
         * them, the literal "unknown" is sent.
         */
        private fun setLeadTrackingParams(leadState: LeadDataModel, trackingParams: MutableMap<String, String>,
            builder: AnalyticEventBuilder) {
            assetId?.let {
                builder.setAssetId(it)
            }
            trackingParams["leadGuid"] =
                leadState.leadGuid ?: "unknown"
            trackingParams["initialRevenueLead"] =
                leadState.initialRevenueLead ?: "unknown"
            trackingParams["revenueLead"] =
                leadState.revenueLead ?: "unknown"
        }

        /**
         * propertyId takes precedence; planId is used only for new plans or spec homes without a
         * property id, and otherwise no mprId is added.
         */
        private fun setMprIdTrackingInfo(leadSubmissionModel: LeadSubmissionModel, trackingParams: MutableMap<String, String>) {
            val propertyId = leadSubmissionModel.propertyId
            if (!propertyId.isNullOrEmpty()) {
                trackingParams["mprId"] = propertyId
            } else if (leadSubmissionModel.isNewPlanOrSpecHome) {
                val nhcPlanId = leadSubmissionModel.planId
                if (!nhcPlanId.isNullOrEmpty()) {
                    trackingParams["mprId"] = nhcPlanId
                }
            }
        }

        /**
         * Non-rentals return at once. The source comes from the first true flag in the order
         * community, unit, MLS. The advertiser id is skipped when it is null, "0" or empty.
         */
        private fun setRentalTrackingInfo(leadSubmissionModel: LeadSubmissionModel, builder: AnalyticEventBuilder, trackingParams: MutableMap<String, String>) {
            if (!leadSubmissionModel.isRental) return

            when {
                leadSubmissionModel.isCommunityRental -> builder.setSource(Source.COMMUNITY)
                leadSubmissionModel.isUnitRental -> builder.setSource(Source.UNIT_RENTAL)
                leadSubmissionModel.isMlsRental -> builder.setSource(Source.MLS)
            }
            builder.setAdType(TrackingUtils.getAdType(leadSubmissionModel))

            if (leadSubmissionModel.trackingAdvertiserId != null &&
                    leadSubmissionModel.trackingAdvertiserId != "0" &&
                    !leadSubmissionModel.trackingAdvertiserId.toString().isNullOrEmpty()) {
                builder.setAdvertiserId(leadSubmissionModel.trackingAdvertiserId)
            }

            if (leadSubmissionModel.hasRentalSpecials) {
                trackingParams["heroFlags"] = "rent_special"
            }
        }

        private fun setTestMode(leadState: LeadDataModel, builder: AnalyticEventBuilder) {
            if (!leadState.fromEmail.isNullOrEmpty() && leadState.fromEmail?.contains("@test.com") == true) {
                builder.setInTestMode("true")
            }
            if (!leadState.fromPhone.isNullOrEmpty()) {
                leadState.fromPhone?.let { fromPhone ->
                    val leadDigits = Strings.digitsOnly(leadState.fromPhone)
                    if (leadDigits == "9999999999" || leadDigits == "0000000000") {
                        builder.setInTestMode("true")
                    }
                }
            }
        }

        /**
         * Veteran status, move-in date and parity id are sent only when present; floor-plan
         * rentals also get a FLOOR_PLAN source id.
         */
        private fun setTrackingInfo(leadSubmissionModel: LeadSubmissionModel, leadState: LeadDataModel, builder: AnalyticEventBuilder) {
            if (leadState.isVeteran == true) {
                builder.setVeteransLead("veterans_lead")
            }
            if (leadState.moveInDate != null) {
                builder.setMoveInDate(leadState.moveInDate)
            }
            val parityId = leadSubmissionModel.parityId
            if (!parityId.isNullOrEmpty()) {
                builder.setParityId(leadSubmissionModel.parityId)
            }
            builder.setSourceLocation(leadSubmissionModel.originId)

            if (leadSubmissionModel.hasRentalFloorPlanUnits) {
                builder.setSourceId(Source.FLOOR_PLAN.toString())
            }
        }

        /**
         * Lead delivery is always "seller_upnest" for agent profile leads, whatever the intent.
         */
        private fun setUpTrackingPropertiesForAgentProfile(builder: AnalyticEventBuilder, agentProfileLeadAndTrackingData: AgentProfileLeadAndTrackingData) {
            builder
                    .setLinkName(agentProfileLeadAndTrackingData.xGetLeadSubmissionEventLinkName())
                    .setLeadPlacement(agentProfileLeadAndTrackingData.xGetLeadPlacement())
                    .setDynamicModules(agentProfileLeadAndTrackingData.xGetDynamicModules())
                    .setNotForSaleLeads(agentProfileLeadAndTrackingData.xGetNotForSaleLeads())
                    .setLeadDelivery("seller_upnest")
        }

        /**
         * Sends a second, separate event with a new builder and the model's unmodified tracking
         * params, so none of the keys added during trackLeadSubmission appear in it.
         */
        private fun trackBuyLeads(leadSubmissionModel: LeadSubmissionModel, listingType: String) {
            if (buyLeadEventCoverage.contains(listingType)) {
                val trackingParams = leadSubmissionModel.trackingParams.toMutableMap()

                val builder = AnalyticEventBuilder()
                builder.setAction(Action.BUY_LEAD)
                builder.setSourceLocation(leadSubmissionModel.originId)
                builder.setLeadEvent("buyLead")
                        .setSiteSection(PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyIndex?.propertyStatus))
                builder.setTrackingParams(trackingParams)
                builder.send()
            }
        }
    }
}
