package com.belvelix.ldplib

import android.net.Uri
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.belvelix.ldplib.callbacks.MovingLeadSubmissionCallback
import com.belvelix.ldplib.data.mapper.AgentBrandingDataModelMapper
import com.belvelix.ldplib.data.model.AgentBrandingDataModel
import com.belvelix.ldplib.callbacks.result.MovingLeadSubmissionResult
import com.belvelix.ldplib.domain.model.CalculationResponseDomainModel
import com.belvelix.ldplib.domain.model.IMortgageCalculationCallBack
import com.belvelix.ldplib.domain.model.IMortgageRateCallBack
import com.belvelix.ldplib.domain.model.RateResponseDomainModel
import com.belvelix.ldplib.domain.model.SimilarHomesCardModel
import com.belvelix.ldplib.mapper.SimilarHomesDataMapper
import com.belvelix.ldplib.model.DPADataModel
import com.belvelix.ldplib.model.FloorPlanUnitInfo
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.GetCommuteTimeQuery
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.GetSpotOfferEvaluationQuery
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery
import com.belvelix.realtor.type.LoanInput
import com.belvelix.realtor.type.MonthlyCostsInput
import com.belvelix.realtor.type.MortgageFlags
import com.belvelix.realtor.type.MovingLeadSubmissionInput
import com.belvelix.realtor.type.RateInput
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.SellerAddressInput
import com.belvelix.realtor.type.TransportationType
import com.belvelix.realtor.type.SellerUserInput
import com.belvelix.realtor.type.UpnestAutomatchAgentsCriteria
import com.belvelix.realtor_core.javalib.model.HomeEstimate
import com.belvelix.realtor_core.javalib.model.SpotOfferData
import com.belvelix.realtor_core.domain.model.Result as DomainResult
import com.belvelix.realtor_core.javalib.model.domain.enums.TravelMode
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.obdato.functional.deeplink.search.ldp.processor.PropertyIdPathProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.awaitFirstOrNull
import kotlinx.coroutines.rx3.rxMaybe
import io.reactivex.rxjava3.core.Observable
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.type.AgentBrandingInput
import com.belvelix.realtor.type.InquiryConsentSubmissionInput
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.YMALInput
import com.belvelix.realtor.type.YmalConsentInput
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Shared state of the listing detail screens: the listings fetched through the listing detail
 * query, the property picked last from a search result, the parsing of property ids out of listing
 * detail URLs, and the mortgage figures of the calculator.
 */
