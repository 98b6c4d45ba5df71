/*
 * Shared base for cash reward cards. It binds a CashBackCardViewModel into the subclass's views
 * once, makes the card visible, hides it for null data and keeps an optional listener for
 * subclasses to call on clicks.
 */
package com.belvelix.ldplib.card.cashreward

import android.content.Context
import android.util.AttributeSet
import com.belvelix.androidlib.view.AbstractModelCardView
import com.belvelix.ldplib.cardViewModels.CashBackCardViewModel
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseCashRewardCard(context: Context, attrs: AttributeSet) :
    AbstractModelCardView<Any>(context, attrs) {
    protected var listener: ICashRewardCardListener? = null

    // The model is bound only once
    private val isBound = AtomicBoolean(false)

    final override fun bindDataToViews() {
        // compareAndSet succeeds only on the first call and the flag is never reset, so later
        // binds, even with a different model, leave the views unchanged.
        if (isBound.compareAndSet(false, true)) {
            // Throws ClassCastException if the bound model is not a CashBackCardViewModel.
            populateModel(getModel() as CashBackCardViewModel)
            visibility = VISIBLE
        }
    }

    override fun bindNullDataToViews() {
        visibility = GONE
    }

    override fun onCardCollapsed() {}
    override fun onCardExpanded() {}
    override fun isExpandable() = false
    override fun getKeyName() = null
    override fun getMockObject() = null

    fun setCallbackListener(listener: ICashRewardCardListener) {
        this.listener = listener
    }

    abstract fun populateModel(model: CashBackCardViewModel)
}
