/*
 * Handles the nine-type variant of the sale property type filter, which adds co_op and cond_op to
 * the usual set. It holds one boolean flag per type in params.propertyTypeValues, indexed by the
 * ordinal of a private enum. After initializeValues allocates the array with all flags false,
 * fromSearchCriteria switches on the flags for the types in a FormSearchCriteria. toSearchCriteria
 * writes the checked types back into that criteria's list. When every flag is set, or the incoming
 * list is absent or empty, the list is treated as empty, meaning no restriction on type.
 */
package com.belvelix.realtor.search.quickfilter.uplift

import com.belvelix.realtor.R
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays

@AndroidEntryPoint
class QuickFilterPropertyTypeSaleNYFragment : Hilt_QuickFilterPropertyTypeSaleNYFragment() {
    /**
     * Recomputed only when propertyTypeSet is read, so its value can be stale until then.
     */
    private var allSelected = false

    /**
     * Each ordinal doubles as the flag index, so this order must match the order of checkboxIds
     * and textViewIds.
     */
    private enum class PropertyTypeLocal {
        SINGLE_FAMILY, CONDO, TOWNHOME, CO_OP, COND_OP, MULTI_FAMILY, MOBILE, FARM, LAND
    }

    /**
     * Walks the array by index, adding the enum constant whose ordinal equals the index for each
     * true flag and clearing allSelected for each false one. For example, flags
     * [T,F,F,T,F,F,F,F,F] yield {SINGLE_FAMILY, CO_OP} with allSelected false.
     */
    private val propertyTypeSet: Set<PropertyTypeLocal>
        get() {
            val propertyTypes: MutableSet<PropertyTypeLocal> = HashSet()
            var i = 0
            val s = params.propertyTypeValues.size
            // Begins true, so an array with no false entry counts as all selected.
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
     * Never clears a flag; unmatched types stay false only because initializeValues starts them
     * that way.
     */
    private fun setPropertyType(type: PropertyTypeLocal) {
        params.propertyTypeValues[type.ordinal] = true
    }

    override fun fromSearchCriteria(criteria: FormSearchCriteria?) {
        val propertyTypes = criteria?.propertyTypes
        // The checks below run in a different order from the enum, which has no effect because
        // each one writes only its own ordinal index. Duplicates in the list set the same flag
        // twice, and PropertyType values with no local constant are ignored.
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
            if (types.contains(PropertyType.townhome)) {
                setPropertyType(PropertyTypeLocal.TOWNHOME)
            }
            if (types.contains(PropertyType.co_op)) {
                setPropertyType(PropertyTypeLocal.CO_OP)
            }
            if (types.contains(PropertyType.cond_op)) {
                setPropertyType(PropertyTypeLocal.COND_OP)
            }
        }
    }

    override fun initializeValues() {
        // A new all-false array sized to the nine enum constants.
        params.propertyTypeValues = BooleanArray(PropertyTypeLocal.values().size)
    }

    override fun toSearchCriteria(criteria: FormSearchCriteria?) {
        // Read first because the getter updates allSelected, which the check below depends on.
        val selectedTypes = propertyTypeSet
        var propertyTypes = criteria?.propertyTypes
        if (propertyTypes == null) {
            propertyTypes = ArrayList()
        }
        // The list from criteria is cleared and refilled in place.
        propertyTypes.clear()
        // With every type selected the list stays empty
        if (!allSelected) {
            // Output follows this fixed sequence, with mobile before multi_family, not the enum
            // order. For example, flags for CONDO and MOBILE produce [condo, mobile]. If no flag
            // is checked, nothing is added and the list stays empty.
            if (selectedTypes.contains(PropertyTypeLocal.SINGLE_FAMILY)) {
                propertyTypes.add(PropertyType.single_family)
            }
            if (selectedTypes.contains(PropertyTypeLocal.CONDO)) {
                propertyTypes.add(PropertyType.condo)
            }
            if (selectedTypes.contains(PropertyTypeLocal.TOWNHOME)) {
                propertyTypes.add(PropertyType.townhome)
            }
            if (selectedTypes.contains(PropertyTypeLocal.CO_OP)) {
                propertyTypes.add(PropertyType.co_op)
            }
            if (selectedTypes.contains(PropertyTypeLocal.COND_OP)) {
                propertyTypes.add(PropertyType.cond_op)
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

    override fun getLayoutId(): Int = R.layout.quick_filter_fragment_property_type_sale_ny_uplift
    /**
     * Nine ids in enum declaration order, with coop and condop after townhome, so a type added to
     * the enum needs entries here and in textViewIds at the same position.
     */
    override val checkboxIds: IntArray
        get() = intArrayOf(
            R.id.quick_filter_prop_type_single_family,
            R.id.quick_filter_prop_type_condo,
            R.id.quick_filter_prop_type_townhome,
            R.id.quick_filter_prop_type_coop,
            R.id.quick_filter_prop_type_condop,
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
            R.id.quick_filter_prop_type_coop_label,
            R.id.quick_filter_prop_type_condop_label,
            R.id.quick_filter_prop_type_multi_label,
            R.id.quick_filter_prop_type_mobile_label,
            R.id.quick_filter_prop_type_farm_label,
            R.id.quick_filter_prop_type_land_label
        )

    override fun getSectionName(): String = "PropertyTypeSaleNY"
}
