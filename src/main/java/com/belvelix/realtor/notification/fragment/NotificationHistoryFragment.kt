package com.belvelix.realtor.notification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.FragmentNotificationHistoryBinding
import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.menu.ui.fragment.AbstractMenuFragment
import com.belvelix.realtor.notification.fragment.list.NotificationHistoryItemTouchHelper
import com.belvelix.realtor.notification.fragment.list.NotificationHistoryRecyclerViewAdapter
import com.belvelix.realtor.notification.model.AbstractNotificationItem
import com.belvelix.realtor.notification.model.NewListingNotificationItem
import com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel
import com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel.UiState
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor_core.settings.IUserStore
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The notification history: the member's notifications, newest first. A tap opens what the
 * notification is about; a swipe to the left deletes it, with a moment to undo.
 */
@AndroidEntryPoint
class NotificationHistoryFragment : Hilt_NotificationHistoryFragment(),
    NotificationHistoryItemTouchHelper.NotificationHistoryItemTouchHelperListener {

    @Inject
    lateinit var notificationsManager: NotificationsManager

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var searchIntents: SearchIntents

    @Inject
    lateinit var legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo

    @Inject
    lateinit var eventRepository: IEventRepository

    private val notificationHistoryViewModel: NotificationHistoryViewModel by viewModels()

    private var binding: FragmentNotificationHistoryBinding? = null
    private var adapter: NotificationHistoryRecyclerViewAdapter? = null
    private var snackbar: Snackbar? = null

    /**
     * The list the adapter shows. The adapter keeps this very list, so a swiped row is read from
     * it at the position the adapter reports.
     */
    private var rows: MutableList<StackedNotificationRoomModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once per fragment, not each time the view is rebuilt.
        notificationHistoryViewModel.getNotifications()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentNotificationHistoryBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.notificationHistoryFragmentToolbarTitleTextView.setText(R.string.notifications)
        // From the bottom bar the screen is a top-level tab, with no back arrow. Otherwise the
        // arrow closes it and opens the search.
        if (isFromBottomBarNav) {
            binding.topToolbar.navigationIcon = null
        } else {
            binding.topToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black)
            binding.topToolbar.navigationContentDescription = getString(R.string.back)
            binding.topToolbar.setNavigationOnClickListener(object : AbstractMenuFragment.NavigationClickListener() {
                override fun onClick(v: View) {
                    super.onClick(v)
                    startActivity(searchIntents.intentForDefaultSearch())
                }
            })
        }

        val adapter = NotificationHistoryRecyclerViewAdapter(::onNotificationClick)
        this.adapter = adapter
        binding.notificationHistoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.notificationHistoryRecyclerView.adapter = adapter
        ItemTouchHelper(NotificationHistoryItemTouchHelper(0, ItemTouchHelper.LEFT, this))
            .attachToRecyclerView(binding.notificationHistoryRecyclerView)

        notificationHistoryViewModel.data.observe(viewLifecycleOwner) { data ->
            rows = data.toMutableList()
            adapter.setNotificationList(rows)
            showEmptyState(rows.isEmpty())
        }
        notificationHistoryViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.notificationProgressbar.visibility =
                if (uiState == UiState.IS_LOADING) View.VISIBLE else View.GONE
        }
        return binding.root
    }

    /**
     * The texts on how notifications come show only when there are none and the user is a guest
     * or an active member.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        val visibility =
            if (isEmpty && notificationHistoryViewModel.isGuestOrActiveUser()) View.VISIBLE else View.GONE
        binding?.beTheFirstToKnowTextView?.visibility = visibility
        binding?.getNotificationsTextView?.visibility = visibility
    }

    /**
     * The row is shown as read, the notification's screen opens and its notifications are
     * dismissed.
     */
    private fun onNotificationClick(item: AbstractNotificationItem, position: Int) {
        val notificationIds = item.notificationIds ?: return
        adapter?.notifyItemChanged(position, NotificationHistoryRecyclerViewAdapter.READ_NOTIFICATION)
        val searchId = (item as? NewListingNotificationItem)?.searchId
        notificationHistoryViewModel.launchActivity(requireContext(), notificationIds, searchId, 0)
        notificationHistoryViewModel.dismissNotifications(notificationIds)
    }

    /**
     * The row leaves the list at once; its notifications are deleted when the snackbar closes
     * without an undo.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        val item = (viewHolder as? NotificationHistoryRecyclerViewAdapter.ItemViewHolder)
            ?.abstractNotificationViewModel ?: return
        val row = rows.getOrNull(position) ?: return
        adapter?.removeNotification(position)
        showDeletedSnackbar(item, row, position)
    }

    private fun showDeletedSnackbar(
        item: AbstractNotificationItem,
        row: StackedNotificationRoomModel,
        position: Int,
    ) {
        val root = binding?.root ?: return
        val deletedSnackbar = Snackbar.make(root, R.string.notification_deleted, Snackbar.LENGTH_LONG)
            .setAction(R.string.undo_lowercase) { adapter?.restoreNotification(row, position) }
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Timing out, being swiped away, giving way to the next snackbar or closing
                    // with the screen commits the delete; undo has already put the row back.
                    if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_CONSECUTIVE ||
                        event == DISMISS_EVENT_MANUAL || event == DISMISS_EVENT_SWIPE
                    ) {
                        item.notificationIds?.let { notificationHistoryViewModel.deleteNotifications(it) }
                    }
                }
            })
        snackbar = deletedSnackbar
        deletedSnackbar.show()
    }

    fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    override fun onDestroyView() {
        dismissSnackbar()
        super.onDestroyView()
        binding = null
        adapter = null
    }
}
