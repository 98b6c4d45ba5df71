package com.belvelix.realtor.adapter

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.repositories.hidelisting.IHideListingRepository

/**
 * A screen's hidden-listing adapter: its context and lifecycle with the hidden-listing
 * repository. The adapter interface asks for nothing more, so it only holds them.
 */
class DefaultHiddenListingAdapter(
    val context: Context,
    val lifecycle: Lifecycle,
    val repository: IHideListingRepository,
) : RealEstateListingView.HiddenListingAdapter
