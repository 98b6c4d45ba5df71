/*
 * Defines the agent data shown in the UI, plus a sample factory that the CTA mapper uses when no
 * profile is passed.
 */
package com.obdato.functional.agent.presentation.model

/**
 * The has flags and initials are plain defaults and are not computed from the other fields.
 */
data class AgentProfile(
    val id: String,
    val status: String,
    val avatar: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val mlsId: String,
    val mlsBrokerLogo: String,
    val mlsVendorLogo: String,
    val optOutAds: Boolean,
    val mlsBrokerName: String,
    val mlsVendorName: String,
    val initials: String = "",
    val hasContactInfo: Boolean = true,
    val hasAvatar: Boolean = true,
    val hasInitials: Boolean = true,
    val hasBrokerLogo: Boolean = true,
    val hasVendorLogo: Boolean = true,
)

/**
 * The unnamed empty string fills mlsVendorName by position; initials, hasInitials and both logo
 * flags keep their defaults.
 */
fun sampleAgentProfile() = AgentProfile(
    id = "123",
    status = "CONNECTED",
    avatar = "https://photos.example/agent-photo-w260_h260.webp",
    firstName = "Jane",
    lastName = "Doe",
    fullName = "Jane Doe",
    email = "sample@sample.example",
    phoneNumber = "5555555555",
    mlsId = "",
    mlsBrokerLogo = "https://photos.example/office-logo.jpg",
    mlsVendorLogo = "https://media.example/mls-logo.jpg",
    optOutAds = true,
    mlsBrokerName = "Sample Realty",
    "",
    hasContactInfo = true,
    hasAvatar = true,
)
