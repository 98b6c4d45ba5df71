package com.belvelix.ldplib.domain.model

import java.io.Serializable

/**
 * A link of a listing's photo, as the hero image card model lists them.
 */
data class Link(
    val href: String
) : Serializable
