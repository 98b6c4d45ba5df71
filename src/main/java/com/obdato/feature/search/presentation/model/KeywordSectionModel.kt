/*
 * Pairs the displayed keywords with a callback that receives the dismissed keyword string.
 */
package com.obdato.feature.search.presentation.model

data class KeywordSectionModel(
    val keywords: List<String>,
    val onDismissKeyword: (String) -> Unit,
)
