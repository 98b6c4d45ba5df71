package com.belvelix.realtor.search.editor

import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

/**
 * Search editor of the search results screen. The app's Hilt component names it; the fields it injects are those of
 * its base, SearchEditorFragment.
 */
@AndroidEntryPoint
@Instrumented
class RealtorSearchEditorFragment : Hilt_RealtorSearchEditorFragment()
