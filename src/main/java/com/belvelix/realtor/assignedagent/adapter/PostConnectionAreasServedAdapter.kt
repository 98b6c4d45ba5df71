package com.belvelix.realtor.assignedagent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.assignedagent.R

/**
 * This is a simple adapter to display a list of all Areas Served by the Agent.
 */
class PostConnectionAreasServedAdapter(
    val areasServedList: Array<String>
) : RecyclerView.Adapter<PostConnectionAreasServedAdapter.ViewHolder>() {

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder so binding does not repeat findViewById.
         */
        val areasServedTextView: TextView = view.findViewById(R.id.tv_area)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.areas_served_row_item, viewGroup, false)

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The array is held by reference and gives one row per element. Position stays below
        // getItemCount.
        viewHolder.areasServedTextView.text = areasServedList[position]
    }

    // Return the size of your list (invoked by the layout manager)
    override fun getItemCount() = areasServedList.size

}
