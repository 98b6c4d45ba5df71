/*
 * Keeps per-tab search editor state for the Buy, Rent, Sold and ID tabs: a title resource,
 * SearchEditorSelections, hidden selector classes and display flags for each. The holder is
 * Serializable, but each TabData's fragment is transient, so after a restore a fragment must be
 * attached again before populateFragment can push the stored state into it. Tab lists convert to
 * ordinal int arrays and back for storage.
 */
package com.belvelix.searcheditor

import android.content.Context
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum
import com.belvelix.searcheditor.fragment.AbstractSearchEditorTabFragment
import java.io.Serializable
import java.util.ArrayList
import java.util.EnumMap

class SearchEditorTabHolder : Serializable {
    /**
     * EnumMap iterates in Tab ordinal order, and init fills it for all four tabs, so getTabData
     * returns null only for a null tab.
     */
    private var tabSet: MutableMap<Tab, TabData> = EnumMap(Tab::class.java)

    init {
        tabSet.put(Tab.BUY, TabData(R.string.search_editor_tab_buy))
        tabSet.put(Tab.RENT, TabData(R.string.search_editor_tab_rent))
        tabSet.put(Tab.SOLD, TabData(R.string.search_editor_tab_sold))
        tabSet.put(Tab.ID, TabData(R.string.search_editor_tab_mls_id))
    }

    fun getTabData(tab: Tab?): TabData? {
        return tabSet.get(tab)
    }

    enum class Tab {
        BUY, RENT, SOLD, ID;

        companion object {
            /**
             * Maps each tab to its ordinal in list order; for example, [RENT, ID] gives [1, 3],
             * which fromTabOrdinalData turns back into [RENT, ID].
             */
            fun getTabOrdinalData(tabs: List<Tab>): IntArray {
                val tabArray: Array<Tab> = tabs.toTypedArray()
                val ordinalData: IntArray = IntArray(tabArray.size)
                var i: Int = 0
                val length: Int = tabArray.size
                while (i < length) {
                    ordinalData[i] = tabArray[i].ordinal
                    i++
                }
                return ordinalData
            }

            fun fromTabOrdinalData(ordinals: IntArray): List<Tab?> {
                val list: MutableList<Tab?> = ArrayList<Tab?>()
                for (i in ordinals) {
                    // An ordinal outside 0..3 throws ArrayIndexOutOfBoundsException.
                    list.add(Tab.values().get(i))
                }
                return list
            }
        }
    }

    class TabData(private val mTitleResID: Int) : Serializable {
        var searchEditorSelections: SearchEditorSelections? = SearchEditorSelections()
        var hiddenSelectors: List<Class<out SelectorEnum?>?>? = null
        var isAutomationFieldVisible: Boolean = false

        var isIncreaseSearchAreaVisible: Boolean = false
        private var isStrokedRadioButtons: Boolean = false

        /**
         * This field is not serialized, so it is null after deserialization, and populateFragment
         * does nothing until a fragment is set again.
         */
        @Transient
        var fragment: AbstractSearchEditorTabFragment? = null

        fun getTitle(context: Context?): String? {
            return if (context != null) context.getString(mTitleResID) else null
        }

        fun setStrokedRadioButtons(stroked: Boolean) {
            isStrokedRadioButtons = stroked
        }

        fun populateFragment() {
            val fragment = this.fragment
            if (fragment != null) {
                val searchEditorSelections = this.searchEditorSelections
                // A null selections value leaves the fragment's current selections untouched.
                if (searchEditorSelections != null) {
                    fragment.setSearchEditorSelections(searchEditorSelections)
                }
                fragment.setHiddenSelectors(hiddenSelectors)
                fragment.setAutomationFieldVisible(isAutomationFieldVisible)
                fragment.setIncreaseSearchAreaVisible(isIncreaseSearchAreaVisible)
                fragment.setStrokedRadioButtons(isStrokedRadioButtons)
                // This runs last, so the fragment fills its views only after it has received every
                // setting above.
                fragment.populateSearchEditorSelections()
            }
        }

        companion object {
            private const val serialVersionUID: Long = 1L
        }
    }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
