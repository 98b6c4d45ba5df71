/*
 * Builds a dark toast that reports a listing's removal by inflating the shared dark toast layout
 * into itself, showing the given string resource as the title and always hiding the description
 * line. Both constructors go through initView, which hands any undo callback to setOnUndoCallback.
 * A null callback leaves the undo text with no listener from this class.
 */
package com.belvelix.androidlib.search.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.obdato.android.lib.R

/**
 * Toast view displayed when a listing is removed from favorites
 */
class DeletedToastView : CoordinatorLayout {

    private lateinit var undoTextView: TextView

    constructor(context: Context, @StringRes description: Int = R.string.removed) : super(context) {
        initView(context = context, undoCallback = null, description = description)
    }

    constructor(context: Context,
                onDeleted: (() -> Unit)?,
                @StringRes description: Int = R.string.removed) : super(context) {
        initView(context = context,
                undoCallback = onDeleted,
                description = description)
    }

    private fun setUndoClickListener(onDeleted: () -> Unit) {
        undoTextView.setOnClickListener {
            onDeleted()
            // Disabling the undo text after its first click makes the callback fire at most once
            // per toast.
            it.isEnabled = false
        }
    }

    private fun initView(context: Context,
                         undoCallback: (() -> Unit)?,
                         @StringRes description: Int) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.my_listings_dark_toast,
                                    this,
                                    true)

        undoTextView = view.findViewById<TextView>(R.id.my_listings_dark_toast_undo_text)
        val descriptionView = view.findViewById<TextView>(R.id.my_listings_dark_toast_description)
        descriptionView.visibility = View.GONE

        val title = view.findViewById<TextView>(R.id.my_listings_dark_toast_title)
        title.setText(description)

        setOnUndoCallback(undoCallback)
    }

    /**
     * Null is ignored rather than clearing anything, so a listener set by an earlier call stays
     * attached.
     */
    fun setOnUndoCallback(onDeleted: (() -> Unit)?) {
        onDeleted?.let { setUndoClickListener(it) }
    }

    fun hideUndoText() {
        undoTextView.visibility = View.GONE
    }
}
