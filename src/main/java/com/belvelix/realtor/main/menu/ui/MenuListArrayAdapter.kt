/*
 * Builds the rows of a sectioned menu list: the user's favorite, contacted and recently viewed
 * listings, then saved searches grouped into for-sale and for-rent sections. onCreate builds the
 * list once. onResume registers for saved-listing changes and EventBus messages, and rebuilds only
 * if a pause came before. onPause undoes the registration and marks the list for rebuild. Every
 * change signal, whether a saved-listings change, a search-changed message or a sign-in or
 * sign-out message, goes through onObservablesChange, which posts a full rebuild to the main
 * thread. Clicking a row shows the progress indicator and starts an activity built by
 * searchIntents.
 */
package com.belvelix.realtor.main.menu.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow

import com.joanzapata.iconify.fonts.MaterialIcons
import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.fonts.Font
import com.belvelix.realtor.R
import com.belvelix.realtor.icons.AbstractRealtorIcon
import com.belvelix.realtor.main.menu.OnBackPressedDismisser
import com.belvelix.realtor.main.menu.PopupMenuItemDeleteListener
import com.belvelix.realtor.main.menu.SearchCriteriaClickedListener
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.repository.SearchRepository
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor.search.viewmodel.SearchViewModel
import com.belvelix.realtor.util.OnChange
import com.belvelix.realtorlib.util.ProgressIndicator
import com.belvelix.realtor_core.javalib.messages.UserSignInMessage
import com.belvelix.realtor_core.javalib.messages.UserSignOutMessage
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch
import com.belvelix.realtor_core.settings.DisplayType
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The adapter passes itself into FormSearchCriteriaItem as both the delete listener and the
 * back-press dismisser, then forwards deletes to popupItemDeleteListener and keeps the popup so it
 * can dismiss it.
 */
