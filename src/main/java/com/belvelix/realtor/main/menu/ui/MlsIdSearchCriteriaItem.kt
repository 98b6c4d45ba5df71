/*
 * Shows a form-based search criteria entry as a single bold title row. The constructor bundles the
 * adapter, criteria, flags, listener, view model and intents into a SearchCriteriaItemWrapper. It
 * passes that wrapper and the position on to DeleteableFormSearchCriteriaItem, and initView fills
 * the title view.
 */
package com.belvelix.realtor.main.menu.ui

import android.view.View
import android.widget.TextView
import com.belvelix.realtor.R
import com.belvelix.realtor.main.menu.SearchCriteriaClickedListener
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor.search.viewmodel.SearchViewModel

class MlsIdSearchCriteriaItem(
    arrayAdapter: MenuListArrayAdapter?,
    content: FormSearchCriteria,
    recentSearch: Boolean,
    searchCriteriaClickedListener: SearchCriteriaClickedListener?,
    searchViewModel: SearchViewModel,
    searchIntents: SearchIntents,
    itemPosition: Int
) : DeleteableFormSearchCriteriaItem(
    SearchCriteriaItemWrapper(
        arrayAdapter!!,
        content,
        recentSearch,
        searchViewModel,
        searchCriteriaClickedListener,
        searchIntents
    ), itemPosition
) {
    override fun initView(view: View) {
        setVisible(R.id.solo_bold_title)
        // The safe call leaves the view untouched if the layout has no solo_bold_title view.
        view.findViewById<TextView>(R.id.solo_bold_title)?.text = text
    }
}
