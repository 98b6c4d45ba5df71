/*
 * Carries the listing details needed to open the toll-free number dialog as one Serializable
 * value; a non-null property index or lead form card must itself be serializable.
 */
package com.dorroro.toll_free_number.domain.model

import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.io.Serializable

data class NewHomesTollFreeNumberDialogArgs(
    val propertyIndex: PropertyIndex?,
    val heroImageUrl: String,
    val price: String,
    val address: String,
    val salesOfficePhone: String,
    val leadFormCardModel: LeadFormCardModel?,
): Serializable {
    companion object {
        /**
         * The version is checked on deserialization, so changing it makes previously serialized
         * instances unreadable.
         */
        private const val serialVersionUID = 1L
    }
}
