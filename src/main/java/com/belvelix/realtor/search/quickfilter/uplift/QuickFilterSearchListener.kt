/*
 * Receives search callbacks for the quick filter, keeps the latest criteria and results, and
 * passes their total to the QuickFilterFragment as a preview count. Saving as a recent search is
 * refused, and the other lifecycle callbacks do nothing. On each result or failure, the fragment
 * is looked up by its class's simple name in the activity's support fragment manager. If no
 * fragment is registered under that tag, the update is skipped.
 */
package com.belvelix.realtor.search.quickfilter.uplift

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog

/**
 * Quick filter search must not save as a recent search
 */
class QuickFilterSearchListener(
        var searchCriteria: FormSearchCriteria,
        var searchResults: SearchResults,
        private val fragmentActivity: FragmentActivity
) : AbstractSearchCriteria.SearchListener {

    override fun shouldSaveAsRecent(searchGuid: String): Boolean {
        return false
    }

    override fun beforeSearch(searchGuid: String) {
    }

    @SuppressLint("RestrictedApi")
    override fun afterSearch(searchGuid: String) {
    }

    override fun onAboutToRunAnotherSearch(searchGuid: String, searchCriteria: AbstractSearchCriteria) {
    }

    @SuppressLint("RestrictedApi")
    override fun onSearchResults(
        searchGuid: String,
        abstractSearchCriteria: AbstractSearchCriteria,
        searchResults: SearchResults
    ) {
        // Criteria of any other subclass leave the stored form criteria as they were, while the
        // results on the next line are always replaced.
        if (abstractSearchCriteria is FormSearchCriteria) {
            searchCriteria = abstractSearchCriteria
        }
        this.searchResults = searchResults

        val quickFilterFragment =
            fragmentActivity.supportFragmentManager.findFragmentByTag(QuickFilterFragment::class.java.simpleName) as QuickFilterFragment?
        quickFilterFragment?.setPreviewCount(this.searchResults.searchTotal)

    }

    @SuppressLint("RestrictedApi")
    override fun onFailure(
        searchGuid: String,
        code: SearchResults.SearchErrorCode,
        queryInfo: GetPropertiesQueryLog
    ) {
        // A failure brings no new results, so the preview repeats the total of the last results
        // stored here. Until a search succeeds, that is the total of the results given to the
        // constructor.
        val quickFilterFragment =
            fragmentActivity.supportFragmentManager.findFragmentByTag(QuickFilterFragment::class.java.simpleName) as QuickFilterFragment?
        quickFilterFragment?.setPreviewCount(this.searchResults.searchTotal)
    }

    override fun afterReverseGeocode(searchGuid: String) {
    }

    override fun onExpiredFavoriteListingsFound(unAvailableList: List<RealtyEntity>) {
    }
}
