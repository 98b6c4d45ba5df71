/*
 * Holds the arguments that newInstance packs into the dialog's Bundle; implementing Serializable
 * lets putSerializable store it and getSerializable restore it.
 */
package com.belvelix.leadform.scheduletour

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName
import java.io.Serializable

data class ScheduleTourDialogFragmentData(
    val propertyIndex: PropertyIndex,
    val launchSource: String,
    val lexParams: LexParams?,
    val pageName: PageName?,
    val formName: String?
) : Serializable
