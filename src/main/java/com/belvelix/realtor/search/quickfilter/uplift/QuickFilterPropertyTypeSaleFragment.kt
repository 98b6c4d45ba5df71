/*
 * Keeps one boolean flag per sale property type in params.propertyTypeValues and converts those
 * flags to and from the property type list of a FormSearchCriteria. initializeValues sizes the
 * array to the local enum and leaves every flag false. fromSearchCriteria then sets flags from the
 * list, and toSearchCriteria rebuilds the list from the flags. An absent or empty list and a fully
 * checked array stand for the same state, with no type restriction.
 */
package com.belvelix.realtor.search.quickfilter.uplift

import com.belvelix.realtor.R
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays

@AndroidEntryPoint
class QuickFilterPropertyTypeSaleFragment : Hilt_QuickFilterPropertyTypeSaleFragment() {
    /**
     * Set only as a side effect of reading propertyTypeSet, so it reflects the flags as of that
     * last read.
     */
    private var allSelected = false

    /**
     * Declaration order matters because each ordinal is the index of that type's flag in
     * params.propertyTypeValues.
     */
    private enum class PropertyTypeLocal {
        SINGLE_FAMILY, CONDO, TOWN_HOME, MULTI_FAMILY, MOBILE, FARM, LAND
    }

    /**
     * Maps each true flag to the enum constant with the same ordinal and clears allSelected on any
     * false one. For example, flags [T,F,T,F,F,F,F] give {SINGLE_FAMILY, TOWN_HOME} with
     * allSelected false. An empty array gives an empty set with allSelected true.
     */
    private val propertyTypeSet: Set<PropertyTypeLocal>
        get() {
            val propertyTypes: MutableSet<PropertyTypeLocal> = HashSet()
            var i = 0
            val s = params.propertyTypeValues.size
            allSelected = true
            while (i < s) {
                if (params.propertyTypeValues[i]) {
                    propertyTypes.add(PropertyTypeLocal.values()[i])
                } else {
                    allSelected = false
                }
                i++
            }
            return propertyTypes
        }

    /**
     * Only ever sets a flag to true; flags start false from initializeValues.
     */
    private fun setPropertyType(type: PropertyTypeLocal) {
        params.propertyTypeValues[type.ordinal] = true
    }

    override fun fromSearchCriteria(criteria: FormSearchCriteria?) {
        val propertyTypes = criteria?.propertyTypes
        // Null and empty lists both take the fill branch. Otherwise each recognised PropertyType
        // sets its own flag, flags for types not in the list keep their current value, and other
        // PropertyType values are skipped.
        if (propertyTypes == null || propertyTypes.isEmpty()) {
            // No property type in the criteria means every type is selected
            Arrays.fill(params.propertyTypeValues, true)
        } else propertyTypes.let { types ->
            if (types.contains(PropertyType.single_family)) {
                setPropertyType(PropertyTypeLocal.SINGLE_FAMILY)
            }
            if (types.contains(PropertyType.condo)) {
                setPropertyType(PropertyTypeLocal.CONDO)
            }
            if (types.contains(PropertyType.townhome)) {
                setPropertyType(PropertyTypeLocal.TOWN_HOME)
            }
            if (types.contains(PropertyType.mobile)) {
                setPropertyType(PropertyTypeLocal.MOBILE)
            }
            if (types.contains(PropertyType.multi_family)) {
                setPropertyType(PropertyTypeLocal.MULTI_FAMILY)
            }
            if (types.contains(PropertyType.farm)) {
                setPropertyType(PropertyTypeLocal.FARM)
            }
            if (types.contains(PropertyType.land)) {
                setPropertyType(PropertyTypeLocal.LAND)
            }
        }
    }

    override fun initializeValues() {
        // Length follows the enum, so index i always matches ordinal i.
        params.propertyTypeValues = BooleanArray(PropertyTypeLocal.values().size)
    }

    override fun toSearchCriteria(criteria: FormSearchCriteria?) {
        // Must run before allSelected is tested, because this getter is what updates allSelected.
        val selectedTypes = propertyTypeSet
        var propertyTypes = criteria?.propertyTypes
        if (propertyTypes == null) {
            propertyTypes = ArrayList()
        }
        // Any list taken from criteria is emptied and refilled in place. With no flag set,
        // allSelected is false but nothing is added, so the list also ends up empty.
        propertyTypes.clear()
        // With every type selected the list stays empty
        if (!allSelected) {
            if (selectedTypes.contains(PropertyTypeLocal.SINGLE_FAMILY)) {
                propertyTypes.add(PropertyType.single_family)
            }
            if (selectedTypes.contains(PropertyTypeLocal.CONDO)) {
                propertyTypes.add(PropertyType.condo)
            }
            if (selectedTypes.contains(PropertyTypeLocal.TOWN_HOME)) {
                propertyTypes.add(PropertyType.townhome)
            }
            if (selectedTypes.contains(PropertyTypeLocal.MOBILE)) {
                propertyTypes.add(PropertyType.mobile)
            }
            if (selectedTypes.contains(PropertyTypeLocal.MULTI_FAMILY)) {
                propertyTypes.add(PropertyType.multi_family)
            }
            if (selectedTypes.contains(PropertyTypeLocal.FARM)) {
                propertyTypes.add(PropertyType.farm)
            }
            if (selectedTypes.contains(PropertyTypeLocal.LAND)) {
                propertyTypes.add(PropertyType.land)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.quick_filter_fragment_property_type_sale_uplift
    /**
     * Ids follow enum declaration order, with multi before mobile, so adding or reordering a type
     * means changing the enum and both id arrays together.
     */
    override val checkboxIds: IntArray
        get() = intArrayOf(
            R.id.quick_filter_prop_type_single_family,
            R.id.quick_filter_prop_type_condo,
            R.id.quick_filter_prop_type_townhome,
            R.id.quick_filter_prop_type_multi,
            R.id.quick_filter_prop_type_mobile,
            R.id.quick_filter_prop_type_farm,
            R.id.quick_filter_prop_type_land
        )

    override val textViewIds: IntArray
        get() = intArrayOf(
            R.id.quick_filter_prop_type_single_family_label,
            R.id.quick_filter_prop_type_condo_label,
            R.id.quick_filter_prop_type_townhome_label,
            R.id.quick_filter_prop_type_multi_label,
            R.id.quick_filter_prop_type_mobile_label,
            R.id.quick_filter_prop_type_farm_label,
            R.id.quick_filter_prop_type_land_label
        )

    override fun getSectionName(): String = "PropertyTypeSale"
}
