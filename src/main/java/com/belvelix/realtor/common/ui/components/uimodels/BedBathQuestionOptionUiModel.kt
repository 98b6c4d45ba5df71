/*
 * One bed or bath answer option with its key, text, lower limit and sort order.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class BedBathQuestionOptionUiModel(
    val key: String,
    val text: String,
    val lowerLimit: Int,
    val sortOrder: Int
)
