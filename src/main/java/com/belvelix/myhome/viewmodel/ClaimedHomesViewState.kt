/*
 * Sealed state telling whether a claimed home exists, with its optional address slug.
 */
package com.belvelix.myhome.viewmodel

sealed class ClaimedHomesViewState {
    data class ClaimedHomesExist(
        val exist: Boolean,
        val addressSlugId: String?
    ) : ClaimedHomesViewState()
}
