/*
 * Holds a site section and page type used to build analytics link names.
 */
package com.obdato.functional.agent.domain.model

data class PropertyAnalyticsContext(
    val siteSection: String,
    val pageType: String
) {
    /**
     * Colon-joined, so siteSection "x" with pageType "y" yields "x:y".
     */
    val linkNamePrefix: String
        get() = "$siteSection:$pageType"
}
