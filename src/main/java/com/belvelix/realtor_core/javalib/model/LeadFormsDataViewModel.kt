package com.belvelix.realtor_core.javalib.model

import java.io.Serializable

/**
 * One entry of a lead event payload's lead_forms list. The payload is Serializable, so its entries
 * are too.
 */
class LeadFormsDataViewModel : Serializable
