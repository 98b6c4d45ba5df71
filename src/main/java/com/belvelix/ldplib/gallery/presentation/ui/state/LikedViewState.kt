package com.belvelix.ldplib.gallery.presentation.ui.state

/**
 * Whether the listing shown in the full-screen gallery is saved.
 */
sealed class LikedViewState {
    data object OnLiked : LikedViewState()

    data object OnUnLiked : LikedViewState()
}
