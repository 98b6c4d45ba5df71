/*
 * One bottom navigation entry: a feature id plus optional display overrides.
 */
package com.obdato.home.data.model

data class BottomNavItemData(
    val featureId: String,
    val labelOverride: String? = null,
    val iconUrl: String? = null,
    val contentDescriptionOverride: String? = null,
)
