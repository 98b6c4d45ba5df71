/*
 * Builds the label for a grouped map pin from the group's size. It uses the new-homes wording only
 * when a feature flag is on and every property in the group qualifies. Otherwise it falls back to
 * a generic unit count.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.util.Locale
import javax.inject.Inject

class GetGroupedPinLabelUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : GetGroupedPinLabelUseCase {
    private fun isNewHomesGroup(properties: List<RealtyEntity>): Boolean {
        // An empty list is never a new-homes group, which also stops all() from returning true for
        // a list with no items.
        if (properties.isEmpty()) return false
        // The flag is checked before the list is scanned, so with the flag off no property is
        // inspected. A single community listing, even one marked as new construction, makes the
        // whole group use the generic label.
        return getFeatureFlagEnabledUseCase(NewHomesFeatureKeys.GNS2605_MAP_PIN_GROUP) &&
            properties.all { it.isNewConstruction && !it.isCommunity }
    }

    override operator fun invoke(groupedProperties: List<RealtyEntity>): String {
        val count = groupedProperties.size
        return if (isNewHomesGroup(groupedProperties)) {
            // Locale.US keeps the number format fixed: a qualifying group of 3 yields "3 New
            // Homes", and an empty group yields "0 units".
            String.format(Locale.US, "%s New Homes", count)
        } else {
            String.format(Locale.US, "%s units", count)
        }
    }
}
