/*
 * Shows tour links as TextView rows, each labelled by its 1-based position rather than by its URL.
 * setTours replaces the whole list and redraws every row. Each bound row's click passes that row's
 * own link to the Interaction given at construction.
 */
package com.belvelix.ldplib.virtualTours.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.ldplib.R

/**
 * One row a 3D tour, numbered in list order; tapping a row hands its link to [interaction].
 */
class ThreeDVirtualTourListAdapter(
    private val interaction: Interaction,
) : RecyclerView.Adapter<ThreeDVirtualTourListAdapter.TourViewHolder>() {

    interface Interaction {
        fun onTourSelected(tourUrl: String)
    }

    private var tours: List<String> = emptyList()

    fun setTours(tours: List<String>) {
        this.tours = tours
        // The whole list is swapped at once, so every row is redrawn instead of only the changed
        // ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tours.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TourViewHolder =
        TourViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.three_d_virtual_tour_item, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: TourViewHolder, position: Int) {
        val tourUrl = tours[position]
        // The label number is position + 1, so the row at position 0 is formatted as tour 1
        // through three_d_tour_label.
        holder.label.text = holder.label.context.getString(R.string.three_d_tour_label, position + 1)
        holder.label.setOnClickListener { interaction.onTourSelected(tourUrl) }
    }

    class TourViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
