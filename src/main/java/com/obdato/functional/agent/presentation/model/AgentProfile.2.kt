package com.obdato.functional.agent.presentation.model

/**
 * Fixed sample values; the unnamed empty string is passed by position, so it must stay in that
 * slot.
 */
fun sampleAgentProfile() = AgentProfile(
    UserIdConsumerId = "123",
    agentType = "CONNECTED",
    agentPhotoUrl = "https://photos.example/agent-photo-w260_h260.webp",
    firstname = "Jane",
    lastname = "Doe",
    fullName = "Jane Doe",
    email = "sample@sample.example",
    phone = "5555555555",
    smsSign = "",
    officeLogo = "https://photos.example/office-logo.jpg",
    mlsLogo = "https://media.example/mls-logo.jpg",
    isMapIconColorful = true,
    companyName = "Sample Realty",
    "",
    isConciergeRebrandFreeTourTrustedIn = true,
    isConciergeRebrandVerboseCallToAction = true,
)
