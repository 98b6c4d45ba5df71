/*
 * Groups the inputs of the key facts screen for one launch. KeyFactsUtil writes each field into an
 * Intent extra and rebuilds this object from those extras. Every field is required except the
 * agent profile, which may be null.
 */
package com.belvelix.ldplib.keyfacts

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams

data class KeyFactsIntentParams(
    val propertyIndex: PropertyIndex,
    val lexParams: LexParams,
    val aeParams: AeParams,
    val leadFormValues: HashMap<*, *>,
    val searchFilterAdKeyValues: SearchFilterAdKeyValues,
    val agentProfileOnPdpModel: AgentProfileOnPdpModel?
)
