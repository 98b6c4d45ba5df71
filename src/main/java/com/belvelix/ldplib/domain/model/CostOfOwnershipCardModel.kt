/*
 * Turns one listing-detail query result into the data behind a cost-of-ownership card.
 * fromListingDetail reads the listing's location, flags and mortgage block and gates DPA
 * eligibility behind a feature flag. It then hands the mortgage and property history to
 * buildMortgageModel and buildSoldHistory, and sets two availability flags through the private
 * predicates hasMortgageEstimate and isValidListing. The factory leaves the mutable card-actions
 * and member-id fields null, so callers assign them after construction.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.getPlanId
import com.belvelix.ldplib.isEligibleForVeteranLoan
import com.belvelix.ldplib.isMortgageEstimateExcluded
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.toPropertyIndex
import com.belvelix.ldplib.toPropertyStatus
import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.ldplib.model.MortgageModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.type.OwnershipExpenseType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.utils.Strings
import java.math.BigDecimal

/**
 * Plain holder of card state; only costOfOwnershipCardActions and memberId are var, and both start
 * null when built through fromListingDetail.
 */
class CostOfOwnershipCardModel(
    private val isRental: Boolean,
    val propertyStatus: PropertyStatus,
    val soldHistory: List<SoldHistoryModel>?,
    val postalCode: String?,
    val listingId: String?,
    val planId: String?,
    val price: Int,
    val propertyIndex: PropertyIndex,
    val isApplicable: Boolean,
    val ldpAdViewModel: LdpAdViewModel,
    val mortgage: MortgageModel,
    var costOfOwnershipCardActions: ICostOfOwnershipCardActions?,
    val isMonthlyCostAvailable: Boolean,
    val isUsdaEligibilityViewVisible: Boolean,
    val isFhaLoanEligible: Boolean,
    val city: String?,
    val state: String?,
    var memberId: String?,
    val isDpaEligible: Boolean,
    val isVeteranEligible: Boolean,
    val experimentData: ExperimentData?,
    val vuCostCalUrl: String,
    val vuCostCalEditUrl: String,
) {
    companion object {

        /**
         * Builds the whole card in one pass; any missing list price becomes 0, and the experiment
         * data comes from the GBL2511_VET_CARD key whatever the veteran eligibility result.
         */
        fun fromListingDetail(
            listingDetail: GetListingDetailQuery.Home,
            experimentationManager: ExperimentationManager,
            veteranLinks: VeteranLinksModel
        ): CostOfOwnershipCardModel {
            val address = listingDetail.location
            // Missing flag or mortgage blocks default to false, so an absent field means not
            // eligible rather than unknown.
            val isUsdaEligible = listingDetail.flags?.is_usda_eligible ?: false
            val isFhaLoanEligible = listingDetail.mortgage?.is_listing_price_eligible_for_fha ?: false
            // DPA needs both the listing's own flag and the AND_NATIVE_DPA_FLAG feature; if either
            // is false the card treats the listing as not eligible.
            val isDpaEligible = (listingDetail.mortgage?.is_dpa_eligible ?: false) && experimentationManager.isFeatureEnabled(FeatureKey.AND_NATIVE_DPA_FLAG, false)
            val isVeteranEligible = listingDetail.isEligibleForVeteranLoan(experimentationManager)
            val mortgageModel = buildMortgageModel(listingDetail)
            return CostOfOwnershipCardModel(
                isRental = listingDetail.isRental(),
                propertyStatus = listingDetail.toPropertyStatus(),
                soldHistory = buildSoldHistory(listingDetail),
                postalCode = address?.address?.postal_code,
                listingId = listingDetail.listing_id,
                planId = listingDetail.getPlanId(),
                price = listingDetail.list_price?.toInt() ?: 0,
                propertyIndex = listingDetail.toPropertyIndex(),
                isApplicable = hasMortgageEstimate(listingDetail),
                ldpAdViewModel = LdpAdViewModel.fromListing(listingDetail),
                mortgage = mortgageModel,
                costOfOwnershipCardActions = null,
                isMonthlyCostAvailable = isValidListing(listingDetail),
                isUsdaEligibilityViewVisible = isUsdaEligible,
                isFhaLoanEligible = isFhaLoanEligible,
                city = address?.address?.city,
                state = address?.address?.state_code,
                memberId = null,
                isDpaEligible = isDpaEligible,
                isVeteranEligible = isVeteranEligible,
                experimentData = experimentationManager.getExperimentData(FeatureKey.GBL2511_VET_CARD),
                vuCostCalUrl = veteranLinks.costCalcUrl,
                vuCostCalEditUrl = veteranLinks.costCalcEditUrl
            )
        }

        /**
         * Accepts a null listing, in which case every estimate amount becomes BigDecimal.ZERO, so
         * a zero here cannot be told apart from an absent value.
         */
        fun buildMortgageModel(listingDetail: GetListingDetailQuery.Home?): MortgageModel {
            // Each monthly expense is the first payment-detail entry with the matching type;
            // duplicates after the first are ignored.
            val principalAndInterest = listingDetail?.mortgage?.estimate?.monthly_payment_details?.find { listingDetail -> listingDetail?.type == OwnershipExpenseType.principal_and_interest }
            val monthlyPropertyTaxes = listingDetail?.mortgage?.estimate?.monthly_payment_details?.find { listingDetail -> listingDetail?.type == OwnershipExpenseType.property_tax }
            val monthlyHomeInsurance = listingDetail?.mortgage?.estimate?.monthly_payment_details?.find { listingDetail -> listingDetail?.type == OwnershipExpenseType.home_insurance }
            val hoaFees = listingDetail?.mortgage?.estimate?.monthly_payment_details?.find { listingDetail -> listingDetail?.type == OwnershipExpenseType.hoa_fees }
            val monthlyMortgageInsurance = listingDetail?.mortgage?.estimate?.monthly_payment_details?.find { listingDetail -> listingDetail?.type == OwnershipExpenseType.mortgage_insurance }
            // Unlike the others, the maintenance fee is matched by its exact, case-sensitive
            // display name, and it stays null rather than zero when absent.
            val maintenanceFee = listingDetail?.mortgage?.estimate?.monthly_payment_details?.find { listingDetail -> listingDetail?.display_name == "Maintenance Fee" }

            // The rate is scaled by 100 to a percentage, so a stored rate of 0.065 becomes 6.5; a
            // missing rate stays zero.
            return MortgageModel(
                estimate = EstimateModel(
                    loanAmount = (listingDetail?.mortgage?.estimate?.loan_amount)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    monthlyPayment = (listingDetail?.mortgage?.estimate?.monthly_payment)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    principalInterest = (principalAndInterest?.amount)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    monthlyPropertyTaxes = (monthlyPropertyTaxes?.amount)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    monthlyHomeInsurance = (monthlyHomeInsurance?.amount)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    hoaFees = (hoaFees?.amount)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    monthlyMortgageInsurance = (monthlyMortgageInsurance?.amount)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    totalPayment = (listingDetail?.mortgage?.estimate?.total_payment)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    term = (listingDetail?.mortgage?.estimate?.average_rate?.loan_type?.term)?.toBigDecimal()
                        ?: BigDecimal.ZERO,
                    rate = (listingDetail?.mortgage?.estimate?.average_rate?.rate)?.toBigDecimal()
                        ?.times(BigDecimal(100)) ?: BigDecimal.ZERO,
                    downPayment = (listingDetail?.mortgage?.estimate?.down_payment)?.toBigDecimal()
                        ?: BigDecimal.ZERO
                ),
                interestRates = RateResponseDomainModel.fromListingMortgage(listingDetail?.mortgage),
                ratesUrl = listingDetail?.mortgage?.rates_url,
                maintenanceFee = maintenanceFee?.amount?.toString(),
            )
        }

        // Returns null when the listing has no property history at all
        fun buildSoldHistory(listingDetail: GetListingDetailQuery.Home?) =
            listingDetail?.property_history?.takeIf { it.isNotEmpty() }?.filterNotNull()?.filter {
                // Keeps only events whose name contains "sold" in any case, such as "Sold" or
                // "Listing sold". A history with no sold events yields an empty list, while an
                // empty or null history yields null. Each kept event's price is converted to
                // Float.
                it.event_name?.contains("sold", ignoreCase = true) == true
            }?.map { event ->
                SoldHistoryModel(event.date, event.source_name, event.price?.toFloat())
            }

        /**
         * Rentals and listings with an excluded mortgage estimate report false even when an
         * estimate object is present.
         */
        private fun hasMortgageEstimate(listingDetail: GetListingDetailQuery.Home): Boolean =
            (listingDetail.isMortgageEstimateExcluded() || listingDetail.isRental()).not() &&
                    listingDetail.mortgage?.estimate != null

        /**
         * Monthly cost needs an estimate, a non-empty postal code and a positive price after
         * toInt. A listing priced 250000 with a postal code and an estimate passes, while a
         * missing price counts as 0 and fails.
         */
        private fun isValidListing(home: GetListingDetailQuery.Home): Boolean =
            hasMortgageEstimate(home) &&
                    !Strings.isNullOrEmpty(home.location?.address?.postal_code) &&
                    (home.list_price?.toInt() ?: 0) > 0
    }

    /**
     * Recomputed on each read from the two stored flags, so it is true when either FHA or veteran
     * eligibility holds.
     */
    val isFhaOrVeteranEligible: Boolean
        get() = this.isFhaLoanEligible || this.isVeteranEligible
}
