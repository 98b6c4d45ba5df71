/*
 * Sealed set of row kinds for a combined results list; the expansion and ad-banner rows carry no
 * data and are plain classes compared by identity, unlike the singleton banner object.
 */
package com.obdato.feature.search.presentation.vm

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.MultiFamilySearchState

sealed class CombinedListType {
    class ExpansionListType : CombinedListType()

    class AdBannerListType : CombinedListType()

    class MultiFamilyListType(val state: MultiFamilySearchState) : CombinedListType()

    class PropertyListType(val property: PropertyCardModel) : CombinedListType()

    data object RealAssistSeedsBannerListType : CombinedListType()
}
