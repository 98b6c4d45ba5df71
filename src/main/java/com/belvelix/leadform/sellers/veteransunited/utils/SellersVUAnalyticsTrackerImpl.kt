/*
 * Turns a SellersVUAnalyticsEvent into one sent analytics event. A fresh builder is taken from the
 * injected one, an action is chosen by the event's subtype, and property pairs are collected into
 * a list. Every event starts with its modal name and trigger, and each subtype branch appends its
 * own pairs. The pairs are applied in list order and blank values are skipped, so a later pair for
 * the same property calls its setter again. send() is called last.
 */
package com.belvelix.leadform.sellers.veteransunited.utils

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVUAnalyticsEvent
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVeteransUnitedCardClickEvent
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormCheckboxClick
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormModalImpression
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormNotForSaleLead
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName

internal class SellersVUAnalyticsTrackerImpl(
    private val analyticEventBuilder: AnalyticEventBuilder
) : SellersVUAnalyticsTracker {

    /**
     * Called once per trackEvent, so each event is filled on the builder that newBuilder() returns
     * rather than on the injected builder directly.
     */
    private fun getAnalyticsEventBuilder(): AnalyticEventBuilder {
        return analyticEventBuilder.newBuilder()
    }

    /**
     * Sets properties on the analytics event builder
     * @param builder The analytics event builder
     * @param properties The properties to set, 2nd value of the pair is assumed to be non-blank.
     * Otherwise, the property will not be set.
     */
    private fun setAnalyticsEventBuilderProperties(
        builder: AnalyticEventBuilder,
        properties: List<Pair<AnalyticsEventBuilderProperty, String>>
    ) {
        // Pairs are applied in list order, so when a property appears twice, its setter runs once
        // for each non-blank value.
        properties.forEach {
            // Blank values leave that property unset, so a modalTrigger of " " never reaches
            // setModalTrigger.
            if (it.second.isBlank()) return@forEach
            when (it.first) {
                AnalyticsEventBuilderProperty.LEAD_GUID -> builder.setLeadGuid(it.second)
                AnalyticsEventBuilderProperty.LEAD_DELIVERY -> builder.setLeadDelivery(it.second)
                AnalyticsEventBuilderProperty.LEAD_PLACEMENT -> builder.setLeadPlacement(it.second)
                AnalyticsEventBuilderProperty.LINK_NAME -> builder.setLinkName(it.second)
                AnalyticsEventBuilderProperty.DYNAMIC_MODULES -> builder.setDynamicModules(it.second)
                AnalyticsEventBuilderProperty.MODAL_NAME -> builder.setModalName(it.second)
                AnalyticsEventBuilderProperty.MODAL_TRIGGER -> builder.setModalTrigger(it.second)
                AnalyticsEventBuilderProperty.NOT_FOR_SALE_LEADS -> {
                    builder.setNotForSaleLeads(
                        it.second
                    )
                }
                AnalyticsEventBuilderProperty.SELLERS_MARKET_PLACE_PARTNERS -> {
                    builder.setSellersMarketPlacePartners(
                        it.second
                    )
                }
                AnalyticsEventBuilderProperty.PAGE_NAME -> {
                    // valueOf needs the exact constant name and throws IllegalArgumentException
                    // for any other non-blank string.
                    builder.setPageName(PageName.valueOf(it.second))
                }
            }
        }

    }

    override fun trackEvent(event: SellersVUAnalyticsEvent) {
        val analyticsEventBuilder = getAnalyticsEventBuilder()

        //list of properties for the analytics event
        val properties = mutableListOf<Pair<AnalyticsEventBuilderProperty, String>>(
            AnalyticsEventBuilderProperty.MODAL_NAME to event.modalName,
            AnalyticsEventBuilderProperty.MODAL_TRIGGER to event.modalTrigger

        )
        // Each branch sets exactly one action and may append pairs; the modal name and trigger
        // added above are kept for every branch.
        when (event) {
            is SellersVuLeadFormCheckboxClick -> {
                // Appending the pair instead of calling setLinkName directly sends this value
                // through the same blank check as every other property.
                properties += AnalyticsEventBuilderProperty.LINK_NAME to event.linkName
                analyticsEventBuilder.setAction(
                    Action.SELLERS_VU_LEAD_FORM_CHECKBOX_CLICK
                )
            }
            is SellersVeteransUnitedCardClickEvent -> {
                // A card click adds both the link name and the dynamic modules, and either one is
                // dropped if it is blank.
                properties += listOf(
                    AnalyticsEventBuilderProperty.LINK_NAME to event.linkName,
                    AnalyticsEventBuilderProperty.DYNAMIC_MODULES to event.dynamicModules
                )
                analyticsEventBuilder.setAction(
                    Action.SELLERS_VU_RCS_COMPONENT_CLICK
                )
            }
            is SellersVuLeadFormModalImpression -> {
                // An impression adds no pairs, so only the modal name and trigger are set.
                analyticsEventBuilder.setAction(
                    Action.SELLERS_VU_LEAD_FORM_MODAL_IMPRESSION
                )
            }
            is SellersVuLeadFormNotForSaleLead -> {
                // This list adds MODAL_NAME and MODAL_TRIGGER a second time with the same values,
                // so those setters run twice. It uses modalName as the not-for-sale value and the
                // fixed string "vu" for both delivery and partners.
                properties += listOf(
                    AnalyticsEventBuilderProperty.LEAD_GUID to event.leadGUID,
                    AnalyticsEventBuilderProperty.LEAD_DELIVERY to "vu",
                    AnalyticsEventBuilderProperty.LEAD_PLACEMENT to event.leadPlacement,
                    AnalyticsEventBuilderProperty.LINK_NAME to event.linkName,
                    AnalyticsEventBuilderProperty.MODAL_NAME to event.modalName,
                    AnalyticsEventBuilderProperty.MODAL_TRIGGER to event.modalTrigger,
                    AnalyticsEventBuilderProperty.NOT_FOR_SALE_LEADS to event.modalName,
                    AnalyticsEventBuilderProperty.SELLERS_MARKET_PLACE_PARTNERS to "vu",
                    AnalyticsEventBuilderProperty.PAGE_NAME to event.pageName.name
                )
                analyticsEventBuilder.setAction(
                    Action.SELLERS_VU_LEAD_FORM_NOT_FOR_SALE_LEAD
                )
            }
        }
        // Runs after the when, so every branch's appended pairs are already in the list before any
        // setter is called.
        setAnalyticsEventBuilderProperties(analyticsEventBuilder, properties)
        // The action and all non-blank properties are set on this builder before it is sent.
        analyticsEventBuilder.send()
    }
}
