/*
 * Action carrying one non-null RealtyEntity; its equality follows that entity's equals.
 */
package com.belvelix.androidlib.repository

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

data class RefreshSavedListingsWithPayload(val realtyEntity: RealtyEntity) : EventAction()
