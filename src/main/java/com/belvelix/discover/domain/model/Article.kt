/*
 * Describes a news article by id, image, link, publish date and title, each of which may be null.
 */
package com.belvelix.discover.domain.model

import java.util.Date

data class Article(
    val id: String?,
    val image: String?,
    val link: String?,
    val pubDate: Date?,
    val title: String?
)
