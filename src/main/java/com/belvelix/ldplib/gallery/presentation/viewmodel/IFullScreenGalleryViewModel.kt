/*
 * Contract the gallery screen relies on: read-only streams for photo, ad and liked states, plus
 * triggerEvent for sending one-off gallery events.
 */
package com.belvelix.ldplib.gallery.presentation.viewmodel

import com.belvelix.ldplib.gallery.presentation.ui.state.AdViewState
import com.belvelix.ldplib.gallery.presentation.ui.state.FullScreenGalleryEvent
import com.belvelix.ldplib.gallery.presentation.ui.state.LikedViewState
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosViewState
import kotlinx.coroutines.flow.StateFlow

interface IFullScreenGalleryViewModel {
    val uiState: StateFlow<PhotosViewState>
    val adState: StateFlow<AdViewState>
    val likedState: StateFlow<LikedViewState>
    fun triggerEvent(event: FullScreenGalleryEvent)
}
