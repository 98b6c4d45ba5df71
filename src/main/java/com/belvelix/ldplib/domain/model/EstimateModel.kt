/*
 * Holds a payment estimate's monthly components, loan and total amounts, term, rate and down
 * payment, each as a BigDecimal.
 */
package com.belvelix.ldplib.domain.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Values are stored as given, and nothing here checks that the components add up to
 * monthlyPayment.
 */
class EstimateModel(
    private val loanAmount: BigDecimal,
    val monthlyPayment: BigDecimal,
    val principalInterest: BigDecimal,
    val monthlyPropertyTaxes: BigDecimal,
    val monthlyHomeInsurance: BigDecimal,
    val hoaFees: BigDecimal,
    val monthlyMortgageInsurance: BigDecimal,
    private val totalPayment: BigDecimal,
    val term: BigDecimal,
    val rate: BigDecimal,
    val downPayment: BigDecimal
) : Serializable
