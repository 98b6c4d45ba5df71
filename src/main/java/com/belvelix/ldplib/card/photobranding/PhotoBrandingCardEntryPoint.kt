package com.belvelix.ldplib.card.photobranding

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Fills PhotoBrandingCard's injected fields from its activity, as the card is not created by Hilt.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface PhotoBrandingCardEntryPoint {
    fun inject(card: PhotoBrandingCard)
}
