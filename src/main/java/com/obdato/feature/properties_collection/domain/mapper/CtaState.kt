package com.obdato.feature.properties_collection.domain.mapper

/**
 * Internal data class to hold CTA (Call-to-Action) state information.
 *
 * @property showButton Whether the CTA button should be visible.
 * @property buttonText The text to display on the CTA button.
 * @property isSuppressed Whether the CTA is suppressed due to property flags.
 */
internal data class CtaState(
    val showButton: Boolean,
    val buttonText: String,
    val isSuppressed: Boolean,
)
