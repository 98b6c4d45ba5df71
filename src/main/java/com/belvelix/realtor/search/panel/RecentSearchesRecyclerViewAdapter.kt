/*
 * Shows saved form search criteria as clickable cards, at most five rows. Tapping a card passes
 * its criteria to the callback with removed false. removeItem drops the entry from the adapter's
 * list, notifies the RecyclerView and passes the entry to the callback with removed true.
 */
package com.belvelix.realtor.search.panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.databinding.SrpSearchPanelCardUpliftBinding
import com.belvelix.realtor.search.criteria.FormSearchCriteria

class RecentSearchesRecyclerViewAdapter(private var recentSearches: List<FormSearchCriteria>,
                                        private val callback: (FormSearchCriteria, removed: Boolean) -> Unit) :
    RecyclerView.Adapter<RecentSearchesRecyclerViewAdapter.ViewHolder>() {

    private companion object {
        private const val MAX_RECENT_SEARCHES_DISPLAYED = 5
    }

    /**
     * Returns the smaller of the list size and the cap. With 3 entries it shows 3 rows, and with 8
     * entries it shows only the first 5.
     */
    override fun getItemCount(): Int {
        // Only display [MAX_RECENT_SEARCHES_DISPLAYED] most recent searches
        return if (recentSearches.size < MAX_RECENT_SEARCHES_DISPLAYED) {
            recentSearches.size
        } else {
            MAX_RECENT_SEARCHES_DISPLAYED
        }
    }

    fun removeItem(position: Int) {
        if (position < recentSearches.size) {
            val removed = recentSearches[position]
            // The caller's list is left unchanged. The adapter's reference now points to a mutable
            // copy without the entry.
            recentSearches = recentSearches.toMutableList().apply { removeAt(position) }
            notifyItemRemoved(position)
            // Runs after the list change and the notify, so the adapter already reflects the
            // removal when the listener sees it.
            callback(removed, true)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = recentSearches[position]?.let { criteria -> criteria.formattedDescription}
        // Hides the subtitle when the criteria text is null, empty or whitespace-only. Setting
        // visibility in both branches resets the state a recycled holder carries over.
        if (recentSearches[position]?.let { criteria -> criteria.formattedCriteria }.isNullOrBlank()) {
            holder.subtitle.visibility = View.GONE
        } else {
            holder.subtitle.visibility = View.VISIBLE
            holder.subtitle.text = recentSearches[position]?.let { criteria -> criteria.formattedCriteria }
        }
        holder.cardLayout.setOnClickListener {
            // Read at click time, not bind time: removeItem shifts the rows below without
            // rebinding them. NO_POSITION means the row has no current adapter position.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                callback(recentSearches[clickedPosition], false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = SrpSearchPanelCardUpliftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Keeps the card, title and subtitle views from the inflated binding for onBindViewHolder to
     * fill.
     */
    inner class ViewHolder(binding: SrpSearchPanelCardUpliftBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardLayout = binding.srpCardLayout
        val title: TextView = binding.title
        val subtitle: TextView = binding.subtitle
    }
}
