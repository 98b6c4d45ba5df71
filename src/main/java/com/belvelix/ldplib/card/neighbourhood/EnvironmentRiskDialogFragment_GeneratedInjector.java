package com.belvelix.ldplib.card.neighbourhood;

/**
 * The injecting component implements this to fill the dialog's injected fields.
 */
public interface EnvironmentRiskDialogFragment_GeneratedInjector {
  void injectEnvironmentRiskDialogFragment(EnvironmentRiskDialogFragment environmentRiskDialogFragment);
}
