/*
 * Shows a property's price history as a graph card, with price labels down the side, year labels
 * along the bottom and a PropertyHistoryGraphDrawable in the image view. Each bind first removes
 * the year labels from the previous bind. When at least two entries have a nonzero price, it
 * computes the price and date ranges, pads and rounds the price range, rebuilds the labels and
 * sets a new drawable built from those ranges. Along the way histories is sorted by price and then
 * by date, which leaves it in date order for the drawable.
 */
package com.belvelix.ldplib.card.history.propertyhistory.graph

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.androidlib.view.AbstractModelView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardModel
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.realtor_core.extensions.toYear
import java.util.Date

class PropertyHistoryGraphView(context: Context, attrs: AttributeSet) : AbstractModelView<PropertyHistoryCardModel>(context, attrs) {
    private lateinit var constraintLayout: ConstraintLayout

    private var priceLabels: List<TextView> = listOf(
            findViewById(R.id.P3),
            findViewById(R.id.Q3),
            findViewById(R.id.R3),
            findViewById(R.id.S3),
            findViewById(R.id.T3))

    /**
     * Ids of the year labels added at runtime, newest year first, kept so the next bind can remove
     * them.
     */
    private var dateLabelIds: List<Int> = emptyList()

    private var histories: MutableList<PropertyHistory> = ArrayList()

    private lateinit var maxDate: Date
    private lateinit var minDate: Date

    private var maxPrice: Float = 0F
    private var minPrice: Float = 0F

