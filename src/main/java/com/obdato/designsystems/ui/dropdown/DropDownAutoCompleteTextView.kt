/*
 * A picker field built on an autocomplete text view, in which typing is turned off and the user
 * can only choose from a fixed list of strings. setupDropDown runs the steps in order: it stores
 * the list, builds and attaches an adapter over it, and sets the starting text without filtering.
 * It then sets the optional hint and click callback, and clears the selection. The selection is
 * only a position, recorded when the user clicks a row, and itemSelected turns it back into text.
 * Gaining focus hides the keyboard.
 */
package com.obdato.designsystems.ui.dropdown

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.belvelix.realtor_core.extensions.hideKeyboard
import com.obdato.designsystems.R

class DropDownAutoCompleteTextView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatAutoCompleteTextView(context, attrs) {

    /**
     * Assigned only in setupDropDown; itemSelected reads it only when selectedIndex is 0 or more,
     * which needs a click listener that setupDropDown installs.
     */
    private lateinit var dropDownList: List<String>
    private var adapter: ArrayAdapter<*>? = null
    /**
     * Minus one means nothing picked; a click stores the adapter position here.
     */
    private var selectedIndex = -1

    sealed class DefaultValueDropDownState {
        data class PreSelectedItem(val itemPreSelected: String) : DefaultValueDropDownState()
        object Empty : DefaultValueDropDownState()
    }

    interface IOnItemClickCallback {
        fun onItemClick(index: Int)
    }

    /**
     * Hands every focus change to onFocusChanged, passing this view along as the owner.
     */
    private val focusChangeListener =
        OnFocusChangeListener { view, hasFocus -> this@DropDownAutoCompleteTextView.onFocusChanged(this@DropDownAutoCompleteTextView, view, hasFocus) }

    init {
        onFocusChangeListener = focusChangeListener
    }

    private fun onFocusChanged(dropDownAutoCompleteTextView: DropDownAutoCompleteTextView, view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            dropDownAutoCompleteTextView.context.hideKeyboard(view!!)
        }
    }

    private fun createAdapter(dropdownList: List<String>): ContentDescriptionArrayAdapter<String> =
        ContentDescriptionArrayAdapter(context, R.layout.drop_down_item, dropdownList)

    private fun resetSelection() {
        selectedIndex = -1
    }

    /**
     * The right drawable passed in is discarded, so this overload always draws the drop-down arrow
     * on the right, even when a caller passes null.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesWithIntrinsicBounds(
            left,
            top,
            ContextCompat.getDrawable(context, R.drawable.ic_drop_down_arrow),
            bottom,
        )
    }

    /**
     * With list ["A", "B"], clicking row 1 gives "B", and with no click it gives "". A
     * PreSelectedItem only sets the text, not selectedIndex, so it still reads "" here.
     */
    val itemSelected: String
        get() = when {
            selectedIndex >= 0 -> dropDownList[selectedIndex]
            else -> ""
        }

    val itemIndexSelected: Int get() = selectedIndex

    fun setupDropDown(
        list: List<String>,
        defaultValueDropDownState: DefaultValueDropDownState,
        hint: String?,
        itemClickedCallBack: IOnItemClickCallback?,
    ) {
        // Must run before setUpAdapter, because createAdapter reads dropDownList.
        setDropDownList(list)
        setUpAdapter(defaultValueDropDownState)
        setUpHint(hint)
        // When the callback is null no listener is set, so one installed by an earlier call stays
        // active.
        itemClickedCallBack?.let {
            setUpOnItemClickListener(it)
        }
        // Last, so an index from a previous list cannot point into the new one.
        resetSelection()
    }

    private fun setDropDownList(dropDownList: List<String>) {
        this.dropDownList = dropDownList
    }

    private fun setUpAdapter(defaultValueState: DefaultValueDropDownState) {
        adapter = createAdapter(dropDownList).apply {
            setDropDownViewResource(R.layout.drop_down_item)
        }.also {
            applyDefaultState(it, defaultValueState)
        }
    }

    private fun applyDefaultState(adapter: ArrayAdapter<*>, defaultValueState: DefaultValueDropDownState) {
        setAdapter(adapter)
        // TYPE_NULL stops the soft keyboard from entering text, which makes the field choose-only.
        inputType = InputType.TYPE_NULL
        // The text set here need not be one of the list items, and it does not change
        // selectedIndex.
        when (defaultValueState) {
            is DefaultValueDropDownState.Empty -> setTextWithNoFilter("")
            is DefaultValueDropDownState.PreSelectedItem -> setTextWithNoFilter(defaultValueState.itemPreSelected)
        }
    }

    private fun setUpHint(dropDownHint: String?) {
        // A null hint leaves any current hint in place.
        dropDownHint?.let(::setHint)
    }

    private fun setTextWithNoFilter(dropDownPreSelectedItem: String?) {
        dropDownPreSelectedItem?.let {
            // Passing false keeps the adapter filter from running on this text, so the popup list
            // is not narrowed by it.
            setText(dropDownPreSelectedItem, false)
        }
    }

    private fun setUpOnItemClickListener(itemClickedCallBack: IOnItemClickCallback) {
        setOnItemClickListener { parent, itemView, position, id ->
            this.onItemSelected(this, itemClickedCallBack, parent, itemView, position, id)
        }
    }

    private fun onItemSelected(
        dropDownAutoCompleteTextView: DropDownAutoCompleteTextView,
        itemClickedCallBack: IOnItemClickCallback,
        parent: AdapterView<*>?,
        itemView: View?,
        position: Int,
        id: Long,
    ) {
        // The position indexes dropDownList directly, because the adapter was built from that same
        // list.
        dropDownAutoCompleteTextView.selectedIndex = position
        itemClickedCallBack.onItemClick(position)
    }
}