class ListingDetailRepository(
    private val networkManager: RDCNetworking,
    private val homeDataMapper: IHomeDataMapper,
    private val ioDispatcher: CoroutineDispatcher,
) {

    private var selectedPropertyIndex: PropertyIndex? = null

    private val listingDetailModels = ConcurrentHashMap<PropertyIndex, ListingDetailModel>()

    private var currentListingDetailModel: ListingDetailModel? = null

    /** Stores the property the user picked, before its detail screen is opened. */
    fun setPropertyIndex(propertyIndex: PropertyIndex?) {
        selectedPropertyIndex = propertyIndex
    }

    /** The device and session ids of the visit, as the lead form last set them; null before that. */
    var visitorId: String? = null
        private set
    var sessionId: String? = null
        private set

    /** Keeps the ids the seller's lead and its Upnest hand-off are tracked under. */
    fun setTrackingIds(deviceId: String, sessionId: String) {
        visitorId = deviceId
        this.sessionId = sessionId
    }

    /**
     * Whether a seller's lead on the listing shown last goes to Upnest: only homes that are not for
     * sale, whose owners the seller form serves. False before a listing is saved.
     */
    fun isUpnestEnabled(): Boolean = currentListingDetailModel?.isNotForSale == true

    /** Keeps the model of the listing shown last, to be found again by its property. */
    fun saveListingDetailModel(listingDetailModel: ListingDetailModel) {
        currentListingDetailModel = listingDetailModel
        listingDetailModel.propertyIndex?.let { listingDetailModels[it] = listingDetailModel }
    }

    /**
     * The saved model of [propertyIndex]; without a property, the model of the listing shown last.
     * Null when none was saved.
     */
    @JvmOverloads
    fun getListingDetailModel(propertyIndex: PropertyIndex? = null): ListingDetailModel? =
        if (propertyIndex == null) currentListingDetailModel else listingDetailModels[propertyIndex]

    /** The listing detail query's answer for a property; null when the answer carries no data. */
    suspend fun getListingDetail(
        givenPropertyId: String?,
        listingId: String?,
        listingType: String? = null
    ): GetListingDetailQuery.Data? = networkManager.getListingDetail(givenPropertyId, listingId, listingType).data

    /**
     * Fetches the listing of [propertyIndex] on each subscription, off the main thread, and emits
     * its model, which is kept (see getListingDetailModel). Completes empty when the answer holds
     * no home; null for a property without an id.
     */
    fun getListingDetailObservable(propertyIndex: PropertyIndex): Observable<ListingDetailModel>? =
        listingDetailObservable(propertyIndex, null)

    /**
     * Fetches the listing of [propertyIndex] now, through [getListingDetailObservable], and gives
     * its model, which is kept; null when the answer holds no home or the property has no id.
     */
    suspend fun fetchListingDetail(propertyIndex: PropertyIndex): ListingDetailModel? =
        getListingDetailObservable(propertyIndex)?.awaitFirstOrNull()

    /** Whether the model of [propertyIndex] was fetched or saved before. */
    fun isListingDetailCached(propertyIndex: PropertyIndex): Boolean = listingDetailModels.containsKey(propertyIndex)

    /** One listing observable per property, in order, for the pages of the listing detail screen. */
    fun getListingDetailObservables(propertyIndexList: List<PropertyIndex>): List<Observable<ListingDetailModel>?> =
        propertyIndexList.map { getListingDetailObservable(it) }

    /**
     * The one listing observable of a listing detail web URL; null when the URL names no property.
     * A listing exchange page's [lexParams] mark the model as such and name the listing's agent.
     */
    fun getListingDetailObservablesFromUri(uri: String, lexParams: LexParams?): List<Observable<ListingDetailModel>?>? {
        val propertyId = propertyIdUnder(uri) { true } ?: return null
        return listOf(listingDetailObservable(PropertyIndex(propertyId, null), lexParams))
    }

    private fun listingDetailObservable(propertyIndex: PropertyIndex, lexParams: LexParams?): Observable<ListingDetailModel>? {
        if (propertyIndex.propertyId.isNullOrEmpty()) return null
        return rxMaybe(ioDispatcher) {
            getListingDetail(propertyIndex.propertyId, propertyIndex.listingId)
                ?.takeIf { it.home != null }
                ?.let { data ->
                    val model = homeDataMapper.toListingDetailModel(data)
                    if (lexParams.isLex()) model.copy(isLex = true, agentInfo = data.home?.toAgentInfo(lexParams)) else model
                }
        }.toObservable().doOnNext { saveListingDetailModel(it) }
    }

    /**
     * Monthly cost of a loan on [price]. The rate and the tax rate are sent as the caller gives
     * them; the answer or the failure comes back through [callback], off the main thread.
     */
    fun calculateMortgage(
        price: Long,
        isVeteranBenefit: Boolean,
        downPayment: Long,
        term: Double,
        inputRate: Double,
        hoa: Double,
        homeInsurance: Double,
        propertyTaxRate: Double,
        callback: IMortgageCalculationCallBack
    ) {
        CoroutineScope(ioDispatcher).launch {
            try {
                val response = networkManager.calculateMortgage(
                    LoanInput(
                        price = price.toInt(),
                        down_payment = downPayment.toInt(),
                        rate = RateInput(term = term.toInt(), rate = inputRate)
                    ),
                    propertyTaxRate,
                    MonthlyCostsInput(
                        hoa_fees = Optional.Present(hoa.toInt()),
                        home_insurance = Optional.Present(homeInsurance.toInt())
                    ),
                    MortgageFlags(apply_veterans_benefits = Optional.Present(isVeteranBenefit))
                )
                val loanMortgage = response.data?.loan_mortgage
                if (loanMortgage == null) {
                    callback.onFailed(response.errors?.firstOrNull()?.message ?: "no mortgage calculation")
                } else {
                    callback.onSuccess(
                        CalculationResponseDomainModel.fromResponse(loanMortgage, downPayment.toInt(), propertyTaxRate.toFloat())
                    )
                }
            } catch (e: Exception) {
                callback.onFailed(e.message ?: e.toString())
            }
        }
    }

    /** The travel time from the listing [propertyId] to [destination] by [travelMode], in traffic. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCommuteTime(
        propertyId: String,
        destination: String,
        travelMode: TravelMode
    ): ApolloResponse<GetCommuteTimeQuery.Data>? = withContext(ioDispatcher) {
        networkManager.getCommuteTime(propertyId, destination, TransportationType.valueOf(travelMode.name), true)
            as ApolloResponse<GetCommuteTimeQuery.Data>?
    }

    /** Average rates and tax rate of [postalCode]'s market, through [callback], off the main thread. */
    fun getMortgageRates(postalCode: String, callback: IMortgageRateCallBack) {
        CoroutineScope(ioDispatcher).launch {
            try {
                val response = networkManager.getMortgageRate(postalCode)
                val mortgageData = response.data?.loan_analysis?.market?.mortgage_data
                if (mortgageData == null) {
                    callback.onFailed(response.errors?.firstOrNull()?.message)
                } else {
                    callback.onSuccess(RateResponseDomainModel.fromMortgageRate(mortgageData))
                }
            } catch (e: Exception) {
                callback.onFailed(e.message)
            }
        }
    }

    /** Sends a moving lead; the response or the failure comes back through [callBack], off the main thread. */
    fun submitMovingLead(movingLeadSubmissionInput: MovingLeadSubmissionInput, callBack: MovingLeadSubmissionCallback) {
        CoroutineScope(ioDispatcher).launch {
            val result = try {
                MovingLeadSubmissionResult.Success(networkManager.submitMovingLead(movingLeadSubmissionInput))
            } catch (e: Exception) {
                MovingLeadSubmissionResult.Failure(e.message)
            }
            callBack.onResult(result)
        }
    }

    /**
     * Sends a lead with its YMAL request; the GraphQL response or the failure comes back through
     * [callback], off the main thread. A failure is logged with the lead's [trackingParams].
     */
    fun submitLead(
        leadSubmissionInput: LeadSubmissionInput?,
        ymalInput: YMALInput?,
        trackingParams: Map<String, Any>,
        callback: ISubmitLeadCallback,
    ) {
        CoroutineScope(ioDispatcher).launch {
            val result = try {
                Result.success(networkManager.submitLead(leadSubmissionInput, ymalInput))
            } catch (e: Exception) {
                RealtorLog.e(TAG, "Lead submission failed: $trackingParams", e)
                Result.failure(e)
            }
            callback.onResult(result)
        }
    }

    /** The branding of the agent that [agentBrandingInput] names (null when the answer has none), or the query's failure. */
    suspend fun fetchAgentBranding(agentBrandingInput: AgentBrandingInput): Result<AgentBrandingDataModel?> = try {
        Result.success(
            networkManager.getAgentBranding(agentBrandingInput).data?.agent_branding?.branding
                ?.let(AgentBrandingDataModelMapper::toDataModel)
        )
    } catch (e: Exception) {
        RealtorLog.e(TAG, "Agent branding request failed", e)
        Result.failure(e)
    }

    /** Sends an inquiry with its consent and YMAL request; the outcome comes back through [callback], off the main thread. */
    fun submitInquiryConsent(
        input: List<InquiryConsentSubmissionInput>,
        ymalInput: YmalConsentInput?,
        callback: ISubmitLeadCallback,
    ) {
        CoroutineScope(ioDispatcher).launch {
            val result: Result<Any?> = try {
                Result.success(networkManager.submitInquiryConsent(input, ymalInput))
            } catch (e: Exception) {
                Result.failure(e)
            }
            callback.onResult(result)
        }
    }

    /**
     * Fetches the homes related to [propertyId] off the main thread and hands the mapped card, or
     * the failure, to [callback]. An answer without related homes is a failure. [source] names the
     * asking screen; the query itself takes none.
     */
    fun getSimilarHomes(
        propertyId: String,
        homeStatus: HomeStatus?,
        source: String?,
        callback: IGetSimilarHomesCallback<SimilarHomesCardModel>,
    ) {
        CoroutineScope(ioDispatcher).launch {
            val result: DomainResult<SimilarHomesCardModel> = try {
                val response = networkManager.getSimilarHomes(propertyId, null, homeStatus)
                val home = response.data?.home
                val relatedHomes = home?.related_homes
                    ?: throw IllegalStateException("No Similar Homes Found")
                DomainResult.Success(SimilarHomesDataMapper.mapSimilarHomes(relatedHomes, null, true))
            } catch (e: Exception) {
                DomainResult.Failure(e)
            }
            callback.onResult(result)
        }
    }

    /**
     * The floor plans of the listing shown last with their beds and baths, for matching fee units
     * by bed count (plans carry no unit number). Plans without beds or baths are left out; empty
     * when no listing was saved.
     */
    fun getFloorPlanUnits(): List<FloorPlanUnitInfo> =
        currentListingDetailModel?.floorPlanCardModel?.floorPlans.orEmpty().mapNotNull { plan ->
            val beds = plan.beds ?: return@mapNotNull null
            val baths = plan.baths ?: return@mapNotNull null
            FloorPlanUnitInfo(unitNumber = null, displayName = plan.floorPlan, beds = beds, baths = baths)
        }

    /**
     * The down payment assistance programmes for the listing shown last, at its address and price:
     * how many there are and the largest amount. Fails when no listing was saved or the answer
     * reports no programmes.
     */
    suspend fun fetchDpaData(): Result<DPADataModel> = runCatching {
        val model = checkNotNull(currentListingDetailModel) { "No listing to look up DPA programmes for" }
        val dpa = networkManager.getDpaData(model.addressLine.orEmpty(), model.postalCode.orEmpty(), false, model.price)
            .data?.dpa_eligible
        val count = dpa?.count?.takeIf { dpa.success == true } ?: throw IllegalStateException("No DPA programmes found")
        DPADataModel(count, dpa.max)
    }

    /**
     * The offer component that the evaluation of [propertyId] gives its owner; null when it gives
     * none. A failed request is the failure of the result; a cancellation is thrown, not returned.
     */
    suspend fun fetchSpotOfferEvaluation(propertyId: String): Result<SpotOfferData?> = runCatching {
        networkManager.getPartnerOffers(propertyId, SPOT_OFFER_REQUEST_ORIGIN, null)
            .data?.spot_offer_evaluation?.spot_offer?.toSpotOfferData()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The Upnest agents matched to the seller of the listing shown last, for the visit of
     * [visitorId] and [sessionId]. Fails when no listing was saved or the request fails.
     */
    suspend fun getUpnestAutomatchAgents(visitorId: String, sessionId: String): Result<UpnestAutomatchAgentsQuery.Data?> =
        runCatching {
            val model = checkNotNull(currentListingDetailModel) { "No listing to match agents for" }
            val criteria = UpnestAutomatchAgentsCriteria(
                request_origin = AUTOMATCH_REQUEST_ORIGIN,
                user_info = SellerUserInput(visitor_id = Optional.Present(visitorId), session_id = Optional.Present(sessionId)),
                address = SellerAddressInput(
                    line = model.addressLine.orEmpty(),
                    city = model.city.orEmpty(),
                    state_code = model.stateCode.orEmpty(),
                    postal_code = model.postalCode.orEmpty(),
                ),
                est_mortgage_balance = 0,
                inquiry_id = UUID.randomUUID().toString(),
            )
            networkManager.getUpnestAutomatchAgents(criteria).data
        }

    private fun GetSpotOfferEvaluationQuery.Spot_offer.toSpotOfferData() = SpotOfferData(
        componentType = component_type.rawValue,
        ctaUrl = cta_url,
        copySubject = component_content?.copy_subject,
        copyBody = component_content?.copy_body,
        buttonText = component_content?.button_text,
        copyFooter = component_content?.copy_footer,
        dynamicModule = component_tracking?.dynamic_module,
        clickLinkName = component_tracking?.click_link_name,
        details = property_details?.home_estimate?.let { estimate ->
            SpotOfferData.Details(HomeEstimate(estimate.value ?: 0.0, estimate.source.orEmpty()))
        },
    )

    companion object {
        private const val TAG = "ListingDetailRepository"
        private const val SPOT_OFFER_REQUEST_ORIGIN = "pdp_spot_offer"
        private const val AUTOMATCH_REQUEST_ORIGIN = "upnest_agent_profile_pdp_android"
        private const val LISTING_DETAIL_PATH = "realestateandhomes-detail"
        private const val NEW_HOMES_PATH = "newhomesconstruction"

        /** The id in a "realestateandhomes-detail/..._M<id>" URL, else null. */
        @JvmStatic
        fun parsePropertyIdFromListingDetailUrl(url: String): String? =
            propertyIdUnder(url) { it.firstOrNull() == LISTING_DETAIL_PATH }

        /** The id in a "newhomesconstruction/..._M<id>" URL, else null. */
        @JvmStatic
        fun parsePropertyIdFromNewHomesListingDetailUrl(url: String): String? =
            propertyIdUnder(url) { it.firstOrNull() == NEW_HOMES_PATH }

        /** The id in any listing URL whose last path segment carries one, else null. */
        @JvmStatic
        fun parsePropertyId(url: String): String? = propertyIdUnder(url) { true }

        /** The id in any other URL whose last path segment carries one, else null. */
        @JvmStatic
        fun parsePropertyIdFromOtherUrl(url: String): String? =
            propertyIdUnder(url) { it.firstOrNull() != LISTING_DETAIL_PATH && it.firstOrNull() != NEW_HOMES_PATH }

        private fun propertyIdUnder(url: String, pathMatches: (List<String>) -> Boolean): String? {
            val segments = Uri.parse(url).pathSegments ?: return null
            if (segments.size < 2 || !pathMatches(segments)) return null
            return PropertyIdPathProcessor().parsePropertyId(segments.last()).propertyId
        }
    }
}
