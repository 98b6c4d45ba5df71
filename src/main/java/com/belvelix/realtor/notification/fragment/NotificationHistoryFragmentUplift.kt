/*
 * Shows the user's stored notification history as a swipeable list and opens the matching search
 * results when a row is tapped. The fragment builds a NotificationHistoryViewModel from injected
 * services in onCreate, and that view model loads the rows. onCreateView wires the toolbar, the
 * list adapter and a left-swipe touch helper, and it observes the view model's data and loading
 * state. A swipe only removes the row from the adapter and shows an undo snackbar. The real
 * deletion goes through the view model once that snackbar is dismissed by any means other than its
 * undo action.
 */
package com.belvelix.realtor.notification.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.belvelix.androidlib.util.gone
import com.belvelix.androidlib.util.visible
import com.belvelix.androidlib.view.CustomProgressBar
import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.FragmentNotificationHistoryBinding
import com.belvelix.realtor.delegation.INotificationsManager
import com.belvelix.realtor.main.MainApplication
import com.belvelix.realtor.menu.fragment.AbstractMenuFragment
import com.belvelix.realtor.notification.fragment.list.FlowCursorRecyclerViewAdapterUplift
import com.belvelix.realtor.notification.fragment.list.FlowCursorRecyclerViewAdapterUplift.NotificationHistoryViewHolder
import com.belvelix.realtor.notification.fragment.list.NotificationHistoryItemTouchHelper
import com.belvelix.realtor.notification.viewmodel.AbstractNotificationViewModel
import com.belvelix.realtor.notification.viewmodel.NewListingViewModel
import com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel
import com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel.UiState
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor.search.results.activity.SearchResultsActivity
import com.belvelix.realtor.search.service.SearchService
import com.belvelix.realtor.settings.EmailNotificationOptionsDialogUplift
import com.belvelix.realtor_core.javalib.model.domain.notification.NotificationTapEvent
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.moveanalytictracking.SiteSection
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.suppressedlisting.ViewModelProviderFactory
import com.belvelix.repositories.notification.INotificationRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Receives swipe events from NotificationHistoryItemTouchHelper through onSwiped, because the
 * fragment passes itself as the listener in onCreateView.
 */
