package com.obdato.foryou.domain.model

/**
 * Holds the ID of the step that was processed and the url that needs to be launched.
 * @param shouldHide indicates whether to hide the card
 */
data class NextStepProcessingState constructor(
    val stepId: String, // ID of the step card.
    val url: String, // Url to launch for the step.
    val shouldHide: Boolean // Whether to hide the card.
)
