/*
 * Holds the display settings for a label that formats a metric value: value type, padding, prefix
 * and suffix, commas, decimals, abbreviation, positive sign, visible zoom range, and normal and
 * selected styles; a secondary constructor fills defaults from a style alone.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torsazo.sdk.internal.config2.ConfigLabel")
 internal data class ConfigLabel(
    val metric: String,
    val valueType: String? = null,
    val padding: String? = null,
    val prefix: String? = null,
    val suffix: String? = null,
    val comma: Boolean,
    val numberOfDecimals: Int,
    val abbreviate: Boolean,
    val minZoom: Int,
    val maxZoom: Int,
    val showPositiveSign: Boolean,
    val style: ConfigLabelStyle?  = null,
    val selectedStyle: ConfigLabelStyle? = null
) {
    /**
     * Defaults give a whole-number "estimate" metric prefixed with "$", no commas or abbreviation,
     * shown from zoom 18 to 22, with no selected style.
     */
    constructor(
        style: ConfigLabelStyle?
    ) : this(
        metric = "estimate",
        valueType = "number",
        padding = null,
        prefix = "$",
        suffix = null,
        comma = false,
        numberOfDecimals = 0,
        abbreviate = false,
        minZoom = 18,
        maxZoom = 22,
        showPositiveSign = false,
        style = style,
        selectedStyle = null
    )
}
