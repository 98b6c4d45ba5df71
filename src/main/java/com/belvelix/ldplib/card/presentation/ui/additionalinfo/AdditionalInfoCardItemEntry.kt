/*
 * A view that renders one listing attribute entry as a single "key: value" line. Through
 * AbstractModelView it loads layout R.layout.f, finds its TextView, and fills the text from the
 * bound model; a null model resets the text to a single space.
 */
package com.belvelix.ldplib.card.presentation.ui.additionalinfo

import android.content.Context
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.ListingAttributesItemEntry
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

class AdditionalInfoCardItemEntry(context: Context?, userStore: IUserStore, settings: ISettings) :
    AbstractModelView<ListingAttributesItemEntry>(context) {
    private lateinit var mItemEntryKeyText: TextView
    private var callback: IAdditionalInfoCardCallback? = null

    /**
     * The base view reads userStore and settings, so they are copied into its fields when the view
     * is built.
     */
    init {
        this.userStore = userStore
        this.settings = settings
    }

    /**
     * The text is a string template, so key "Beds" with value "3" shows "Beds: 3".
     */
    private fun setItemEntryText(itemEntryKey: String?, value: String?) {
        mItemEntryKeyText.text = "$itemEntryKey: $value"
    }

    override fun bindDataToViews() {
        mItemEntryKeyText.text = " "

        // This path assumes a non-null model; the !! throws otherwise.
        setItemEntryText(model!!.key, model!!.value)
    }

    override fun getMockObject(): ListingAttributesItemEntry? {
        return null
    }

    override fun bindNullDataToViews() {
        mItemEntryKeyText.text = " "
    }

    override fun getLayoutId(): Int {
        return R.layout.f
    }

    /**
     * The layout must contain R.id.Q4; binding before this lateinit is set throws.
     */
    override fun initializeViews() {
        mItemEntryKeyText = findViewById(R.id.Q4)
    }

    fun setCallbackListener(callback: IAdditionalInfoCardCallback?) {
        this.callback = callback
    }
}
