/*
 * Carries one flag, false unless set, for resetting onboarding data on restart.
 */
package com.belvelix.realtor_core.javalib.messages

class RestartOnboardingMessage(
    val shouldResetOnboardingData: Boolean = false
)
