/*
 * Shows location suggestions as tappable text rows and hands a tapped suggestion to onClickAction.
 * Each setter filters a LocationSuggestionResponse down to address-only or non-address entries,
 * replaces the whole list and redraws. firstSuggestion exposes the head of whichever filtered list
 * was set last.
 */
package com.obdato.feature.ftue.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.obdato.feature.ftue.R

class LocationListAdapter(private val onClickAction: (LocationSuggestion) -> Unit) :
  RecyclerView.Adapter<LocationListAdapter.LocationViewHolder>() {
  private var suggestions: List<LocationSuggestion> = ArrayList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
    return LocationViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.location_list_item, parent, false)
    )
  }

  override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
    // An empty list or an out-of-range position leaves the row untouched.
    if (suggestions.isNotEmpty()) {
      if (suggestions.size > position) {
        holder.textView.text = suggestions[position].suggestedText
        holder.textView.setOnClickListener {
          // The position is captured at bind time, and onItemClick looks it up in whatever list is
          // current when the tap happens.
          onItemClick(position)
        }
      }
    }
  }

  private fun onItemClick(i: Int) {
    onClickAction.invoke(suggestions[i])
  }

  override fun getItemCount(): Int = suggestions.size

  fun setNonAddressSuggestions(locationResponse: LocationSuggestionResponse) {
    // Keeps only entries whose isAddress is false.
    suggestions = locationResponse.validLocationSuggestions.filter { !it.isAddress }
    notifyDataSetChanged()
  }

  /**
   * Null when the list is empty, otherwise the first filtered suggestion.
   */
  val firstSuggestion get() = if (suggestions.isEmpty()) null else suggestions.first()

  fun setAddressSuggestions(locationResponse: LocationSuggestionResponse) {
    // Keeps only entries whose isAddress is true.
    suggestions = locationResponse.validLocationSuggestions.filter { it.isAddress }
    notifyDataSetChanged()
  }

  inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.location_text)
  }
}
