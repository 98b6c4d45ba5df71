/*
 * A compound coordinator view that inflates the agent bottom sheet layout directly into itself. It
 * exposes the photo, name, brokerage, action buttons, areas-served and about sections as public
 * properties. It holds no logic of its own: callers fill the texts, set visibility and attach
 * listeners through these properties after construction.
 */
package com.belvelix.realtor.assignedagent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.assignedagent.R

class PostConnectionAgentInfoView : CoordinatorLayout {

    /**
     * Because inflate attaches to this view, it returns this view itself, not the layout's top
     * element. Lookups through it therefore search the whole attached hierarchy.
     */
    lateinit var bottomSheetView: View
    lateinit var agentProfilePhotoImageView: ImageView
    lateinit var agentProfilePhotoTextView: TextView
    lateinit var agentNameTextView: TextView
    lateinit var agentBrokerageTextView: TextView
    lateinit var textOrMessageButton: Button
    lateinit var callButton: Button
    lateinit var changeAgentButton: Button
    lateinit var areasServedViewSeparator: View
    lateinit var areasServedTitleTextView: TextView
    lateinit var areasServedRecyclerView: RecyclerView
    lateinit var agentServingOutsideAreaTextView: TextView
    lateinit var aboutViewSeparator: View
    lateinit var aboutTitleTextView: TextView
    lateinit var aboutDescriptionTextView: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Called by every constructor, so every lateinit property is assigned once construction
     * finishes and is safe to read afterwards.
     */
    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        bottomSheetView = inflater.inflate(
            R.layout.post_connection_bottom_sheet_v2_uplift,
            this,
            true
        )
        agentProfilePhotoImageView = bottomSheetView.findViewById(R.id.iv_agent_photo)
        agentProfilePhotoTextView = bottomSheetView.findViewById(R.id.tv_agent_initial)
        agentNameTextView = bottomSheetView.findViewById(R.id.tv_agent_name)
        agentBrokerageTextView = bottomSheetView.findViewById(R.id.tv_agent_brokerage)
        textOrMessageButton = bottomSheetView.findViewById(R.id.b_text_or_message)
        callButton = bottomSheetView.findViewById(R.id.b_call)
        changeAgentButton = bottomSheetView.findViewById(R.id.b_change_agent)
        areasServedViewSeparator = bottomSheetView.findViewById(R.id.v_areas_served_separator)
        areasServedTitleTextView = bottomSheetView.findViewById(R.id.tv_areas_served_title)
        areasServedRecyclerView = bottomSheetView.findViewById(R.id.rv_areas_served)
        agentServingOutsideAreaTextView =
            bottomSheetView.findViewById(R.id.tv_agent_serving_outside_area)
        aboutViewSeparator = bottomSheetView.findViewById(R.id.about_view_separator)
        aboutTitleTextView = bottomSheetView.findViewById(R.id.tv_about_title)
        aboutDescriptionTextView = bottomSheetView.findViewById(R.id.tv_about_description)
    }
}
