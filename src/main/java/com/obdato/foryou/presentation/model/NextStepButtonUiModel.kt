/*
 * Describes one next-step button; its private id still takes part in equals and hashCode.
 */
package com.obdato.foryou.presentation.model

data class NextStepButtonUiModel(
    private val id: String,
    val ctaText: String,
    val ctaValue: String,
    val isWebView: Boolean,
    val isOutlined: Boolean
)
