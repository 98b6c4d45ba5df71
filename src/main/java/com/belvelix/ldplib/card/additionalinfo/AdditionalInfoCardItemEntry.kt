/*
 * Shows one listing attribute as a single "key: value" line in a TextView. The base view calls
 * initializeViews to find the text view, then calls either bindDataToViews with a model or
 * bindNullDataToViews without one. The user store and settings passed in are stored in inherited
 * fields when the view is created.
 */
package com.belvelix.ldplib.card.additionalinfo

import android.content.Context
import android.widget.TextView
import com.belvelix.androidlib.view.AbstractModelView
import com.belvelix.ldplib.card.presentation.ui.additionalinfo.IAdditionalInfoCardCallback
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.ListingAttributesItemEntry
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

class AdditionalInfoCardItemEntry(
    context: Context?,
    userStore: IUserStore,
    settings: ISettings
) : AbstractModelView<ListingAttributesItemEntry>(context) {

    /**
     * These are fields declared by the base view, so they are set here and not through constructor
     * properties.
     */
    init {
        mUserStore = userStore
        mSettings = settings
    }

    override fun getMockObject(): ListingAttributesItemEntry? = null

    private lateinit var mItemEntryKeyText: TextView

    private var callbackListener: IAdditionalInfoCardCallback? = null

    override fun getLayoutId(): Int = R.layout.additional_info_card_item_entry

    override fun initializeViews() {
        mItemEntryKeyText = findViewById<TextView>(R.id.item_entry_key_text)
    }

    override fun bindDataToViews() {
        // The line starts as a blank placeholder, then setKeyValueText replaces it on the next
        // line.
        mItemEntryKeyText.text = " "
        // Null parts become empty strings, so key "Heating" with a null value shows "Heating: ".
        setKeyValueText(model!!.key.orEmpty(), model!!.value.orEmpty())
    }

    /**
     * With no model the line is left blank rather than showing an earlier value.
     */
    override fun bindNullDataToViews() {
        mItemEntryKeyText.text = " "
    }

    fun setCallbackListener(callback: IAdditionalInfoCardCallback?) {
        this.callbackListener = callback
    }

    private fun setKeyValueText(itemEntryKey: String, value: String) {
        val additionalInfoDisplay = "$itemEntryKey: $value"
        mItemEntryKeyText.text = additionalInfoDisplay
    }
}
