/*
 * Models text pieces for a home screen's header, title, card header and card title, plus two
 * button labels. Each of the four text groups splits into prefix, name, append, superscript and
 * branding style strings, and generateDefaultData supplies one fixed set.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

/**
 * Every field is a non-null String without a default, so callers must supply all twenty-two
 * values.
 */
data class MyHomeTextConfig(
    val headerPrefix: String,
    val headerAppend: String,
    val headerName: String,
    val headerSuperscript: String,
    val headerBrandingStyle: String,
    val titlePrefix : String,
    val titleAppend: String,
    val titleName: String,
    val titleSuperscript : String,
    val titleBrandingStyle: String,
    val cardHeaderPrefix: String,
    val cardHeaderAppend: String,
    val cardHeaderName: String,
    val cardHeaderSuperscript: String,
    val cardHeaderBrandingStyle: String,
    val cardTitlePrefix : String,
    val cardTitleAppend: String,
    val cardTitleName: String,
    val cardTitleSuperscript : String,
    val cardTitleBrandingStyle: String,
    val buttonText: String,
    val cardButtonText: String
){
    companion object{
        /**
         * Named arguments let headerName come before headerAppend without changing which field
         * gets which value. In these defaults the header uses only its prefix, which contains a
         * line break, while the card header fills all five pieces.
         */
        fun generateDefaultData(): MyHomeTextConfig {
            return MyHomeTextConfig(
                headerPrefix = "When agents compete,\nyou win!",
                headerName = "",
                headerAppend = "",
                headerSuperscript = "",
                headerBrandingStyle ="",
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
                cardButtonText = "Claim your home"
            )
        }
    }
}
