/*
 * Holds a lead's resource and sub-resource ids and types, plus optional details, as a
 * Java-serializable value.
 */
package com.belvelix.leadform.forsalejepsen.data.model

import com.belvelix.realtor_core.javalib.model.domain.LeadResourceDetailsModel
import java.io.Serializable

data class LeadResourceModel(
    val resourceId: String?,
    val resourceType: String?,
    val subResourceId: String?,
    val subResourceType: String?,
    val resourceDetails: LeadResourceDetailsModel?,
) : Serializable {
    companion object {
        /**
         * A fixed version id, so deserializing checks class compatibility against this value.
         */
        private const val serialVersionUID = 1L
    }
}
