/*
 * Describes one next-step card with its text, image and buttons.
 */
package com.obdato.foryou.presentation.model

data class NextStepCardUiModel(
    val id: String,
    val title: String,
    val description: String,
    val buttons: List<NextStepButtonUiModel>,
    val imageUrl: String
)
