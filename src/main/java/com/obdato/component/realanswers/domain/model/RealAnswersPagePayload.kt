/*
 * Base for page payloads; each one supplies a tracking page name and a site section.
 */
package com.obdato.component.realanswers.domain.model

sealed class RealAnswersPagePayload {
    abstract val trackingPageName: String
    abstract val trackingSiteSection: String
}
