package com.belvelix.androidlib.search.views

/**
 * Whether a listing has just been shown again or hidden (OnHiddenListingsChangedListener).
 */
enum class ShowHideStatus {
    SHOW,
    HIDE,
}
