/*
 * Base for deletable search-criteria menu rows: it takes the icon, text, quick actions and click
 * handling from a SearchCriteriaItemWrapper and keeps the row's position for subclasses. Both
 * fields are set once in init from the constructor arguments.
 */
package com.belvelix.realtor.main.menu.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.belvelix.realtor.main.MainApplication
import com.belvelix.realtor.ui.QuickAction
import com.belvelix.realtor_core.network.tracking.enums.Action

abstract class DeleteableFormSearchCriteriaItem protected constructor(searchCriteriaItemWrapper: SearchCriteriaItemWrapper, position: Int) : SectionArrayAdapter.IconItem(), SectionArrayAdapter.QuickActionable, SectionArrayAdapter.Clickable {
    protected var itemWrapper: SearchCriteriaItemWrapper
    /**
     * Index of this row, which FormSearchCriteriaItem passes to its delete listener.
     */
    protected var itemPosition: Int
    override fun addQuickActionItems(quickAction: QuickAction): Boolean {
        return itemWrapper.addQuickActionItems(quickAction)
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
        val timerManager = MainApplication.getDangerousTimerManager()
        // The PERFORMANCE_SEARCH timer is cleared and then started again before the wrapper
        // handles the click, so any earlier run is dropped and the timing starts at this click.
        timerManager.clearTimerIfExists(Action.PERFORMANCE_SEARCH)
        MainApplication.getDangerousTimerManager().startTimer(Action.PERFORMANCE_SEARCH)
        itemWrapper.onClick(item)
    }

    init {
        itemWrapper = searchCriteriaItemWrapper
        itemPosition = position
    }
}
