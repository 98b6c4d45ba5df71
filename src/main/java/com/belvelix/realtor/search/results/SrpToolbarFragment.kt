package com.belvelix.realtor.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.belvelix.realtor.databinding.SrpMapSearchAppbarBinding
import com.belvelix.realtor.search.results.ui.SearchResultsActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

/**
 * Toolbar fragment of the search results screen: its search box. Tapping it opens the screen's
 * search panel over the results, and the text typed there asks the panel for the places it
 * suggests.
 */
@AndroidEntryPoint
@Instrumented
class SrpToolbarFragment : Hilt_SrpToolbarFragment() {

    private val searchResultsActivity: SearchResultsActivity
        get() = requireActivity() as SearchResultsActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SrpMapSearchAppbarBinding.inflate(inflater, container, false).also { binding ->
            binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) searchResultsActivity.openSearchFilter()
            }
            binding.searchEditText.doAfterTextChanged { text ->
                searchResultsActivity.openSearchFilter()
                searchResultsActivity.srpSearchPanelFragment?.showAutocompleteCard(text.toString())
            }
        }.root
}
