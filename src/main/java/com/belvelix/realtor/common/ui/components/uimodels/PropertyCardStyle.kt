/*
 * Lists two corner-rounding options for a property card's image.
 */
package com.belvelix.realtor.common.ui.components.uimodels

enum class PropertyCardStyle {
    ROUNDED_CORNER_IMAGE,
    TOP_ROUNDED_CORNER_IMAGE;
}
