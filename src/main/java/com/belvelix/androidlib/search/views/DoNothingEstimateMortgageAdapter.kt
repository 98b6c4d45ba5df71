/*
 * Implements the listing view's estimate adapter by returning an empty string for every entity and
 * ignoring its argument.
 */
package com.belvelix.androidlib.search.views

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

class DoNothingEstimateMortgageAdapter : RealEstateListingView.EstimateMortgageAdapter {
    override fun getMortgageEstimate(realEntity: RealtyEntity) = ""
}
