/*
 * Declares one method whose implementer receives a RmnWebViewActivity to inject its dependencies.
 */
package com.obdato.functional.agent.presentation.ui.screen;

public interface RmnWebViewActivity_GeneratedInjector {
  void injectRmnWebViewActivity(RmnWebViewActivity rmnWebViewActivity);
}
