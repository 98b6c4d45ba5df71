/*
 * Entry point that passes the actions to the scaffold and leaves testTag at its resource default.
 */
package com.quararo.rentalavailapplication.presentation.ui.component

import androidx.compose.runtime.Composable
import com.quararo.rentalavailapplication.presentation.model.RentalAvailApplicationActions

@Composable
fun RentalAvailApplicationApplyNowScreen(actions: RentalAvailApplicationActions) =
    RentalApplicationApplyNowScaffold(actions)
