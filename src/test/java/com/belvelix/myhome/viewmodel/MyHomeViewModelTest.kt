package com.belvelix.myhome.viewmodel

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 56: My Home's two calls to action open the search for comparing agents or claiming a home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyHomeViewModelTest {

    @Test
    fun topSectionComparesAgentsAndBottomBannerClaimsAHome() {
        val viewModel = MyHomeViewModel()
        val state = viewModel.state.value as ViewState.MyHomeViewState

        state.topSectionUIData.onClick()
        assertEquals(ViewState.ShowSearchScreen(compareAgents = true), viewModel.events.replayCache.single())

        state.bottomBannerUIData.onClick()
        assertEquals(ViewState.ShowSearchScreen(compareAgents = false), viewModel.events.replayCache.single())
    }
}
