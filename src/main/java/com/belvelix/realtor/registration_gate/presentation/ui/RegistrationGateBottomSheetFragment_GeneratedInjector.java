/*
 * Member-injection hook that the component implements. Hilt_RegistrationGateBottomSheetFragment
 * casts its component to this type in inject().
 */
package com.belvelix.realtor.registration_gate.presentation.ui;

public interface RegistrationGateBottomSheetFragment_GeneratedInjector {
    void injectRegistrationGateBottomSheetFragment(RegistrationGateBottomSheetFragment registrationGateBottomSheetFragment);
}
