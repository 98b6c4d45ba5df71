/*
 * Carries the same ten header and title strings as the domain config for the presentation layer;
 * MyHomeTextConfigUiMapper fills it.
 */
package com.belvelix.myhome.presentation.model

data class MyHomeTextConfigUiModel(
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
