/*
 * Groups a school card's test tags, display model and its close and card click callbacks; each
 * field has a default, so any can be omitted.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class SchoolCardParameters(
    val testTagModel: SchoolCardTestTagModel = SchoolCardTestTagModel(),
    val schoolCardModel: SchoolCardModel = SchoolCardModel(),
    val onCloseClicked: () -> Unit = {},
    val onCardClicked: () -> Unit = {}
)
