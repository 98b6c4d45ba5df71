package com.belvelix.realtor.firsttimeuser.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.ZalbetiaManagerImpl.Companion.CurrentPage
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.firsttimeuser.ValuePropSlide
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Tracks the value proposition slides and the two ways off the screen. The screen is no search
 * page, so the feedback SDK is told that no page targets it.
 */
@HiltViewModel
class ValuePropViewModel @Inject constructor(
    private val userStore: IUserStore,
    private val zalbetiaManager: ZalbetiaManager,
) : ViewModel() {

    /** The log-in link is offered only to a user who is not signed in. */
    val isUserLoggedIn: Boolean
        get() = userStore.isActiveUser

    fun onScreenShown() {
        zalbetiaManager.setCurrentPage(CurrentPage.NONE)
    }

    fun trackSlideShown(slide: Int) = track(ValuePropSlide.getAction(slide))

    fun trackGetStartedClick() = track(Action.VALUE_PROP_GET_STARTED_BUTTON_CLICK)

    fun trackLogInClick() = track(Action.VALUE_PROP_LOG_IN_TEXT_CLICK)

    private fun track(action: Action) {
        AnalyticEventBuilder().setAction(action).send()
    }
}
