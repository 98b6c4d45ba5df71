/*
 * A closed set of two toggle kinds, so a when over it can be exhaustive.
 */
package com.belvelix.realtor.common.ui.components.uimodels

sealed class ToggleType{
    data object CHECKBOX : ToggleType()
    data object SWITCH : ToggleType()
}
