/*
 * Adapts a mutable list of stacked notification records to a RecyclerView. Each record is wrapped
 * in a typed notification item chosen by its kind and bound into a NotificationItemView. Rows
 * slide in with a staggered delay during the first load. Callers replace the whole list, remove a
 * row and later restore it at the same index. A partial rebind with the READ_NOTIFICATION payload
 * marks a row as viewed without rebuilding it. Clicks report the item and its current adapter
 * position to the caller's lambda.
 */
package com.belvelix.realtor.notification.fragment.list

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor.R
import com.belvelix.realtor.notification.model.AbstractNotificationItem
import com.belvelix.realtor.notification.model.ContingentNotificationItem
import com.belvelix.realtor.notification.model.NewListingNotificationItem
import com.belvelix.realtor.notification.model.OpenHouseNewNotificationItem
import com.belvelix.realtor.notification.model.OpenHouseUpdateNotificationItem
import com.belvelix.realtor.notification.model.PendingNotificationItem
import com.belvelix.realtor.notification.model.PriceIncreasedNotificationItem
import com.belvelix.realtor.notification.model.PriceReducedNotificationItem
import com.belvelix.realtor.notification.model.SoldNotificationItem
import com.belvelix.realtor.notification.view.BaseNotificationItemView
import com.belvelix.realtor.notification.view.NotificationItemView

class NotificationHistoryRecyclerViewAdapter(private val onClick: (AbstractNotificationItem, Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Per-position delay in ms added to a row's animation start, so the row at position 3 starts
     * 240 ms late.
     */
    private val ANIMATION_STAGGER_TIME = 80
    /**
     * Gap in ms between animated binds at or beyond which animation stops.
     */
    private val MAX_INITIAL_LOAD_TIME = 500
    /**
     * Zero means no row has animated yet; it is only updated when an animation actually starts.
     */
    private var lastAnimationTime: Long = 0
    private var notificationItemList: MutableList<StackedNotificationRoomModel> = ArrayList()

    companion object {
        const  val READ_NOTIFICATION =1;
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        //find animation time
        val currentAnimationTime = System.currentTimeMillis()
        // The first bind gets a delta of 0. Later binds measure from the previous animated bind,
        // so rows bound in quick succession all animate. A bind 500 ms or more after the last one
        // ends animation for good, because lastAnimationTime is not refreshed on that path.
        val delta = if (lastAnimationTime == 0L) 0L else currentAnimationTime - lastAnimationTime

        //cancel animation if too long has elapsed since load of view
        if (delta >= MAX_INITIAL_LOAD_TIME) return

        val animation = AnimationUtils.loadAnimation(viewToAnimate.context, R.anim.slide_in_from_right)
        // The offset grows with absolute position, e.g. position 10 waits 800 ms before sliding
        // in.
        animation.startOffset = (position * ANIMATION_STAGGER_TIME).toLong()
        viewToAnimate.startAnimation(animation)

        lastAnimationTime = currentAnimationTime
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var rootView: View = view
        /**
         * The cast assumes the view is a BaseNotificationItemView; onCreateViewHolder always
         * passes a NotificationItemView.
         */
        var notificationItem: BaseNotificationItemView = view as BaseNotificationItemView
        var foregroundView: View? = view.findViewById(R.id.notification_history_item_foreground)
        /**
         * Kept so a payload rebind can update the same item; it is null until bind runs.
         */
        var abstractNotificationViewModel: AbstractNotificationItem? = null

        fun bind(viewModel: AbstractNotificationItem) {
            abstractNotificationViewModel = viewModel
            notificationItem.setDataFromViewModel(rootView.context, viewModel)
            notificationItem.setOnClickListener {
                // The position is read at click time rather than bind time, so it stays correct
                // after rows shift. A row being removed reports NO_POSITION and the click is
                // dropped.
                val itemAdapterPosition = bindingAdapterPosition;
                if(itemAdapterPosition!= RecyclerView.NO_POSITION){
                    onClick(viewModel, itemAdapterPosition)
                }
            }
        }
    }

    private fun viewHolderControl(viewHolder: ItemViewHolder, item: StackedNotificationRoomModel) {
        // The first matching check wins, in this order. A record that matches none falls back to
        // the new-listing item.
        val abstractNotificationItem = when {
            item.isNewListing()
            -> NewListingNotificationItem(item)
            item.isPriceDecrease()
            -> PriceReducedNotificationItem(item)
            item.isPriceIncrease()
            -> PriceIncreasedNotificationItem(item)
            item.isOpenHouseNew()
            -> OpenHouseNewNotificationItem(item)
            item.isOpenHouseUpdate()
            -> OpenHouseUpdateNotificationItem(item)
            item.isSold()
            -> SoldNotificationItem(item)
            item.isPending()
            -> PendingNotificationItem(item)
            item.isContingent()
            -> ContingentNotificationItem(item)
            else ->
                NewListingNotificationItem(item)
        }
        viewHolder.bind(abstractNotificationItem)
    }

    override fun getItemCount(): Int {
        return notificationItemList.size
    }

    /**
     * Ids are just positions, so they change whenever rows are removed or inserted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = notificationItemList[position]
        viewHolderControl(holder as ItemViewHolder, item)
        setAnimation(holder.itemView, position)
    }
    override fun  onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val notificationItem = NotificationItemView(parent.context)
        return ItemViewHolder(notificationItem)
    }

    /**
     * The position must be inside the list, or removeAt throws.
     */
    fun removeNotification(position: Int) {
        notificationItemList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The position may range from 0 to the current size, which allows putting back a row removed
     * at that index.
     */
    fun restoreNotification(notificationItem: StackedNotificationRoomModel, position: Int) {
        notificationItemList.add(position, notificationItem)
        notifyItemInserted(position)
    }

    fun setNotificationList(notificationItemList: MutableList<StackedNotificationRoomModel>) {
        // The caller's list is kept by reference, so later changes the caller makes to it show up
        // here without any notify call.
        this.notificationItemList = notificationItemList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked, and an unrecognised payload does nothing. An empty
        // payload list falls through to the full bind.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                READ_NOTIFICATION -> {
                    val itemViewHolder = holder as ItemViewHolder
                    // Updates the held item in place and redraws the view from it. The !! relies
                    // on bind having already run for this holder.
                    itemViewHolder.abstractNotificationViewModel?.setViewedNotification(true)
                    itemViewHolder.notificationItem.setDataFromViewModel(
                        itemViewHolder.rootView.context,
                        itemViewHolder.abstractNotificationViewModel!!
                    )
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
