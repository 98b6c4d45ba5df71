package com.belvelix.realtor.bottombarnavigation

/**
 * Handed to a menu fragment opened from the bottom bar, so the fragment can ask its host to close
 * it.
 */
interface IBottomBarCallback {
    fun closeFragment()
}
