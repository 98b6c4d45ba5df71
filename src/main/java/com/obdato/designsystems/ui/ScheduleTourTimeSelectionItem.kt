/*
 * List item for choosing a time slot: each bind inflates a fresh layout with the time and its
 * optional description, then hands it to SelectionBox's configure with the selected flag and the
 * click listener.
 */
package com.obdato.designsystems.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obdato.designsystems.R

class ScheduleTourTimeSelectionItem(context: Context) : SelectionBox(context) {

    fun bindTime(data: TimeSelectionItemModel, isSelected: Boolean, clickListener: SelectionBoxListener?) {
        val dateLayout =
            inflate(
                context,
                R.layout.j,
                null,
            ) as LinearLayout
        dateLayout.apply {
            findViewById<TextView>(R.id.z).text = data.time
            findViewById<TextView>(R.id.A).text = data.timeDesc

            // The underscore separates only when there is a description: "10:00" with "AM" gives
            // "time_selection_10:00_AM", and with an empty description "time_selection_10:00".
            val additionalDescription = if (data.timeDesc.isNotEmpty()) "_" else ""
            contentDescription = "time_selection_${data.time}$additionalDescription${data.timeDesc}"
        }
        // The width comes from a dimension resource truncated to whole pixels, since the
        // parentless inflation leaves the layout without params.
        configure(
            isSelected,
            dateLayout,
            FrameLayout.LayoutParams(
                context.resources.getDimension(R.dimen.c).toInt(),
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ),
            clickListener,
        )
    }
}
