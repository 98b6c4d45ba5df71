/*
 * Declares the one method the generated fragment component implements to inject this dialog
 * fragment's members.
 */
package com.quararo.rentalrequesttour.presentation.ui.screen;

public interface RentalRequestTourDialogFragment_GeneratedInjector {
    void injectRentalRequestTourDialogFragment(RentalRequestTourDialogFragment rentalRequestTourDialogFragment);
}
