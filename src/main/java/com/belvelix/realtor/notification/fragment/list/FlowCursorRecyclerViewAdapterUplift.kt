/*
 * Shows a mutable list of stacked notification rows as RecyclerView items.
 * setStackedNotificationRows replaces the whole list and reports its size through onLoad.
 * removeNotification and restoreNotification edit the list in place and send matching item
 * notifications. Each bind turns a row into a view model based on its type flags, shows it in a
 * NotificationItemViewUplift and routes clicks to onClick, while early binds slide in with
 * staggered delays.
 */
package com.belvelix.realtor.notification.fragment.list

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor.notification.view.NotificationItemViewUplift
import com.belvelix.realtor.notification.viewmodel.AbstractNotificationViewModel
import com.belvelix.realtor.notification.viewmodel.NewListingViewModel
import com.belvelix.realtor.notification.viewmodel.OpenHouseViewModel
import com.belvelix.realtor.notification.viewmodel.PriceIncreasedViewModel
import com.belvelix.realtor.notification.viewmodel.PriceReducedViewModel
import com.belvelix.realtor.notification.viewmodel.SoldNotificationViewModel
import com.belvelix.realtor.search.service.SearchService

class FlowCursorRecyclerViewAdapterUplift(
    private val activity: Activity,
    internal val onClick: (AbstractNotificationViewModel) -> Unit,
    private val onLoad: (Int) -> Unit,
    private val searchService: SearchService,
) : RecyclerView.Adapter<FlowCursorRecyclerViewAdapterUplift.NotificationHistoryViewHolder>() {

    /**
     * Null until setStackedNotificationRows is called, and getItemCount reports 0 until then. The
     * caller's list object is kept as is, so removals and inserts here change that same list.
     */
    private var stackedNotificationRows: MutableList<IStackedNotificationRow>? = null
    /**
     * Time of the previous animated bind, where 0 means no bind has run yet.
     */
    private var lastAnimationTime = 0L

    /**
     * The 500 ms window is measured from the last animated bind, not the first, because every
     * animated bind moves the timestamp forward. For example, binds at 0, 300 and 700 ms all
     * animate, but a bind at 1300 ms does not and ends animation for good.
     */
    private fun setAnimation(view: View, pos: Int) {
        val now = System.currentTimeMillis()
        if (lastAnimationTime == 0L) lastAnimationTime = now
        if (now - lastAnimationTime >= MAX_INITIAL_LOAD_TIME) {
            return
        }

        val animation = AnimationUtils.loadAnimation(activity,
            R.anim.slide_in_from_right).also {
            // The delay grows with the adapter position: position 3 starts 3 × 80 = 240 ms after
            // the bind.
            it.startOffset = (pos * ANIMATION_STAGGER_TIME).toLong()
        }

        view.startAnimation(animation)

        lastAnimationTime = now
    }

    override fun getItemCount(): Int {
        return stackedNotificationRows?.size ?: 0
    }

    fun removeNotification(position: Int) {
        stackedNotificationRows?.removeAt(position)
        // Sends a single item notification instead of a full refresh, so the remaining rows can
        // animate into place.
        notifyItemRemoved(position)
    }

    fun restoreNotification(notification: IStackedNotificationRow, position: Int) {
        // Inserting a removed row at its old position puts it back where it was.
        stackedNotificationRows?.add(position, notification)
        notifyItemInserted(position)
    }

    fun setStackedNotificationRows(stackedNotificationRows: MutableList<IStackedNotificationRow>) {
        this.stackedNotificationRows = stackedNotificationRows
        this.notifyDataSetChanged()
        // Runs after the refresh and receives the new row count, which is 0 for an empty list.
        onLoad(stackedNotificationRows.size)
    }

    override fun onBindViewHolder(viewHolder: NotificationHistoryViewHolder, position: Int) {
        val stackedNotificationRow = stackedNotificationRows!![position]

        // The flags are checked in this order and the first true one decides the model, so a row
        // flagged both new listing and sold shows as a new listing.
        val viewModel = when {
            stackedNotificationRow.isNewListing -> NewListingViewModel(stackedNotificationRow,
                searchService)
            stackedNotificationRow.isPriceReduced -> PriceReducedViewModel(stackedNotificationRow)
            stackedNotificationRow.isPriceIncreased -> PriceIncreasedViewModel(stackedNotificationRow)
            stackedNotificationRow.isOpenHouse -> OpenHouseViewModel(stackedNotificationRow)
            stackedNotificationRow.isSold -> SoldNotificationViewModel(stackedNotificationRow)
            else -> NewListingViewModel(stackedNotificationRow,
                searchService) // Default to new listing
        }

        viewHolder.bind(viewModel, viewHolder)
        setAnimation(viewHolder.rootView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHistoryViewHolder {
        val context = parent.context
        // viewType is ignored, so every row uses the same view class.
        return NotificationHistoryViewHolder(NotificationItemViewUplift(context))
    }

    inner class NotificationHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var abstractNotificationViewModel: AbstractNotificationViewModel? = null
        var rootView: View = view // for animating
        /**
         * This cast relies on onCreateViewHolder always passing a NotificationItemViewUplift.
         */
        var notificationItem: NotificationItemViewUplift = view as NotificationItemViewUplift
        /**
         * Null if the item view has no child with this id.
         */
        var foregroundView: View? = view.findViewById<View>(R.id.notification_history_item_foreground)

        fun bind(viewModel: AbstractNotificationViewModel, viewHolder: NotificationHistoryViewHolder) {
            // Keeps the bound model on the holder so code holding the holder can tell which model
            // it shows.
            viewHolder.abstractNotificationViewModel = viewModel
            viewHolder.notificationItem.setDataFromViewModel(activity, viewModel)
            viewHolder.notificationItem.setOnClickListener { onClick(viewModel) }
        }
    }

    override fun getItemId(position: Int): Long {
        // The id follows the position, not the row, so a row's id changes when rows above it are
        // removed or restored.
        return position.toLong()
    }

    companion object {
        /**
         * Limits time to stagger animations on initial load, in ms.
         */
        private const val MAX_INITIAL_LOAD_TIME = 500

        /**
         * Delay in ms between the start of consecutive item animations.
         */
        private const val ANIMATION_STAGGER_TIME = 80
    }
}
