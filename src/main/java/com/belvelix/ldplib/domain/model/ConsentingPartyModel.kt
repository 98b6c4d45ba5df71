package com.belvelix.ldplib.domain.model

/**
 * Only name may be null; id and fullName are required at construction.
 */
data class ConsentingPartyModel(
    val id: String,
    val fullName: String,
    val name: String? = null,
    val affiliation: String = "",
    val image: String = "",
    val text: String = "",
    val fullTextHtml: String = "",
    val abbreviatedTextHtml: String = ""
)
