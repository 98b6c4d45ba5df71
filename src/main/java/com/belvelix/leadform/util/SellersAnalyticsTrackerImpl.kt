/*
 * Turns each sellers analytics event into one tracked hit on a builder and sends it. trackEvent
 * gathers (property, value) pairs from the event and sets the action that matches the event's
 * concrete type. It then hands the pairs to setAnalyticsEventBuilderProperties, which routes each
 * one to its setter, and calls send last. Any SellersVUAnalyticsEvent contributes its modal name
 * and trigger before the type-specific pairs are added. The injected builder is used only as the
 * source of newBuilder, and every setter runs before send.
 */
package com.belvelix.leadform.util

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.SellersClaimHomeParityAnalyticsEvent.SellersClaimHomeParityClaimHome
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.SellersClaimHomeParityAnalyticsEvent.SellersClaimHomeParityClick
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVUAnalyticsEvent
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVeteransUnitedCardClickEvent
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormCheckboxClick
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormModalImpression
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormNotForSaleLead
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName

/**
 * Implements SellersAnalyticsTracker with a single entry point, trackEvent, which needs no call
 * order or state kept between events.
 */
class SellersAnalyticsTrackerImpl(private val analyticEventBuilder: AnalyticEventBuilder) :
    SellersAnalyticsTracker {
    /**
     * Called once per trackEvent, so each event's action and properties go onto the builder that
     * newBuilder returns rather than onto the injected analyticEventBuilder.
     */
    private fun getAnalyticsEventBuilder(): AnalyticEventBuilder = analyticEventBuilder.newBuilder()

    /**
     * Applies the pairs in list order through the setter that matches each property, so a property
     * listed twice has its setter called twice, the later value last.
     */
    private fun setAnalyticsEventBuilderProperties(
        analyticsEventBuilder: AnalyticEventBuilder,
        listOfProperties: List<Pair<SellersAnalyticsEventBuilderProperty, String>>
    ) {
        // Blank values (empty or whitespace only) are dropped before any setter runs, so that
        // field is left as the builder already had it; for example, a linkName of " " sends no
        // link name.
        listOfProperties.filter {
            it.second.isNotBlank()
        }.forEach {
            val inputValue = it.second

            // Of the twelve branches, all but PAGE_NAME pass the string on unchanged.
            when (it.first) {
                SellersAnalyticsEventBuilderProperty.LINK_NAME -> {
                    analyticsEventBuilder.setLinkName(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.DYNAMIC_MODULES -> {
                    analyticsEventBuilder.setDynamicModules(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.MODAL_NAME -> {
                    analyticsEventBuilder.setModalName(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.MODAL_TRIGGER -> {
                    analyticsEventBuilder.setModalTrigger(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.LEAD_DELIVERY -> {
                    analyticsEventBuilder.setLeadDelivery(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.LEAD_PLACEMENT -> {
                    analyticsEventBuilder.setLeadPlacement(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.NOT_FOR_SALE_LEADS -> {
                    analyticsEventBuilder.setNotForSaleLeads(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.SELLERS_MARKET_PLACE_PARTNERS -> {
                    analyticsEventBuilder.setSellersMarketPlacePartners(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.PAGE_NAME -> {
                    // PageName.valueOf needs a string equal to a PageName constant's name and
                    // throws IllegalArgumentException for any other; trackEvent fills this value
                    // from an enum's name property.
                    analyticsEventBuilder.setPageName(PageName.valueOf(inputValue))
                }
                SellersAnalyticsEventBuilderProperty.LEAD_GUID -> {
                    analyticsEventBuilder.setLeadGuid(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.LDP_PROPERTY_STATUS -> {
                    analyticsEventBuilder.setLdpPropertyStatus(inputValue)
                }
                SellersAnalyticsEventBuilderProperty.DYNAMIC_ELEMENTS -> {
                    analyticsEventBuilder.setDynamicElements(inputValue)
                }
            }
        }
    }

    override fun trackEvent(event: SellersAnalyticsBaseEvent) {
        // also runs the block on the new builder; the action, the properties and send all act on
        // this one instance, and the value that also returns is not used.
        this.getAnalyticsEventBuilder().also { analyticsEventBuilder ->
            val listOfProperties: MutableList<Pair<SellersAnalyticsEventBuilderProperty, String>> =
                mutableListOf()

            // This check is separate from the when below, so these two pairs are added on top of
            // whatever the matching branch adds.
            if (event is SellersVUAnalyticsEvent) {
                listOfProperties.addAll(
                    listOf(
                        Pair(
                            SellersAnalyticsEventBuilderProperty.MODAL_NAME,
                            event.modalName
                        ),
                        Pair(
                            SellersAnalyticsEventBuilderProperty.MODAL_TRIGGER,
                            event.modalTrigger
                        )
                    )
                )
            }

            // Sets the action by concrete type and adds that type's extra pairs; an event that
            // matches no branch gets no setAction call here, yet its collected pairs are still
            // applied and it is still sent.
            when (event) {
                is SellersVuLeadFormCheckboxClick -> {
                    listOfProperties.add(
                        Pair(
                            SellersAnalyticsEventBuilderProperty.LINK_NAME,
                            event.linkName
                        )
                    )
                    analyticsEventBuilder.setAction(Action.SELLERS_VU_LEAD_FORM_CHECKBOX_CLICK)
                }
                is SellersVeteransUnitedCardClickEvent -> {
                    listOfProperties.addAll(
                        listOf(
                            Pair(
                                SellersAnalyticsEventBuilderProperty.LINK_NAME,
                                event.linkName
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.DYNAMIC_MODULES,
                                event.dynamicModules
                            )
                        )
                    )
                    analyticsEventBuilder.setAction(Action.SELLERS_VU_RCS_COMPONENT_CLICK)
                }
                is SellersVuLeadFormModalImpression -> {
                    analyticsEventBuilder.setAction(Action.SELLERS_VU_LEAD_FORM_MODAL_IMPRESSION)
                }
                is SellersVuLeadFormNotForSaleLead -> {
                    // Besides event fields, this branch adds the fixed value "vu" for both lead
                    // delivery and sellers market place partners, and passes pageName by its enum
                    // name so PAGE_NAME's valueOf lookup can map it back.
                    listOfProperties.addAll(
                        listOf(
                            Pair(SellersAnalyticsEventBuilderProperty.LEAD_GUID, event.leadGUID),
                            Pair(SellersAnalyticsEventBuilderProperty.LEAD_DELIVERY, "vu"),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.LEAD_PLACEMENT,
                                event.leadPlacement
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.LINK_NAME,
                                event.linkName
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.MODAL_NAME,
                                event.modalName
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.MODAL_TRIGGER,
                                event.modalTrigger
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.NOT_FOR_SALE_LEADS,
                                event.modalName
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.SELLERS_MARKET_PLACE_PARTNERS,
                                "vu"
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.PAGE_NAME,
                                event.pageName.name
                            )
                        )
                    )
                    analyticsEventBuilder.setAction(Action.SELLERS_VU_LEAD_FORM_NOT_FOR_SALE_LEAD)
                }
                is SellersClaimHomeParityClick -> {
                    // Claim home parity events carry their values in eventModel; a click sends the
                    // link name, the page name and the property status.
                    listOfProperties.addAll(
                        listOf(
                            Pair(
                                SellersAnalyticsEventBuilderProperty.LINK_NAME,
                                event.eventModel.linkName
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.PAGE_NAME,
                                event.eventModel.pageName.name
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.LDP_PROPERTY_STATUS,
                                event.eventModel.ldpPropertyStatus
                            ),
                        )
                    )
                    analyticsEventBuilder.setAction(Action.SELLERS_CLAIM_HOME_PARITY_CLICK)
                }
                is SellersClaimHomeParityClaimHome -> {
                    // Same three pairs as the click branch, plus DYNAMIC_ELEMENTS.
                    listOfProperties.addAll(
                        listOf(
                            Pair(
                                SellersAnalyticsEventBuilderProperty.LINK_NAME,
                                event.eventModel.linkName
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.PAGE_NAME,
                                event.eventModel.pageName.name
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.LDP_PROPERTY_STATUS,
                                event.eventModel.ldpPropertyStatus
                            ),
                            Pair(
                                SellersAnalyticsEventBuilderProperty.DYNAMIC_ELEMENTS,
                                event.eventModel.dynamicElements
                            )
                        )
                    )
                    analyticsEventBuilder.setAction(Action.SELLERS_CLAIM_HOME_PARITY_CLAIM_HOME)
                }
            }

            // Runs after setAction and before send, so every pair collected above, the
            // SellersVUAnalyticsEvent ones included, is on the builder when it is sent.
            this.setAnalyticsEventBuilderProperties(
                analyticsEventBuilder = analyticsEventBuilder,
                listOfProperties = listOfProperties
            )
            // Reached only if no setter above throws; for example, a page name with no matching
            // PageName constant stops the event before it is sent.
            analyticsEventBuilder.send()
        }
    }
}
