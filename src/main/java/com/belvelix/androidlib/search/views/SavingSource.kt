/*
 * Lists four save sources: UPDATES, FAVORITE, CONTACTED and UNKNOWN.
 */
package com.belvelix.androidlib.search.views

enum class SavingSource {
    UPDATES,
    FAVORITE,
    CONTACTED,
    UNKNOWN,
}
