package com.belvelix.realtor.search.panel

import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

/**
 * Commute panel of the search results screen. The app's Hilt component names it; nothing injects into it and no
 * caller that compiles uses a member of it.
 */
@AndroidEntryPoint
@Instrumented
class SrpCommutePanelFragment : Hilt_SrpCommutePanelFragment()
