package com.belvelix.realtor.search.editor

import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

/**
 * Search editor of the search results screen. The app's Hilt component names it; nothing injects into it and no
 * caller that compiles uses a member of it.
 */
@AndroidEntryPoint
@Instrumented
class RealtorSearchEditorFragment : Hilt_RealtorSearchEditorFragment()
