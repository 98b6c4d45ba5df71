/*
 * Holds the card header and card title text as five parallel strings each: prefix, name,
 * superscript, append and branding style.
 */
package com.belvelix.myhome.domain.model

data class MyHomeTextConfig(
    val cardHeaderPrefix: String,
    val cardHeaderName: String,
    val cardHeaderSuperscript: String,
    val cardHeaderAppend: String,
    val cardHeaderBrandingStyle: String,
    val cardTitlePrefix: String,
    val cardTitleName: String,
    val cardTitleSuperscript: String,
    val cardTitleAppend: String,
    val cardTitleBrandingStyle: String,
)
