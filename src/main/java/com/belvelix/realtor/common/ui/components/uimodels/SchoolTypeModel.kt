/*
 * Pairs a school type name with its checked state; both values are required.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class SchoolTypeModel(
    val name: String,
    val isChecked: Boolean
)
