/*
 * A SelectionBox that holds one date cell with the day of week, day and month from a
 * DateSelectionItemModel. The cell's width comes from a dimension resource and its height wraps
 * the content. Selection styling and click handling come from SelectionBox.setContent.
 */
package com.obdato.designsystems.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.obdato.designsystems.R

class ScheduleTourDateSelectionItem(context: Context) : SelectionBox(context) {
    /**
     * Each call inflates a new child, which replaces the content of an earlier call.
     */
    fun bindDate(
        date: DateSelectionItemModel,
        isSelected: Boolean,
        clickListener: SelectionBox.SelectionBoxListener?
    ) {
        // The layout is inflated with no parent, so its root layout params are not applied, and
        // the width passed to setContent below decides the size.
        val contentView = View.inflate(context, R.layout.j, null) as LinearLayout
        contentView.findViewById<TextView>(R.id.f).text = date.dayOfWeek
        contentView.findViewById<TextView>(R.id.d).text = date.day
        contentView.findViewById<TextView>(R.id.e).text = date.month
        // The content description joins the three fields, so Mon, 5 and Jun give
        // "date_selection_Mon_5_Jun".
        contentView.contentDescription =
                "date_selection_${date.dayOfWeek}_${date.day}_${date.month}"
        this.setContent(
            isSelected = isSelected,
            contentView = contentView,
            layoutParams = FrameLayout.LayoutParams(
                context.resources.getDimension(R.dimen.b).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ),
            selectionBoxListener = clickListener
        )
    }

}
