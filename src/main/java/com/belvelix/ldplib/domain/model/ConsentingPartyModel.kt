package com.belvelix.ldplib.domain.model

/**
 * Only name may be null; every other field is required at construction.
 */
data class ConsentingPartyModel(
    val id: String,
    val fullName: String,
    val name: String?,
    val affiliation: String,
    val image: String
)
