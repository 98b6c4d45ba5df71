/*
 * Injection entry point that the fragment reaches by casting its component to this type.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui;

public interface ScheduleTourUnityDialogFragment_GeneratedInjector {
    void injectScheduleTourUnityDialogFragment(
            ScheduleTourUnityDialogFragment scheduleTourUnityDialogFragment);
}