class MenuListArrayAdapter(
    var context: Context,
    private val searchCriteriaClickedListener: SearchCriteriaClickedListener?,
    private val savedListings: SavedListingsManager,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val searchViewModel: SearchViewModel,
    private val searchIntents: SearchIntents,
    private val popupItemDeleteListener: PopupMenuItemDeleteListener,
    private val isSavedSearchesShareButtonEnabled: Boolean = false,
    private val viewedPropertiesManager: ViewedPropertiesManager
) : SectionArrayAdapter(LayoutInflater.from(context)), PopupMenuItemDeleteListener, OnBackPressedDismisser {
    /**
     * Stays null until onCreate; onPause and every click handler use checkNotNull on it, so they
     * throw IllegalStateException if onCreate has not run.
     */
    var progressIndicator: ProgressIndicator? = null
    /**
     * The context passed in must be an Activity, or this cast throws ClassCastException on first
     * use.
     */
    val activity: Activity
        get() = context as Activity
    /**
     * Set to true in onPause so the next onResume rebuilds the list. It is reset in onCreate
     * because onCreate has just built the list.
     */
    private var shouldMakeList = false

    /**
     * Holds the last popup passed to setOpenPopup; the shown code never sets it back to null.
     */
    private var openPopup: ListPopupWindow? = null
    /**
     * Any change in the saved-listings store triggers a full rebuild; the lambda returns null as
     * its result value.
     */
    private var  onSavedProperty :OnChange.Listener<ISavedListingsStore> =
        OnChange.Listener {
            onObservablesChange()
            null
        }

    /**
     * Read only when the list is built, so a change takes effect at the next rebuild, not at once.
     */
    var displayOption: DisplayOption = DisplayOption.ALMOST_ALL

    enum class DisplayOption(var titleResId: Int) {
        ALMOST_ALL(R.string.my_real_estate),
        SAVED_SEARCHES(R.string.saved_searches);

    }

    /**
     * Once true, validateStatus always returns false, and onResume then never registers any
     * listener again.
     */
    private var finishForced = false
    private val isInEditMode = false

    fun onCreate() {
        shouldMakeList = false
        progressIndicator = ProgressIndicator(activity)
        val items = makeList()
        setItems(items)
    }

    fun onResume() {
        // With finish = false this never closes the activity. It returns false in saved-searches
        // mode when the user is not a guest or active user, and then nothing is registered or
        // rebuilt.
        if (validateStatus(finish = false)) {
            savedListings.addListener(onSavedProperty)
            // The sign-in and sign-out handlers are sticky subscribers, so registering delivers
            // the most recent such message at once and queues an extra rebuild.
            EventBus.getDefault().register(this)
            // Skipped on the first resume after onCreate, because that list is still current.
            if (shouldMakeList) {
                val items = makeList()
                setItems(items)
                notifyDataSetChanged()
            }
        }
    }

    fun onPause() {
        shouldMakeList = true
        savedListings.removeListener(onSavedProperty)
        EventBus.getDefault().unregister(this)
        // A row click shows the indicator just before it starts another activity; hiding it here
        // keeps it from still showing when the user comes back.
        checkNotNull(progressIndicator).hide()
        // The popup and its reference are kept, so back-press can still dismiss it after resume;
        // ListMenuFragment dismisses it when its view is destroyed.
    }

    /**
     * The stored reference is not cleared, so later calls dismiss the same popup again.
     */
    fun dismissPopup() {
        if (openPopup != null) {
            checkNotNull(openPopup).dismiss()
        }
    }

    /**
     * Build the menu list: the user's listings when the display option is [DisplayOption.ALMOST_ALL],
     * then the saved searches for [DisplayOption.ALMOST_ALL] or [DisplayOption.SAVED_SEARCHES].
     */
    private fun makeList(): List<Item?> {
        val list: MutableList<Item> = ArrayList()
        if (displayOption == DisplayOption.ALMOST_ALL) {
            addMyListingsList(list)
        }
        if (displayOption == DisplayOption.ALMOST_ALL || displayOption == DisplayOption.SAVED_SEARCHES) {
            addMySavedSearches(list)
        }
        return list
    }

    /**
     * One header sits above the favorites, contacted and recent rows, always in that order.
     */
    private fun addMyListingsList(list: MutableList<Item>) {

        list.add(object : SectionHeaderItem() {
            override fun getText(): String {
                return activity.getString(R.string.my_listings)
            }
        })
        addMyFavoriteListingsList(list)
        addMyContactedListingsList(list)
        addMyRecentListingsList(list)
    }

    private fun addMyFavoriteListingsList(list: MutableList<Item>) {
        // The count is taken when the list is built, so the number shown stays fixed until the
        // next rebuild. A null index collection throws IllegalStateException.
        val numFavoritesListings = checkNotNull(savedListings.favoritePropertyIndexes).size
        if (numFavoritesListings > 0) {
            list.add(object : TitleNumberItem() {

                override fun getImageResource(): Drawable {
                    return Font.getFontIconDrawable(
                        activity,
                        MaterialIcons.md_favorite, R.color.primary
                    )
                }

                override fun getNumberText(): String {
                    return "" + numFavoritesListings
                }

                override fun getText(): String {
                    return activity.getString(R.string.favorite_listings)
                }

                override fun onClick(item: Item) {
                    settings.setSrpDisplayType(DisplayType.LIST)
                    checkNotNull(progressIndicator).show()
                    activity.startActivity(searchIntents.intentForFavoriteListings(savedListings))
                }
            })
        } else {
            // With no favorites, a placeholder row appears in place of the count row.
            list.add(object : EmptyItem() {
                override fun getImageResource(): Drawable {
                    return Font.getFontIconDrawable(
                        activity,
                        MaterialIcons.md_favorite, R.color.primary
                    )
                }

                override fun getText(): String {
                    // The checks run in order: a signed-out user sees the sign-in prompt even if
                    // the store is not loaded yet. The text is chosen each time the row is drawn,
                    // not when the list is built.
                    return if (!userStore.isGuestOrActiveUser()) {
                        activity.getString(R.string.sign_in_saved_listings)
                    } else if (!savedListings.isInited()) {
                        activity.getString(R.string.load_favorite_listings)
                    } else {
                        activity.getString(R.string.no_favorite_listings)
                    }
                }
            })
        }
    }

    private fun addMyContactedListingsList(list: MutableList<Item>) {
        val numContactedListings = checkNotNull(savedListings.contactedPropertyIndexes).size
        // Unlike favorites and recent listings, this row is left out entirely when the count is
        // zero; no placeholder is added.
        if (numContactedListings > 0) {
            val item: Item = object : TitleNumberItem() {
                override fun getImageResource(): Drawable {
                    return Font.getFontIconDrawable(
                        activity, MaterialIcons.md_message, R.color.icon
                    )
                }

                override fun getNumberText(): String {
                    return "" + numContactedListings
                }

                override fun getText(): String {
                    return activity.getString(R.string.contacted_listings)
                }

                override fun onClick(item: Item) {
                    settings.setSrpDisplayType(DisplayType.LIST)
                    checkNotNull(progressIndicator).show()
                    activity
                        .startActivity(searchIntents.intentForContactedListings(savedListings))
                }
            }
            list.add(item)
        }
    }

    private fun addMyRecentListingsList(list: MutableList<Item>) {
        // Only the size is captured here; the click handler reads the viewed properties again when
        // it runs.
        val numRecentListings = viewedPropertiesManager.getViewedProperties().size
        if (numRecentListings > 0) {
            list.add(object : TitleNumberItem() {
                override fun getImageResource(): Drawable {
                    return Font.getFontIconDrawable(
                        activity,
                        MaterialIcons.md_schedule, R.color.icon
                    )
                }

                override fun getNumberText(): String {
                    return "" + numRecentListings
                }

                override fun getText(): String {
                    return activity.getString(R.string.recently_viewed_listings)
                }

                override fun onClick(item: Item) {
                    checkNotNull(progressIndicator).show()
                    settings.setSrpDisplayType(DisplayType.LIST)
                    // The ids are taken at click time: for example, 300 viewed entries give the
                    // first 250 pairs in the collection's iteration order, and their first
                    // components become a set, so repeated ids collapse to one.
                    activity.startActivity(
                        searchIntents.intentForRecentlyViewedListings(
                            //we only show the recently viewed 250 listings
                            viewedPropertiesManager.getViewedProperties().toList()
                                .take(250).map { it.first }.toSet())
                    )
                }
            })
        } else {
            list.add(object : EmptyItem() {
                override fun getImageResource(): Drawable {
                    return Font.getFontIconDrawable(
                        activity,
                        MaterialIcons.md_schedule, R.color.icon
                    )
                }

                override fun getText(): String {
                    return activity.getString(R.string.no_recently_viewed_listings)
                }
            })
        }
    }

    private fun addMySavedSearches(list: MutableList<Item>) {
        // In saved-searches-only mode no outer header is added, so the for-sale and for-rent
        // headers start the list.
        if (displayOption == DisplayOption.ALMOST_ALL) {
            list.add(object : com.belvelix.realtor.main.menu.ui.SectionArrayAdapter.SectionHeaderItem() {
                override fun getText(): String {
                    // The header wording is chosen at draw time from whether the view model has a
                    // smart search.
                    return if (searchViewModel.hasSmartSearch()) {
                        activity.getString(R.string.recommended_searches)
                    } else activity.getString(R.string.saved_searches)
                }
            })
        }
        val savedSearches = searchViewModel.getSavedSearches()
        if (savedSearches.isEmpty()) {
            list.add(object : EmptyItem() {
                override fun getImageResource(): Drawable {
                    return AbstractRealtorIcon.getIconSearchSaved(activity)
                }

                override fun getText(): String {
                    return if (!userStore.isGuestOrActiveUser()) {
                        activity.getString(R.string.sign_in_save_searches)
                    } else activity.getString(R.string.no_saved_searches)
                }
            })
        } else {
            // The sorted list mixes HeaderSaveSearch markers with real searches, and
            // addSavedSearch turns each marker into a section header row.
            val sortedSavedSearches = getSortedSavedSearches(savedSearches)
            for (search in sortedSavedSearches) {
                addSavedSearch(list, search)
            }
        }
    }

    /**
     * Null entries are skipped. Enum valueOf throws IllegalArgumentException for a resource type
     * that is not a constant name, and types other than for_sale, rental and for_rent are dropped.
     * Each group keeps its input order: [rent A, sale B, sale C] gives [sale header, B, C, rent
     * header, A], and a group with no members gets no header.
     */
    private fun getSortedSavedSearches(searches: List<ISearch?>): List<ISearch?> {
        val forSale: MutableList<ISearch> = ArrayList()
        val forRent: MutableList<ISearch> = ArrayList()
        for (search in searches) {
            if (search == null) continue

            val result = MapiResourceType.valueOf(search.mapiResourceType)
            if (result == MapiResourceType.for_sale) {
                forSale.add(search)
            } else if (MapiResourceType.valueOf(search.mapiResourceType) == MapiResourceType.rental ||
                MapiResourceType.valueOf(search.mapiResourceType) == MapiResourceType.for_rent
            ) {
                forRent.add(search)
            }
        }
        val total: MutableList<ISearch?> = ArrayList()
        if (!forSale.isEmpty()) {
            total.add(HeaderSaveSearch(true, false))
            total.addAll(forSale)
        }
        if (!forRent.isEmpty()) {
            total.add(HeaderSaveSearch(false, true))
            total.addAll(forRent)
        }
        return total
    }

    /**
     * Real searches are turned into form criteria; a search whose criteria come back null adds no
     * row.
     */
    private fun addSavedSearch(list: MutableList<Item>, search: ISearch?) {
        if (search is HeaderSaveSearch) {
            val headerItem: Item =
                object : SectionHeaderItem() {
                    override fun getText(): String {
                        // The empty string covers a marker with neither flag set;
                        // getSortedSavedSearches sets exactly one flag on each marker it creates.
                        return if (search.isForSale) {
                            activity.getString(R.string.for_sale)
                        } else if (search.isForRent) {
                            activity.getString(R.string.for_rent)
                        } else {
                            ""
                        }
                    }
                }
            list.add(headerItem)
        } else {
            val formSearchCriteria = searchViewModel.getSearchCriteriaFromSavedSearch(search)
            if (formSearchCriteria != null) {
                if (formSearchCriteria.searchMethod == SearchMethod.MLSID) {
                    list.add(
                        MlsIdSearchCriteriaItem(this, formSearchCriteria, false, searchCriteriaClickedListener, searchViewModel, searchIntents, list.size))
                }
                else {
                    list.add(
                        FormSearchCriteriaItem(this, formSearchCriteria, false, searchCriteriaClickedListener, searchViewModel, searchIntents, this, this, list.size, isSavedSearchesShareButtonEnabled))
                }
            }
        }
    }


    /**
     * Section headers return false so they cannot be selected or clicked; all other rows defer to
     * the base adapter.
     */
    override fun isEnabled(position: Int): Boolean {
        val status = if (getItem(position) is SectionHeaderItem) {
            false
        } else super.isEnabled(position)
        return status
    }


    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position) as Item
        // Rows that are not Clickable, such as headers, do nothing when tapped.
        if (item is Clickable && !isInEditMode) {
            item.onClick(item)
        }
    }

    /**
     * This uses the default posting thread mode and may run on a background thread;
     * onObservablesChange moves the rebuild to the main thread.
     */
    @Subscribe
    fun onMessage(msg: SearchRepository.SearchChangedMessage?) {
        onObservablesChange()
    }

    fun onObservablesChange() {
        // Each call posts its own rebuild, so several quick changes queue several full rebuilds.
        // Each one re-reads the stores and sets the adapter's items on the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            val items = makeList()
            setItems(items)
            notifyDataSetChanged()
        }
    }

    override fun onPopupItemDelete(itemPosition: Int) {
        // The adapter does not rebuild here; the list refreshes only when a later change signal
        // arrives.
        popupItemDeleteListener.onPopupItemDelete(itemPosition)
    }

    /**
     * Records the popup so dismissPopup can close it, for example on back-press.
     */
    override fun setOpenPopup(popup: ListPopupWindow) {
        openPopup = popup
    }

    private fun validateStatus(finish: Boolean): Boolean {
        if (finishForced) {
            return false
        }
        // Saved-searches mode needs a guest or active user. With finish = true, the first failure
        // closes the activity and sets finishForced, so later calls return false at once.
        if (displayOption == DisplayOption.SAVED_SEARCHES && !userStore.isGuestOrActiveUser()) {
            if (finish) {
                finishForced = true
                activity.finish()
            }
            return false
        }
        return true
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessage(msg: UserSignInMessage?) {
        onObservablesChange()
    }

    @Subscribe(sticky = true)
    fun onMessage(msg: UserSignOutMessage?) {
        onObservablesChange()
    }

    /**
     * A marker object, not a real saved search: extending SavedSearch lets headers and searches
     * share one ISearch list, and addSavedSearch tells them apart with an is check.
     */
    class HeaderSaveSearch(forSale: Boolean, forRent: Boolean) :
        SavedSearch() {
        var isForSale = false
        var isForRent = false

        init {
            isForSale = forSale
            isForRent = forRent
        }
    }

}
