/*
 * Plain value holder for a name, its superscript and text appended after it.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

/**
 * `useRedBrandingColor` is true unless a caller passes false.
 */
data class RealNamingConfig(
    val name: String,
    val superscript: String,
    val appendedText: String,
    val useRedBrandingColor: Boolean = true
)
