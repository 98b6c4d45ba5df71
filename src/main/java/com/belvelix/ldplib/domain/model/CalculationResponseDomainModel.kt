/*
 * Holds one mortgage calculation result as floats and builds it from a mortgage calculation query
 * response. It implements java.io.Serializable, so it can be written through Java serialization.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import com.belvelix.realtor.type.OwnershipExpenseType
import java.io.Serializable

/**
 * propertyTaxRate is the only mutable field and the only non-null one, so it can be changed after
 * the model is built.
 */
data class CalculationResponseDomainModel(
    val loanAmount: Float?,
    val rate: Float?,
    val term: Float?,
    val monthlyPayment: Float?,
    val principalAndInterest: Float?,
    val monthlyPropertyTaxes: Float?,
    val monthlyHomeInsurance: Float?,
    val hoaFees: Float?,
    val monthlyMortgageInsurance: Float?,
    val totalPayment: Float?,
    val downPayment: Float?,
    var propertyTaxRate: Float
) : Serializable {
    companion object {

        /**
         * downPayment and propertyTaxRate come from the caller, not from the response. Top-level
         * amounts stay null when missing, but each monthly expense falls back to 0. For example, a
         * response with no HOA entry gives hoaFees 0f rather than null. The rate is multiplied by
         * 100, so 0.065 becomes 6.5.
         */
        fun fromResponse(
            response: GetMortgageCalculationQuery.Loan_mortgage,
            downPayment: Int,
            propertyTaxRate: Float
        ): CalculationResponseDomainModel =
            CalculationResponseDomainModel(
                loanAmount = response.loan_amount?.toFloat(),
                rate = response.rate?.toFloat()?.times(100), //rate is shown as %
                term = response.term?.toFloat(),
                monthlyPayment = response.monthly_payment?.toFloat(),
                principalAndInterest = response.findMonthlyAmount(OwnershipExpenseType.principal_and_interest)
                    .toFloat(),
                monthlyPropertyTaxes = response.findMonthlyAmount(OwnershipExpenseType.property_tax)
                    .toFloat(),
                monthlyHomeInsurance = response.findMonthlyAmount(OwnershipExpenseType.home_insurance)
                    .toFloat(),
                hoaFees = response.findMonthlyAmount(OwnershipExpenseType.hoa_fees).toFloat(),
                monthlyMortgageInsurance = response.findMonthlyAmount(OwnershipExpenseType.mortgage_insurance)
                    .toFloat(),
                totalPayment = response.total_payment?.toFloat(),
                downPayment = downPayment.toFloat(),
                propertyTaxRate = propertyTaxRate
            )

        /**
         * Returns the amount of the first detail whose type matches. A null details list, no
         * matching entry or a null amount all give 0, which the caller then converts with toFloat.
         */
        private fun GetMortgageCalculationQuery.Loan_mortgage.findMonthlyAmount(expenseType: OwnershipExpenseType) =
            this
                .monthly_payment_details
                ?.find { it?.type == expenseType }
                ?.amount ?: 0
    }
}
