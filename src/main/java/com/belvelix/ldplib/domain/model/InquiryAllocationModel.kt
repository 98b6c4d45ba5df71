/*
 * Pairs a product, kept private, with the customers allocated to it.
 */
package com.belvelix.ldplib.domain.model

data class InquiryAllocationModel(private val product: String, val allocatedCustomers: List<AllocatedCustomerModel>)
