/*
 * Feeds a fixed list of strings to a RecyclerView, inflating one item layout per row and setting
 * each string into that layout's TextView. The list is set at construction, so showing new data
 * takes a new adapter.
 */
package com.belvelix.ldplib.card.communityoverview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.ldplib.R

class CommunityDetailsFeaturesAdapter(private val features: List<String>) :
    RecyclerView.Adapter<CommunityDetailsFeaturesAdapter.FeaturesViewHolder>() {
    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        val text = features[position]
        holder.textView.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder {
        val layoutRes: Int = R.layout.l
        val v = LayoutInflater.from(parent.context).inflate(
            layoutRes,
            parent, false
        )
        return FeaturesViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return features.size
    }

    /**
     * Looks up the TextView once, when the holder is created, so rebinding during scrolling only
     * sets its text.
     */
    inner class FeaturesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.e1)

    }
}
