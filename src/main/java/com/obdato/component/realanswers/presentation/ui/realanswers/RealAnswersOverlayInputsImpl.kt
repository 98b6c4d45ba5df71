package com.obdato.component.realanswers.presentation.ui.realanswers

import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.RealAnswersPagePayload

/**
 * Implementation of [RealAnswersOverlayInputs].
 *
 * The optional fields memberId, visitorId and threadId default to null.
 */
data class RealAnswersOverlayInputsImpl(
    override val pageName: RealAnswersPageName,
    override val payload: RealAnswersPagePayload,
    override val eventDispatcher: RealAnswersEventDispatcher,
    override val memberId: String? = null,
    override val visitorId: String? = null,
    override val threadId: String? = null,
) : RealAnswersOverlayInputs
