/*
 * Draws one saved or recent form-search row in the menu list: title, formatted criteria, a
 * co-buyer avatar or a more-options button, and a rounded map thumbnail. The constructor wraps the
 * criteria in a SearchCriteriaItemWrapper, and the text, avatar and detail all read from that
 * wrapper. initVisibility and initView both use the co-buyer rule to show either the avatar or the
 * options button. The popup menu is built each time the options button is clicked, and its delete
 * entry reports the stored row position to the delete listener.
 */
package com.belvelix.realtor.main.menu.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvelix.androidlib.presentation.ui.view.CobuyerAvatar
import com.belvelix.androidlib.util.CobuyerUtils
import com.belvelix.realtor.R
import com.belvelix.realtor.main.menu.OnBackPressedDismisser
import com.belvelix.realtor.main.menu.PopupMenuItemDeleteListener
import com.belvelix.realtor.main.menu.SearchCriteriaClickedListener
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.results.intents.SearchIntents
import com.belvelix.realtor.search.viewmodel.SearchViewModel
import java.util.Locale

/**
 * arrayAdapter has to be non-null, because it is forced with !! when the wrapper is built.
 */
class FormSearchCriteriaItem(arrayAdapter: MenuListArrayAdapter?, searchCriteria: FormSearchCriteria, recentSearch: Boolean, searchCriteriaClickedListener: SearchCriteriaClickedListener?,
                             searchViewModel: SearchViewModel, searchIntents: SearchIntents, private val popupMenuItemDeleteListener: PopupMenuItemDeleteListener,
                             private val onBackPressedDismiss: OnBackPressedDismisser?, position: Int, private val isSavedSearchesShareButtonEnabled: Boolean = false
) : DeleteableFormSearchCriteriaItem(
        SearchCriteriaItemWrapper(arrayAdapter!!, searchCriteria, recentSearch, searchViewModel,
                searchCriteriaClickedListener, searchIntents), position) {
    /**
     * The map tile is loaded from this directly-held criteria object, not from the copy read
     * through the wrapper.
     */
    val content: FormSearchCriteria = searchCriteria
    val formSearchCriteria: FormSearchCriteria
        get() {
            return itemWrapper.content
        }
    /**
     * Returns an empty string when the criteria has no formatted text, so the detail view is
     * cleared rather than left showing an old value.
     */
    private val detailText: String
        get() {
            val formattedCriteria = itemWrapper.content.formattedCriteria
            return formattedCriteria ?: ""
        }

    /**
     * When the row is a co-buyer search, the avatar shows the co-buyer's initials, or calls
     * showViews() when there are none. Otherwise the avatar is GONE.
     */
    private fun initCobuyerAvatar(view: View) {
        val iconView = view.findViewById<CobuyerAvatar>(R.id.cobuyer_avatar)
        if (shouldShowCobuyerAvatar()) {
            iconView.visibility = View.VISIBLE
            val initials = CobuyerUtils.getInitials(itemWrapper.content.cobuyerProperty)
            if (initials.isEmpty()) {
                iconView.showViews()
            } else {
                iconView.setInitials(initials)
            }
        } else {
            iconView.visibility = View.GONE
        }
    }

    /**
     * The tile view is always visible. getMapTile fills it either from a cached file or, later,
     * from a freshly rendered map snapshot.
     */
    private fun initMapTile(view: View) {
        view.findViewById<ImageView>(R.id.map_tile).visibility = View.VISIBLE
        val searchCriteria = content
        val iconView = view.findViewById<ImageView>(R.id.map_tile)
        MapTileSaveSearchUtil.getMapTile(searchCriteria, iconView)
    }

    /**
     * Sets up the more-options button. It is re-enabled on every bind because a delete disables
     * it.
     */
    private fun initPopupView(view: View) {
        val button = view.findViewById<ImageButton>(R.id.more_options)

        if (button != null) {
            button.isEnabled = true
            val item = this
            button.setOnClickListener(View.OnClickListener { v ->
                //Saved Searches Pop up
                val context = view.context
                val popup = ListPopupWindow(context)
                // Passing the popup to onBackPressedDismiss lets that object know which popup is
                // open.
                if (item.onBackPressedDismiss != null) {
                    item.onBackPressedDismiss!!.setOpenPopup(popup)
                }
                popup.anchorView = v
                val options: MutableList<String> = ArrayList()
                val deleteString = view.context.getString(R.string.delete_saved_search)
                val shareString = view.context.getString(R.string.share_search)
                // Delete is offered only for non-co-buyer rows, and share only when the flag is
                // set. With a co-buyer row and no flag, the popup has no entries.
                if (!item.shouldShowCobuyerAvatar()) {
                    options.add(deleteString)
                }
                if (item.isSavedSearchesShareButtonEnabled) {
                    options.add(shareString)
                }

                popup.setAdapter(PopupArrayAdapter(view.context, options, deleteString, shareString))
                popup.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                    val selectedValue = parent.getItemAtPosition(position) as String
                    // Choices are matched by their text against the string resources. Delete
                    // reports itemPosition, dismisses the popup and disables the button so the
                    // same row cannot send a second delete. Share only dismisses.
                    if (selectedValue == view.resources.getString(R.string.delete_saved_search)) {
                        item.popupMenuItemDeleteListener.onPopupItemDelete(item.itemPosition)
                        popup.dismiss()
                        button.isEnabled = false
                    } else if (selectedValue == view.resources.getString(R.string.share_search)) {
                        popup.dismiss()
                    }
                }
                // Width is 254dp in pixels, and the offset shifts the popup left by that width
                // minus 150 pixels. At density 2.0 the width is 508 and the offset is -(508 - 150)
                // = -358.
                popup.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 254f,
                        view.resources.displayMetrics).toInt()
                popup.horizontalOffset = -(popup.width - 150)
                popup.setBackgroundDrawable(ContextCompat.getDrawable(view.context, R.drawable.popup_menu_background))
                popup.show()
            })
        }
    }

    // True when the co-buyer property's role is "cobuyer", compared case-insensitively.
    private fun shouldShowCobuyerAvatar(): Boolean {
        return itemWrapper.content.cobuyerProperty != null && itemWrapper.content.cobuyerProperty?.role != null && itemWrapper.content.cobuyerProperty?.role?.uppercase(Locale.getDefault()) == "cobuyer".uppercase(Locale.getDefault())
    }

    /**
     * Sets the title from the wrapper's text and the detail from detailText after preparing the
     * avatar, popup button and map tile.
     */
    override fun initView(view: View) {
        setVisible(R.id.title_and_detail)
        val text = getText()
        initCobuyerAvatar(view)
        initPopupView(view)
        initMapTile(view)
        val titleView = view.findViewById<TextView>(R.id.title)
        titleView.text = text
        val detailView = view.findViewById<TextView>(R.id.detail)
        detailView.text = detailText
    }

    /**
     * The avatar and the more-options button take opposite visibilities from the same co-buyer
     * check. The hidden one stays INVISIBLE, so it still takes up layout space.
     */
    override fun initVisibility(view: View) {
        view.findViewById<View>(R.id.real_estate_hidden_text).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.title_and_detail).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cobuyer_avatar)
                .visibility = if (shouldShowCobuyerAvatar()) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.more_options)
                .visibility = if (!shouldShowCobuyerAvatar()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Adapter for the options popup. It keeps its own copy of the entries, and getItem reads from
     * that copy.
     */
    inner class PopupArrayAdapter(context: Context, items: List<String>, private val deleteString: String,
                                  private val shareString: String) : ArrayAdapter<String>(context, 0, items) {
        var options: ArrayList<String>

        /**
         * Inflates the delete or share layout when the entry's text matches one of them, and
         * otherwise returns convertView. The share layout is used only when the share flag is also
         * set.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            var view = convertView
            if (item == deleteString) {
                view = LayoutInflater.from(context).inflate(R.layout.saved_search_popup_item_delete_uplift, parent, false)
            }
            if (item == shareString && isSavedSearchesShareButtonEnabled) {
                view = LayoutInflater.from(context).inflate(R.layout.saved_search_popup_item_share_uplift, parent, false)
            }
            return view!!
        }

        override fun getItem(position: Int): String {
            return options[position]
        }

        init {
            options = ArrayList(items)
        }
    }

}
