/*
 * Groups what a schools card needs: an applicability flag, the property's location, status and
 * index, the full and sorted school lists, and the model for the school details screen. Equality,
 * hashing and text are written by hand over all seven values. Two cards are equal only when both
 * school lists match element by element.
 */
package com.belvelix.ldplib.model

import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

class SchoolsCardModel(
    val applicable: Boolean, private val latLong: LatLong,
    val propertyStatus: PropertyStatus?,
    val propertyIndex: PropertyIndex?,
    val schoolsCollection: List<School>,
    val sortedSchools: List<School>,
    val schoolsDetailsActivityViewModel: SchoolDetailsActivityModel
) {

    /**
     * The private latLong is compared too. The list checks go through School.equals in order, so
     * the same schools in a different order make the cards unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolsCardModel) return false

        if (applicable != other.applicable) return false
        if (latLong != other.latLong) return false
        if (propertyStatus != other.propertyStatus) return false
        if (propertyIndex != other.propertyIndex) return false
        if (schoolsCollection != other.schoolsCollection) return false
        if (sortedSchools != other.sortedSchools) return false
        if (schoolsDetailsActivityViewModel != other.schoolsDetailsActivityViewModel) return false

        return true
    }

    /**
     * Combines the fields that equals checks, with a multiplier of 31. Null status or index counts
     * as 0, so equal cards always hash alike.
     */
    override fun hashCode(): Int {
        var result = applicable.hashCode()
        result = 31 * result + latLong.hashCode()
        result = 31 * result + (propertyStatus?.hashCode() ?: 0)
        result = 31 * result + (propertyIndex?.hashCode() ?: 0)
        result = 31 * result + schoolsCollection.hashCode()
        result = 31 * result + sortedSchools.hashCode()
        result = 31 * result + schoolsDetailsActivityViewModel.hashCode()
        return result
    }

    /**
     * The private latLong is printed too, along with both school lists in full.
     */
    override fun toString(): String {
        return "SchoolsCardModel(applicable=$applicable, latLong=$latLong, propertyStatus=$propertyStatus, propertyIndex=$propertyIndex, schoolsCollection=$schoolsCollection, sortedSchools=$sortedSchools, schoolsDetailsActivityViewModel=$schoolsDetailsActivityViewModel)"
    }


}
