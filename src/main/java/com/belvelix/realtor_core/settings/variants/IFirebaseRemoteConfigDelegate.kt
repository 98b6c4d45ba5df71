/*
 * Declares read-only boolean flags that a remote config source supplies to its readers.
 */
package com.belvelix.realtor_core.settings.variants

interface IFirebaseRemoteConfigDelegate {
    val isBxPropertyNotes: Boolean
    val isBxMyListingsHamburgerMenu: Boolean
    val isBxSavedListingsUsingHestia: Boolean
    val isBxContactedListingsUsingHestia: Boolean
    val isMyListingsUsingMergedEndpoints: Boolean
}
