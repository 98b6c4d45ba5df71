/*
 * A property map layer adapter whose only override sends marker taps to the search results map
 * fragment. The icon factory, the recently viewed and saved listing adapters, and the feature flag
 * and pin label use cases go straight to PropertyMapLayerAdapter, so drawing pins is left to that
 * base class.
 */
package com.belvelix.searchresults

import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.functional.rdc_map.domain.adapters.PropertyMapLayerAdapter
import com.belvelix.functional.rdc_map.domain.usecase.GetGroupedPinLabelUseCase
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

class PropertyMarkerMapLayerAdapter(
        iconFactory: IconFactory,
        private val fragment: OldSearchResultsMapFragment,
        recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter,
        savedListingAdapter: RealEstateListingView.SavedListingAdapter,
        featureFlagUseCase: GetFeatureFlagEnabledUseCase,
        pinLabelUseCase: GetGroupedPinLabelUseCase
) : PropertyMapLayerAdapter(
        iconFactory,
        recentlyViewedListingAdapter,
        savedListingAdapter,
        featureFlagUseCase,
        pinLabelUseCase
) {
    /**
     * Forwards the whole MarkerProperties, including its list of RealtyEntity, without null or
     * empty checks. How a tap is handled is up to onPropertyMarkerClick.
     */
    override fun onMarkerPropertiesClick(markerProperties: MarkerProperties<List<RealtyEntity>>) {
        fragment.onPropertyMarkerClick(markerProperties)
    }
}
