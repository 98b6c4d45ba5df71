/*
 * Extension that is true only when isMAL is true; a null isMAL yields false.
 */
package com.belvelix.realtor_core.network.tracking.utils

import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel

fun LeadDataModel.xIsFromMAL() = isMAL == true
