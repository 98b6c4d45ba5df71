/*
 * A SelectionBox that works like the date item but shows a time and its description, sized by
 * R.dimen.c. The content view, params and listener go through setContent, which handles style and
 * clicks.
 */
package com.obdato.designsystems.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.obdato.designsystems.R

class ScheduleTourTimeSelectionItem(context: Context) : SelectionBox(context) {

    fun bindTime(
        data: TimeSelectionItemModel,
        isSelected: Boolean,
        clickListener: SelectionBox.SelectionBoxListener?
    ) {
        val contentView =
            View.inflate(context, R.layout.k, null) as LinearLayout

        contentView.findViewById<TextView>(R.id.F).text = data.time
        contentView.findViewById<TextView>(R.id.G).text = data.timeDesc
        // The separator is added only when a description exists, so "10:00" with "" gives
        // "time_selection_10:00", while "10:00" with "AM" gives "time_selection_10:00_AM".
        val desc = if (data.timeDesc.isNotEmpty()) "_" else ""
        contentView.contentDescription = "time_selection_${data.time}$desc${data.timeDesc}"

        setContent(
            isSelected = isSelected,
            contentView = contentView,
            layoutParams = FrameLayout.LayoutParams(
                context.resources.getDimension(R.dimen.c).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ),
            selectionBoxListener = clickListener
        )
    }
}
