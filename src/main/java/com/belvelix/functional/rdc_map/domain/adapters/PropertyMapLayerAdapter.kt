/*
 * Turns the listings behind one map marker into a pin icon and a pin type id, and counts taps on
 * "New Homes" group pins. getIcon reads the first listing's status and campaign tag, and it sets
 * the viewed, saved and contacted flags only when every listing in the group has them. Before
 * building the icon, it writes the id from buildPinTypeId into the shared
 * markerProperties.propertyId. buildPinTypeId looks only at the first listing and picks its suffix
 * from fixed precedence tables. Polygon hooks do nothing for this layer.
 */
package com.belvelix.functional.rdc_map.domain.adapters

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.functional.rdc_map.domain.usecase.GetGroupedPinLabelUseCase
import com.belvelix.functional.rdc_map.presentation.ui.adapters.AbstractMapLayerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.functional.rdc_map.presentation.ui.properties.PolygonProperties
import com.belvelix.functional.rdc_map.util.MapAnalyticsUtils
import com.belvelix.functional.rdc_map.util.isCommunityPin
import com.belvelix.pinrenderer.Icon
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

abstract class PropertyMapLayerAdapter(
    iconFactory: IconFactory?,
    private val recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter?,
    private val savedListingAdapter: RealEstateListingView.SavedListingAdapter?,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val getGroupedPinLabelUseCase: GetGroupedPinLabelUseCase,
) : AbstractMapLayerAdapter<List<RealtyEntity>>(iconFactory) {

    companion object {
        /**
         * Substring looked for in the grouped pin label to tell whether a tapped group counts as a
         * New Homes group.
         */
        private const val NEW_HOMES_LABEL_INDICATOR = "New Homes"
    }

    /**
     * Each flag is read once, on first access, and then cached for the life of this adapter
     * instance, so later flag changes are not seen here.
     */
    private fun <FK : FeatureKey> createFeatureFlagLazy(key: FK): Lazy<Boolean> =
        lazy { getFeatureFlagEnabledUseCase(key) }

    private val isPromotedListingsForRentEnabled by createFeatureFlagLazy(RentalsFeatureKeys.AND_PROMOTED_LISTINGS_RENTALS)

    private val isPromotedListingsForSaleEnabled by createFeatureFlagLazy(FeatureKey.AND_PROMOTED_LISTINGS_SALE)

    override fun getIcon(
        iconFactory: IconFactory,
        markerProperties: MarkerProperties<List<RealtyEntity>>,
        isDetailed: Boolean,
    ): Icon? {
        val realEntities = markerProperties.data
        // The first listing decides status and campaign tag for the whole group; because of
        // get(0), a non-null data list must hold at least one listing.
        val property = realEntities?.get(0)
        val hasCampaignTag = property?.assetId?.isNotEmpty() ?: false
        val isSaleProperty = property?.prop_status == PropertyStatus.for_sale
        val isRentalProperty = property?.prop_status == PropertyStatus.for_rent
        // Example: a for-sale listing with a non-empty assetId shows the tag when the sale flag is
        // on, even if the rent flag is off; a rental in the same setup does not.
        val shouldShowCampaignTag =
            hasCampaignTag && ((isPromotedListingsForSaleEnabled && isSaleProperty) || (isPromotedListingsForRentEnabled && isRentalProperty))

        // Each flag starts true and is ANDed over every listing, so one listing without the flag,
        // or a null adapter, makes it false for the group.
        var isRecentlyViewed = true
        var isFavorite = true
        var isContacted = true

        realEntities?.forEach { realtyEntity ->
            isRecentlyViewed =
                isRecentlyViewed and (recentlyViewedListingAdapter?.isRecentlyViewed(realtyEntity) == true)
            isFavorite = isFavorite and (savedListingAdapter?.isFavorite(realtyEntity) == true)
            isContacted = isContacted and (savedListingAdapter?.isContacted(realtyEntity) == true)
        }

        // Use the built pin type id, keeping the existing one when none applies
        val newPinTypeId = buildPinTypeId(markerProperties, isDetailed)
        // An empty id means no status branch matched, so the id already stored on the marker is
        // kept.
        markerProperties.propertyId = newPinTypeId.ifEmpty { markerProperties.propertyId }

        // Label for the pin from the grouped pin label use case
        val propertyPinLabel = realEntities?.let { getGroupedPinLabelUseCase(it) } ?: ""

        // With null data no icon is built and null is returned; otherwise the icon gets the group
        // size and the flags computed above.
        return realEntities?.let {
            iconFactory.getIcon(
                property,
                realEntities.size,
                markerProperties.isSelected,
                isDetailed,
                isRecentlyViewed,
                isFavorite,
                isContacted,
                shouldShowCampaignTag,
                propertyPinLabel
            )
        }
    }

    /**
     * Unlike getIcon, the viewed and saved state here comes only from the first listing, so a
     * mixed group can get a "Saved" id while its icon is not marked saved.
     */
    private fun buildPinTypeId(
        realEntities: MarkerProperties<List<RealtyEntity>>?,
        isDetailed: Boolean,
    ): String {
        if (realEntities == null) return ""
        val property = realEntities.data?.firstOrNull()
        val data = realEntities.data
        val isRecentlyViewed = property?.let {
            recentlyViewedListingAdapter?.isRecentlyViewed(it)
        } ?: false
        val isFavorite = property?.let {
            savedListingAdapter?.isFavorite(it)
        } ?: false
        // More than one listing means a group pin; an empty or null list counts as zero.
        val hasMultipleProperties = (data?.size ?: 0) > 1

        // The suffix is null only in detailed mode with no first listing; then every branch below
        // fails and "" is returned, so null never reaches a string.
        val suffix = if (isDetailed) {
            property?.let {
                getDetailedMarkerSuffix(
                    realtyEntity = it,
                    isSelected = realEntities.isSelected,
                    isRecentlyViewed = isRecentlyViewed,
                    isPropertySaved = isFavorite,
                )
            }
        } else {
            validatePinTypeId(
                isSelected = realEntities.isSelected,
                isRecentlyViewed = isRecentlyViewed,
                isPropertySaved = isFavorite
            )
        }
        // Branch order matters: in detailed mode the group check comes before status, so three
        // for-sale listings give "search_mapView_MultiplePin_marker". One saved, unviewed,
        // unselected for-sale listing that is not detailed gives
        // "search_mapView_forSaleSmallPinSaved_marker". Other statuses give "".
        return when {
            property?.prop_status == PropertyStatus.for_sale && !isDetailed -> "search_mapView_forSaleSmallPin$suffix"
            property?.prop_status == PropertyStatus.for_rent && !isDetailed -> "search_mapView_forRentSmallPin$suffix"
            property?.prop_status == PropertyStatus.recently_sold && !isDetailed -> "search_mapView_justSoldSmallPin$suffix"
            // Group ids reflect only selection and the first listing's viewed state, not its saved
            // state.
            hasMultipleProperties && isDetailed -> "search_mapView_${getMultiplePinSuffix(realEntities.isSelected, isRecentlyViewed)}"
            property?.prop_status == PropertyStatus.for_sale && isDetailed -> "search_mapView_forSaleDefaultPin$suffix"
            property?.prop_status == PropertyStatus.for_rent && isDetailed -> "search_mapView_forRentDefaultPin$suffix"
            property?.prop_status == PropertyStatus.recently_sold && isDetailed -> "search_mapView_justSoldDefaultPin$suffix"
            else -> ""
        }
    }

    override fun onMarkerClick(marker: Marker): MarkerProperties<List<RealtyEntity>>? {
        // The base class resolves the marker first, and tracking runs on its result, which may be
        // null.
        val markerProperties = super.onMarkerClick(marker)
        trackNewHomesMarkerClick(markerProperties)
        return markerProperties
    }

    private fun trackNewHomesMarkerClick(markerProperties: MarkerProperties<List<RealtyEntity>>?) {
        // Check if this is a new homes pin group (count > 1, not individual property)
        // Use the grouped pin label to check if it's a "New Homes" pin
        val properties = markerProperties?.data
        // Only groups of more than one listing are checked, so single-listing pins are never
        // tracked as New Homes taps.
        if (properties != null && properties.size > 1) {
            val pinLabel = getGroupedPinLabelUseCase(properties)
            if (pinLabel.contains(NEW_HOMES_LABEL_INDICATOR)) {
                MapAnalyticsUtils.trackNewHomesPinGroupTap()
            }
        }
    }

    /**
     * Price reduction outranks saved and viewed, which outrank community pins. For example, a
     * reduced, viewed, unsaved, selected listing gives "ReducedViewedSelected_marker", and a plain
     * unselected one gives "_marker".
     */
    private fun getDetailedMarkerSuffix(
        realtyEntity: RealtyEntity,
        isSelected: Boolean,
        isRecentlyViewed: Boolean,
        isPropertySaved: Boolean,
    ): String = when {
        realtyEntity.price_reduced && isPropertySaved && isRecentlyViewed && !isSelected -> "SavedReducedViewed_marker"
        realtyEntity.price_reduced && isPropertySaved && isRecentlyViewed && isSelected -> "SavedReducedViewedSelected_marker"
        realtyEntity.price_reduced && isRecentlyViewed && !isSelected -> "ReducedViewed_marker"
        realtyEntity.price_reduced && isRecentlyViewed && isSelected -> "ReducedViewedSelected_marker"
        realtyEntity.price_reduced && isPropertySaved && !isSelected -> "SavedReduced_marker"
        realtyEntity.price_reduced && isPropertySaved && isSelected -> "SavedReducedSelected_marker"
        realtyEntity.price_reduced && !isSelected -> "Reduced_marker"
        realtyEntity.price_reduced && isSelected -> "ReducedSelected_marker"
        isRecentlyViewed && isPropertySaved && !isSelected -> "SavedViewed_marker"
        isRecentlyViewed && isPropertySaved && isSelected -> "SavedViewedSelected_marker"
        isRecentlyViewed && !isSelected -> "Viewed_marker"
        isRecentlyViewed && isSelected -> "ViewedSelected_marker"
        isPropertySaved && !isSelected -> "Saved_marker"
        isPropertySaved && isSelected -> "SavedSelected_marker"
        isCommunityPin(realtyEntity) && !isSelected -> "CommunityPin_marker"
        isCommunityPin(realtyEntity) && isSelected -> "CommunityPinSelected_marker"
        isSelected -> "Selected_marker"
        else -> "_marker"
    }

    /**
     * Used for small pins: the same precedence as the detailed table without the price-reduced and
     * community rows, so a reduced listing gets no reduction suffix here.
     */
    private fun validatePinTypeId(
        isSelected: Boolean = false,
        isRecentlyViewed: Boolean = false,
        isPropertySaved: Boolean = false,
    ): String = when {
        isRecentlyViewed && isPropertySaved && !isSelected -> "SavedViewed_marker"
        isRecentlyViewed && isPropertySaved && isSelected -> "SavedViewedSelected_marker"
        isRecentlyViewed && !isSelected -> "Viewed_marker"
        isRecentlyViewed && isSelected -> "ViewedSelected_marker"
        isPropertySaved && !isSelected -> "Saved_marker"
        isPropertySaved && isSelected -> "SavedSelected_marker"
        isSelected -> "Selected_marker"
        else -> "_marker"
    }

    /**
     * Viewed and selected can combine, for example "MultiplePinViewedSelected_marker"; otherwise
     * the suffix is "MultiplePin_marker".
     */
    private fun getMultiplePinSuffix(isSelected: Boolean, isRecentlyViewed: Boolean): String =
        when {
            isRecentlyViewed && isSelected -> "MultiplePinViewedSelected_marker"
            isRecentlyViewed -> "MultiplePinViewed_marker"
            isSelected -> "MultiplePinSelected_marker"
            else -> "MultiplePin_marker"
        }

    /**
     * Polygon clicks have no effect on this layer.
     */
    override fun onPolygonPropertiesClick(polygonProperties: PolygonProperties<List<RealtyEntity>>) {
        // not implemented here
    }

    /**
     * Polygons are left as passed in, with no styling from this adapter.
     */
    override fun configurePolygon(
        polygonProperties: PolygonProperties<List<RealtyEntity>>,
        options: Polygon,
    ) {
        // not implemented here
    }
}
