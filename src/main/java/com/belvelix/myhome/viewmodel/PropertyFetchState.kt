/*
 * Three-state result of loading a property card: in progress, loaded with its card model, or
 * failed.
 */
package com.belvelix.myhome.viewmodel

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardUiModel

sealed class PropertyFetchState {
    object Fetching : PropertyFetchState()
    data class Success(val propertyInfo: PropertyCardUiModel) : PropertyFetchState()
    object Error : PropertyFetchState()
}
