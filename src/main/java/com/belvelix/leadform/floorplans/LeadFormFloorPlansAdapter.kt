/*
 * Lists floor plan units in a table whose first row is a header styled as column titles. While
 * collapsed, the row count is truncated. toggleTruncation flips the state and redraws the whole
 * list. Every row, header included, inflates the same layout; only the header's text styling
 * differs.
 */
package com.belvelix.leadform.floorplans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.belvelix.androidlib.adapters.BaseRecyclerViewAdapter
import com.belvelix.androidlib.adapters.BaseRecyclerViewHolder
import com.belvelix.ldplib.domain.model.LeadFormFloorPlanUnitModel
import com.belvelix.leadform.R

class LeadFormFloorPlansAdapter(
) : BaseRecyclerViewAdapter<LeadFormFloorPlanUnitModel, LeadFormFloorPlansAdapter.ViewHolder>() {

    companion object {
        const val MAX_UNIT_ROWS = 5
        private const val FIVE_TOTAL_ROWS = 5
        private const val SIX_TOTAL_ROWS = 6
        private const val HEAD_TEXT_SIZE = 14F

        private const val HEADER_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
    }

    /**
     * Starts collapsed, so the list is truncated until toggleTruncation is first called.
     */
    private var expanded: Boolean = false

    override fun getItemCount(): Int {
        if (expanded) return super.getItemCount()
        // A collapsed list of 10 rows shows 5, the header plus four units. A list of exactly 6
        // rows stays fully shown rather than hiding just one row. Lists of 6 rows or fewer are
        // never cut.
        return super.getItemCount().let {
            when {
                it > SIX_TOTAL_ROWS -> FIVE_TOTAL_ROWS
                it == SIX_TOTAL_ROWS -> SIX_TOTAL_ROWS
                else -> it
            }
        }
    }

    /**
     * Only position 0 gets the header type, which controls styling alone, since both types share
     * one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_VIEW_TYPE
        } else ITEM_VIEW_TYPE
    }

    /**
     * Returns the new state; true means every row is now shown.
     */
    fun toggleTruncation(): Boolean {
        expanded = !expanded
        notifyDataSetChanged()
        return expanded
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.ldp_lead_form_floor_plan_unit,
                parent,
                false
            ),
            viewType == HEADER_VIEW_TYPE
        )
    }

    class ViewHolder(
        private val view: View,
        private val isHeader: Boolean = false
    ) : BaseRecyclerViewHolder<LeadFormFloorPlanUnitModel>(view) {
        private val unitText = view.findViewById<TextView>(R.id.unit_text)
        private val priceText = view.findViewById<TextView>(R.id.price_text)
        private val sqftText = view.findViewById<TextView>(R.id.sqft_text)
        private val availabilityText = view.findViewById<TextView>(R.id.availability_text)

        /**
         * Styling is applied once when the holder is created. A holder's view type never changes,
         * so header styling never leaks onto unit rows.
         */
        init {
            if (isHeader) {
                unitText.setHeaderText()
                priceText.setHeaderText()
                sqftText.setHeaderText()
                availabilityText.setHeaderText()
            }
        }

        /**
         * Header cells use a tertiary text color and a fixed 14sp size instead of the layout's
         * defaults.
         */
        private fun TextView.setHeaderText() {
            setTextColor(context.getColor(R.color.figma_text_tertiary))
            textSize = HEAD_TEXT_SIZE
        }

        /**
         * Each of the four columns gets its visible text and a separate accessibility description
         * from the model.
         */
        override fun bind(data: LeadFormFloorPlanUnitModel) {
            unitText.text = data.unit
            priceText.text = data.price
            sqftText.text = data.sqft
            availabilityText.text = data.availability

            unitText.contentDescription = data.unitContentDescription
            priceText.contentDescription = data.priceContentDescription
            sqftText.contentDescription = data.sqftContentDescription
            availabilityText.contentDescription = data.availabilityContentDescription
        }
    }
}
