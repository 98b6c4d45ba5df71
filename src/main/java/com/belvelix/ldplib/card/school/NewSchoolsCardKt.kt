/*
 * Shows the schools card only when the settings flag is on and the model's coordinates are valid.
 */
package com.belvelix.ldplib.card.school

import com.belvelix.ldplib.cardViewModels.SchoolsCardViewModel
import com.belvelix.realtor_core.settings.ISettings

fun isSchoolsCardVisible(model: SchoolsCardViewModel?, settings: ISettings): Boolean {
    return settings.isTappableSchoolDetailsEnabled &&
            model?.isLatLongValid == true
}
