/*
 * Callbacks for a schedule-tour screen: a checkbox change, time and date picks by index, change
 * and select button clicks, and a request to build tour data from optional property, launch
 * source, page name and form name.
 */
package com.belvelix.leadform.scheduletour

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.PageName

interface ScheduleTourActionsInterface {

    fun onVeteranCheckboxChanged(isChecked: Boolean)

    fun onTimeSelectedChanged(index: Int)

    fun onScheduleTourDateSelected(index: Int)

    fun generateScheduleTourData(
        propertyIndex: PropertyIndex?,
        launchSource: String?,
        pageName: PageName?,
        formName: String?
    )

    fun onChangeButtonClicked()

    fun onSelectButtonClicked()
}
