/*
 * Holds the strings for four text slots (header, title, card header and card title) plus two
 * button labels, with a built-in default set. Each slot is split into the same five parts: prefix,
 * append, name, superscript and branding style. Every part is a non-null string.
 */
package com.belvelix.myhome.domain.model

data class LegacyMyHomeTextConfig(
    val headerPrefix: String,
    val headerAppend: String,
    val headerName: String,
    val headerSuperscript: String,
    val headerBrandingStyle: String,
    val titlePrefix: String,
    val titleAppend: String,
    val titleName: String,
    val titleSuperscript: String,
    val titleBrandingStyle: String,
    val cardHeaderPrefix: String,
    val cardHeaderAppend: String,
    val cardHeaderName: String,
    val cardHeaderSuperscript: String,
    val cardHeaderBrandingStyle: String,
    val cardTitlePrefix: String,
    val cardTitleAppend: String,
    val cardTitleName: String,
    val cardTitleSuperscript: String,
    val cardTitleBrandingStyle: String,
    val buttonText: String,
    val cardButtonText: String,
) {
    companion object {
        /**
         * Builds the fallback instance. Being internal, it can only be called from within the same
         * module. Empty strings mark the parts a slot leaves unused. The header sets only its
         * prefix, which contains a line break. The card header fills all five parts, including a
         * "red" branding style.
         */
        internal fun getDefault() = LegacyMyHomeTextConfig(
            headerPrefix = "Compare agents. Find a\ntrusted expert",
            headerAppend = "",
            headerName = "",
            headerSuperscript = "",
            headerBrandingStyle = "",

            titlePrefix = "",
            titleAppend = "Selling analyzes thousands of local agents and finds the best to compete for you.",
            titleName = "Choice",
            titleSuperscript = "TM",
            titleBrandingStyle = "",

            cardHeaderPrefix = "Track the",
            cardHeaderAppend = "of your home with multiple estimates",
            cardHeaderName = "Value",
            cardHeaderSuperscript = "TM",
            cardHeaderBrandingStyle = "red",

            cardTitlePrefix = "View multiple home value estimates, track your equity, and see local market trends",
            cardTitleAppend = "",
            cardTitleName = "",
            cardTitleSuperscript = "",
            cardTitleBrandingStyle = "",

            buttonText = "Compare agents",
            cardButtonText = "Enter address",
        )
    }
}
