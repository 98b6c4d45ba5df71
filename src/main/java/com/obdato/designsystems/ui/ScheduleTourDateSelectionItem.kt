/*
 * List item for choosing a day: each bind inflates a fresh layout, fills the day-of-week,
 * day-of-month and month text, and hands it to SelectionBox's configure together with the selected
 * flag and the click listener.
 */
package com.obdato.designsystems.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obdato.designsystems.R

class ScheduleTourDateSelectionItem(context: Context) : SelectionBox(context) {

    fun bindDate(date: DateSelectionItemModel, isSelected: Boolean, clickListener: SelectionBoxListener?) {
        val dateLayout =
            inflate(
                context,
                R.layout.i,
                null,
            ) as LinearLayout
        dateLayout.apply {
            findViewById<TextView>(R.id.f).text = date.dayOfWeek
            findViewById<TextView>(R.id.d).text = date.dayOfMonth
            findViewById<TextView>(R.id.e).text = date.month
            // Example: "Wed", "3" and "Jan" give "date_selection_Wed_3_Jan".
            contentDescription = "date_selection_${date.dayOfWeek}_${date.dayOfMonth}_${date.month}"
        }
        // Inflated without a parent, the layout has no params of its own, so a width from a
        // dimension resource, truncated to whole pixels, and a wrap-content height are supplied.
        configure(
            isSelected,
            dateLayout,
            FrameLayout.LayoutParams(
                context.resources.getDimension(R.dimen.b).toInt(),
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ),
            clickListener,
        )
    }
}
