/*
 * Presence checks that decide which surroundings-card sections have data to show.
 */
package com.belvelix.ldplib.domain.model

fun SurroundingsCardModel.hasFloodData(): Boolean {
    // A blank femaZone counts as absent, the same as null.
    return hasFloodFactor() || femaZone?.isNotEmpty() == true
}

fun SurroundingsCardModel.hasNoiseCategoryScore(): Boolean {
    // The literal "N/A" is treated the same as a missing score.
    return noiseCategoryScore != null && noiseCategoryScore != "N/A"
}

fun SurroundingsCardModel.hasFloodFactor() : Boolean {
    return floodFactor != null
}
