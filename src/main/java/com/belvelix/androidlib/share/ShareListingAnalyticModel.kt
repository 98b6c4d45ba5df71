/*
 * Immutable record of nullable share-listing analytics fields, made Serializable for Java
 * serialization.
 */
package com.belvelix.androidlib.share

import java.io.Serializable

data class ShareListingAnalyticModel(
    val siteSection: String?,
    val currentView: String?,
    val position: String?,
    val clickAction: String?,
    val shareType: String?
) : Serializable
