/*
 * A RecyclerView adapter that turns stacked notification rows into typed view models, binds them
 * to swipeable item views, and animates swipe deletions. setStackedNotificationRows stores the
 * list, resets the slide-in clock and notifies. Each bind then picks a view model by row type and
 * either collapses an already deleted row or binds it and slides it in. A swipe records the holder
 * in mDeletableView and starts a ListAnimator, which shrinks the row and, when it ends, deletes
 * its notifications. undoDelete reverses the current ListAnimator without its end listener, so it
 * needs mListAnimator to be set first.
 */
package com.belvelix.realtor.notification.fragment.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.database.INotificationDatabase
import com.belvelix.database.room.datasource.NotificationRoomDataSource
import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor.notification.Jobs.NotificationUpdateJob
import com.belvelix.realtor.notification.view.NotificationBackgroundView
import com.belvelix.realtor.notification.view.NotificationItemView
import com.belvelix.realtor.notification.viewmodel.AbstractNotificationViewModel
import com.belvelix.realtor.notification.viewmodel.NewListingViewModel
import com.belvelix.realtor.notification.viewmodel.OpenHouseViewModel
import com.belvelix.realtor.notification.viewmodel.PriceIncreasedViewModel
import com.belvelix.realtor.notification.viewmodel.PriceReducedViewModel
import com.belvelix.realtor.notification.viewmodel.SoldNotificationViewModel
import com.belvelix.realtor.search.service.SearchService
import com.belvelix.realtor.view.swipeablelist.SwipeableViewHolder
import com.belvelix.realtor_core.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.HashMap
import java.util.HashSet

