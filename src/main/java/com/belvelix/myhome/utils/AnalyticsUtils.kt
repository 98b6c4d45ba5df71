package com.belvelix.myhome.utils

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Utility object for analytics tracking in the MyHome module.
 * Provides helper functions to create and send analytics events consistently.
 */
object AnalyticsUtils {

    /**
     * Creates a new analytics event builder.
     * @return AnalyticEventBuilder instance ready for use
     */
    fun createEventBuilder(): AnalyticEventBuilder =
        AnalyticEventBuilder()

    /**
     * Tracks a basic link click event with minimal required parameters.
     * @param action The analytics action to track
     * @param linkName The link identifier
     * @param dynamicElement The specific element that was clicked
     */
    fun trackLinkClick(
        action: Action,
        linkName: String,
        dynamicElement: String,
    ) {
        // Every call starts a fresh builder, so no fields carry over from an earlier event.
        createEventBuilder()
            .setLinkName(linkName)
            .setAction(action)
            .setDynamicElements(dynamicElement)
            .send()
    }

    /**
     * Tracks a property-specific link click event.
     * @param action The analytics action to track
     * @param linkName The link identifier
     * @param propertyId Optional property ID
     * @param mprId Optional MPR ID
     */
    fun trackPropertyLinkClick(
        action: Action,
        linkName: String,
        propertyId: String? = null,
        mprId: String? = null
    ) {
        // Null property or MPR IDs are handed to the builder unchanged; no check or default is
        // applied here.
        createEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .setPropertyId(propertyId)
            .setMprId(mprId)
            .send()
    }

    /**
     * Tracks a page view event.
     * @param action The analytics action to track
     * @param pageType The type of page being viewed
     * @param pageId The specific page identifier
     * @param siteSection The site section for categorization
     */
    fun trackPageView(
        action: Action,
        pageType: String,
        pageId: String,
        siteSection: String
    ) {
        // This sets no link name or dynamic element. Site section, page type and page ID together
        // describe the viewed page.
        createEventBuilder()
            .setAction(action)
            .setSiteSection(siteSection)
            .setPageType(pageType)
            .setPageId(pageId)
            .send()
    }
}
