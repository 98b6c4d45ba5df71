/*
 * Pairs a nullable overall noise score with an untyped map of scores.
 */
package com.belvelix.ldplib.model

import java.io.Serializable

data class NoiseScores(
    val score: Int?,
    val scoresMap: Map<*, *>,
) : Serializable
