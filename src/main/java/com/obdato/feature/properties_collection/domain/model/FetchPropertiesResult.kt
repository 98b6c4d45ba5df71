/*
 * Describes the one value a properties fetch emits: the card and search models with an optional
 * subtitle, a no-results marker, or the thrown error. The two Success lists come from one unzip,
 * so they are index-aligned.
 */
package com.obdato.feature.properties_collection.domain.model

import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.obdato.functional.search_business.domain.model.SearchProperty

sealed class FetchPropertiesResult {
    data class Success(
        val properties: List<PropertyCardModel>,
        val searchProperties: List<SearchProperty>,
        val subtitle: UiText?
    ) : FetchPropertiesResult()

    data object NoResults : FetchPropertiesResult()

    data class Error(val exception: Throwable) : FetchPropertiesResult()
}
