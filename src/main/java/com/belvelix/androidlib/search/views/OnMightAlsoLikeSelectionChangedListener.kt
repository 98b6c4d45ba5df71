/*
 * Callback interface that is given one might-also-like listing through onSelectionChanged.
 */
package com.belvelix.androidlib.search.views

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel

interface OnMightAlsoLikeSelectionChangedListener {
    fun onSelectionChanged(listing: MightAlsoLikeListingModel)
}
