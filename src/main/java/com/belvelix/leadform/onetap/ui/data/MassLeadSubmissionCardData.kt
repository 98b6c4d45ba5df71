package com.belvelix.leadform.onetap.ui.data

/**
 * Property card data for mass lead submission screen.
 *
 * @param propertyId Unique identifier for the property
 * @param photoUrl URL of the property thumbnail
 * @param price Formatted price string (e.g., "$450,000")
 * @param address Full address string
 * @param propertyDetails Property details string (e.g., "2bd • 1ba • 1,500 sqft")
 * @param checkboxData Checkbox state and actions
 * @param onCardClick Callback when property card is clicked
 */
data class MassLeadSubmissionCardData(
    val propertyId: String,
    val photoUrl: String,
    val price: String,
    val address: String,
    val propertyDetails: String,
    val checkboxData: MassLeadCheckboxData = MassLeadCheckboxData(false),
    val onCardClick: () -> Unit = {}
)
