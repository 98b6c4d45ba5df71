package com.belvelix.ldplib.card.officehours

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.OfficeHoursCardModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The card is shown only for a model that carries office hours.
 */
fun shouldShowOfficeHoursCard(model: OfficeHoursCardModel?): Boolean = !model?.officeHours.isNullOrBlank()

/**
 * Sales office hours of a new-home listing or community, with the office's subdivision and address.
 */
@AndroidEntryPoint
class OfficeHoursCard(
    context: Context,
    attrs: AttributeSet?
) : Hilt_OfficeHoursCard<OfficeHoursCardModel>(context, attrs) {

    // Set from initializeViews, which the base class calls during construction, so these have no
    // initializers that would run afterwards and clear them.
    private lateinit var hoursView: TextView
    private lateinit var subdivisionView: TextView
    private lateinit var addressView: TextView

    override fun getKeyName(): String = "office_hours_card_key"

    override fun getLayoutId(): Int = R.layout.office_hours_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): OfficeHoursCardModel? = null

    override fun initializeViews() {
        hoursView = findViewById(R.id.office_hours_text)
        subdivisionView = findViewById(R.id.office_hours_subdivision)
        addressView = findViewById(R.id.office_hours_address)
    }

    override fun bindDataToViews() {
        val model = getModel()
        if (!shouldShowOfficeHoursCard(model)) {
            bindNullDataToViews()
            return
        }
        visibility = View.VISIBLE
        hoursView.text = model.officeHours
        bindOptional(subdivisionView, model.subDivisionName)
        val cityLine = listOfNotNull(model.city, listOfNotNull(model.stateCode, model.postalCode).joinToString(" ").ifBlank { null })
            .joinToString(", ")
        bindOptional(addressView, listOfNotNull(model.addressLine, cityLine.ifBlank { null }).joinToString(", "))
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    private fun bindOptional(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
