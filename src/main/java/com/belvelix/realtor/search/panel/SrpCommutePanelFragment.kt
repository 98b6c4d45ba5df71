package com.belvelix.realtor.search.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.belvelix.realtor.R
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

/**
 * Commute panel of the search results screen. The app's Hilt component names it; nothing injects
 * into it. The results screen slides it up when a commute search is asked for.
 */
@AndroidEntryPoint
@Instrumented
class SrpCommutePanelFragment : Hilt_SrpCommutePanelFragment() {

    /** True while the panel is slid up over the results. */
    var isPanelOpen = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.srp_commute_panel_uplift, container, false).apply { isVisible = isPanelOpen }

    /** Slides the panel up over the results, or down out of sight. */
    fun slideUpDownPanel(slideUp: Boolean) {
        isPanelOpen = slideUp
        view?.isVisible = slideUp
    }
}
