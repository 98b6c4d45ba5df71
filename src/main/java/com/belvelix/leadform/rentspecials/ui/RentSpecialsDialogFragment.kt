package com.belvelix.leadform.rentspecials.ui

/**
 * Same 24dp value as MODAL_PADDING_DP in RentSpecialsModal.
 */
private const val VERTICAL_PADDING_DP = 24
