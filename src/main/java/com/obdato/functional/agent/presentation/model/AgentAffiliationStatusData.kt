/*
 * Bundles what a screen needs to show one affiliation status: an image, title, description, button
 * and a second image. Each has a resource id and a test tag, and the two images and the button
 * also carry a content description.
 */
package com.obdato.functional.agent.presentation.model

data class AgentAffiliationStatusData(
    val status: AgentAffiliationStatus,
    val imageResourceId: Int,
    val imageTestTag: String,
    val imageContentDescription: String,
    val titleResourceId: Int,
    val titleTestTag: String,
    val descriptionResourceId: Int,
    val descriptionTestTag: String,
    val buttonTextResourceId: Int,
    val buttonTestTag: String,
    val buttonContentDescription: String,
    val realtorImageResourceId: Int,
    val realtorImageTestTag: String,
    val realtorImageContentDescription: String
)
