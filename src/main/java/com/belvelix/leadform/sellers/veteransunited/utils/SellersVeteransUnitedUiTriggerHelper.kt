/*
 * Callback contract reporting the checked state of the lead form's veterans-united checkbox.
 */
package com.belvelix.leadform.sellers.veteransunited.utils

interface SellersVeteransUnitedUiTriggerHelper {
    fun sellersLeadFormVuClickCheckBox(isCheck: Boolean)
}
