/*
 * Holds the JSON key names that match FtueTooltipConfig's serialized fields, grouped under the
 * Java class name FtueTooltipConfigKt.
 */
@file:JvmName("FtueTooltipConfigKt")

package com.belvelix.realtor.legacyExperimentation.data.models

const val FTUE_TOOLTIP_IS_SHOWN_KEY = "isShown"
const val FTUE_TOOLTIP_TEXT_KEY = "tooltipText"
const val FTUE_TOOLTIP_TITLE_KEY = "tooltipTitle"
