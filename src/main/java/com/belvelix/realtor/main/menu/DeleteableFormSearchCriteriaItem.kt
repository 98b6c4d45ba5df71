/*
 * Menu item that takes its icon, text and quick actions from a SearchCriteriaItemWrapper and
 * forwards clicks to it. Before forwarding a click, it clears any running search performance timer
 * and starts a fresh one. Timing is therefore measured from the latest click rather than an
 * earlier one.
 */
package com.belvelix.realtor.main.menu

import android.graphics.drawable.Drawable
import android.view.View

import com.belvelix.realtor.main.MainApplication
import com.belvelix.realtor.view.QuickAction
import com.belvelix.realtor_core.network.tracking.enums.Action

abstract class DeleteableFormSearchCriteriaItem protected constructor(
    protected var itemWrapper: SearchCriteriaItemWrapper,
    itemPosition: Int,
) : SectionArrayAdapter.IconItem(), SectionArrayAdapter.QuickActionable, SectionArrayAdapter.Clickable {
    /**
     * Holds 0 until init copies the constructor argument, and subclasses may reassign it later.
     */
    protected var itemPosition = 0
    
    init {
        this.itemPosition = itemPosition
    }
    
    override fun addQuickActionItems(quickAction1: QuickAction): Boolean {
        return itemWrapper.addQuickActionItems(quickAction1)
    }
    
    override fun getImageResource(): Drawable {
        return itemWrapper.imageResource
    }
    
    override fun getText(): String {
        return itemWrapper.text
    }
    
    override fun initVisibility(view: View) {
        super.initVisibility(view)
    }
    
    override fun onClick(item: SectionArrayAdapter.Item) {
        MainApplication.getDangerousTimerManager().clearTimerIfExists(Action.PERFORMANCE_SEARCH)
        MainApplication.getDangerousTimerManager().startTimer(Action.PERFORMANCE_SEARCH)
        itemWrapper.onClick(item)
    }
}
