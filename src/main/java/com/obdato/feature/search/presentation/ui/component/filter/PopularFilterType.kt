/*
 * Identifies the three popular filter kinds a chip can represent.
 */
package com.obdato.feature.search.presentation.ui.component.filter

enum class PopularFilterType {
    PET_FRIENDLY,
    RENT_SPECIALS,
    APPLY_NOW,
}
