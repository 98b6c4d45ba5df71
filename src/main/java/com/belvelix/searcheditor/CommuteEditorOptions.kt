/*
 * Serializable commute search settings: current-location flag, chosen place and travel time.
 */
package com.belvelix.searcheditor

import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import java.io.Serializable

data class CommuteEditorOptions(val mIsCurrentLocationSearch: Boolean, val mLocation: GooglePlace, val mTravelTime: Int) :
    Serializable
