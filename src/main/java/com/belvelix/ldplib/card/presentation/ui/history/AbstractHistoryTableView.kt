/*
 * Builds a collapsible table of rows inside a ConstraintLayout container; subclasses supply the
 * sorted data and create and bind each row. Binding clears every row and adds at most
 * tableEntryLimit rows below the table header. Show more appends the remaining rows, and show less
 * removes them again. entryViewIds is the shared state that adding, trimming and removal read and
 * update, and a barrier tracks the lowest row so views below the table follow its height.
 */
package com.belvelix.ldplib.card.presentation.ui.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.belvelix.androidlib.presentation.ui.view.AbstractModelView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.HistoryTableModel

/**
 * The layout from getLayoutId must contain views with the ids showMoreButton, showLessButton,
 * tableContainer, tableHeader and tableBarrier, since the methods here look them up by those ids.
 */
abstract class AbstractHistoryTableView<T>(context: Context, attrs: AttributeSet) : AbstractModelView<HistoryTableModel>(context, attrs) {

    interface OnSeeLessClickListener {
        fun onSeeLessClick()
    }

    lateinit var showMoreButton: Button
    lateinit var showLessButton: Button
    private var entryIdBase = 0x00001111
    private val newViewId: Int
        get() = View.generateViewId()
    /**
     * Holds the ids of the rows now in the container, in the order they were added, so the last id
     * is always the lowest row.
     */
    private val entryViewIds = mutableListOf<Int>()
    var onSeeLessClickListener: OnSeeLessClickListener? = null
    /**
     * Sets how many rows stay while collapsed; trimming needs at least 1, because the barrier then
     * references the last remaining id.
     */
    open var tableEntryLimit: Int = 5

    override fun initializeViews() {
        showMoreButton = findViewById(R.id.showMoreButton)
        showLessButton = findViewById(R.id.showLessButton)
        showMoreButton.setOnClickListener {
            onShowMoreClick()
        }
        showLessButton.setOnClickListener {
            onShowLessClick()
        }
        showLessButton.isVisible = false;
    }

    private fun onShowMoreClick() {
        showMoreButton.isVisible = false
        showLessButton.isVisible = true
        onExpanded()
        addEntryViews()
    }

    private fun onShowLessClick() {
        showMoreButton.isVisible = true
        showLessButton.isVisible = false
        onCollapsed()
        trimEntryViews()
    }

    override fun bindNullDataToViews() {
    }

    abstract fun onExpanded()
    abstract fun onCollapsed()

    /**
     * Rebuilds from scratch on every bind, so a new model leaves no stale rows and the table
     * starts collapsed.
     */
    override fun bindDataToViews() {
        showLessButton.isVisible = false
        removeEntryViews()
        addEntryViews()
        showMoreButton.isVisible = true
    }

    override fun getMockObject(): HistoryTableModel? = null

    private fun removeEntryViews() {
        entryViewIds.forEach {
            container().removeView(findViewById<View>(it))
        }
        entryViewIds.clear()
    }


    private fun trimEntryViews() {
        if (entryViewIds.size <= tableEntryLimit) return
        val container = container()
        // Walks from the end so removeAt never shifts an index still to be visited; for example, 8
        // rows with a limit of 5 removes indexes 7, 6 and 5.
        for (i in (entryViewIds.size - 1) downTo tableEntryLimit) {
            findViewById<View>(entryViewIds[i])?.let { it ->
                container.removeView(it)
            }
            entryViewIds.removeAt(i)
        }
        barrier().referencedIds = intArrayOf(entryViewIds.last())
        // Deferred to the next layout pass so the listener sees the shortened table.
        runAfterLayout(container) {
            onSeeLessClickListener?.onSeeLessClick()
        }
    }

    /**
     * Registers a global layout listener that runs the callback and then unregisters itself, so
     * the callback runs only once.
     */
    private fun runAfterLayout(layout: ConstraintLayout, listener: () -> Unit) {
        layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                listener()
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    protected abstract override fun getLayoutId(): Int

    private fun container() = findViewById<ConstraintLayout>(R.id.tableContainer)

    private fun barrier() = findViewById<Barrier>(R.id.tableBarrier)

    open fun addEntryViews() {
        val sortedData = getSortedEntryData()
        //Nothing to add without data
        if (sortedData.isEmpty()) return
        //If we've already bound the same number of entries, all of the data is already shown
        if (sortedData.size == entryViewIds.size) return
        // For example, with 8 entries and a limit of 5, the first bind takes entries 0 to 4 and
        // show more takes entries 5 to 7.
        val toBind = if (entryViewIds.isEmpty()) {
            //Nothing has been bound yet
            if (sortedData.size > tableEntryLimit) {
                //Show the first tableEntryLimit entries
                sortedData.subList(0, tableEntryLimit)
            } else sortedData
        } else {
            //Show only the last entries (the ones we haven't seen)
            sortedData.subList(tableEntryLimit, sortedData.size)
        }

        val container = container()

        // index counts within this batch, so it restarts at 0 for rows added by show more.
        toBind.forEachIndexed { index, entry ->
            val id = newViewId
            // Inside the batch, next is the following batch item; the batch's last row gets
            // sortedData[index + 1] unless it is the final entry, so on a first bind of 8 entries,
            // row 4 gets entry 5.
            val next = if (index == toBind.size - 1 && index < sortedData.size - 1 && entry != sortedData[sortedData.size - 1]) {
                sortedData[(index + 1)]
            } else if (index < toBind.size - 1) {
                toBind[index + 1]
            } else null
            val entryView = createEntryView(entry, id, next, index)
            // The view is added before cloning so that the ConstraintSet includes it.
            container.addView(entryView)
            val set = ConstraintSet()
            set.clone(container)
            set.connect(id, ConstraintSet.START, container.id, ConstraintSet.START)
            // The first row ever added hangs from the header, and each later row hangs from the
            // row added just before it, which is why its own id joins entryViewIds only
            // afterwards.
            if (index == 0 && entryViewIds.size == 0) {
                set.connect(id, ConstraintSet.TOP, R.id.tableHeader, ConstraintSet.BOTTOM)
            } else {
                set.connect(id, ConstraintSet.TOP, entryViewIds.last(), ConstraintSet.BOTTOM)
            }
            set.applyTo(container)
            entryViewIds.add(id)
            bindEntryView(entryView, entry)
        }
        barrier().referencedIds = entryViewIds.toIntArray()
    }

    abstract fun getSortedEntryData(): List<T>

    abstract fun bindEntryView(entryView: View, model: T?)

    abstract fun createEntryView(history: T, viewId: Int, nextItem: T?, index: Int?): View

}