    private fun addDateLabels() {
        val maxDay = maxDate.toYear()
        val minDay = minDate.toYear()
        // A span divisible by 3 is cut into thirds, otherwise an even span into halves, otherwise
        // the whole span is one step, and 0 becomes 1 so the step stays positive. Example: 2010 to
        // 2019 (span 9) gives step 3 and labels 2019, 2016, 2013, 2010; span 5 gives 2019 and
        // 2014.
        var stepSize = maxDay - minDay

        if (stepSize >= 3 && stepSize % 3 == 0) {
            stepSize /= 3
        } else if (stepSize >= 2 && stepSize % 2 == 0) {
            stepSize /= 2
        } else if (stepSize <= 0) {
            stepSize = 1
        }

        dateLabelIds = (maxDay downTo minDay step stepSize).map {
            val dateLabel = createDateLabel(it.toString())

            constraintLayout.addView(dateLabel)

            dateLabel.id
        }

        val constraintSet = ConstraintSet()

        constraintSet.clone(constraintLayout)

        // The newest year is pinned below A6 to the end of L9 with bias 1, so it sits at the right
        // edge.
        val initialDateId = dateLabelIds[0]

        constraintSet.connect(initialDateId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(initialDateId, ConstraintSet.END, R.id.L9, ConstraintSet.END)
        constraintSet.connect(initialDateId, ConstraintSet.TOP, R.id.A6, ConstraintSet.BOTTOM)
        constraintSet.setHorizontalBias(initialDateId, 1f)

        // Each older label sits to the start of the one before it, and the back link from the
        // previous label makes neighbours a chain.
        for (i in 1 until dateLabelIds.size) {
            val currentDateId = dateLabelIds[i]
            val previousDateLabel = dateLabelIds[i - 1]

            constraintSet.connect(currentDateId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(currentDateId, ConstraintSet.END, previousDateLabel, ConstraintSet.START)
            constraintSet.connect(currentDateId, ConstraintSet.TOP, R.id.A6, ConstraintSet.BOTTOM)
            constraintSet.connect(previousDateLabel, ConstraintSet.START, currentDateId, ConstraintSet.END)
        }

        // With more than one label, the oldest is pinned to the parent's start, so the chain spans
        // from L9's end to the parent's start.
        if (dateLabelIds.size > 1) {
            val lastDateId = dateLabelIds.last()

            constraintSet.setHorizontalBias(lastDateId, 0f)
            constraintSet.connect(lastDateId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.clear(lastDateId, ConstraintSet.END)
            constraintSet.clear(initialDateId, ConstraintSet.START)
        }

        constraintSet.applyTo(constraintLayout)
    }

    /**
     * One margin dimension serves as both the bottom margin and the top padding; the generated id
     * lets the constraint set and removeDateLabels find the label.
     */
    private fun createDateLabel(label: String): TextView {
        val margin = resources.getDimensionPixelSize(R.dimen.r)

        return TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = margin
            }

            setPadding(0, margin, 0, 0)

            setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.s))

            text = label

            id = ViewCompat.generateViewId()
        }
    }

    override fun getLayoutId(): Int = R.layout.U0

    override fun getMockObject(): PropertyHistoryCardModel? = null

    override fun initializeViews() {
        constraintLayout = findViewById(R.id.Q6)
    }

    /**
     * Spreads labels evenly from maxPrice at index 0 down to minPrice at the last index; with five
     * labels and 100000..500000 they read 500000, 400000, 300000, 200000, 100000 before
     * formatting.
     */
    private fun updatePriceLabels() {
        for (i in priceLabels.indices) {
            val label = maxPrice - (((maxPrice - minPrice) / (priceLabels.size - 1f)) * i)
            priceLabels[i].text = ListingFormatters.formatPriceShort(label.toInt())
        }
    }

    /**
     * Two nonzero prices are needed: updateRanges takes the first nonzero price, and the drawable
     * needs points for its line.
     */
    private fun hasEnoughHistory(): Boolean {
        return histories.filter { historyEntry -> historyEntry.price != 0 }.size > 1
    }

    /**
     * Tweak the min/max price range to better fit the price range.
     */
    private fun expandPriceRange() {
        // Example: 450000 and 200000 pad to 495000 and 180000, round to 500000 and 180000, and a
        // quarter of the span, 80000, is already a multiple of 10000.
        maxPrice = maxPrice + maxPrice * 0.1f
        minPrice = minPrice - minPrice * 0.1f

        //this is to make a more visually appealing labels to show on chart
        if (maxPrice >= 1000000) {
            maxPrice = Math.round(maxPrice / 100000f) * 100000F
            minPrice = Math.round(minPrice / 100000f) * 100000F

            // Lowers minPrice one unit at a time until a quarter of the span is a whole number of
            // units, so the four gaps between five labels are round. Example: 1100000 and 500000
            // give a quarter of 150000, so minPrice drops to 300000 for a quarter of 200000.
            while (((maxPrice - minPrice) / 4).toInt() % 100000 != 0) {
                minPrice -= 100000
            }
        } else if (maxPrice >= 100000) {
            maxPrice = Math.round(maxPrice / 10000f) * 10000f
            minPrice = Math.round(minPrice / 10000f) * 10000f

            while (((maxPrice - minPrice) / 4).toInt() % 10000 != 0) {
                minPrice -= 10000
            }
        }

        // If the loop pushed minPrice below zero, both ends move up by the same amount, keeping
        // the span and setting minPrice to 0.
        if (minPrice < 0) {
            maxPrice = maxPrice - minPrice
            minPrice -= minPrice
        }
    }

    private fun removeDateLabels() {
        // Before initializeViews runs the layout is unset, and no labels have been added.
        if (this::constraintLayout.isInitialized) {
            dateLabelIds.forEach { dateLabelId ->
                constraintLayout.removeView(findViewById<View>(dateLabelId))
            }

            dateLabelIds = emptyList()
        }
    }

    private fun updateRanges() {
        // The minimum skips zero prices; the maximum is the highest price.
        histories.sortWith(Comparator { item1, item2 -> compareByPrice(item1, item2) })

        minPrice = histories.first { historyEntry -> historyEntry.price != 0 }.price.toFloat()
        maxPrice = histories.last().price.toFloat()

        expandPriceRange()

        // The second sort leaves histories in date order, so first and last give the date range.
        histories.sortWith(Comparator { item1, item2 -> compareByDate(item1, item2) })

        minDate = histories.first().date
        maxDate = histories.last().date
    }

    override fun bindDataToViews() {
        visibility = View.VISIBLE
        findViewById<View>(R.id.P6).visibility = View.VISIBLE

        histories = model.propertyHistories

        // Old year labels are cleared before the history check, so a rebind never stacks labels.
        removeDateLabels()

        if (hasEnoughHistory()) {
            updateRanges()
            updatePriceLabels()
            addDateLabels()

            // The Rect carries day numbers (milliseconds / 86400000) in left and right and the
            // padded prices in top and bottom, which the drawable reads back as its value range.
            findViewById<ImageView>(R.id.A6).apply {
                setImageDrawable(
                    PropertyHistoryGraphDrawable(
                        histories,
                        Rect(
                            (minDate.time / 86400000).toInt(),
                            minPrice.toInt(),
                            (maxDate.time / 86400000).toInt(),
                            maxPrice.toInt()
                        )
                    )
                )
            }
        }

        // P6 is hidden once binding ends, whether or not the graph was drawn.
        findViewById<View>(R.id.P6).visibility = View.GONE
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    companion object {
        private fun compareByPrice(item1: PropertyHistory, item2: PropertyHistory) = item1.price.compareTo(item2.price)

        private fun compareByDate(item1: PropertyHistory, item2: PropertyHistory) = item1.date.compareTo(item2.date)
    }
}
