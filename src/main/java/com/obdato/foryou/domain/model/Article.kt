/*
 * Holds one article's id, image, link, publish date and title, every field nullable.
 */
package com.obdato.foryou.domain.model

import java.util.Date

data class Article(
    val id: String?,
    val image: String?,
    val link: String?,
    val pubDate: Date?,
    val title: String?
)
