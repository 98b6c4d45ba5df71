/*
 * Sends analytics events for the veterans-united option in the sellers lead form. Checkbox events
 * arrive already built and are forwarded unchanged. Modal-impression and not-for-sale-lead events
 * are built here from the page name, using the string helpers in
 * SellersVeteransUnitedTrackingUtils. They go to the same send use case only when the page is one
 * of two seller pages.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.leadform.sellers.domain.usecase.SendSellersAnalyticsEventUseCase
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVUAnalyticsEvent
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormModalImpression
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormNotForSaleLead
import com.belvelix.leadform.sellers.veteransunited.presentation.model.SellersVUAnalyticsEventType
import com.belvelix.leadform.sellers.veteransunited.utils.SellersVeteransUnitedTrackingUtils
import com.belvelix.realtor_core.network.tracking.enums.PageName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellersVuTrackingViewModel @Inject constructor(
    private val sendSellersAnalyticsEventUseCase: SendSellersAnalyticsEventUseCase,
    private val sellersVeteransUnitedTrackingUtils: SellersVeteransUnitedTrackingUtils,
): ViewModel() {

    /**
     * Skips the page-name check and builds nothing, so the caller must construct the full event.
     */
    fun sendOnVUCheckBoxLeadFormClick(event: SellersVUAnalyticsEvent) {
        sendSellersAnalyticsEventUseCase.invoke(event)
    }

    /**
     * Sends nothing unless pageName is LDP_SELLERS_VETERANS_UNITED or SELLER_LANDING.
     */
    fun sendOnVULeadFormModalImpression(pageName: PageName) {
        callUseCaseByPageName(
            pageName = pageName,
            eventType = SellersVUAnalyticsEventType.MODAL_IMPRESSION
        )
    }

    /**
     * The leadGUID is passed through as the event's first constructor argument.
     */
    fun sendOnVULeadFormNotForSaleLead(leadGUID: String, pageName: PageName) {
        callUseCaseByPageName(
            pageName = pageName,
            leadGUID = leadGUID,
            eventType = SellersVUAnalyticsEventType.NOT_FOR_SALE_LEAD
        )
    }

    /**
     * Builds one event for the given type and page and sends it. If no event can be built, it
     * returns without calling the use case.
     */
    private fun callUseCaseByPageName(
        pageName: PageName,
        leadGUID: String? = null,
        eventType: SellersVUAnalyticsEventType,
    ) {
        // Any other page name makes the whole call a no-op.
        if(pageName == PageName.LDP_SELLERS_VETERANS_UNITED || pageName == PageName.SELLER_LANDING) {
            // The when branches yield a nullable event: the elvis return exits early when the
            // not-for-sale branch has no GUID.
            val event = when (eventType) {
                SellersVUAnalyticsEventType.MODAL_IMPRESSION -> {
                    SellersVuLeadFormModalImpression(
                        modalName = sellersVeteransUnitedTrackingUtils.getSellersVeteransUnitedLeadFormModalName(
                            pageName
                        ),
                        modalTrigger = sellersVeteransUnitedTrackingUtils.getSellersVeteransUnitedLeadFormModalTrigger(
                            pageName = pageName
                        ),
                    )
                }

                SellersVUAnalyticsEventType.NOT_FOR_SALE_LEAD -> {
                    // A null leadGUID makes let yield null, so no not-for-sale-lead event is sent.
                    leadGUID?.let { guid ->
                        val leadFormModalName = sellersVeteransUnitedTrackingUtils.getSellersVeteransUnitedLeadFormModalName(
                            pageName
                        )
                        // The modal name fills both the second and third constructor arguments
                        SellersVuLeadFormNotForSaleLead(
                            guid,
                            leadFormModalName,
                            leadFormModalName,
                            sellersVeteransUnitedTrackingUtils.getSellersVeteransUnitedLeadFormModalTrigger(
                                pageName
                            ),
                            sellersVeteransUnitedTrackingUtils.getSellersVeteransUnitedLeadFormLinkName(
                                pageName
                            ),
                            pageName,
                        )
                    }
                }
            } ?: return
            // Reached only with a non-null event for one of the two accepted pages.
            sendSellersAnalyticsEventUseCase.invoke(event)
        }
    }
}
