/*
 * Defines the closed set of lead form variants that LeadFormByType dispatches on. Each variant
 * pairs form-specific actions with a LeadFormUiState whose payload type is left open. Nothing here
 * checks that the payload matches the form, so the schedule-tour renderer casts it.
 */
package com.melrirex.leadforms.shared.domain.type

import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.melrirex.leadforms.rentalscheduletour.domain.model.RentalScheduleTourLeadFormActions
import com.melrirex.leadforms.shared.presentation.ui.model.LeadFormUiState

/**
 * Being sealed keeps the variant set closed, which lets a when over it be exhaustive.
 */
sealed interface LeadFormType {
  /**
   * As a data class, equality and copy() cover both the actions and the state.
   */
  data class RentalScheduleTourLeadFormType(
    val actions: RentalScheduleTourLeadFormActions,
    val state: LeadFormUiState<*>,
  ) : LeadFormType

  data class RentalApplicationUndefinedLeadFormType(
    val actions: RentalApplicationUndefinedLeadFormActions,
    val state: LeadFormUiState<*>,
  ) : LeadFormType

  data class RentalApplicationOptOutLeadFormType(
    val actions: RentalApplicationOptOutLeadFormActions,
    val state: LeadFormUiState<*>,
  ) : LeadFormType

  data class RentalApplicationOptInLeadFormType(
    val actions: RentalApplicationOptInLeadFormActions,
    val state: LeadFormUiState<*>,
  ) : LeadFormType
}
