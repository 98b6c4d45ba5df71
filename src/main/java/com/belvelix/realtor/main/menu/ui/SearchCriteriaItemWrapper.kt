/*
 * Wraps one search criteria entry of a menu list and supplies its title, icon, tap handling and
 * long-press quick action. The recentSearch flag picks the branch in each of these. Recent
 * searches get a delete action and open through the recent-search intent. Saved ones get an unsave
 * action and the saved-search intent. Removal and tracking go through SearchViewModel, and the
 * activity is always taken from arrayAdapter.
 */
package com.belvelix.realtor.main.menu.ui

import android.graphics.drawable.Drawable
import com.joanzapata.iconify.fonts.MaterialIcons
import com.belvelix.androidlib.fonts.Font
import com.belvelix.androidlib.presentation.ui.util.ViewUtil
import com.belvelix.realtor.R
import com.belvelix.realtor.icons.AbstractRealtorIcon
import com.belvelix.realtor.main.menu.SearchCriteriaClickedListener
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.criteria.handleMoveInDateExpired
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor.search.viewmodel.SearchViewModel
import com.belvelix.realtor.ui.QuickAction

class SearchCriteriaItemWrapper(
    var arrayAdapter: MenuListArrayAdapter,
    var content: FormSearchCriteria,
    var recentSearch: Boolean,
    private val searchViewModel: SearchViewModel,
    private val searchCriteriaClickedListener: SearchCriteriaClickedListener?,
    private val searchIntents: SearchIntents,
) : SectionArrayAdapter.QuickActionable {
    /**
     * Adds one item to the given QuickAction and always returns true. Its title, icon colour and
     * click effect depend on recentSearch.
     */
    override fun addQuickActionItems(quickAction1: QuickAction): Boolean {
        val item = QuickAction.Item()
        val activity = arrayAdapter.activity
        if (recentSearch) {
            item.setTitle(arrayAdapter.activity.getString(R.string.delete))
            item.setIcon(
                Font.getFontIconDrawable(activity, MaterialIcons.md_delete, R.color.icon)
            )
        } else {
            item.setTitle(arrayAdapter.activity.getString(R.string.unsave))
            item.setIcon(
                Font.getFontIconDrawable(activity, MaterialIcons.md_favorite, R.color.primary)
            )
        }
        // The lambda reads recentSearch and content when the item is tapped, so changes to these
        // var fields after the menu is built still apply.
        item.setOnClickListener {
            // The popup is dismissed before the removal runs, so it closes whichever branch
            // follows.
            quickAction1.dismiss()
            if (recentSearch) {
                searchViewModel.unSaveRecentSearch(content)

                // Only the recent-search branch shows a confirmation toast here. The unsave branch
                // records tracking before calling unSaveSearch.
                ViewUtil.makeIconToast(
                    activity,
                    R.string.successful_delete_search_toast,
                    Font.getFontIconDrawable(activity, MaterialIcons.md_done, R.color.white)
                ).show()
            } else {
                searchViewModel.trackUnSaveSearch()
                searchViewModel.unSaveSearch(content)
            }
        }
        quickAction1.addItem(item)
        return true
    }

    val text: String
        get() = content.formattedDescription

    val imageResource: Drawable
        get() = if (recentSearch && !content.isSaved) {
            // The !! throws if the icon helper returns null.
            AbstractRealtorIcon.getIconRecentSearch(arrayAdapter.activity)!!
        } else {
            AbstractRealtorIcon.getIconSearchSaved(arrayAdapter.activity)!!
        }

    fun onClick(item: SectionArrayAdapter.Item?) {
        // The listener sees the criteria before handleMoveInDateExpired runs. The same content
        // object is then handed to the intent builder.
        searchCriteriaClickedListener?.onItemClicked(content)
        content.handleMoveInDateExpired()
        if (recentSearch) {
            // The progress indicator is shown only for recent searches; the safe call skips it
            // when the adapter has none.
            arrayAdapter.progressIndicator?.show()
            arrayAdapter.activity.startActivity(searchIntents.intentForRecentSearch(content))

            searchViewModel.trackRecentSearchViewSearch()
        } else {
            arrayAdapter.activity.startActivity(searchIntents.intentForSavedSearch(content))

            searchViewModel.trackSavedOrRecommendedSearchClick()
        }
    }
}
