package com.belvelix.realtor.mylistings.vm

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.deeplinks.NotificationsDeeplinks
import com.belvelix.realtor.functional.navigation.deeplinks.RegistrationDeeplinks
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * State of the My Listings screen itself (header and progress), shared by its tabs.
 */
@HiltViewModel
class MyListingsParentViewModel @Inject constructor(
    private val eventRepository: IEventRepository,
    private val propertyNotesRepository: IPropertyNotesRepository,
    getUnreadNotificationCountUseCase: GetUnreadNotificationCountUseCase,
    private val getMyListingsNotificationsBellFeatureFlagUseCase: GetMyListingsNotificationsBellFeatureFlagUseCase,
    private val appRouter: Router,
    private val settings: ISettings,
    private val _searching: MutableLiveData<Map<Any, Boolean>>,
) : ViewModel() {

    /**
     * True while any tab reports a search in progress.
     */
    val searching: LiveData<Boolean> = _searching.map { statuses -> statuses.values.any { it } }

    /**
     * The bell shows only with the flag on; it is marked when there are unread notifications.
     */
    val isNotificationsBellVisible: Boolean
        get() = getMyListingsNotificationsBellFeatureFlagUseCase()

    val hasUnreadNotifications: LiveData<Boolean> =
        getUnreadNotificationCountUseCase().map { it > 0 }.asLiveData()

    /**
     * The intent of the notifications screen, or null when no target handles it.
     */
    fun notificationsIntent(): Intent? = intentFor(NotificationsDeeplinks.MAIN_ROUTE)

    /**
     * The intent of the screen a route leads to (a listing, the search, the registration, which
     * takes its parameters and opens on its log-in form), or null when no target handles it.
     */
    fun intentFor(route: Uri): Intent? {
        val params = if (route == RegistrationDeeplinks.MAIN_ROUTE) RegistrationNavigationParameters(showLoginScreen = true) else null
        return appRouter.findIntentTarget(NavigationRequest(route, params))?.intent
    }
}
