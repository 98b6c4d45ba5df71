/*
 * Bundles an agent's profile details and lead-tracking counts into one immutable value that can be
 * passed as a Parcelable, with code generated by Parcelize, or as a Serializable.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * Only ids has a default, so callers may omit it.
 */
@Parcelize
data class AgentProfileLeadAndTrackingData(
    val agentName: String,
    val numOfProfiles: Int,
    val numOfFeaturedProfiles: Int,
    val isFeatured: Boolean,
    val positionOfProposal: Int,
    val ids: List<String> = emptyList(),
    val homesSoldNearby: String,
    val agentPhotoUrl: String,
    val shouldIncludeLtkBranding: Boolean,
) : Serializable, Parcelable
