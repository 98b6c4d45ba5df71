package com.belvelix.realtor.search.results

import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

/**
 * Toolbar fragment of the search results screen. Its Hilt files give it no injected field, and
 * no caller uses a member of it.
 */
@AndroidEntryPoint
@Instrumented
class SrpToolbarFragment : Hilt_SrpToolbarFragment()
