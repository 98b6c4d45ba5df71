package com.obdato.component.realanswers.domain.model

/**
 * The payload of a page the assistant does not know; it is sent as an empty object.
 */
data object UnknownPayload : RealAnswersPagePayload() {
    override val trackingPageName: String = "unknown"
    override val trackingSiteSection: String = "unknown"
}
