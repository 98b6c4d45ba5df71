/*
 * Holds the design version tags and the comma-joined string that options search to report support.
 */
@file:JvmName("QuestionnaireOptionKt")

package com.belvelix.realtor.firsttimeuser.checkboxoptions

internal const val FTUE_V1_DESIGN = "v1"

internal const val FTUE_V2_DESIGN = "v2"

internal const val SUPPORTED_VERSIONS = "$FTUE_V1_DESIGN, $FTUE_V2_DESIGN"
