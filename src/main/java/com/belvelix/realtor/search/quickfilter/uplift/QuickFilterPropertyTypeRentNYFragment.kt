/*
 * Maps the seven property-type checkboxes of the NY rent screen, which adds co-op and cond-op, to
 * and from FormSearchCriteria.propertyTypes. Checkbox, label and stored value share one index,
 * given by the PropertyTypeLocal ordinal. The criteria list stays empty when all seven are
 * checked, and a null or empty list comes back with all seven checked.
 */
package com.belvelix.realtor.search.quickfilter.uplift

import com.belvelix.realtor.R
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickFilterPropertyTypeRentNYFragment : Hilt_QuickFilterPropertyTypeRentNYFragment() {

    /**
     * This is written only by the propertyTypeSet getter, so toSearchCriteria reads that getter
     * before testing this flag.
     */
    private var allSelected = false

    /**
     * Declaration order fixes each type's index and matches the seven entries of checkboxIds and
     * textViewIds; a new type must go at the same position in all three.
     */
    private enum class PropertyTypeLocal {
        APARTMENT,
        SINGLE_FAMILY,
        CONDO,
        CO_OP,
        COND_OP,
        TOWN_HOME,
        OTHER
    }

    override fun getSectionName(): String = "PropertyTypeRentNY"

    override val checkboxIds: IntArray
        get() {
            return intArrayOf(
                R.id.quick_filter_prop_type_apartment, R.id.quick_filter_prop_type_single_family,
                R.id.quick_filter_prop_type_condo, R.id.quick_filter_prop_type_coop, R.id.quick_filter_prop_type_condop,
                R.id.quick_filter_prop_type_townhome, R.id.quick_filter_prop_type_other
            )
        }

    override val textViewIds: IntArray
        get() {
            return intArrayOf(
                R.id.quick_filter_prop_type_apartment_label, R.id.quick_filter_prop_type_single_family_label,
                R.id.quick_filter_prop_type_condo_label, R.id.quick_filter_prop_type_coop_label,
                R.id.quick_filter_prop_type_condop_label, R.id.quick_filter_prop_type_townhome_label,
                R.id.quick_filter_prop_type_other_label
            )
        }

    override fun getLayoutId(): Int = R.layout.quick_filter_fragment_property_type_rent_ny_uplift

    override fun initializeValues() {
        // Seven false entries, one per constant.
        params.propertyTypeValues = BooleanArray(PropertyTypeLocal.values().size)
    }

    /**
     * Adds the constant at each true index and clears allSelected at any false one; six true
     * entries followed by one false return six types with allSelected false.
     */
    private val propertyTypeSet: Set<PropertyTypeLocal>
        get() {
            val typeSet = HashSet<PropertyTypeLocal>()
            allSelected = true
            val valuesLength = params.propertyTypeValues.size
            for (i in 0 until valuesLength) {
                if (params.propertyTypeValues[i]) {
                    typeSet.add(PropertyTypeLocal.values()[i])
                } else {
                    allSelected = false
                }
            }
            return typeSet
        }

    override fun toSearchCriteria(criteria: FormSearchCriteria?) {
        val propertyTypes = this.propertyTypeSet
        val propertyTypeList = criteria?.propertyTypes ?: ArrayList()
        propertyTypeList.clear()
        // For example, with only indices 3 and 4 checked the list becomes [co_op, cond_op], and
        // with all seven checked it stays empty.
        if (!allSelected) {
            if (propertyTypes.contains(PropertyTypeLocal.APARTMENT)) {
                propertyTypeList.add(PropertyType.apartment)
            }
            if (propertyTypes.contains(PropertyTypeLocal.SINGLE_FAMILY)) {
                propertyTypeList.add(PropertyType.single_family)
            }
            if (propertyTypes.contains(PropertyTypeLocal.CONDO)) {
                propertyTypeList.add(PropertyType.condo)
            }
            if (propertyTypes.contains(PropertyTypeLocal.CO_OP)) {
                propertyTypeList.add(PropertyType.co_op)
            }
            if (propertyTypes.contains(PropertyTypeLocal.COND_OP)) {
                propertyTypeList.add(PropertyType.cond_op)
            }
            if (propertyTypes.contains(PropertyTypeLocal.TOWN_HOME)) {
                propertyTypeList.add(PropertyType.townhome)
            }
            if (propertyTypes.contains(PropertyTypeLocal.OTHER)) {
                propertyTypeList.add(PropertyType.other)
            }
        }
    }

    private fun setPropertyType(propertyType: PropertyTypeLocal) {
        params.propertyTypeValues[propertyType.ordinal] = true
    }

    /**
     * Only matching entries are set to true and the others keep their current values. Types
     * outside these seven are ignored, and propertyTypeValues must already be allocated.
     */
    override fun fromSearchCriteria(criteria: FormSearchCriteria?) {
        val propertyTypeList = criteria?.propertyTypes
        if (propertyTypeList != null && propertyTypeList.isNotEmpty()) {
            if (propertyTypeList.contains(PropertyType.apartment)) {
                setPropertyType(PropertyTypeLocal.APARTMENT)
            }
            if (propertyTypeList.contains(PropertyType.single_family)) {
                setPropertyType(PropertyTypeLocal.SINGLE_FAMILY)
            }
            if (propertyTypeList.contains(PropertyType.condo)) {
                setPropertyType(PropertyTypeLocal.CONDO)
            }
            if (propertyTypeList.contains(PropertyType.co_op)) {
                setPropertyType(PropertyTypeLocal.CO_OP)
            }
            if (propertyTypeList.contains(PropertyType.cond_op)) {
                setPropertyType(PropertyTypeLocal.COND_OP)
            }
            if (propertyTypeList.contains(PropertyType.townhome)) {
                setPropertyType(PropertyTypeLocal.TOWN_HOME)
            }
            if (propertyTypeList.contains(PropertyType.other)) {
                setPropertyType(PropertyTypeLocal.OTHER)
            }
        } else {
            // This closes the round trip: the empty list that toSearchCriteria writes when all
            // seven are checked comes back here as all seven true.
            params.propertyTypeValues.fill(true)
        }
    }
}
