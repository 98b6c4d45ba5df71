/*
 * Enumerates two section names, Bedrooms and Bathrooms.
 */
package com.belvelix.realtor.common.ui.components.uimodels

enum class SectionName {
    Bedrooms,
    Bathrooms,
}
