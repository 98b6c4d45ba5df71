/*
 * Immutable display data for one news or insight item, including a video flag.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class NewsAndInsightUiModel(
    val id: String,
    val imageUrl: String,
    val link: String,
    val pubData: String,
    val title: String,
    val isVideo: Boolean
)
