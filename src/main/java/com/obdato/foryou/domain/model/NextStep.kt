/*
 * A titled, subtitled group of next-step tiles, identified by id.
 */
package com.obdato.foryou.domain.model

data class NextStep(
    val id: String,
    val title: String,
    val subTitle: String,
    val nextStepTiles: List<NextStepTile>
)
