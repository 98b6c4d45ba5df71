/*
 * Holds one permit record with value equality. equals, hashCode and toString cover all five
 * properties, and two nulls in the same property count as equal.
 */
package com.belvelix.ldplib.domain.model

import java.util.Date

class PermitHistoryModel(
    val effectiveDate: Date?,
    val typeOfWork: String?,
    val projectTypes: List<*>,
    val projectName: String?,
    val status: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermitHistoryModel) return false

        if (effectiveDate != other.effectiveDate) return false
        if (typeOfWork != other.typeOfWork) return false
        // projectTypes is compared with list equality, element by element and in order.
        if (projectTypes != other.projectTypes) return false
        if (projectName != other.projectName) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Uses the same five properties as equals, and a null adds 0.
     */
    override fun hashCode(): Int {
        var result = effectiveDate?.hashCode() ?: 0
        result = 31 * result + (typeOfWork?.hashCode() ?: 0)
        result = 31 * result + projectTypes.hashCode()
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PermitHistoryModel(" +
            "effectiveDate=$effectiveDate, " +
            "typeOfWork=$typeOfWork, " +
            "projectTypes=$projectTypes, " +
            "projectName=$projectName, " +
            "status=$status" +
            ")"
    }
}
