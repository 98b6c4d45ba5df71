/*
 * Pairs a quick jump entry with its target section and an optional scroll index.
 */
package com.obdato.foryou.presentation.model

data class QuickJumpUiModel(
    val id: String,
    val title: Int,
    val sectionType: SectionType,
    val isSelected: Boolean = false,
    val scrollIndex: Int? = null
)
