/*
 * Holds the attribution data: whether it shows, its title, and verified and promoted flags.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class AttributionDataModel(
    val shouldShow: Boolean, val title: String,
    val isVerified: Boolean, val isPromoted: Boolean,
)
