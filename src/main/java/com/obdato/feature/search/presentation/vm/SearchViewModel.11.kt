package com.obdato.feature.search.presentation.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.obdato.feature.search.domain.usecase.OpenAppSettingsUseCase
import com.obdato.feature.search.domain.usecase.quickfilters.DismissedAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.states.SearchUiState
import com.obdato.functional.ads.domain.SrpAdsManager
import com.obdato.functional.deeplink.search.util.SharedDeepLinkHolder
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import com.obdato.functional.search_business.extensions.toPropertyStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SearchViewModel(
    private val searchManager: SearchManager,
    private val router: Router,
    private val dismissedAppliedFiltersUseCase: DismissedAppliedFiltersUseCase,
    private val srpAdsManager: SrpAdsManager,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val searchAnalytics: SearchAnalytics,
    private val sharedDeepLinkHolder: SharedDeepLinkHolder,
    private val openAppSettingsUseCase: OpenAppSettingsUseCase,
    private val sendSearchAddressAnalyticsUseCase: SendSearchAddressAnalyticsUseCase,
    searchAnalyticsId: String,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(SearchUiState(analyticsId = searchAnalyticsId))

    /**
     * Opens the sign-up screen for saving a search, tagged as launched from the results list, then
     * clears the sign-up request flag in the UI state.
     */
    fun showRegistrationGate() {
        // Navigation runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            // When the state has no searchPropertyStatus, the safe call passes null as the status
            // parameter.
            router.navigate(
                destination = NavigationRequest(
                    destination = Uri.parse("registration"),
                    params = RegistrationNavigationParameters(
                        childScreen = SignUpPointOfEntry.SAVE_SEARCH,
                        launchSource = AuthLaunchSource.SRP_LIST,
                        primaryActionType = ActivityActionEnum.SRP_SAVE_SEARCH,
                        searchPropertyStatus = mutableUiState.value.searchPropertyStatus?.toPropertyStatus(),
                    ),
                ),
            )
        }
        // This reset does not wait for navigation to finish. The copy changes only
        // shouldLaunchSignUpActivity, so the status read for the parameters stays the same either
        // way.
        mutableUiState.value = mutableUiState.value.copy(
            shouldLaunchSignUpActivity = false,
        )
    }

    companion object
}
