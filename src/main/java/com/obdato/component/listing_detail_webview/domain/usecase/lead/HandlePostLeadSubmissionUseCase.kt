/*
 * Defines one call that reacts to a lead form's success event and returns nothing.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.lead

import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent

interface HandlePostLeadSubmissionUseCase {

    operator fun invoke(
        event: PostLeadSuccessEvent
    )
}
