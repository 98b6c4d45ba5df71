/*
 * Shows an error in the same dark toast layout as the removal toast, filling its title,
 * description and action slots from string resources. Each constructor first stores resource ids,
 * taken either from a dialog action or from a favorite-listing error type, and only then calls
 * init. init reads those fields to decide what to show, so calling it earlier would see the -1
 * defaults and hide everything. Only the three-argument constructor can supply an action.
 */
package com.belvelix.androidlib.search.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.belvelix.androidlib.repository.ShowErrorSomethingWentWrongDialog
import com.belvelix.androidlib.util.getErrorActionText
import com.belvelix.androidlib.util.getErrorDescription
import com.belvelix.androidlib.util.getErrorTitle
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.obdato.android.lib.R

class ErrorToastView : CoordinatorLayout {

    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var actionTextView: TextView
    /**
     * -1 marks a slot with no text, and init hides the matching view instead of looking the id up.
     */
    private var titleResId = -1
    private var descriptionResId = -1
    /**
     * Stays -1 unless the constructor with an action callback runs, so the other two constructors
     * always hide the action slot.
     */
    private var actionResId = -1
    private var onActionClicked: (() -> Unit)? = null

    constructor(context: Context, action: ShowErrorSomethingWentWrongDialog) : super(context) {
        titleResId = action.title
        descriptionResId = action.description
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.my_listings_dark_toast, this, true)

        titleTextView = view.findViewById(R.id.my_listings_dark_toast_title)
        descriptionTextView = view.findViewById(R.id.my_listings_dark_toast_description)
        actionTextView = view.findViewById(R.id.my_listings_dark_toast_undo_text)

        if (titleResId == -1) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = context.getString(titleResId)
        }

        if (descriptionResId == -1) {
            descriptionTextView.visibility = View.GONE
        } else {
            descriptionTextView.visibility = View.VISIBLE
            descriptionTextView.text = context.getString(descriptionResId)
        }

        // The action needs both a text id and a callback. For example, an error type that yields
        // an action id but comes with a null callback still hides the action view.
        if (actionResId != -1 && onActionClicked != null) {
            actionTextView.visibility = View.VISIBLE
            actionTextView.text = context.getString(actionResId)
            actionTextView.setOnClickListener {
                onActionTextClicked()
            }
        } else {
            actionTextView.visibility = View.GONE
        }
    }

    private fun onActionTextClicked() {
        onActionClicked?.invoke()
    }

    constructor(context: Context, errorType: FavoriteListingErrorType) : super(context) {
        titleResId = errorType.getErrorTitle()
        descriptionResId = errorType.getErrorDescription()
        init(context)
    }

    constructor(
        context: Context,
        errorType: FavoriteListingErrorType,
        onActionClicked: (() -> Unit)?
    ) : super(context) {
        titleResId = errorType.getErrorTitle()
        descriptionResId = errorType.getErrorDescription()
        actionResId = errorType.getErrorActionText()
        this.onActionClicked = onActionClicked
        init(context)
    }
}
