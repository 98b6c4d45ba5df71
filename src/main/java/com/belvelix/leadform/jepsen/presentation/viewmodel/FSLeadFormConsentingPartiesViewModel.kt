/*
 * ViewModel for the consenting-parties step of a lead form. It exposes a TCPA UI model as
 * read-only state whose initial value is loading. It bridges the repository's listing-detail
 * lookup into an RxJava Observable. It records the outcome of the consenting-parties query as
 * custom New Relic events under the AUTHENTICATION group, with Action.NONE.
 */
package com.belvelix.leadform.jepsen.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.data.exception.JepsenException
import com.belvelix.ldplib.domain.model.ConsentingPartiesModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.rx3.rxObservable

internal class FSLeadFormConsentingPartiesViewModel(
    private val listingDetailRepository: ListingDetailRepository,
    private val trackerManager: RDCTrackerManager
) : ViewModel() {

    /**
     * The mutable backing state stays private, so only this class can change what collectors of
     * uiModel see.
     */
    private val _uiModel: MutableStateFlow<LeadFormTcpaUiModel> = MutableStateFlow(
        LeadFormTcpaUiModel(isLoading = true)
    )
    val uiModel: StateFlow<LeadFormTcpaUiModel> =
        _uiModel.asStateFlow()

    /**
     * The coroutine runs on subscription and emits at most one item before completing; a null
     * source, or one that finishes empty, completes with nothing emitted, and errors reach
     * onError.
     */
    fun getDetailsByPropertyIndex(propertyIndex: PropertyIndex?): Observable<ListingDetailModel> {
        return rxObservable {
            listingDetailRepository.getDetailsByPropertyIndex(propertyIndex)?.awaitSingleOrNull()?.let { send(it) }
        }
    }

    fun trackSuccessConsentingPartiesEvent(
        trackingParams: Map<String, String>,
        response: ConsentingPartiesModel
    ) {
        // Ids are joined with the default ", " separator, for example ids a and b give "a, b"; a
        // null list or allocation gives an empty value. Map plus lets these keys override equal
        // keys in trackingParams.
        trackerManager.trackEvent(
            TrackingEvent.Custom(
                action = Action.NONE,
                params = trackingParams +
                        (NR_ATTR_CONSENTING_PARTIES_IDS to response.consentingParties?.joinToString { it.id }
                            .orEmpty()) +
                        (NR_ATTR_PRODUCT_ALLOCATION to response.productAllocation.orEmpty()),
                devAnalyticGroup = DevAnalyticGroup.AUTHENTICATION
            ), TrackingDestination.NEW_RELIC
        )
    }

    fun trackFailureConsentingPartiesEvent(
        trackingParams: Map<String, Any>,
        throwable: JepsenException
    ) {
        // The constant prefix is joined directly to the message with no separator, and a null
        // message is appended as "null".
        trackerManager.trackEvent(
            TrackingEvent.Custom(
                action = Action.NONE,
                params = trackingParams
                        + Pair(
                    NR_ATTR_ERROR,
                    GET_CONSENTING_PARTIES_QUERY_FAILED + throwable.message
                ),
                devAnalyticGroup = DevAnalyticGroup.AUTHENTICATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    companion object {
        /**
         * Used only as the prefix of the error attribute value.
         */
        private const val GET_CONSENTING_PARTIES_QUERY_FAILED =
            "Get consenting parties query is failed"

        // Consenting Parties Tracking Attribute Keys
        const val NR_ATTR_CONSENTING_PARTIES_IDS = "consentingPartiesIDs"
        const val NR_ATTR_PRODUCT_ALLOCATION = "productAllocation"
        const val NR_ATTR_ERROR = "error"
    }
}
