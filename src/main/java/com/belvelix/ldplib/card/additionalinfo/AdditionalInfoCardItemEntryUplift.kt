/*
 * Model view that shows one listing attribute entry as a single "key: value" line in one TextView,
 * with a blank space shown when there is no model.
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

class AdditionalInfoCardItemEntryUplift(
    context: Context?,
    userStore: IUserStore,
    settings: ISettings
) :
    AbstractModelView<ListingAttributesItemEntry>(context) {
    private lateinit var keyText: TextView

    /**
     * Takes a callback but stores nothing, so clicks on this entry reach no one.
     */
    fun setCallbackListener(callback: IAdditionalInfoCardCallback?) {
    }

    private fun setKeyValueText(key: String?, value: String?) {
        // Nulls are interpolated as the word "null", so key "Heating" with a null value shows
        // "Heating: null".
        keyText.text = "$key: $value"
    }

    override fun bindDataToViews() {
        keyText.text = " "
        // model!! throws if this runs while model is null.
        setKeyValueText(model!!.key, model!!.value)
    }

    override fun bindNullDataToViews() {
        keyText.text = " "
    }

    override fun getLayoutId(): Int {
        return R.layout.additional_info_card_item_entry_uplift
    }

    override fun getMockObject(): ListingAttributesItemEntry? {
        return null
    }

    init {
        mUserStore = userStore
        // Hands the injected stores to the base class fields mUserStore and mSettings.
        mSettings = settings
    }

    override fun initializeViews() {
        // keyText is lateinit, so any binding before this assignment throws
        // UninitializedPropertyAccessException.
        keyText = findViewById(R.id.item_entry_key)
    }
}
