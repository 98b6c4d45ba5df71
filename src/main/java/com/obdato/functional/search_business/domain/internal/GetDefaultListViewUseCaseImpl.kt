package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.settings.Settings
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.GetDefaultListViewUseCase
import javax.inject.Inject

internal class GetDefaultListViewUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val settings: Settings
): GetDefaultListViewUseCase {
    /**
     * True means the list view is shown; only for-rent searches with the flag on can get true.
     */
    override fun getDefaultListView(searchPropertyStatus: SearchPropertyStatus): Boolean {
        // The flag check comes first, so with the flag off settings are neither read nor written.
        if (!getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_SRP_LIST_DEFAULT_NEW_SRP)) return false
        if (searchPropertyStatus != SearchPropertyStatus.FOR_RENT) return false
        // We use a default view logic:
        // 1. If it's a new user, list will be used as the default view
        // 2. Subsequent searches will show the last view selected by the user and not the default view.
        val showListView = if (settings.isNewUser() || settings.lastViewDisplayedOnSrp() == DefaultViewTypes.LIST.type) {
            // New users and users who last saw the list get the list view
            settings.setLastViewDisplayedOnSrp(DefaultViewTypes.LIST.type) // Future viewType stored will be list regardless of new or old user
            true
        } else {
            // Any other stored view is left unchanged in settings.
            false
        }
        return showListView
    }
}
