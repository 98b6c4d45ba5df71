package com.belvelix.androidlib.search.views

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel

/**
 * @property listing the result model from the "YMAL" feature ("You May Also Like")
 */
class MightAlsoLikeSelectionMessage(val listing: MightAlsoLikeListingModel)
