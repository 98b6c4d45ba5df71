/*
 * Chooses the map pin icon for a marker that groups one or more listings. getIcon takes the first
 * listing as the lead and checks whether every listing is recently viewed, saved or contacted,
 * then asks the IconFactory for an icon that also reflects the group size. Polygon clicks and
 * polygon setup do nothing in this layer.
 */
package com.belvelix.functional.rdc_map.presentation.ui.adapters.property

import com.google.android.gms.maps.model.Polygon
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.functional.rdc_map.presentation.ui.adapters.AbstractMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.pinrenderer.Icon
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

abstract class PropertyMapLayerAdapter constructor(
    iconFactory: IconFactory?,
    private val recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter?,
    private val savedListingAdapter: RealEstateListingView.SavedListingAdapter?
) : AbstractMapLayerAdapter<List<RealtyEntity>>(iconFactory) {

    override fun getIcon(
        iconFactory: IconFactory,
        markerProperties: MarkerProperties<List<RealtyEntity>>,
        isDetailed: Boolean
    ): Icon? {
        val markerPropertiesObject = markerProperties.getObject()

        val leadProperty = markerPropertiesObject?.get(0)
        // Each flag starts true and is ANDed per listing, so it ends true only if all listings
        // qualify; for two listings with one saved, isAllSaved goes true, then false. A missing
        // adapter makes its flags false for any non-empty list.
        var isAllRecentlyViewed = true
        var isAllSaved = true
        var isAllContacted = true

        markerPropertiesObject?.forEach { property ->
            isAllRecentlyViewed = isAllRecentlyViewed and
                    (recentlyViewedListingAdapter != null && recentlyViewedListingAdapter.isRecentlyViewed(property))

            isAllSaved = isAllSaved and
                    (savedListingAdapter != null && savedListingAdapter.isFavorite(property))

            isAllContacted = isAllContacted and
                    (savedListingAdapter != null && savedListingAdapter.isContacted(property))
        }

        // A null marker object gives a null icon instead of one built from the default flags.
        return markerPropertiesObject?.let {
            iconFactory.getIcon(
                leadProperty,
                markerPropertiesObject.size,
                markerProperties.getIconState(),
                isDetailed,
                isAllRecentlyViewed,
                isAllSaved,
                isAllContacted
            )
        }
    }

    override fun onPolygonPropertiesClick(polygonProperties: PolygonProperties<List<RealtyEntity>>) = Unit

    override fun configurePolygon(polygonProperties: PolygonProperties<List<RealtyEntity>>, options: Polygon) = Unit
}