class NotificationHistoryFragmentUplift : AbstractMenuFragment(),
    NotificationHistoryItemTouchHelper.NotificationHistoryItemTouchHelperListener {

    /**
     * Injected in onAttach, so it is ready before onCreate builds the view model from it.
     */
    @Inject
    lateinit var mSearchService: SearchService

    @Inject
    lateinit var mNotificationRepository: INotificationRepository

    @Inject
    lateinit var mNotificationsManager: INotificationsManager

    @Inject
    lateinit var mSearchIntents: SearchIntents

    @Inject
    lateinit var mUserStore: IUserStore

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentNotificationHistoryBinding? = null

    private val binding get() = _binding!!

    @JvmField
    var navigatedToSearchFromNotifications = false

    private var adapter: FlowCursorRecyclerViewAdapterUplift? = null
    private lateinit var notificationToolbar: MaterialToolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: CustomProgressBar
    /**
     * Holds the most recent undo snackbar so that dismissSnackbar can end it from outside.
     */
    private var snackbar: Snackbar? = null
    private lateinit var notificationHistoryViewModel: NotificationHistoryViewModel

    private lateinit var beTheFirstToKnowTextView: TextView
    private lateinit var getNotificationsTextView: TextView
    private lateinit var constraintLayout: ConstraintLayout


    /**
     * Handles a row tap. It restarts the search performance timer, opens the related activity
     * through the view model, then marks the row's notifications dismissed and updates their
     * group.
     */
    private fun onClick(model: AbstractNotificationViewModel) {

        // Any running timer is cleared first, so the new measurement starts from this tap and does
        // not continue an older one.
        MainApplication.getDangerousTimerManager()
            .clearTimerIfExists(Action.PERFORMANCE_SEARCH)
        MainApplication.getDangerousTimerManager().startTimer(Action.PERFORMANCE_SEARCH)

        val notificationIds = model.notificationIds

        var searchId: String? = null
        val type: PropertyNotifications.Notification.Type = model.type


        // Only new-listing rows carry a saved search id. For every other type, searchId stays null
        // when it is passed to launchActivity.
        if (model is NewListingViewModel) {
            searchId = model.searchId
        }

        val existingNotificationGroupId: Int? = model.existingNotificationGroupId


        // A stacked row, for example one with 3 ids, closes this screen and records the flag. A
        // single-id row keeps the fragment open.
        if (notificationIds.size > 1) {
            closeFragment()
            navigatedToSearchFromNotifications = true
        }


        notificationHistoryViewModel.launchActivity(
            requireContext(),
            notificationIds,
            searchId,
            NotificationTapEvent.NotificationTapLocation.IN_APP,
            type,
            0
        )
        // Dismissal and the group update run after launchActivity, so the launch still receives
        // the full id list.
        notificationHistoryViewModel.dismissNotifications(notificationIds)
        notificationHistoryViewModel.updateNotificationGroup(existingNotificationGroupId)

    }

    /**
     * Builds, but does not show, an undo snackbar for one swiped row. Undo puts the row back at
     * its old index, and every other kind of dismissal commits the delete.
     */
    private fun makeNotificationDeletedSnackbar(
        abstractNotificationViewModel: AbstractNotificationViewModel,
        deletedItem: IStackedNotificationRow, deletedIndex: Int
    ): Snackbar {
        val mainSnackbar = Snackbar.make(
            binding.root,
            requireContext().getText(R.string.notification_deleted), Snackbar.LENGTH_LONG
        )
        // Kept in the field so that dismissSnackbar and later swipes can reach the latest
        // snackbar.
        snackbar = mainSnackbar

        snackbar!!.setAction(
            requireContext().getText(R.string.undo_lowercase)
        ) {
            // Undo only reinserts the cached row into the adapter. Because the dismiss event is
            // then DISMISS_EVENT_ACTION, onDelete is not called.
            adapter!!.restoreNotification(deletedItem, deletedIndex)
        }

        if (snackbar != null) {

            snackbar!!.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar?>() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    // While a snackbar is on screen the view model's showSnackbar flag is false,
                    // and it becomes true again once the snackbar goes away.
                    notificationHistoryViewModel.showSnackbar = true

                    // Deletion is committed on timeout, on being replaced by a newer snackbar
                    // (CONSECUTIVE), on being swiped away (SWIPE) and on dismiss() through
                    // dismissSnackbar (MANUAL). Tapping undo ends with DISMISS_EVENT_ACTION, so the
                    // row is restored and nothing is deleted.
                    if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT || event == Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE || event == Snackbar.Callback.DISMISS_EVENT_MANUAL || event == Snackbar.Callback.DISMISS_EVENT_SWIPE) {
                        // The model comes from the swiped view holder, so the rows deleted are the
                        // ones shown in that row.
                        onDelete(abstractNotificationViewModel)
                    }
                    super.onDismissed(snackbar, event)
                }

                override fun onShown(snackbar: Snackbar?) {
                    notificationHistoryViewModel.showSnackbar = false
                    super.onShown(snackbar)
                }
            })
        }

        val snackbarTextView = snackbar!!.view.findViewById<View>(R.id.snackbar_text) as TextView
        TextViewCompat.setTextAppearance(snackbarTextView, R.style.body_2)
        snackbarTextView.setTextColor(Color.WHITE)

        val button = snackbar!!.view.findViewById<View>(R.id.snackbar_action) as Button
        TextViewCompat.setTextAppearance(button, R.style.body_2sb)
        button.setTextColor(Color.WHITE)

        // Anchoring to the activity's bottom_nav view keeps the snackbar above the bottom
        // navigation bar instead of behind it.
        snackbar?.setAnchorView(requireActivity().findViewById(R.id.bottom_nav))

        return snackbar!!
    }


    private fun onDelete(model: AbstractNotificationViewModel) {
        notificationHistoryViewModel.deleteNotifications(model)
    }

    /**
     * Adapter callback with the loaded row count. The two empty-state texts appear only when the
     * list is empty and isGuestOrActiveUser returns true. In every other case they are hidden.
     */
    private fun onLoad(count: Int) {

        if (count == 0) {
            if (notificationHistoryViewModel.isGuestOrActiveUser()) {
                beTheFirstToKnowTextView.visibility = View.VISIBLE
                getNotificationsTextView.visibility = View.VISIBLE
                return
            }
        }

        beTheFirstToKnowTextView.visibility = View.GONE
        getNotificationsTextView.visibility = View.GONE

    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so all @Inject fields are set before onCreate uses
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The view model is built by hand from the injected services and passed through a factory.
        // ViewModelProvider returns an existing instance for this fragment if one is already
        // stored, so this new object is used only when none exists.
        val notificationViewModel = NotificationHistoryViewModel(
            mNotificationsManager, mUserStore, mSearchIntents,
            mSearchService, mNotificationRepository
        )

        val factory = ViewModelProviderFactory(notificationViewModel)
        notificationHistoryViewModel = ViewModelProvider(
            this, factory
        ).get(NotificationHistoryViewModel::class.java)
        // Loading starts in onCreate rather than onCreateView, so recreating only the view does
        // not request the notifications again.
        notificationHistoryViewModel.getNotifications()


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationHistoryBinding.inflate(inflater, container, false)

        notificationToolbar = binding.topToolbar
        recyclerView = binding.notificationHistoryRecyclerView
        progressBar = binding.notificationProgressbar
        getNotificationsTextView = binding.getNotificationsTextView
        beTheFirstToKnowTextView = binding.beTheFirstToKnowTextView
        constraintLayout = binding.notificationHistoryFragmentConstraintLayout


        //toolbar things
        notificationToolbar.inflateMenu(R.menu.notification_menu_uplift)

        // Only the settings item is handled here. It opens the email options dialog under a fixed
        // tag, so onDestroy can find it again, and it sends a click analytic event.
        notificationToolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { menuItem ->


            if (R.id.notification_settings_uplift == menuItem.itemId) {
                EmailNotificationOptionsDialogUplift().show(
                    childFragmentManager,
                    NOTIFICATION_SETTINGS_DIALOG_TAG
                )

                notificationHistoryViewModel.sendAnalyticEvent(
                    Action.NOTIF_SCREEN_SETTINGS_CLICK, null)
            }

            // Returning false reports the click as not consumed.
            return@OnMenuItemClickListener false
        })




        // A back arrow appears only when the screen was not opened from the bottom bar. Its click
        // starts the view model's search intent after the base listener runs.
        if (!isFromBottomBarNav) {

            notificationToolbar.navigationIcon =
                resources.getDrawable(R.drawable.ic_arrow_back_black)
            notificationToolbar.navigationContentDescription = getString(R.string.back)
            notificationToolbar.setNavigationOnClickListener(object : AbstractMenuFragment.NavigationClickListener() {
                override fun onClick(v: View) {
                    super.onClick(v)

                    val intent = notificationHistoryViewModel.searchIntent
                    startActivity(intent)
                }
            })


        } else {
            notificationToolbar.navigationIcon = null
        }

        // Recyclerview things

        val mLayoutManager = StaggeredGridLayoutManager(
            LAYOUT_SPAN, StaggeredGridLayoutManager.VERTICAL
        )
        // A StaggeredGridLayoutManager with a span of 1 lays the rows out as a single vertical
        // column.
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()

        // The adapter calls back into onClick for taps and onLoad with the row count. It uses the
        // same search service that the view model holds.
        adapter = FlowCursorRecyclerViewAdapterUplift(
            requireActivity(), this::onClick,
            this::onLoad, notificationHistoryViewModel.searchService
        )
        recyclerView.adapter = adapter


        // Drag directions are 0 and swipe is LEFT only, so rows can be swiped left to delete but
        // cannot be reordered.
        val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = NotificationHistoryItemTouchHelper(
            0, ItemTouchHelper.LEFT, this
        )
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        //observer things
        notificationHistoryViewModel.data.observe(
            viewLifecycleOwner,
            Observer { data ->
                data?.let {
                    // Observers are bound to viewLifecycleOwner, so they stop delivering once the
                    // view is destroyed and _binding is null.
                    adapter!!.setStackedNotificationRows(data)
                }
            })

        notificationHistoryViewModel.uiState.observe(viewLifecycleOwner, Observer<UiState?> {
            uiState: UiState? ->
            if (uiState != null) {
                // Only the two loading states change the progress bar. Any other state leaves it
                // as it is.
                when (uiState) {
                    UiState.IS_LOADING -> {
                        progressBar.visible()
                    }

                    UiState.LOADING_COMPLETE -> {
                        progressBar.gone()
                    }

                    else -> {}
                }
            }
        })

        //if its a guest or an inactivated user we should show the text stating how to get notifications
        if (!notificationHistoryViewModel.isGuestOrActiveUser()) {
            beTheFirstToKnowTextView.visibility = View.VISIBLE
            getNotificationsTextView.visibility = View.VISIBLE
        }

        beTheFirstToKnowTextView.visibility = View.GONE
        getNotificationsTextView.visibility = View.GONE


        // Any scroll shows the bottom navigation bar again. The cast assumes the host activity is
        // a SearchResultsActivity and throws if it is not.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(
                recyclerView: RecyclerView, dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (null != activity) {
                    val activity: SearchResultsActivity =
                        activity as SearchResultsActivity
                    activity.unhideBottomNavBar()
                }

            }
        })

        // Making the list focusable and requesting focus gives it input focus as soon as the view
        // is created.
        recyclerView.isFocusableInTouchMode = true
        recyclerView.requestFocus()


        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looks up the settings dialog by the tag it was shown with and dismisses it, so it does
        // not outlive this fragment.
        val fragment =
            childFragmentManager.findFragmentByTag(
                NOTIFICATION_SETTINGS_DIALOG_TAG
            )
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
        // Repository cleanup is tied to the fragment being destroyed, not to its view, so it runs
        // once per fragment instance.
        notificationHistoryViewModel.cleanupRepository()
    }


    override fun onPause() {
        super.onPause()
        // Nothing in this fragment sets the flag back to false. After the first pause, later
        // resumes skip the impression event unless the view model resets it.
        notificationHistoryViewModel.disableTracking = true
    }

    override fun onResume() {
        super.onResume()

        if (!notificationHistoryViewModel.disableTracking) {
            notificationHistoryViewModel.sendAnalyticEvent(
                Action.NOTIF_SCREEN_IMPRESSION, SiteSection.MY_ACCOUNT.siteSection)
        }
    }

    /**
     * Removes the swiped row from the adapter straight away but defers the stored deletion to the
     * snackbar callback.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {

        if (viewHolder is NotificationHistoryViewHolder) {

            var deletedItem: IStackedNotificationRow? = null

            val data = notificationHistoryViewModel.data.value
            val abstractNotificationViewModel = viewHolder.abstractNotificationViewModel
            if (data != null) {
                // The row is read from the LiveData value before removeNotification runs, while
                // bindingAdapterPosition still points at the swiped item.
                deletedItem = data[viewHolder.bindingAdapterPosition]
            }
            val deletedIndex = viewHolder.bindingAdapterPosition

            // The snackbar is shown only when both the row model and the cached row exist. The
            // adapter removal below happens in either case.
            if (abstractNotificationViewModel != null && deletedItem != null) {
                makeNotificationDeletedSnackbar(
                    abstractNotificationViewModel, deletedItem,
                    deletedIndex
                ).show()
            }

            adapter!!.removeNotification(deletedIndex)
        }
    }

    /**
     * Dismissing this way reports DISMISS_EVENT_MANUAL, so a pending swipe deletion is committed
     * rather than undone.
     */
    fun dismissSnackbar() {
        if (snackbar != null) {
            snackbar!!.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, while the fragment itself may live on.
        _binding = null

    }


    /**
     * Callback contract for a host that can hide this notifications screen.
     */
    interface INotificationFragmentUpliftCallback {
        fun hideNotificationsFragment()
    }

    companion object {

        /**
         * One span gives the staggered grid a single column.
         */
        private const val LAYOUT_SPAN = 1
        private const val NOTIFICATION_SETTINGS_DIALOG_TAG = "email_notification_settings_tag"
    }
}
