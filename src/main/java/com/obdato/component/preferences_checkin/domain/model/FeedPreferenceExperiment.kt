package com.obdato.component.preferences_checkin.domain.model

import com.google.gson.annotations.SerializedName

/*
* This class represents the Experiment Feed Preference Model
*/
internal data class FeedPreferenceExperiment(
    @SerializedName("is_preference_checkin_enabled")
    val isPreferenceCheckInEnabled: Boolean? = false
)