class FlowCursorRecyclerViewAdapter(
    val mActivity: Activity,
    val onClick: (AbstractNotificationViewModel) -> Unit,
    private val onLoad: (Int) -> Unit,
    private val mSearchService: SearchService
) : RecyclerView.Adapter<FlowCursorRecyclerViewAdapter.NotificationSwipeableViewHolder>() {
    /**
     * Null until setStackedNotificationRows is called. getItemCount reports 0 while it is null, so
     * onBindViewHolder's non-null assertion is only reached after rows exist.
     */
    private var stackedNotificationRows: List<IStackedNotificationRow>? = null
    private var mListAnimator: ListAnimator? = null
    /**
     * Holds the concatIds of rows whose removal animation finished. Entries are added only in
     * ListAnimator's end listener, and onBindViewHolder collapses matching rows to zero height.
     */
    val mDeletedList: MutableSet<String> = HashSet()
    /**
     * The holder whose deletion is pending. A swipe sets it, and undo or the end of that holder's
     * animation clears it.
     */
    var mDeletableView: NotificationSwipeableViewHolder? = null
    /**
     * Time of the last data set or animated bind, which setAnimation compares against
     * MAX_INITIAL_LOAD_TIME.
     */
    private var mLastAnimationTime: Long = 0
    /**
     * Keyed by the local-midnight time of a day; the value is the concatIds of the first view
     * model bound for that day.
     */
    private val mDayTextMap: MutableMap<Long, String> = HashMap()

    inner class NotificationSwipeableViewHolder(rootView: ViewGroup) :
        SwipeableViewHolder<NotificationItemView,
                NotificationBackgroundView>(rootView, NotificationItemView(rootView.context),
            NotificationBackgroundView(rootView.context)) {
        var mViewModel: AbstractNotificationViewModel? = null

        // Removing the end listener before reverse() keeps onAnimationEnd from running, so the
        // reversed row is restored without deleting its notifications.
        fun undoDelete(holder: NotificationSwipeableViewHolder) {
            holder.undoDeletedView()
            mListAnimator!!.valueAnimator
                .removeListener(mListAnimator!!.mEndAnimation)
            mListAnimator!!.valueAnimator.reverse()
            mDeletableView = null
        }

        private val mSwipeObserver: SwipeableViewHolder.SwipeObserver = object : SwipeableViewHolder.SwipeObserver {
            override fun updateDeleteDescription() {
                if (mDeletableView != null) {
                    (backgroundView as NotificationBackgroundView)
                        .setDeleteDescription(mActivity.resources.getString(R.string.deleted))
                }
            }

            // Marks this holder as the pending deletion, then starts shrinking it.
            override fun deleteViewOnSwipe() {
                mDeletableView = this@NotificationSwipeableViewHolder
                if (mDeletableView != null) {
                    animateListItemRemoval()
                }
            }
        }

        // For two notifications at 09:00 and 17:00 on the same day, both dates normalise to that
        // day's midnight. The first bind finds no entry, stores its concatIds and passes null; the
        // second bind passes the first one's concatIds.
        fun bind(viewModel: AbstractNotificationViewModel,
                 viewHolder: NotificationSwipeableViewHolder) {
            viewHolder.mViewModel = viewModel
            // Group the listings of the same day by putting them in the same bucket
            val date = viewModel.latestCreatedAtDate
            val dateTime = date.time
            val localDate = Date(dateTime)
            DateUtils.AlterDate.setMidnightMorningLocalTimeZone(localDate)
            val listingText = mDayTextMap[localDate.time]
            if (listingText == null) {
                mDayTextMap[localDate.time] = viewModel.concatIds
            }
            (viewHolder.foregroundView as NotificationItemView)
                .setDataFromViewModel(mActivity, viewModel, listingText)

            (viewHolder.backgroundView as NotificationBackgroundView)
                .deleteText.setOnClickListener {
                undoDelete(viewHolder)
            }
            // A tap first starts removal of any row still pending deletion, then reports the
            // click.
            viewHolder.foregroundView.setOnClickListener {
                animateListItemRemoval()
                onClick(viewModel)
            }
        }

        init {
            setSwipeableObserver(mSwipeObserver)
        }
    }

    /************************************************
     *
     * View Per List item Life Cycle
     *
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSwipeableViewHolder {
        val frameLayout = FrameLayout(parent.context)
        return NotificationSwipeableViewHolder(frameLayout)
    }

    override fun onBindViewHolder(viewHolder: NotificationSwipeableViewHolder,
                                  position: Int) {
        val iStackedNotificationRow = stackedNotificationRows!![position]
        val viewModel: AbstractNotificationViewModel
        // The first matching type check wins, and a row matching none falls back to
        // NewListingViewModel. Only that type receives the search service.
        viewModel = when {
            iStackedNotificationRow.isNewListing() -> {
                NewListingViewModel(iStackedNotificationRow, mSearchService)
            }
            iStackedNotificationRow.isPriceReduced() -> {
                PriceReducedViewModel(iStackedNotificationRow)
            }
            iStackedNotificationRow.isPriceIncreased() -> {
                PriceIncreasedViewModel(iStackedNotificationRow)
            }
            iStackedNotificationRow.isOpenHouse() -> {
                OpenHouseViewModel(iStackedNotificationRow)
            }
            iStackedNotificationRow.isSold() -> {
                SoldNotificationViewModel(iStackedNotificationRow)
            }
            else -> {
                NewListingViewModel(iStackedNotificationRow, mSearchService)
            }
        }

        // Rows that were already deleted are collapsed to zero height
        if (mDeletedList.isNotEmpty() && viewModel.notificationCount > 0
            &&
            mDeletedList.contains(viewModel.concatIds)) {
            // Without layout params the holder is left unbound.
            val viewParams: ViewGroup.LayoutParams = viewHolder.rootView.layoutParams ?: return
            viewParams.height = 0
            viewHolder.rootView.layoutParams = viewParams
            return
        }
        // A recycled holder may still carry the zero height of a deleted row, so its height is
        // restored to WRAP_CONTENT before binding.
        viewHolder.rootView.layoutParams?.let { params ->
            if (params.height == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                viewHolder.rootView.layoutParams = params
            }
        }
        viewHolder.bind(viewModel, viewHolder)
        setAnimation(viewHolder.rootView, position)
    }

    override fun getItemCount(): Int {
        return stackedNotificationRows?.size ?: 0
    }

    fun onDragStarted() {
        animateListItemRemoval()
    }

    fun animateListItemRemoval() {
        if (mDeletableView != null) {
            mActivity.runOnUiThread {
                mListAnimator = ListAnimator(mDeletableView!!)
            }
        }
    }

    fun setStackedNotificationRows(stackedNotificationRows: List<IStackedNotificationRow>) {
        this.stackedNotificationRows = stackedNotificationRows
        // Resetting the clock here lets setAnimation slide in the rows bound right after new data
        // arrives.
        mLastAnimationTime = System.currentTimeMillis()
        notifyDataSetChanged()
        onLoad(stackedNotificationRows.size)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /*******************************************************
     *
     * Animating View after fade out and after binding the view data.
     *
     * Stagger Time - to show a stream of items of animation instead of a fixed time.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        // Animation runs only within 500 ms of the last data set or animated bind. Each animated
        // bind moves that window forward, so a burst of binds keeps animating. With an 80 ms
        // stagger, position 3 starts 240 ms late.
        if (currentTime - mLastAnimationTime < MAX_INITIAL_LOAD_TIME) {
            val animation: Animation =
                AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_from_right)
            // Stagger the animation depending on the position of the item
            animation.startOffset = (ANIMATION_STAGGER_TIME * position).toLong()
            viewToAnimate.startAnimation(animation)
            mLastAnimationTime = currentTime
        }
    }

    companion object {
        /**
         * All four values are milliseconds. Deletion waits 1500 ms before the row starts
         * shrinking, which leaves time to undo.
         */
        private const val START_ANIMATION_DELAY = 1500
        private const val DELETE_ANIMATION_DURATION = 200
        private const val ANIMATION_STAGGER_TIME = 80
        private const val MAX_INITIAL_LOAD_TIME = 500
    }

    internal inner class ListAnimator(private val mViewHolder:
                                             NotificationSwipeableViewHolder) {
        /**
         * Animates the row's height from its current pixel height down to 0.
         */
        var valueAnimator: ValueAnimator = ValueAnimator.ofInt(mViewHolder.rootView.height, 0)
        val mEndAnimation: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // mDeletableView is cleared by undo, so this check skips deletion when the swipe
                // was undone.
                if (mDeletableView != null && mDeletableView!!.mViewModel != null &&
                    mViewHolder.mViewModel != null
                ) {
                    // Records the row as deleted, removes its notifications from storage,
                    // broadcasts that the count changed and updates its notification group.
                    mDeletedList.add(mViewHolder.mViewModel!!.concatIds)
                    NotificationRoomDataSource.getInstance().removeNotifications(mViewHolder.mViewModel!!.notificationIds)
                    EventBus.getDefault()
                        .post(INotificationDatabase.NotificationCountChangedMessage())
                    NotificationUpdateJob
                        .updateNotificationGroup(mViewHolder
                            .mViewModel!!.existingNotificationGroupId)
                }
                // Clears the pending holder only when it is this one, so a newer swipe's holder is
                // kept.
                if (mDeletableView === mViewHolder) {
                    mDeletableView = null
                }
            }
        }

        init {
            valueAnimator.duration = DELETE_ANIMATION_DURATION.toLong()
            valueAnimator.startDelay = START_ANIMATION_DELAY.toLong()
            // Writes each animated height into the root's layout params and requests layout, so
            // the row visibly collapses.
            valueAnimator.addUpdateListener { valueAnimator ->
                val params =
                    mViewHolder.rootView.layoutParams
                params.height = valueAnimator.animatedValue as Int
                mViewHolder.rootView.requestLayout()
            }
            valueAnimator.addListener(mEndAnimation)
            valueAnimator.start()
        }
    }
}
