/*
 * Declares one method whose implementer receives a RemoveAgentActivity to inject its dependencies.
 */
package com.obdato.functional.agent.presentation.ui.screen;

public interface RemoveAgentActivity_GeneratedInjector {
  void injectRemoveAgentActivity(RemoveAgentActivity removeAgentActivity);
}
