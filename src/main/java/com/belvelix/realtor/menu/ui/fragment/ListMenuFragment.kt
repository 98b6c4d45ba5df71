/*
 * Shows one kind of menu list, picked by a DisplayOption, in a swipeable list whose rows can be
 * deleted, with a toolbar offering search and clear-all. The option must be set through
 * setListType before the view is built, or restored from saved state; if it is not, onCreateView
 * returns the bare layout and skips all wiring. onCreateView builds the toolbar and creates a
 * MenuListArrayAdapter, which serves as the list's adapter, swipe callback and click listeners.
 * Swipe-menu actions, menu opens and popup deletes all call delete, which unsaves searches through
 * the activity-scoped SearchViewModel. Lifecycle events are forwarded to the adapter, and an
 * optional auth trigger refreshes it.
 */
package com.belvelix.realtor.menu.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.database.DataSetObserver
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.MaterialIcons
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.presentation.ui.view.swipemenulistview.SwipeMenu
import com.belvelix.androidlib.presentation.ui.view.swipemenulistview.SwipeMenuCreator
import com.belvelix.androidlib.presentation.ui.view.swipemenulistview.SwipeMenuItem
import com.belvelix.androidlib.presentation.ui.view.swipemenulistview.SwipeMenuListView
import com.belvelix.realtor.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.main.menu.PopupMenuItemDeleteListener
import com.belvelix.realtor.main.menu.SearchCriteriaClickedListener
import com.belvelix.realtor.main.menu.auth.MenuAuthListener
import com.belvelix.realtor.main.menu.ui.FormSearchCriteriaItem
import com.belvelix.realtor.main.menu.ui.MenuListArrayAdapter
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor.search.viewmodel.SearchViewModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(AbstractMenuFragment::class)
open class ListMenuFragment : Hilt_ListMenuFragment(),
    SwipeMenuListView.OnMenuStateChangeListener,
    PopupMenuItemDeleteListener {
    /**
     * Chooses the list contents, the toolbar title and how search and clear-all behave; while it
     * is null, onCreateView does no setup.
     */
    var option: MenuListArrayAdapter.DisplayOption? = null
    /**
     * listView and arrayAdapter stay null until onCreateView completes setup, so most callers
     * check them first; registerDataSetObserver does not check.
     */
    var listView: SwipeMenuListView? = null
    var arrayAdapter: MenuListArrayAdapter? = null
    /**
     * icon and allIcon are kept so the clear-all dialog can hide them after it clears everything.
     */
    var icon: MenuItem? = null
    var allIcon: MenuItem? = null
    /**
     * Passed to the adapter only at creation, so it must be set before onCreateView runs to have
     * any effect.
     */
    var searchCriteriaClickedListener: SearchCriteriaClickedListener? = null

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var viewedPropertiesManager: ViewedPropertiesManager

    @Inject
    lateinit var savedListingsManager: SavedListingsManager

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var mSearchIntents: SearchIntents

    /**
     * Scoped to the host activity, so saved-search state is shared with that activity's other
     * fragments.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    @Inject
    lateinit var getAuthRewriteEnabled: GetAuthRewriteEnabledUseCase

    @Inject
    lateinit var menuAuthListener: MenuAuthListener

    /**
     * Whether the creation of this fragment should be tracked.
     */
    var isShouldTrackFragmentCreation = true

    /**
     * Subclasses may supply another layout, but onCreateView reads remove_search_hint_framelayout
     * without a null check, so that layout must contain it.
     */
    open val layoutId: Int
        get() = R.layout.fragment_list_menu

    fun onBackPressed() {
        if (arrayAdapter != null) {
            arrayAdapter!!.dismissPopup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mView = inflater.inflate(layoutId, container, false)
        // An option set through setListType takes priority; otherwise the name saved in
        // onSaveInstanceState is restored. valueOf throws if the saved name matches no constant,
        // for example after a constant is renamed.
        if (option == null) {
            if (savedInstanceState != null) {
                val mSearchOption = savedInstanceState.getString(EXTRA_DISPLAY_NAME) ?: return mView
                option = MenuListArrayAdapter.DisplayOption.valueOf(mSearchOption)
            } else {
                return mView
            }
        }

        // The flag is overwritten only when the key was saved; otherwise it keeps its current
        // value, which defaults to true.
        if (savedInstanceState != null
            && savedInstanceState.containsKey(SHOULD_TRACK_FRAGMENT_ON_CREATION)
        ) {
            isShouldTrackFragmentCreation = savedInstanceState.getBoolean(
                SHOULD_TRACK_FRAGMENT_ON_CREATION,
            )
        }

        val toolbar = mView.findViewById<Toolbar>(R.id.back_navigation_top_toolbar)

        if (toolbar != null) {
            toolbar.navigationIcon = IconDrawable(
                getContext(), MaterialIcons.md_arrow_back
            ).colorRes(
                R.color.icon
            ).actionBarSize()
            toolbar.visibility = View.VISIBLE

            // Saved searches get the recommended-searches title when the view model reports a
            // smart search; every other case uses the option's own titleResId.
            val titleString = if (option === MenuListArrayAdapter.DisplayOption.SAVED_SEARCHES && searchViewModel.hasSmartSearch()) {
                getString(R.string.recommended_searches)
            } else {
                // option is non-null here because every path that left it null has already
                // returned.
                getString(option!!.titleResId)
            }
            toolbar.title = titleString

            toolbar.inflateMenu(R.menu.search_actions)
            toolbar.setOnMenuItemClickListener(MenuItemClickListener())
            toolbar.setNavigationOnClickListener(NavigationClickListener())
            // The search item may be missing from the inflated menu, so its icon is set only when
            // the item is found.
            icon = toolbar.getMenu().findItem(R.id.action_search)
            if (icon != null) {
                icon!!.setIcon(
                    IconDrawable(
                        getContext(), MaterialIcons.md_search
                    ).colorRes(R.color.icon).actionBarSize()
                )
            }
            allIcon = toolbar.menu.findItem(R.id.action_clear_all)
        }

        listView = mView.findViewById(R.id.my_real_estate_list)

        // The fragment passes itself as the popup delete listener, so onPopupItemDelete receives
        // the adapter's delete requests.
        arrayAdapter = MenuListArrayAdapter(
            requireActivity(), searchCriteriaClickedListener, savedListingsManager, userStore,
            settings, searchViewModel, mSearchIntents, this, false, viewedPropertiesManager
        )

        arrayAdapter!!.displayOption = option!!
        arrayAdapter!!.onCreate()

        if (listView != null) {
            listView!!.adapter = arrayAdapter
        }
        if (listView != null) {
            // The same adapter instance handles swipe callbacks, item clicks and long clicks.
            listView!!.setiSwipeMenuListViewCallback(arrayAdapter)
        }
        if (listView != null) {
            listView!!.onItemClickListener = arrayAdapter
        }
        if (listView != null) {
            listView!!.onItemLongClickListener = arrayAdapter
        }

        val mRemoveSavedSearchExplanationFl =
            mView.findViewById<FrameLayout>(R.id.remove_search_hint_framelayout)
        mRemoveSavedSearchExplanationFl.visibility = View.GONE

        // The list view calls the creator for each swipe menu, and each call adds a text item and
        // an icon item.
        val creator = SwipeMenuCreator { menu -> initializeDeleteViewOnSwipedLayout(menu) }

        if (listView != null) {
            listView!!.menuCreator = creator
        }
        if (listView != null) {
            listView!!.setOnMenuStateChangeListener(this)
        }
        if (listView != null) {
            // Any item index in the swipe menu leads to delete for that row.
            listView!!.setOnMenuItemClickListener { position, menu, index ->
                delete(position, listView)
                false
            }
        }

        EdgeToEdgeHelper.applyOnFragment(this, mView, R.color.white)

        return mView
    }

    private fun initializeDeleteViewOnSwipedLayout(menu: SwipeMenu) {
        // Each item takes a quarter of this width; on a 1080 px wide screen each item is 270 px,
        // so the two together cover 540 px.
        val screenWidth = fullWidth
        addDeleteTextview(menu, screenWidth)
        addDeleteImageview(menu, screenWidth)
    }

    private fun addDeleteTextview(
        menu: SwipeMenu,
        screenWidth: Int
    ) {
        //Adds the delete option in text
        val item = SwipeMenuItem(getContext())
        item.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.red_500))
        item.setWidth(screenWidth / 4)
        item.title = getResources().getString(R.string.delete)
        item.setTitleSize(18)
        item.titleColor = Color.WHITE
        menu.addMenuItem(item)
    }

    private fun addDeleteImageview(
        menu: SwipeMenu,
        screenWidth: Int
    ) {
        //Adds the delete option as an icon
        val item = SwipeMenuItem(getContext())
        item.background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.red_500))
        item.setWidth(screenWidth / 4)
        item.setIcon(R.drawable.ic_trash_can)
        menu.addMenuItem(item)
    }

    /**
     * Returns 0 when the fragment is detached, which gives the swipe items a width of 0.
     */
    private val fullWidth: Int
        get() {
            if (getActivity() == null) {
                return 0
            }

            return requireActivity().resources.displayMetrics.widthPixels
        }

    override fun onResume() {
        super.onResume()
        if (arrayAdapter != null) {
            arrayAdapter!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (arrayAdapter != null) {
            arrayAdapter!!.onPause()
        }
    }

    override fun onDestroyView() {
        // The adapter's popup is dismissed before the view hierarchy it is attached to is torn
        // down.
        arrayAdapter?.dismissPopup()
        super.onDestroyView()
    }

    /**
     * Updates list and anything else of this object that relies on the search service observables.
     */
    fun refreshList() {
        if (arrayAdapter != null) {
            arrayAdapter!!.onObservablesChange()
        }
    }

    fun refreshSearchesFromSearchService() {
        searchViewModel.requestSaveSearchServerUpdate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // option may be null here; after a restore with no option, onCreateView returns the bare
        // layout unless setListType is called again.
        outState.putString(EXTRA_DISPLAY_NAME, option?.name)
        outState.putBoolean(
            SHOULD_TRACK_FRAGMENT_ON_CREATION,
            isShouldTrackFragmentCreation,
        )
    }

    private inner class MenuItemClickListener : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_search -> {
                    // With no saved searches there is nothing to search from, so the fragment
                    // closes without starting location search.
                    if (option === MenuListArrayAdapter.DisplayOption.SAVED_SEARCHES && searchViewModel.getSavedSearchCount() == 0) {
                        closeFragment()
                        return true
                    }
                    startActivity(mSearchIntents.intentForLocationSearch())
                    closeFragment()
                    return true
                }

                // Only SAVED_SEARCHES shows the confirmation dialog; for other options the click
                // is consumed and nothing else happens.
                R.id.action_clear_all -> {
                    val dialogContext = getContext()
                    // The lambda captures these local copies, so it hides the menu items that
                    // existed when the click happened.
                    val iconCopy = icon
                    val allIconCopy = allIcon
                    if (option === MenuListArrayAdapter.DisplayOption.SAVED_SEARCHES) {
                        showDialog(
                            dialogContext!!,
                            R.string.clear_all_saved_searches_message
                        ) { dialog, which ->
                            searchViewModel.trackUnSaveSearch()
                            searchViewModel.unSaveAllSearches()
                            if (iconCopy != null) {
                                iconCopy.isVisible = false
                            }
                            if (allIconCopy != null) {
                                allIconCopy.isVisible = false
                            }
                        }
                    }
                    return true
                }

                else -> return false
            }
        }
    }

    fun setListType(type: MenuListArrayAdapter.DisplayOption?) {
        option = type
    }

    fun scrollToTop() {
        if (listView != null) {
            listView!!.smoothScrollToPosition(0)
        }
    }

    /**
     * Unsaves the saved search at the provided position.
     *
     * @param position - the position that the user clicked on.
     */
    private fun delete(position: Int, view: SwipeMenuListView?) {
        // make sure the position is within the list
        val properPosition = position >= 0
        // Accepts positions from 0 up to count minus one; with 3 items, position 3 is rejected.
        // Nothing happens while the fragment is detached.
        if (properPosition && position < arrayAdapter!!.getCount() && getContext() != null) {
            if (arrayAdapter?.getItem(position) is FormSearchCriteriaItem) {
                val item = arrayAdapter!!.getItem(position) as FormSearchCriteriaItem
                // Only the saved-searches list unsaves anything; for other options a matching item
                // is ignored.
                if (option === MenuListArrayAdapter.DisplayOption.SAVED_SEARCHES) {
                    searchViewModel.trackUnSaveSearch()
                    searchViewModel.unSaveSearch(item.formSearchCriteria)
                    if (view != null) {
                        // Swiping stays enabled only while the view model still reports saved
                        // searches; it is turned off when none remain.
                        view.touchView?.isSwipeEnable =
                            !searchViewModel.getSavedSearches().isEmpty()
                    }
                }
            }
        }
    }

    private fun showDialog(
        ct: Context,
        message: Int,
        okListener: DialogInterface.OnClickListener?
    ) {
        // Button labels are upper-cased with the default locale.
        val dialog = AlertDialog.Builder(ct, R.style.RealtorDialog)
            .setMessage(message)
            .setPositiveButton(
                ct.getString(R.string.yes).uppercase(Locale.getDefault()),
                okListener
            )
            .setNegativeButton(ct.getString(R.string.no).uppercase(Locale.getDefault()), null)
            .create()
        // The positive button exists only once the dialog is shown, so its color is applied in the
        // show listener.
        dialog.setOnShowListener {
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setTextColor(ContextCompat.getColor(ct, R.color.primary))
        }
        dialog.show()
    }

    override fun onMenuOpen(position: Int) {
        // Opening a row's swipe menu runs delete for that row right away.
        delete(position, listView)
    }

    override fun onMenuClose(position: Int) {}

    /**
     * Popup deletes from the adapter take the same bounds-checked path as swipe deletes.
     */
    override fun onPopupItemDelete(itemPosition: Int) {
        delete(itemPosition, listView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle: it stops below STARTED, resumes on return and
        // ends when the view is destroyed.
        if (getAuthRewriteEnabled()) {
            // Refresh the list whenever the auth listener signals a change
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    menuAuthListener.refreshTrigger.collect {
                        arrayAdapter?.onObservablesChange()
                    }
                }
            }
        }
    }

    /**
     * Must be called only after onCreateView has created the adapter.
     */
    fun registerDataSetObserver(observer: DataSetObserver?) {
        arrayAdapter!!.registerDataSetObserver(observer)
    }

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState and onCreateView to save and restore the option
         * name and the tracking flag.
         */
        private const val EXTRA_DISPLAY_NAME = "DISPLAY_OPTION"
        private const val SHOULD_TRACK_FRAGMENT_ON_CREATION = "DO_NOT_TRACK_FRAGMENT_ON_CREATION"
    }
}
