/*
 * Contract whose implementation injects HubFragment, called from Hilt_HubFragment.inject.
 */
package com.obdato.hub.presentation.ui;

public interface HubFragment_GeneratedInjector {
  void injectHubFragment(HubFragment fragment);
}
