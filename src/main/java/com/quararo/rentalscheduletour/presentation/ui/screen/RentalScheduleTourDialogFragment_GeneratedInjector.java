/*
 * Declares the one method the generated fragment component implements to inject this dialog
 * fragment's members.
 */
package com.quararo.rentalscheduletour.presentation.ui.screen;

public interface RentalScheduleTourDialogFragment_GeneratedInjector {
    void injectRentalScheduleTourDialogFragment(RentalScheduleTourDialogFragment rentalScheduleTourDialogFragment);
}
