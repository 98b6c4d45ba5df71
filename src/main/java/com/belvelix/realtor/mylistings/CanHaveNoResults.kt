package com.belvelix.realtor.mylistings

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.belvelix.realtor.R
import com.belvelix.realtor.mylistings.contactedhomes.ContactedHomesFragment
import com.belvelix.realtor.mylistings.hiddenhomes.HiddenHomesFragment
import com.belvelix.realtor_core.settings.IUserStore

/**
 * Implementers supply the image and string resource ids that setupNoListingsSearchesView puts into
 * the empty-state view.
 */
interface CanHaveNoResults {
    fun noResultsImageResource(): Int
    fun noResultsTitleId(): Int
    fun noResultsDescriptionId(): Int

    fun setupNoListingsSearchesView(
        view: View,
        userStore: IUserStore,
        onClickListener: View.OnClickListener
    ) {
        // Image, title and description are optional in the layout, but both buttons below are
        // dereferenced directly and must exist.
        view.findViewById<ImageView>(R.id.no_listings_image)?.setImageResource(noResultsImageResource())
        view.findViewById<TextView>(R.id.no_listings_title)?.setText(noResultsTitleId())
        view.findViewById<TextView>(R.id.no_listings_description)?.setText(noResultsDescriptionId())
        val noHomesButton = view.findViewById<Button>(R.id.no_listings_button)
        val noHomesOutlinedButton = view.findViewById<Button>(R.id.no_listings_button_outlined)
        // The filled button gets the search-homes text and no elevation; the same listener serves
        // both buttons.
        noHomesButton.setText(R.string.my_listings_search_homes_uplift)
        noHomesButton.elevation = 0F
        noHomesButton.setOnClickListener(onClickListener)
        noHomesOutlinedButton.setOnClickListener(onClickListener)

        // Passing false lets a signed-out user see the login button here, unless this is a
        // contacted or hidden homes fragment.
        setupLogInButton(view, onClickListener, false, userStore)
    }

    /**
     * When there are no homes and no active filters.
     *
     * Replaces the default image, title and description and changes the buttons text
     * and also takes off its elevation/shadow.
     */
    fun setupNoListingsNoFiltersView(
        view: View,
        userStore: IUserStore,
        onClickListener: View.OnClickListener
    ) {
        view.findViewById<ImageView>(R.id.no_listings_image)?.setImageResource(R.drawable.ic_empty_filters)
        view.findViewById<TextView>(R.id.no_listings_title).setText(R.string.no_results_filter)
        view.findViewById<TextView>(R.id.no_listings_description)?.setText(R.string.no_results_filter_desc)
        val noHomesButton = view.findViewById<Button>(R.id.no_listings_button)
        noHomesButton.setText(R.string.no_results_button_text)
        noHomesButton.elevation = 0F
        noHomesButton.setOnClickListener(onClickListener)
        // Passing true always hides the login and outlined buttons, whatever the user state.
        setupLogInButton(view, onClickListener, true, userStore)
    }

    /**
     * create the log in button functionality:
     * on the searches view, when the user is not logged in (and not on contacted or hidden homes),
     * the log in button and the outlined button are shown.
     * otherwise only the regular search homes button is shown.
     */
    fun setupLogInButton(
        view: View?,
        onClickListener: View.OnClickListener,
        isNoFiltersView: Boolean,
        userStore: IUserStore
    ) {
        val loginButton =
            view?.findViewById<Button>(R.id.my_listings_login_button)
        val noListingsButton =
            view?.findViewById<Button>(R.id.no_listings_button)
        val noListingsButtonOutlined =
            view?.findViewById<Button>(R.id.no_listings_button_outlined)
        val parentLayout = view?.findViewById<ConstraintLayout>(R.id.parentLayout)
        val guideline = view?.findViewById<Guideline>(R.id.guideline5)


        // All four conditions must hold to show the login layout; any failure falls back to the
        // single filled button.
        if (!isNoFiltersView && !userStore.isActiveUser() && this !is ContactedHomesFragment && this !is HiddenHomesFragment) {
            loginButton?.setOnClickListener(onClickListener)
            loginButton?.visibility = View.VISIBLE
            noListingsButtonOutlined?.visibility = View.VISIBLE
            noListingsButton?.visibility = View.GONE
            //modify constraints of no listings outlined from login uplift
            noListingsButtonOutlined?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                    params.startToStart = parentLayout!!.id
                    params.endToEnd = guideline!!.id
                    // Reassigning layoutParams makes the view request a layout with the changed
                    // constraints.
                    it.layoutParams = params
                }

            }
        } else {
            loginButton?.visibility = View.GONE
            noListingsButtonOutlined?.visibility = View.GONE
            // The filled button is the only visible action here, so its constraints are reset to
            // the parent layout.
            noListingsButton?.visibility = View.VISIBLE
            //modify for regular button
            noListingsButton?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams)
                    .also { params ->
                        updateSearchHomesButtonFilledConstraint(parentLayout!!.id, params)
                        it.layoutParams = params
                    }
            }
        }
    }

    /**
     * Common constraints for the [Button] properties
     */
    fun updateSearchHomesButtonFilledConstraint(
        id: Int,
        param: ConstraintLayout.LayoutParams
    ) {
        param.startToStart = id
        param.endToEnd = id
        // -1 is the ConstraintLayout unset value, so endToStart no longer points at any view.
        param.endToStart = -1
    }
}
