package com.obdato.component.realanswers.presentation.ui.realanswers

import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.RealAnswersPagePayload

/**
 * Inputs for [RealAnswersOverlay] composable.
 *
 * Contains all configuration data required to display the Real Answers interface,
 * including page context and user identifiers.
 */
interface RealAnswersOverlayInputs {
    /** Page context that determines what is shown */
    val pageName: RealAnswersPageName

    /** Page-specific data */
    val payload: RealAnswersPagePayload

    /** Dispatcher for Real Answers events */
    val eventDispatcher: RealAnswersEventDispatcher

    /** Member ID, or null */
    val memberId: String?

    /** Visitor ID, or null */
    val visitorId: String?

    /** Thread ID of a Real Answers conversation, or null */
    val threadId: String?
}
