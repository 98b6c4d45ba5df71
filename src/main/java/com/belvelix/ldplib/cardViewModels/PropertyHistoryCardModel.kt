/*
 * Gathers a listing's tax, sale and building permit history into one card model, built from a
 * listing detail query result by fromListingDetail. The factory filters the raw query entries into
 * new lists and adds permits only when the permit history check passes. It derives the status and
 * listing-type flags through the shared helper functions. On construction the model builds
 * historyTableModel from the tax and property lists. Its instance methods tell whether the card
 * has enough data to show, and hasEnoughHistoryEntries also reorders propertyHistory by date as a
 * side effect.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.domain.model.HistoryTableModel
import com.belvelix.ldplib.domain.model.PermitHistoryModel
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import com.belvelix.ldplib.isNewPlanFor
import com.belvelix.ldplib.isNewPlanSpecHomeFor
import com.belvelix.ldplib.isPermitHistoryEnabledFor
import com.belvelix.ldplib.isRentalFor
import com.belvelix.ldplib.propertyStatusFor
import com.belvelix.ldplib.model.Assessment
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

data class PropertyHistoryCardModel(
    val taxHistory: List<TaxHistoryDataModel>,
    val propertyHistory: MutableList<PropertyHistory>,
    val permitHistory: List<PermitHistoryModel>,
    val propertyStatus: PropertyStatus?,
    private val isRental: Boolean,
    private val isNewPlan: Boolean,
    private val isNewPlanSpecHome: Boolean,
    val isPermitHistoryEnabled: Boolean,
    val permitHistoryExperimentData: ExperimentData?
) {
    /**
     * Built once, when the model is constructed, from the lists passed in. hasEnoughHistoryEntries
     * reorders propertyHistory in place only later.
     */
    val historyTableModel = HistoryTableModel(
        taxHistory = taxHistory,
        propertyHistory = propertyHistory,
        propertyStatus = propertyStatus
    )

    private fun compareByDate(obj1: PropertyHistory, obj2: PropertyHistory): Int =
        obj1.date.compareTo(obj2.date)

    /**
     * True only when the listing is none of rental, new plan or new plan spec home.
     */
    fun isStandardListing(): Boolean = !isRental && !isNewPlan && !isNewPlanSpecHome

    // Sorts the property history by date in place before comparing its first and last entries.
    fun hasEnoughHistoryEntries(expectedAmount: Int): Boolean = propertyHistory.run {
        when {
            // An empty list returns false here, before first() and last() are reached, since both
            // would throw on an empty list.
            isEmpty() -> false
            else -> {
                sortWith { obj1, obj2 -> compareByDate(obj1, obj2) }
                when {
                    // After sorting, equal first and last dates mean every entry shares one date,
                    // so the history has no span and counts as too short. Otherwise only entries
                    // with a positive price count. For example, prices 0, 150000 and 200000 on
                    // different dates with expectedAmount 2 give two qualifying entries, so the
                    // result is true.
                    first().date == last().date -> false
                    else -> filter { it.price > 0 }.count() >= expectedAmount
                }
            }
        }
    }

    /**
     * False for an empty list or when every entry's tax is zero.
     */
    fun hasTaxHistory(): Boolean = taxHistory.any { it.tax != 0L }

    companion object {

        /**
         * Builds fresh lists from the query result, and entries that fail the checks are dropped
         * without notice.
         */
        fun fromListingDetail(
            listingDetail: GetListingDetailQuery.Home,
            experimentationManager: ExperimentationManager
        ): PropertyHistoryCardModel {
            val taxHistoryData = arrayListOf<TaxHistoryDataModel>()
            val propertyHistoryData = arrayListOf<PropertyHistory>()
            val permitHistoryData = arrayListOf<PermitHistoryModel>()

            // Read whether or not permit history turns out to be enabled, so the model carries the
            // experiment data in both cases.
            val permitHistoryExperimentData = experimentationManager
                .getExperimentData(FeatureKey.GBL2507_PERMIT_HISTORY_TABLE)

            val isPermitHistoryEnabled = isPermitHistoryEnabledFor(
                listingDetail = listingDetail,
                experimentationManager = experimentationManager
            )
            // A tax entry is kept only when both its tax and its year are present. Its assessment
            // amounts may each still be null.
            listingDetail.tax_history?.forEach { taxHistoryResult ->
                val tax = taxHistoryResult?.tax
                val year = taxHistoryResult?.year
                if (tax != null && year != null) {
                    taxHistoryData.add(
                        TaxHistoryDataModel(
                            tax = tax.toLong(),
                            year = year.toString(),
                            assessment = Assessment(
                                total = taxHistoryResult.assessment?.total?.toLong(),
                                building = taxHistoryResult.assessment?.building?.toLong(),
                                land = taxHistoryResult.assessment?.land?.toLong()
                            ),
                        )
                    )
                }
            }

            listingDetail.property_history?.forEach { propertyHistoryResult ->
                val price = propertyHistoryResult?.price
                val date = propertyHistoryResult?.date
                val eventName = propertyHistoryResult?.event_name
                // Entries lacking a price or date are skipped, as are entries named exactly
                // "Listing removed" and any whose event name contains the lowercase text "rent".
                // The match is case-sensitive, and an entry with a null event name passes.
                if (price != null && date != null && eventName != "Listing removed" && eventName?.contains(
                        "rent"
                    ) != true
                ) {
                    // A missing price change or square footage becomes 0 rather than null.
                    propertyHistoryData.add(
                        PropertyHistory(
                            price = price.toInt(),
                            priceChange = propertyHistoryResult.price_change?.toInt() ?: 0,
                            date = date,
                            eventName = propertyHistoryResult.event_name,
                            dataSourceName = propertyHistoryResult.source_name,
                            null,
                            sqft = propertyHistoryResult.listing?.description?.sqft?.toInt()
                                ?: 0,
                        )
                    )
                }
            }

            // When the check fails, the permit list stays empty.
            if (isPermitHistoryEnabled) {
                // Every entry is added, a null entry included, with its missing fields left null.
                // projectTypes always holds three items, any of which may be null.
                listingDetail.building_permits_history?.forEach { permitHistoryResult ->
                    permitHistoryData.add(
                        PermitHistoryModel(
                            effectiveDate = permitHistoryResult?.permit_effective_date,
                            typeOfWork = permitHistoryResult?.permit_type_of_work,
                            projectTypes = listOf(
                                permitHistoryResult?.permit_project_type_1,
                                permitHistoryResult?.permit_project_type_2,
                                permitHistoryResult?.permit_project_type_3,
                            ),
                            projectName = permitHistoryResult?.project_name,
                            status = permitHistoryResult?.permit_status,
                        )
                    )
                }
            }

            // The status and the three listing-type flags come from the shared helpers applied to
            // the same listing detail.
            return PropertyHistoryCardModel(
                taxHistory = taxHistoryData,
                propertyHistory = propertyHistoryData,
                permitHistory = permitHistoryData,
                propertyStatus = propertyStatusFor(listingDetail),
                isRental = isRentalFor(listingDetail),
                isNewPlan = isNewPlanFor(listingDetail),
                isNewPlanSpecHome = isNewPlanSpecHomeFor(listingDetail),
                isPermitHistoryEnabled = isPermitHistoryEnabled,
                permitHistoryExperimentData = permitHistoryExperimentData
            )
        }
    }

}
