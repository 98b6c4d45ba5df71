/*
 * Member-injection hook that the component implements to fill a RegistrationGateActivity's fields.
 */
package com.belvelix.realtor.registration_gate.presentation.ui;

public interface RegistrationGateActivity_GeneratedInjector {
    void injectRegistrationGateActivity(RegistrationGateActivity registrationGateActivity);
}
