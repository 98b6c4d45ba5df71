/*
 * Renders a collapsible card listing up to three schools from its view model, with a progress bar
 * that stays visible until rows are filled or the empty state appears. A rebind is skipped when
 * the model's hash matches the last bound one. Otherwise isSchoolsCardVisible decides whether the
 * card shows before rows are filled. Rows are built on first use and appended to the schools
 * container, so the layout must already be inflated. setDependencies must run before a non-empty
 * school list is bound, because binding a row reads the icon factory.
 */
package com.belvelix.ldplib.card.school

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belvelix.androidlib.view.AbstractModelCardView
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.school.view.SchoolCardRowView
import com.belvelix.ldplib.cardViewModels.SchoolsCardViewModel
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition

/**
 * Nearby Schools card. The card can be expanded or collapsed.
 * Shows up to three nearby schools, or an empty-state subtitle when no schools are found.
 * The card is only shown when tappable school details are enabled and the model allows it.
 */
class NewSchoolsCard(context: Context, attrs: AttributeSet?) :
        AbstractModelCardView<SchoolsCardViewModel>(context, attrs) {

    /**
     * Hash of the last bound model, null before the first bind so that bind always runs; a new
     * model with an equal hashCode is treated as unchanged and skipped.
     */
    private var cachedModelHash: Int? = null

    /**
     * Set only through setDependencies; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iconFactory: dagger.Lazy<IconFactory>

    /**
     * Built once on first access, adding three rows to schools_container in order, so index 0 is
     * the top row.
     */
    private val rowViews by lazy {
        List(3) {
            SchoolCardRowView(context).apply {
                this@NewSchoolsCard.findViewById<LinearLayout>(R.id.schools_container).addView(this)
            }
        }
    }

    override fun getKeyName(): String {
        return "schools_card_key"
    }

    override fun getMockObject(): SchoolsCardViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.new_schools_card
    }

    override fun isExpandable(): Boolean {
        return true
    }

    override fun initializeViews() {
        setTitle(context.getString(com.obdato.android.lib.R.string.nearby_schools))
        findViewById<ProgressBar>(R.id.schools_progress_bar)?.visibility = View.VISIBLE
    }

    override fun bindDataToViews() {
        val newModelHash = model.hashCode()
        val oldModelHash = cachedModelHash
        if (oldModelHash == null || newModelHash != oldModelHash) {
            cachedModelHash = newModelHash
            if (isSchoolsCardVisible(model, mSettings)) {
                visibility = View.VISIBLE
                populateRowViews()
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun bindNullDataToViews() {
        setVisibility(View.GONE)
    }

    override fun onCardExpanded() {
        trackCardToggle(false)
    }

    override fun onCardCollapsed() {
        trackCardToggle(true)
    }

    private fun showEmptyState() {
        findViewById<TextView>(R.id.no_schools_text)?.visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.schools_progress_bar)?.visibility = View.GONE
        setSubtitle(context.getString(R.string.schools_empty_subtitle))
    }

    private fun populateRowViews() {
        // take(3) caps the list at the three rows, and with makes the capped, possibly null list
        // the receiver this.
        with(model.getSortedSchools()?.take(3)) {
            when {
                // An empty list shows the no-schools text instead of rows. The rows keep whatever
                // they last showed. A null list (schools not loaded yet) leaves the card as it is.
                this?.isEmpty() == true -> showEmptyState()
                this == null -> Unit
                else -> {
                    val schools = this!!
                    schools.withIndex().forEach { indexedValue ->
                        val index = indexedValue.index
                        val item = indexedValue.value
                        // A null entry is skipped, so its row keeps whatever it showed before and
                        // its visibility.
                        item?.let { school ->
                            rowViews[index].apply {
                                bindSchool(school, iconFactory.get())
                                visibility = View.VISIBLE
                            }
                        }
                    }

                    // Hide the rows that have no school to show
                    repeat(3 - schools.size) { index ->
                        rowViews[schools.size + index].apply {
                            visibility = View.GONE
                        }
                    }

                    // The progress bar is hidden only here and in showEmptyState, so a null list
                    // leaves it spinning.
                    findViewById<ProgressBar>(R.id.schools_progress_bar)?.visibility = View.GONE
                }
            }
        }
    }
    fun setDependencies(
        iconFactory: dagger.Lazy<IconFactory>
    ) {
        this.iconFactory = iconFactory
    }

    /**
     * true selects the collapsed action and the close click action, false the expanded and open
     * ones.
     */
    private fun trackCardToggle(isCollapsed: Boolean) {
        AnalyticEventBuilder()
                .setAction(if (isCollapsed) Action.SCHOOLS_CARD_COLLAPSED else Action.SCHOOLS_CARD_EXPANDED)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
                .setPosition(ClickPosition.SCHOOLS.position)
                .setClickAction(if (isCollapsed) ClickAction.CARD_CLOSE.action
                else ClickAction.CARD_OPEN.action)
                .send()
    }

}
