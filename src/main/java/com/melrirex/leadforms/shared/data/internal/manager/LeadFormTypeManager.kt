/*
 * Maps a lead form variant to the composable that draws it. Each variant carries its own actions
 * and a UI state, and each branch passes both on unchanged. The rendering composable then decides
 * what to show for that state.
 */
package com.melrirex.leadforms.shared.data.internal.manager

import androidx.compose.runtime.Composable
import com.melrirex.leadforms.rentalapplications.optIn.presentation.ui.screen.RentalApplicationOptInLeadForm
import com.melrirex.leadforms.rentalapplications.optOut.presentation.ui.screen.RentalApplicationOptOutLeadForm
import com.melrirex.leadforms.rentalapplications.undefined.presentation.ui.screen.RentalApplicationUndefinedLeadFormScreen
import com.melrirex.leadforms.rentalscheduletour.presentation.ui.screen.RentalScheduleTourLeadForm
import com.melrirex.leadforms.shared.domain.type.LeadFormType

@Composable
fun LeadFormByType(leadFormType: LeadFormType) {
  // The subject is a sealed interface, so this when covers every variant. A new LeadFormType
  // variant needs its own branch here before it can be shown. The undefined-application variant
  // goes straight to a screen composable, while the other three go through a LeadForm wrapper.
  when (leadFormType) {
    is LeadFormType.RentalScheduleTourLeadFormType -> RentalScheduleTourLeadForm(
      actions = leadFormType.actions,
      state = leadFormType.state,
    )

    is LeadFormType.RentalApplicationUndefinedLeadFormType -> RentalApplicationUndefinedLeadFormScreen(
      actions = leadFormType.actions,
      state = leadFormType.state,
    )

    is LeadFormType.RentalApplicationOptOutLeadFormType -> RentalApplicationOptOutLeadForm(
      actions = leadFormType.actions,
      state = leadFormType.state,
    )

    is LeadFormType.RentalApplicationOptInLeadFormType -> RentalApplicationOptInLeadForm(
      actions = leadFormType.actions,
      state = leadFormType.state,
    )
  }
}
