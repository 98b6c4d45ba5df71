package com.belvelix.androidlib.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler adapter over one list of models: each holder is bound to the model at its position.
 * [submit] replaces the whole list (null clears it) and redraws every row.
 */
abstract class BaseRecyclerViewAdapter<T, VH : BaseRecyclerViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    fun submit(newItems: List<T>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }
}

/** A recycler row that shows one model of type [T]. */
abstract class BaseRecyclerViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(model: T)
}
