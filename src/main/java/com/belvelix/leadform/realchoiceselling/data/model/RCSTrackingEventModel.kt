/*
 * Holds one tracking event: a required Action with link, module and modal strings that default to
 * empty.
 */
package com.belvelix.leadform.realchoiceselling.data.model

import com.belvelix.realtor_core.network.tracking.enums.Action

data class RCSTrackingEventModel(
    val action: Action,
    val linkName: String = "",
    val dynamicModules: String = "",
    val modalName: String = "",
    val modalTrigger: String = ""
)
