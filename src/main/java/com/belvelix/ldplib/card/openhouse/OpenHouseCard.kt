package com.belvelix.ldplib.card.openhouse

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.OpenHouseCardModel
import com.belvelix.ldplib.model.OpenHouse
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.text.SimpleDateFormat
import java.util.Locale
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView

/**
 * Lists a listing's upcoming open houses, one line each with the day and the time span in the
 * open house's own time zone.
 */
class OpenHouseCard(
    context: Context,
    attrs: AttributeSet?
) : AbstractModelCardView<OpenHouseCardModel>(context, attrs) {

    /**
     * The card reaches activity bindings through this entry point, as it is not created by Hilt.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface OpenHouseCardEntryPoint {
        fun inject(card: OpenHouseCard)
    }

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var openHousesView: TextView

    init {
        // Outside a Hilt activity (a preview, or a plain host) there is nothing to inject from.
        val activity = findActivity(context)
        if (!isInEditMode && activity is GeneratedComponentManager<*>) {
            EntryPointAccessors.fromActivity(activity, OpenHouseCardEntryPoint::class.java).inject(this)
        }
    }

    override fun getKeyName(): String = "open_house_card_key"

    override fun getLayoutId(): Int = R.layout.open_house_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): OpenHouseCardModel? = null

    override fun initializeViews() {
        openHousesView = findViewById(R.id.open_house_dates)
    }

    override fun bindDataToViews() {
        val model = getModel()
        if (!model.hasOpenHouses) {
            bindNullDataToViews()
            return
        }
        visibility = View.VISIBLE
        openHousesView.text = model.openHouses
            .filter { it.hasTimeZoneAndStartDate() }
            .joinToString("\n") { formatOpenHouse(it) }
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    private fun formatOpenHouse(openHouse: OpenHouse): String {
        val day = SimpleDateFormat("EEE, MMM d", Locale.US).apply { timeZone = openHouse.TimeZone }
        val time = SimpleDateFormat("h:mm a", Locale.US).apply { timeZone = openHouse.TimeZone }
        val start = "${day.format(openHouse.startDate!!)}, ${time.format(openHouse.startDate)}"
        return openHouse.endDate?.let { "$start - ${time.format(it)}" } ?: start
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
