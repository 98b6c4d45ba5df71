/*
 * Turns one mortgage calculation query result into a flat, Serializable model of Float values. It
 * also stores the down payment and property tax rate that the caller supplies. Top-level numbers
 * that are missing from the response stay null. Each monthly expense is looked up by its type in
 * the payment details list and becomes 0 when it is missing.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.realtor.queries.GetMortgageCalculationQuery
import com.belvelix.realtor.type.OwnershipExpenseType

import java.io.Serializable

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
    var propertyTaxRate: Float,
) : Serializable {
    companion object {
        fun fromResponse(
            response: GetMortgageCalculationQuery.Loan_mortgage,
            downPayment: Int,
            propertyTaxRate: Float,
        ) = CalculationResponseDomainModel(
            loanAmount = response.loan_amount?.toFloat(),
            rate = response.rate?.let { it.toFloat() * 100 },
            term = response.term?.toFloat(),
            monthlyPayment = response.monthly_payment?.toFloat(),
            principalAndInterest = findPaymentAmount(
                response = response,
                payType = OwnershipExpenseType.principal_and_interest
            ).toFloat(),
            monthlyPropertyTaxes = findPaymentAmount(
                response = response,
                payType = OwnershipExpenseType.property_tax
            ).toFloat(),
            monthlyHomeInsurance = findPaymentAmount(
                response = response,
                payType = OwnershipExpenseType.home_insurance
            ).toFloat(),
            hoaFees = findPaymentAmount(
                response = response,
                payType = OwnershipExpenseType.hoa_fees
            ).toFloat(),
            monthlyMortgageInsurance = findPaymentAmount(
                response = response,
                payType = OwnershipExpenseType.mortgage_insurance
            ).toFloat(),
            totalPayment = response.total_payment?.toFloat(),
            downPayment = downPayment.toFloat(),
            propertyTaxRate = propertyTaxRate
        )

        /**
         * Returns the amount of the first detail whose type matches, so later duplicates are
         * ignored. A null list, null entries, no match or a null amount all yield 0.
         */
        private fun findPaymentAmount(
            response: GetMortgageCalculationQuery.Loan_mortgage,
            payType: OwnershipExpenseType
        ) = response.monthly_payment_details?.find { it?.type == payType }?.amount ?: 0
    }
}
