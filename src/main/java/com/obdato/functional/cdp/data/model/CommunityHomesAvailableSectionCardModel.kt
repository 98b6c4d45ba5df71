package com.obdato.functional.cdp.data.model

import com.obdato.functional.cdp.model.CommunityHomesAvailableUiModel

/**
 * What the listing page's "homes available in this community" section binds: the community's
 * homes, mapped for display.
 */
data class CommunityHomesAvailableSectionCardModel(
    val model: CommunityHomesAvailableUiModel,
)
