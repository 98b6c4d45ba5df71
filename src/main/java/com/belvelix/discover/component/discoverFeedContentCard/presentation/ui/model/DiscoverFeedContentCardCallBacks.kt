/*
 * Bundles the click and impression actions a content card view invokes.
 */
package com.belvelix.discover.component.discoverFeedContentCard.presentation.ui.model

data class DiscoverFeedContentCardCallBacks(
    val onClick: () -> Unit,
    val trackImpression: () -> Unit,
)
