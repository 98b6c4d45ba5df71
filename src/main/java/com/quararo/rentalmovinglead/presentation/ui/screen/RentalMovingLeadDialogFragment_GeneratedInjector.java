/*
 * Declares the one method a generated component uses to inject RentalMovingLeadDialogFragment.
 */
package com.quararo.rentalmovinglead.presentation.ui.screen;

public interface RentalMovingLeadDialogFragment_GeneratedInjector {
    void injectRentalMovingLeadDialogFragment(RentalMovingLeadDialogFragment rentalMovingLeadDialogFragment);
}
