/*
 * Holds the bedroom and bathroom option lists together, each entry with its selection flag.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class PreferenceBedBathUiModel(
    val bedroomOptions: List<BedroomOptionUiModel>,
    val bathroomOptions: List<BathroomOptionUiModel>
)
