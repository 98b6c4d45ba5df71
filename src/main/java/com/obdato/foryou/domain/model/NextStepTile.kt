/*
 * A tile with title, description, image URL and buttons; only its id may be null.
 */
package com.obdato.foryou.domain.model

data class NextStepTile(
    val id: String?,
    val title: String,
    val description: String,
    val buttons: List<NextStepButton>,
    val imageUrl: String
)
