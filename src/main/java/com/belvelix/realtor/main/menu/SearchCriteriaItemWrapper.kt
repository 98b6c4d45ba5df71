/*
 * Presents one search criteria object as a menu list row, with recentSearch deciding whether the
 * row acts as a recent search or a saved search. That flag picks the row's icon, the title and
 * icon of its single quick-action item, whether the quick action removes the recent search or
 * unsaves the search, and which launch intent and tracking call a click uses. All UI work goes
 * through the activity owned by arrayAdapter, and the recent-search click path also uses that
 * adapter's optional progress indicator.
 */
package com.belvelix.realtor.main.menu

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.joanzapata.iconify.fonts.MaterialIcons
import com.belvelix.androidlib.fonts.Font
import com.belvelix.androidlib.util.ViewUtil
import com.belvelix.realtor.R
import com.belvelix.realtor.icons.AbstractRealtorIcon
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.criteria.handleMoveInDateExpired
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor.search.viewmodel.SearchViewModel
import com.belvelix.realtor.util.ProgressIndicator
import com.belvelix.realtor.view.QuickAction

class SearchCriteriaItemWrapper(
    var arrayAdapter: MenuListArrayAdapter,
    var content: FormSearchCriteria,
    var recentSearch: Boolean,
    private val searchViewModel: SearchViewModel,
    private val searchCriteriaClickedListener: SearchCriteriaClickedListener?,
    private val searchIntents: SearchIntents,
) :
    SectionArrayAdapter.QuickActionable {

    /**
     * Adds exactly one item to the popup and always returns true; the title and icon are fixed
     * when the item is built, but the click handler reads recentSearch and content again when
     * tapped, since both are vars.
     */
    override fun addQuickActionItems(quickAction1: QuickAction): Boolean {
        val item = QuickAction.Item()
        val activity: Activity = this.arrayAdapter.activity
        if (this.recentSearch) {
            item.title = this.arrayAdapter.activity.getString(R.string.remove_recent_search_quick_action_title)
            item.icon = Font.getFontIconDrawable(activity, MaterialIcons.md_delete, R.color.black_75)
        } else {
            item.title = this.arrayAdapter.activity.getString(R.string.unsave_search)
            item.icon = Font.getFontIconDrawable(activity, MaterialIcons.md_favorite, R.color.realtor_orange)
        }
        item.setOnClickListener(View.OnClickListener { v: View? ->
            quickAction1.dismiss()
            if (recentSearch) {
                // Only the recent-search removal shows a confirmation toast (a green check icon);
                // the unsave branch shows no feedback of its own here.
                searchViewModel.unSaveRecentSearch(this@SearchCriteriaItemWrapper.content)
                ViewUtil.makeIconToast(
                    activity,
                    R.string.recent_search_has_been_deleted,
                    Font.getFontIconDrawable(activity, MaterialIcons.md_done, R.color.green)
                )
                    .show()
            } else {
                // The unsave is tracked before the view model is asked to unsave, so tracking
                // fires even if the unsave itself throws.
                searchViewModel.trackUnSaveSearch()
                searchViewModel.unSaveSearch(this@SearchCriteriaItemWrapper.content)
            }
        })
        quickAction1.addItem(item)
        return true
    }

    /**
     * Re-evaluated on every read; the !! turns a null icon from either getter into a
     * NullPointerException rather than an empty image.
     */
    val imageResource: Drawable
        // A recent search that is also saved shows the saved-search icon
        get() = if (this.recentSearch && !this.content.isSaved) {
            AbstractRealtorIcon.getIconRecentSearch(this.arrayAdapter.activity)!!
        } else {
            AbstractRealtorIcon.getIconSearchSaved(this.arrayAdapter.activity)!!
        }
    /**
     * Delegates on every read, so the row text follows any change to content's description without
     * rebuilding the wrapper.
     */
    val text: String
        get() {
            return this.content.formattedDescription
        }

    fun onClick(item: SectionArrayAdapter<*>.Item) {
        // The listener is told before handleMoveInDateExpired runs, so it sees content as it was;
        // the intent built below uses content after that call.
        searchCriteriaClickedListener?.onItemClicked(this.content)
        content.handleMoveInDateExpired()
        if (this.recentSearch) {
            // Only recent searches show progress, and a missing indicator is tolerated.
            val progressIndicator: ProgressIndicator? = arrayAdapter.progressIndicator
            if (progressIndicator != null) {
                progressIndicator
                    .show()
            }
            arrayAdapter.activity.startActivity(
                searchIntents.intentForRecentSearch(this.content)
            )
            // Tracking runs after startActivity, so a failed launch is not counted.
            searchViewModel.trackRecentSearchViewSearch()
        } else {
            arrayAdapter.activity.startActivity(
                searchIntents.intentForSavedSearch(this.content)
            )
            searchViewModel.trackSavedOrRecommendedSearchClick()
        }
    }
}
